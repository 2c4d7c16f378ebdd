/*
 * Routes the app's launch from the splash screen according to the launching intent's extras.
 * Notification extras are parsed and handed to the presenter. Session-push extras schedule an
 * FCMJobService job and jump straight to SmsPushActivity. The presenter is started in onCreate,
 * and the view callback openMainScreen opens DrawerMenuActivity. The presenter is either injected
 * or created lazily, and it is attached to this view before each use.
 */
package com.melrinia.rncbbeta.splash.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseMvpActivity;
import com.melrinia.rncbbeta.dataclasses.notification.NotificationIDObject;
import com.melrinia.rncbbeta.dataclasses.notification.PushObject;
import com.melrinia.rncbbeta.di.component.ActivityComponent;
import com.melrinia.rncbbeta.fcm.FCMJobService;
import com.melrinia.rncbbeta.main.event.smspush.view.SmsPushActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.splash.ISplashScreenContract;
import com.melrinia.rncbbeta.splash.presenter.SplashScreenPresenter;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.gson.Gson;

import javax.inject.Inject;

public class SplashScreenActivity extends BaseMvpActivity implements ISplashScreenContract.View {

    /**
     * Base of each scheduled job's tag; the session id is appended so different sessions get
     * distinct tags.
     */
    private static final String JOB_TAG = "MyFirebaseMessagingService.JOB_TAG";

    @Inject
    ISplashScreenContract.Presenter presenter;

    /**
     * Only the first matching key is handled: "notification_id" wins over "session_id", and with
     * neither key nothing happens.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("notification_id") != null) {
                Gson gson = new Gson();
                // Long.parseLong throws NumberFormatException if the extra is not a decimal
                // number, so the sender must put digits here.
                long notificationId = Long.parseLong(getIntent().getExtras().getString("notification_id"));
                String type = getIntent().getExtras().getString("type");
                // The "object" extra is a JSON string that Gson maps onto NotificationIDObject.
                NotificationIDObject object = gson.fromJson(getIntent().getExtras().getString("object"), NotificationIDObject.class);
                getPresenter().setArguments(notificationId, type, object);
            } else if (getIntent().getExtras().getString("session_id") != null) {
                String sessionID = getIntent().getExtras().getString("session_id");
                String pushEventBody = getIntent().getExtras().getString("message_body");

                Bundle bundle = new Bundle();
                bundle.putString("FCMJobService.SESSION_ID", sessionID);
                bundle.putInt("FCMJobService.PUSH_STATUS", 1);

                FirebaseJobDispatcher dispatcher =
                        new FirebaseJobDispatcher(new GooglePlayDriver(SplashScreenActivity.this));
                // For session id "abc" the tag becomes "MyFirebaseMessagingService.JOB_TAG.abc".
                Job myJob = dispatcher.newJobBuilder()
                        .setService(FCMJobService.class)
                        .setTag(JOB_TAG + "." + sessionID)
                        .setExtras(bundle)
                        .build();
                dispatcher.schedule(myJob);
                // The job is scheduled before the push screen opens, so the job is queued even
                // though this activity finishes right away.
                openPushScreen(pushEventBody);
            }
        }

    }

    /**
     * Falls back to a new SplashScreenPresenter when injection left the field null or
     * releasePresenter cleared it. It attaches this view when it is not attached, so callers can
     * use the result at once.
     */
    private ISplashScreenContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SplashScreenPresenter();
        }
        if (!presenter.isViewAttached()) presenter.attachView(this);
        return presenter;
    }

    /**
     * Passes the message body under the key SmsPushActivity reads, then finishes so back
     * navigation skips the splash screen.
     */
    private void openPushScreen(String pushEventBody) {
        Bundle bundle = new Bundle();
        bundle.putString("SmsPushActivity.PUSH_BODY", pushEventBody);
        getScreenCreator().startActivity(this, SmsPushActivity.class, bundle);
        finish();
    }

    @Override
    protected void injectComponent(ActivityComponent component) {
        // Fills the presenter field through the generated members injector.
        component.inject(this);
    }

    @Override
    protected void initViews() {
        // After a turn the kept presenter is still attached to the old window.
        getPresenter().attachView(this);
    }

    @Override
    protected void releasePresenter() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Clearing the field means a later getPresenter call builds a fresh SplashScreenPresenter
        // instead of reusing the injected one.
        presenter = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the presenter's onCreate, so any notification arguments are
        // already set when it starts.
        getExtras();
        getPresenter().onCreate(savedInstanceState);
        AnalyticEvents.getInstance().sendInstallEvent(this);
    }

    @Override
    public void openMainScreen(PushObject pushObject) {
        // Resets the stored session-over flag to false before the main screen opens.
        AppStorage.setBooleanValue("is_session_over", false, SplashScreenActivity.this);
        if (pushObject != null) {
            Bundle bundle = new Bundle();
            // A non-null push object travels on to the drawer menu as a Parcelable; without one
            // the drawer opens with no extras.
            bundle.putParcelable("DrawerMenuActivity.PUSH_OBJECT", pushObject);
            getScreenCreator().startActivity(this, DrawerMenuActivity.class, bundle);
        } else {
            getScreenCreator().startActivity(this, DrawerMenuActivity.class);
        }
        finish();

    }

    @Override
    protected ProgressView createProgressView() {
        // The splash screen supplies no progress view.
        return null;
    }
}
