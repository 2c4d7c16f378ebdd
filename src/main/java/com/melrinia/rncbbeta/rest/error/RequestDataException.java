package com.melrinia.rncbbeta.rest.error;

import android.util.Log;

import java.io.IOException;

/**
 * A request that failed before any HTTP reply came (no connection, timeout, unreadable body) or
 * through an unexpected error. A reply with an error status is not one of these: it reaches the
 * response handlers as a Response.
 */
public class RequestDataException extends RuntimeException {

    /**
     * Kinds: the server could not be reached or the connection broke (BaseBlock shows its network
     * text for it), or anything else.
     */
    public static final int KIND_NETWORK = 100001;
    public static final int KIND_UNEXPECTED = 100003;

    private static final String TAG = RequestDataException.class.getSimpleName();
    private static final String MESSAGE_NETWORK = "Нет связи с сервером. Проверьте подключение к интернету";
    private static final String MESSAGE_UNEXPECTED = "Произошла ошибка. Попробуйте позже";

    private final int kind;

    private RequestDataException(int kind, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }

    /**
     * Wraps any throwable: an IOException counts as a network failure; a RequestDataException is
     * returned as it is.
     */
    public static RequestDataException from(Throwable throwable) {
        if (throwable instanceof RequestDataException) {
            return (RequestDataException) throwable;
        }
        if (throwable instanceof IOException) {
            return new RequestDataException(KIND_NETWORK, MESSAGE_NETWORK, throwable);
        }
        return new RequestDataException(KIND_UNEXPECTED, MESSAGE_UNEXPECTED, throwable);
    }

    /**
     * For errors that no callback receives: logs the error and gives it back wrapped.
     */
    public static RequestDataException unexpectedError(Throwable throwable) {
        return unexpectedError(throwable, TAG);
    }

    public static RequestDataException unexpectedError(Throwable throwable, String tag) {
        RequestDataException exception = from(throwable);
        Log.e(tag == null ? TAG : tag, "request failed", throwable);
        return exception;
    }

    public int getKind() {
        return kind;
    }
}
