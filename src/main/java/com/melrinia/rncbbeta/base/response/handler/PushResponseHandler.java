/*
 * Turns a push-related Retrofit response into a callback outcome: on HTTP success the raw body
 * goes to onSuccess wrapped in a Pair, and anything else is reported as DEFAULT_ERROR carrying the
 * HTTP message. It has the same handle signature as IBaseResponseHandler without implementing it.
 */
package com.melrinia.rncbbeta.base.response.handler;

import com.melrinia.rncbbeta.base.response.callback.IBaseResponseCallback;
import com.melrinia.rncbbeta.base.response.dataclasses.ErrorKind;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.Pair;

import retrofit2.Response;

public class PushResponseHandler {
    private static PushResponseHandler mInstance;

    /**
     * Creates one shared instance on the first call and returns that same object on every later
     * call.
     */
    public static PushResponseHandler newInstance() {
        if (mInstance == null) mInstance = new PushResponseHandler();
        return mInstance;
    }

    public <V extends IBaseResponseCallback> void handle(int requestCode, Response response, V callback) {
        if (response != null && response.isSuccessful()) {
            callback.onSuccess(requestCode, new Pair<>(response.body()));
        } else {
            // A null response also ends up here, and then ErrorData is given a null message.
            callback.onError(ErrorKind.DEFAULT_ERROR, requestCode, new ErrorData(response != null ? response.message() : null));
        }
    }
}
