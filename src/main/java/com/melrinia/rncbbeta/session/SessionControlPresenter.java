/*
 * Refreshes the access token in the background and ends the session on any failure. refreshSession
 * sends the stored refresh token through the request manager. A successful reply with a non-empty
 * access token is stored, and its expiry goes back to the view, which reschedules the alarm. Every
 * other path, including the app being in the foreground, goes through logout, which flags the
 * session as over, posts a LogoutEvent and stops the service.
 */
package com.melrinia.rncbbeta.session;

import android.content.Context;
import android.util.Log;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.auth.AccessToken;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.session.event.LogoutEvent;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

@ConfigPersistent
public class SessionControlPresenter extends BasePresenter<ISessionControlContract.View> implements ISessionControlContract.Presenter {

    /**
     * Application context; it is cleared on detach and restored lazily by getContext.
     */
    private Context context = App.mInstance;
    private Disposable disposable = Disposables.empty();

    @Inject
    public SessionControlPresenter() {

    }

    @Override
    public void detachView() {
        context = null;
        disposable = null;
        super.detachView();
    }

    @Override
    public void refreshSession() {
        // While the app is in the foreground, the session is ended instead of refreshed.
        if (AppStorage.getBooleanValue("is_app_in_foreground", getContext())) {
            Log.i("Update Session", "Update Session Foreground");
            logout();
        } else {
            if (getDataManager() != null) {
                Log.i("Update Session", "Update Session Start");
                AccessToken accessToken = getDataManager().getAccessToken();
                // Both tokens must be non-null and non-empty; otherwise the session ends without
                // any request being sent.
                if (accessToken != null &&
                        accessToken.getAccessToken() != null && !accessToken.getAccessToken().isEmpty() &&
                        accessToken.getRefreshToken() != null && !accessToken.getRefreshToken().isEmpty()) {
                    Log.i("Update Session", "Update Make Request");
                    disposable = getDataManager().getRequestManager()
                            .refreshToken(RequestParams.getRefreshTokenParams("refresh_token", accessToken.getRefreshToken()))
                                .subscribe(this::successSessionUpdate,
                                        this::errorSessionUpdate);
                    addDisposable(disposable);
                } else {
                    Log.i("Update Session", "Update Session Foreground");
                    logout();
                }
            } else {
                Log.i("Update Session", "Update Session Foreground");
                logout();
            }

        }


    }

    @Override
    public void logout() {
        // Order: persist the session-over flag, notify subscribers, then stop the hosting service.
        AppStorage.setBooleanValue("is_session_over", true, getContext());
        EventBus.getDefault().post(new LogoutEvent());
        getMvpView().stopSessionService();
    }

    private void errorSessionUpdate(Throwable throwable) {
        undisposable(disposable);
        Log.i("Update Session", "Update Session Failed");
        logout();
    }

    private void successSessionUpdate(Response<AccessToken> response) {
        undisposable(disposable);
        // Non-2xx responses and bodies without an access token both end the session; only a usable
        // token is stored and reported.
        if (response.isSuccessful()) {
            AccessToken accessToken = response.body();
            if (accessToken != null && accessToken.getAccessToken() != null && !accessToken.getAccessToken().isEmpty()) {
                getDataManager().setAccessToken(accessToken);
                Log.i("Update Session", "Update Session");
                // The expiry from getExpiresDate becomes the delay for the view's next alarm.
                getMvpView().refreshSessionSuccess(accessToken.getExpiresDate());
            } else {
                logout();
            }
        } else {
            logout();
        }
    }

    /**
     * Falls back to the application instance after detachView has cleared the field.
     */
    private Context getContext() {
        if (context == null) {
            context = App.mInstance;
        }
        return context;
    }

}
