/*
 * Turns an OkHttp response into a LoggerData record and posts it through the injected LogService.
 * sendLog(Response) builds the record with createLog, which collects the request URL, the status
 * code, up to 1000 characters of body, the last known location and a network label from
 * getConnectionType. It then subscribes to the upload on the IO scheduler and observes results on
 * the main thread. The instance passes itself as the callback and its callback methods do nothing,
 * so the outcome is ignored; logService must be injected before sendLog is called.
 */
package com.melrinia.rncbbeta.utils.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.request.callback.IRequestDataCallback;
import com.melrinia.rncbbeta.dataclasses.LoggerData;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.location.CustomPreferenceUtil;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.rest.service.LogService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Response;

@Singleton
public class LogSender implements IRequestDataCallback {
    @Inject
    LogService logService;

    @Inject
    LogSender(){
    }

    /**
     * Reads the body through peekBody, which copies it without consuming the response, so the
     * caller can still read it afterwards; if that copy fails, the HTTP status message is logged
     * instead. The network type stays null when there is no active network.
     */
    private LoggerData createLog(Response response) {
        ConnectivityManager cm =
                (ConnectivityManager) App.mInstance.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        String networkType = null;
        if (activeNetwork != null) {
            networkType = getConnectionType(activeNetwork.getType(), activeNetwork.getSubtype());
        }
        LoggerData log = new LoggerData();
        log.setLocation(CustomPreferenceUtil.getInstance(App.mInstance).getLastKnownLocation());
        log.setmUrl(response.request().url().toString());
        log.setHttpStatus_code(String.valueOf(response.code()));
        try {
            String body = response.peekBody(Long.MAX_VALUE).string();
            log.setDescription(body.length() > 1000 ? body.substring(0, 1000) : body);
        } catch (IOException e) {
            log.setDescription(response.message());
            e.printStackTrace();
        }
        log.setmNetworkType(networkType);
        return log;
    }

    private void sendLog(LoggerData log, IRequestDataCallback callback) {
        if (log == null) {
            return;
        }
        // Errors go to RequestDataException.unexpectedError and are then swallowed by the empty
        // error consumer, so a failed upload never throws here; doFinally signals the callback
        // after either outcome. The subscription is not kept, so nothing cancels it.
        logService.sendLog(log)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> callback.onStartRequest())
                .doOnSuccess(b -> callback.onSuccessResponse(new Pair<>(b)))
                .doOnError(e -> {RequestDataException.unexpectedError(e);})
                .doFinally(()-> callback.onFinishRequest())
                .subscribe(b -> {}, e -> {});
    }

    public void sendLog(Response response) {
        sendLog(createLog(response), this);
    }

    /**
     * Maps the connection type and mobile subtype to a coarse label; a mobile subtype not listed
     * falls through to "Other", as does any type besides WiFi or mobile.
     */
    private String getConnectionType(int type, int subType) {
        if (type == ConnectivityManager.TYPE_WIFI) {
            return "WiFi";
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    return "4G";
            }
        } else {
            return "Other";
        }
        return "Other";
    }

    /**
     * These callback methods are empty because this instance is its own callback for uploads whose
     * result is not used.
     */
    @Override
    public void onSuccessResponse(Pair response) {
    }

    @Override
    public void onErrorResponse(String errorMessage) {
    }

    @Override
    public void onErrorResponse(RequestDataException e) {
    }

    @Override
    public void onStartRequest() {
    }

    @Override
    public void onFinishRequest() {
    }
}
