/*
 * Resends the push token when Firebase refreshes it, but only for a user who already has a token
 * stored under "push_token". If Play services or the new token are missing, the stored token is
 * cleared. Otherwise subscribePush sends it, and managePushSuccess keeps the token only when the
 * server returns status code 0. onError and any other outcome remove it. One mDisposable holds the
 * request and is disposed by both callbacks and onDestroy.
 */
package com.melrinia.rncbbeta.fcm;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.managers.RequestManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.utils.PhoneDataUtils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import retrofit2.Response;

//сервис для генерации PUSH токена пользователя
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Starts empty so unsubscribe can call isDisposed without a null check.
     */
    private Disposable mDisposable = Disposables.empty();

    /**
     * True only when Play services report ConnectionResult.SUCCESS for the application context.
     */
    private boolean isGoogleServiceAvailable() {
        boolean isAvailable = false;

        GoogleApiAvailability api = GoogleApiAvailability.getInstance();

        int result = api.isGooglePlayServicesAvailable(App.mInstance);
        isAvailable = (result == ConnectionResult.SUCCESS);

        return isAvailable;
    }

    @Override
    public void onTokenRefresh() {
        // An empty or missing stored token means push was never enabled, so a refresh is ignored
        // entirely.
        String lastToken = AppStorage.getStringValue("push_token", App.mInstance);
        if (lastToken != null && !lastToken.isEmpty()) {
            //проверяем - доступен сервис гугла
            if (isGoogleServiceAvailable()) {
                //если да то получаем актуальный токен
                String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                //проверяем считали ли вообще токен
                if (refreshedToken != null && !refreshedToken.isEmpty()) {
                    RequestManager requestManager = App.get(App.mInstance)
                            .getComponent()
                            .dataManager()
                            .getRequestManager();

                    sendRegistrationToServer(requestManager, refreshedToken);
                } else {
                    AppStorage.removeDataByKey("push_token", App.mInstance);
                }
            } else {
                // Without Play services no token can be fetched, so the stored one is dropped and
                // a later refresh does nothing.
                AppStorage.removeDataByKey("push_token", App.mInstance);
            }
        }
    }

    //метод - отправления PUSH токена на сервер
    private void sendRegistrationToServer(RequestManager requestManager, String token) {
        if (token != null) {
            // The request is subscribed without schedulers, so it runs on whatever thread the
            // observable itself uses.
            mDisposable = requestManager.subscribePush(RequestParams.getSubscribePushParams(
                    token,
                    -1,
                    -1,
                    -1,
                    -1,
                    PhoneDataUtils.getPhoneData().getModelDevice(),
                    3))
                    .subscribe(response -> managePushSuccess(response, token), f -> onError(f));
        } else
            AppStorage.removeDataByKey("push_token", App.mInstance);
    }

    /**
     * The stored token is replaced by the new one only on an HTTP success whose support status
     * code is 0; any other status code or HTTP failure clears it.
     */
    private void managePushSuccess(Response<BaseSupportApiResponse> response, String token) {
        unsubscribe();
        if (response.isSuccessful()) {
            if (response.body().getBaseSupportStatusResponse().getStatusCode() != 0)
                AppStorage.removeDataByKey("push_token", App.mInstance);
            else
                AppStorage.setStringValue("push_token",
                        token,
                        App.mInstance);
        } else
            AppStorage.removeDataByKey("push_token", App.mInstance);

    }

    /**
     * A network or parsing failure also clears the token, so the user must re-enable push to store
     * one again.
     */
    private void onError(Throwable f) {
        unsubscribe();
        AppStorage.removeDataByKey("push_token", App.mInstance);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }

    private void unsubscribe() {
        if (!mDisposable.isDisposed())
            mDisposable.dispose();
    }
}
