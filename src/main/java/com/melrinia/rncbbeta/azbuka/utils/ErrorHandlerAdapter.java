package com.melrinia.rncbbeta.azbuka.utils;

import android.content.Context;

import com.melrinia.rncbbeta.rest.error.RequestDataException;

/**
 * Turns a failed call to the participants' service into the app's RequestDataException, so its
 * screens show it as the app's own network errors; null when there is no error.
 */
public class ErrorHandlerAdapter {

    private static ErrorHandlerAdapter instance;

    private ErrorHandlerAdapter() {
    }

    public static ErrorHandlerAdapter getInstance() {
        if (instance == null) instance = new ErrorHandlerAdapter();
        return instance;
    }

    public RequestDataException formatError(Context context, Throwable throwable) {
        return throwable == null ? null : RequestDataException.from(throwable);
    }
}
