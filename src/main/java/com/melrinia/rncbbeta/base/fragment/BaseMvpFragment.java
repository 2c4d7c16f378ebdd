/*
 * Gives each fragment a long id saved in its state Bundle and uses it as the key of a static map
 * of ConfigPersistentComponent, so that component survives a configuration change while a fresh
 * FragmentComponent is built for every instance. onCreate runs in order: id, component,
 * injectDependencies, then setUp. onDestroy removes the map entry only when the activity is not
 * changing configuration, then calls tearDown before the superclass.
 */
package com.melrinia.rncbbeta.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.di.component.ConfigPersistentComponent;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.di.module.FragmentModule;

import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseMvpFragment extends BaseFragment {

    private static final String KEY_FRAGMENT_ID = "KEY_FRAGMENT_ID";
    /**
     * Static and separate from the bottom-sheet base's map and counter, so ids only need to be
     * unique within each of the two.
     */
    private static final LongSparseArray<ConfigPersistentComponent> componentsArray = new LongSparseArray<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(0);

    private long fragmentId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create the FragmentComponent and reuses cached ConfigPersistentComponent if this is
        // being called after a configuration change.
        fragmentId = savedInstanceState != null
                ? savedInstanceState.getLong(KEY_FRAGMENT_ID)
                : NEXT_ID.getAndIncrement();
        long next;
        // A restored id at or past the counter pushes it to id + 1; for example, restored 3 with
        // counter 0 sets it to 4, so no new fragment is later given 3.
        while ((next = NEXT_ID.get()) <= fragmentId && !NEXT_ID.compareAndSet(next, fragmentId + 1)) {
            // Keep ids handed to new fragments above any restored id.
        }
        ConfigPersistentComponent configPersistentComponent;
        if (componentsArray.get(fragmentId) == null) {
            configPersistentComponent = App.get(getActivity())
                    .getComponent()
                    .configPersistentComponent();
            componentsArray.put(fragmentId, configPersistentComponent);
        } else {
            configPersistentComponent = componentsArray.get(fragmentId);
        }
        FragmentComponent fragmentComponent = configPersistentComponent.fragmentComponent(new FragmentModule(this));
        injectDependencies(fragmentComponent);
        setUp();
    }

    @Override
    public void onDestroy() {

        if (!getActivity().isChangingConfigurations()) {
            componentsArray.remove(fragmentId);
        }

        tearDown();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_FRAGMENT_ID, fragmentId);
    }

    protected abstract void injectDependencies(FragmentComponent fragmentComponent);

    protected abstract void setUp();

    protected abstract void tearDown();


}
