/*
 * Pairs the session-refresh view (the service) with its presenter: the presenter either reports a
 * new expiry or asks the view to stop.
 */
package com.melrinia.rncbbeta.session;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;

public interface ISessionControlContract {

    interface View extends IBaseMvpView {

        void refreshSessionSuccess(long expire);

        void stopSessionService();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void refreshSession();

        void logout();

    }
}
