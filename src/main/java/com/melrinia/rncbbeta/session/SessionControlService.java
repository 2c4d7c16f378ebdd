/*
 * Job-queue service that acts as the view for session refresh: each queued alarm intent triggers
 * one refreshSession call on the presenter. The presenter is normally injected. When the field is
 * null, getPresenter creates and attaches a presenter itself, so work still runs after
 * releasePresenter. A successful refresh schedules the next alarm from the new expiry and stops
 * the service; failures stop it through the presenter's logout.
 */
package com.melrinia.rncbbeta.session;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.melrinia.rncbbeta.base.service.BaseJobIntentMvpService;
import com.melrinia.rncbbeta.di.component.ServiceComponent;

import javax.inject.Inject;

public class SessionControlService extends BaseJobIntentMvpService implements ISessionControlContract.View {

    /**
     * Every enqueueWork call for this service class uses this one id.
     */
    private static final int JOB_ID = 1000;

    @Inject ISessionControlContract.Presenter presenter;

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The intent's contents are ignored; only its arrival matters.
        getPresenter().refreshSession();
    }

    public static void enqueueWork(Context context, Intent work) {
        JobIntentService.enqueueWork(context, SessionControlService.class, JOB_ID, work);
    }

    @Override
    protected void initPresenter() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void releasePresenter() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void injectComponent(ServiceComponent serviceComponent) {
        serviceComponent.inject(this);
    }

    private ISessionControlContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SessionControlPresenter();
        }
        // The view is attached on every call, because an injected presenter may not have this view
        // yet.
        if (!presenter.isViewAttached()) presenter.attachView(this);
        return presenter;
    }

    @Override
    public void unAuthorized() {

    }

    @Override
    public void stopSessionService() {
        stopSelf();
    }

    @Override
    public void refreshSessionSuccess(long expire) {

        // Reschedules with isForce false, so the alarm fires one minute before the new expiry.
        AlarmReceiver.setAlarm(false, expire);
        stopSessionService();

    }

    @Override
    public void logout() {

    }
}
