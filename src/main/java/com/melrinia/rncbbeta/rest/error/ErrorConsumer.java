package com.melrinia.rncbbeta.rest.error;

import io.reactivex.functions.Consumer;

/**
 * Turns the error of an Rx request into a RequestDataException for its handler.
 */
public final class ErrorConsumer {

    public interface OnErrorHandler {
        void onHandleError(RequestDataException requestDataException);
    }

    private ErrorConsumer() {
    }

    public static Consumer<Throwable> consume(final OnErrorHandler handler) {
        return throwable -> handler.onHandleError(RequestDataException.from(throwable));
    }
}
