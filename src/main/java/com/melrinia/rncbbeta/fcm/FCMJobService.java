/*
 * Job that reports a push status for one session to the server. MyFirebaseMessagingService
 * schedules it with a session ID and status in the extras. onStartJob reads them, labels the
 * current network with getConnectionType and sends updatePushStatus on the IO scheduler. The
 * single mDisposable is shared by the request, both its callbacks and onStopJob, each of which
 * disposes it through unsubscribe; the response body is never read.
 */
package com.melrinia.rncbbeta.fcm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.managers.RequestManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.ChangePushStatusResponse;
import com.melrinia.rncbbeta.utils.PhoneDataUtils;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

//сервис отправки статусов PUSH сервера
public class FCMJobService extends JobService {

    /**
     * Extras keys written by MyFirebaseMessagingService.scheduleJob and read back in onStartJob.
     */
    public static final String SESSION_ID = "FCMJobService.SESSION_ID";
    public static final String PUSH_STATUS = "FCMJobService.PUSH_STATUS";

    /**
     * Starts as an empty disposable, so unsubscribe is harmless before any request has been made.
     */
    private Disposable mDisposable = Disposables.empty();

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.i("Start request", "Start request");
        String sessionId = null;
        // Bundle.getInt falls back to 0 when the key is absent, so a job without extras reports
        // status 0.
        int pushStatus = 0;
        if (jobParameters != null && jobParameters.getExtras() != null) {
            sessionId = jobParameters.getExtras().getString(SESSION_ID);
            pushStatus = jobParameters.getExtras().getInt(PUSH_STATUS);
        }
        //запрос к API для отправки статуса пуша
        RequestManager requestManager = App.get(App.mInstance)
                .getComponent()
                .requestManager();
        // Without a session ID there is nothing to report, so the job ends at once without a
        // request.
        if (requestManager == null || sessionId == null || sessionId.isEmpty())
            return false;
        ConnectivityManager cm =
                (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        String networkType = null;
        // No active network leaves networkType null, and "Other" is sent in its place.
        if (activeNetwork != null) { // connected to the internet
            networkType = getConnectionType(activeNetwork.getType(), activeNetwork.getSubtype());
        }
        mDisposable = requestManager.updatePushStatus(sessionId,
                RequestParams.getUpdatePushStatusParams(
                        networkType != null ? networkType : "Other",
                        PhoneDataUtils.getPhoneData().getDeviceId(),
                        "android",
                        pushStatus))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> successRequest(response), f -> unsubscribe());
        // Returning false tells the dispatcher that no work is still running; the request keeps
        // going on its own subscription.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        unsubscribe();
        // false here asks the dispatcher not to retry the stopped job.
        return false;
    }

    /**
     * Any response, successful or not, only ends the subscription.
     */
    private void successRequest(Response<ChangePushStatusResponse> response) {
        unsubscribe();
    }


    private void unsubscribe() {
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
    }

    /**
     * Maps the connectivity type and mobile subtype to a coarse label, for example TYPE_MOBILE
     * with NETWORK_TYPE_LTE gives "4G", TYPE_WIFI gives "WiFi", and any other type such as
     * Ethernet gives "Other".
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
                // Unknown
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                default:
                    return "Other";
            }
        } else {
            return "Other";
        }
    }
}
