/*
 * Carries a failed request as a FAIL_REQUEST event, tagged with the action code and owner id that
 * the Event base keeps. It takes either server-sent ErrorData or a RequestDataException, each
 * through its own constructor, so one of the two getters returns null unless a setter fills it
 * later.
 */
package com.melrinia.rncbbeta.base.event;

import com.melrinia.rncbbeta.base.response.dataclasses.ErrorKind;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

public class EventFailRequestData extends Event {

    /**
     * Sebeb
     */
    private ErrorKind mErrorKind;

    /**
     * Error data əldə edilib serverdən - burada xüsusi məlumat var
     */
    private ErrorData mErrorData;

    /**
     * Error exception
     */
    private RequestDataException mThrowable;

    /**
     * Used when the server answered with error details; the throwable stays null.
     */
    public EventFailRequestData(ErrorKind errorKind, int actionCode, int classUniqueId,
                                ErrorData errorData) {
        super(actionCode, classUniqueId);

        this.mErrorKind = errorKind;
        this.mErrorData = errorData;
    }

    /**
     * Used when the failure is an exception; the error data stays null.
     */
    public EventFailRequestData(ErrorKind errorKind, int actionCode, int classUniqueId,
                                RequestDataException throwable) {
        super(actionCode, classUniqueId);

        this.mErrorKind = errorKind;
        this.mThrowable = throwable;
    }

    public ErrorData getErrorData() {
        return mErrorData;
    }

    public ErrorKind getErrorKind() {
        return mErrorKind;
    }

    @Override
    public EventType getEventType() {
        return EventType.FAIL_REQUEST;
    }

    public RequestDataException getThrowable() {
        return mThrowable;
    }

    public void setErrorData(ErrorData errorData) {
        mErrorData = errorData;
    }

    public void setErrorKind(ErrorKind errorKind) {
        mErrorKind = errorKind;
    }

    public void setThrowable(RequestDataException throwable) {
        mThrowable = throwable;
    }
}
