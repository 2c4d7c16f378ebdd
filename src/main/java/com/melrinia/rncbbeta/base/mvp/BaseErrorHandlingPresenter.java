/*
 * Turns a failed-request event into the matching view reaction. Plain and request errors show an
 * error dialog with a message or an exception, while unauthorized and logout errors close the
 * progress dialog before handing off to the view.
 */
package com.melrinia.rncbbeta.base.mvp;

import com.melrinia.rncbbeta.base.event.EventFailRequestData;

public abstract class BaseErrorHandlingPresenter<T extends IBaseMvpProgressView> extends BaseEventBusPresenter<T> {

    /**
     * Kinds not listed get no reaction. Each branch goes through getMvpView, which throws when no
     * view is attached.
     */
    protected void handleFailedRequest(final EventFailRequestData eventFailRequest) {
        switch (eventFailRequest.getErrorKind()) {

            case DEFAULT_ERROR:
                getMvpView().errorProgressDialog(eventFailRequest.getErrorData().getErrorMessage());
                break;

            case REQUEST_ERROR:
                getMvpView().errorProgressDialog(eventFailRequest.getThrowable());
                break;

            case UNAUTHORIZED_ERROR:
                getMvpView().completeProgressDialog();
                getMvpView().unAuthorized();
                break;

            case LOGOUT_ERROR:
                getMvpView().completeProgressDialog();
                getMvpView().logout();
                break;
        }
    }
}
