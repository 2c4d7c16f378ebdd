/*
 * Decides when the splash screen hands over to the main screen. Without a notification id, it
 * waits for the data manager's splash timer and then opens the main screen with null. With an id,
 * it opens the main screen at once with a PushObject. Arguments come from setArguments. Across
 * recreation, the id and type go into the Bundle, while the notification object is kept in the
 * StateManager singleton under its own key.
 */
package com.melrinia.rncbbeta.splash.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.notification.NotificationIDObject;
import com.melrinia.rncbbeta.dataclasses.notification.PushObject;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.splash.ISplashScreenContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class SplashScreenPresenter extends BasePresenter<ISplashScreenContract.View>
        implements ISplashScreenContract.Presenter {

    private static final String SAVE_NOTIFICATION_ID = "SplashScreenPresenter.SAVE_NOTIFICATION_ID";
    private static final String SAVE_TYPE = "SplashScreenPresenter.SAVE_TYPE";
    private static final String SAVE_NOTIFICATION_OBJECT = "SplashScreenPresenter.SAVE_NOTIFICATION_OBJECT";

    private Disposable mTimerDisposable = Disposables.empty();

    /**
     * Zero means no push notification was passed, which is the check initView makes.
     */
    private long mNotificationId;
    private String mType;
    private NotificationIDObject mNotificationIDObject;

    @Inject
    public SplashScreenPresenter() {
    }

    private void initView() {
        if(mNotificationId == 0) {
            mTimerDisposable = getDataManager().getTimerSplash()
                    .subscribe((trash) -> openMainScreen());
            addDisposable(mTimerDisposable);
        } else {
            getMvpView().openMainScreen(new PushObject(mNotificationId, mType, mNotificationIDObject));
        }
    }

    private void openMainScreen() {
        // The timer's subscription is released before navigating.
        undisposable(mTimerDisposable);
        getMvpView().openMainScreen(null);
    }

    @Override
    public void detachView() {
        // Removes the notification object kept in StateManager, so the singleton does not hold it
        // past this presenter.
        StateManager.getInstance().deleteState(SAVE_NOTIFICATION_OBJECT);
        mTimerDisposable = null;
        mType = null;
        mNotificationIDObject = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle data) {
        // When state is restored, initView runs too; a timer kept from before a turn is replaced.
        if (data != null) {
            restoreInstanceState(data);
            undisposable(mTimerDisposable);
            initView();
        } else {
            initView();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mNotificationId = savedInstanceState.getLong(SAVE_NOTIFICATION_ID);
        mType = savedInstanceState.getString(SAVE_TYPE);
        // The object comes back from StateManager, not the Bundle, because only the id and type
        // are stored in the Bundle.
        mNotificationIDObject = StateManager.getInstance().getData(SAVE_NOTIFICATION_OBJECT, NotificationIDObject.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putLong(SAVE_NOTIFICATION_ID, mNotificationId);
        outState.putString(SAVE_TYPE, mType);
        StateManager.getInstance().setData(SAVE_NOTIFICATION_OBJECT, mNotificationIDObject);
    }

    @Override
    public void setArguments(Object... objects) {
        // Expects at least three values in this order: a Long id, a String type and a
        // NotificationIDObject; a null array leaves the fields unchanged.
        if (objects != null) {
            mNotificationId = (long) objects[0];
            mType = (String) objects[1];
            mNotificationIDObject = (NotificationIDObject) objects[2];
        }
    }
}
