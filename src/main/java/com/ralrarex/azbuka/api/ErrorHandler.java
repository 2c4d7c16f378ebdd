/*
 * Turns failed API calls into ErrorData values that carry a numeric code and a localized message.
 * getError handles exceptions thrown from the Rx stream, telling apart lost connectivity, timeouts
 * and HTTP errors. parseResponse handles a received Retrofit Response, checking both the HTTP
 * status and the status block inside the body, and reports the result to an optional callback.
 * Both use one code set: 100001 no network, 100002 timeout, 100003 generic, 100004 HTTP or server
 * error, 100005 server description, 100006 unauthorized.
 */
package com.ralrarex.azbuka.api;

import android.content.Context;

import com.ralrarex.azbuka.R;
import com.ralrarex.azbuka.api.callback.IResponseCallback;
import com.ralrarex.azbuka.api.error.ErrorData;
import com.ralrarex.azbuka.api.response.base.BaseResponse;
import com.ralrarex.azbuka.dataclasses.Pair;
import com.ralrarex.azbuka.utils.AppUtils;
import com.ralrarex.azbuka.utils.ResUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorHandler {

    /**
     * Status code in the body's status block that marks a request as done; any other value is
     * treated as an error.
     */
    public static final int SUCCESS_ERROR_CODE = 0;

    public static final int ERROR_200 = 200;
    public static final int ERROR_400 = 400;
    public static final int ERROR_401 = 401;
    public static final int ERROR_408 = 408;
    public static final int ERROR_500 = 500;

    private static ErrorHandler instance;

    private ErrorHandler() {
    }

    public static ErrorHandler newInstance() {
        if (instance == null) instance = new ErrorHandler();
        return instance;
    }

    public ErrorData getError(Context context, Throwable throwable) {
        // Host lookup and connect failures are split by device connectivity: with no network the
        // user sees the connection message, otherwise the generic one.
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            if (!AppUtils.isNetworkAvailable(context)) {
                return new ErrorData(100001, ResUtils.getString(context, R.string.message_error_connect));
            } else {
                return new ErrorData(100003, ResUtils.getString(context, R.string.message_error_default));
            }
        } else if (throwable instanceof SocketTimeoutException) {
            return new ErrorData(100002, ResUtils.getString(context, R.string.message_error_socket));
        } else if (throwable instanceof HttpException) {
            String message = ResUtils.getString(context, R.string.message_error_default);
            HttpException exception = (HttpException) throwable;
            if (exception.response() != null) {
                if (exception.response().message() != null) {
                    // Replaces the generic text with status and reason; for example, a 404 whose
                    // message is "Not Found" becomes "404 Not Found".
                    message = exception.response().code() + " " + exception.response().message();
                }
            }
            return new ErrorData(100004, message);
        } else {
            return new ErrorData(100003, ResUtils.getString(context, R.string.message_error_default));
        }
    }

    public void parseResponse(Context context, Response response, IResponseCallback callback) {
        if (response != null) {
            if (response.isSuccessful()) {
                // Only responses whose body type extends BaseResponse may be passed here; the body
                // is cast and read without a null check.
                BaseResponse baseResponse = (BaseResponse) response.body();
                if (baseResponse.getStatusResponse() != null) {
                    if (baseResponse.getStatusResponse().getStatusCode() == SUCCESS_ERROR_CODE) {
                        if (callback != null)
                            callback.onSuccess(new Pair<>(baseResponse), response);
                    } else {
                        // A non-zero status code uses the server's description as the message when
                        // it has text, so the user sees the server's own reason under code 100005.
                        if (baseResponse.getStatusResponse().getDescription() != null &&
                                !baseResponse.getStatusResponse().getDescription().isEmpty()) {
                            if (callback != null)
                                callback.onError(new ErrorData(100005, baseResponse.getStatusResponse().getDescription()));
                        } else {
                            if (callback != null)
                                callback.onError(new ErrorData(100003, ResUtils.getString(context, R.string.message_error_default)));
                        }
                    }
                } else {
                    if (callback != null)
                        callback.onError(new ErrorData(100003, ResUtils.getString(context, R.string.message_error_default)));
                }
            } else {
                // Error statuses map to fixed messages: 400 and 500 share code 100004 but differ
                // in text, 401 gets 100006, and any other status, 408 included, falls to the
                // generic error.
                switch (response.code()) {
                    case ERROR_400:
                        if (callback != null) {
                            String message400 = ResUtils.getString(context, R.string.message_400);
                            ErrorData errorData400 = new ErrorData(100004, message400);
                            callback.onError(errorData400);
                        }
                        break;
                    case ERROR_401:
                        if (callback != null) {
                            String message401 = ResUtils.getString(context, R.string.message_401);
                            ErrorData errorData401 = new ErrorData(100006, message401);
                            callback.onError(errorData401);
                        }
                        break;
                    case ERROR_500:
                        if (callback != null) {
                            String message500 = ResUtils.getString(context, R.string.message_technical_works);
                            ErrorData errorData500 = new ErrorData(100004, message500);
                            callback.onError(errorData500);
                        }
                        break;
                    default:
                        if (callback != null) {
                            String messageDefault = ResUtils.getString(context, R.string.message_error_default);
                            ErrorData errorDataDefault = new ErrorData(100003, messageDefault);
                            callback.onError(errorDataDefault);
                        }
                        break;
                }
            }
        } else {
            // A null response is reported as the generic error; with a null callback nothing is
            // reported at all.
            if (callback != null)
                callback.onError(new ErrorData(100003, ResUtils.getString(context, R.string.message_error_default)));
        }
    }

}
