package com.melrinia.rncbbeta.base.activity;

import android.os.Bundle;

import androidx.collection.LongSparseArray;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.di.component.ActivityComponent;
import com.melrinia.rncbbeta.di.component.ConfigPersistentComponent;
import com.melrinia.rncbbeta.di.module.ActivityModule;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Activity with a presenter: builds the ActivityComponent from a ConfigPersistentComponent that
 * survives configuration changes, as BaseMvpFragment does for fragments.
 */
public abstract class BaseMvpActivity extends BaseActivity {

    private static final String KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID";
    private static final LongSparseArray<ConfigPersistentComponent> componentsArray = new LongSparseArray<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(0);

    private long activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before the layout is set so that initViews finds the presenter.
        activityId = savedInstanceState != null
                ? savedInstanceState.getLong(KEY_ACTIVITY_ID)
                : NEXT_ID.getAndIncrement();
        if (savedInstanceState != null) {
            reserveId(activityId);
        }
        ConfigPersistentComponent configPersistentComponent = componentsArray.get(activityId);
        if (configPersistentComponent == null) {
            configPersistentComponent = App.get(this).getComponent().configPersistentComponent();
            componentsArray.put(activityId, configPersistentComponent);
        }
        injectComponent(configPersistentComponent.activityComponent(new ActivityModule(this)));
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_ACTIVITY_ID, activityId);
    }

    @Override
    protected void onDestroy() {
        // On rotation the component is kept for the recreated activity; otherwise it is evicted and
        // the presenter released.
        if (!isChangingConfigurations()) {
            componentsArray.remove(activityId);
            releasePresenter();
        }
        super.onDestroy();
    }

    private static void reserveId(long id) {
        long next;
        while ((next = NEXT_ID.get()) <= id && !NEXT_ID.compareAndSet(next, id + 1)) {
            // retry until the counter is past the restored id
        }
    }

    protected abstract void injectComponent(ActivityComponent activityComponent);

    protected abstract void initViews();

    protected abstract void releasePresenter();
}
