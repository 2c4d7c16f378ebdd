/*
 * Turns request lifecycle callbacks into notifications on an event subject, tagging each one with
 * the request and action identifiers given at construction. Start and finish are forwarded
 * directly. Errors become failures whose kind tells listeners such as BaseErrorHandlingPresenter
 * how to react. Success handling is left to subclasses.
 */
package com.melrinia.rncbbeta.base.request;

import com.melrinia.rncbbeta.base.request.callback.IRequestDataCallback;
import com.melrinia.rncbbeta.base.response.dataclasses.ErrorKind;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.eventbus.IEventSubject;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

/**
 * A managing object for handling request callbacks
 */
public abstract class BaseRequestDataController implements IRequestDataCallback {

    protected IEventSubject subject;
    protected int requestId;
    protected int actionId;

    public BaseRequestDataController(IEventSubject subject, int requestId, int actionId) {
        this.subject = subject;
        this.requestId = requestId;
        this.actionId = actionId;
    }
    @Override
    public void onErrorResponse(RequestDataException error) {
        // Exception errors are reported as REQUEST_ERROR with the exception itself attached.
        subject.notifyFailed(ErrorKind.REQUEST_ERROR, requestId, error, actionId);
    }

    @Override
    public void onFinishRequest() {
        subject.notifyFinishWithAction(requestId, actionId);
    }

    @Override
    public void onStartRequest() {
        subject.notifyStartedWithAction(requestId, actionId);
    }

    @Override
    public void onErrorResponse(String error) {
        // Plain messages are wrapped in ErrorData and reported as DEFAULT_ERROR.
        subject.notifyFailed(ErrorKind.DEFAULT_ERROR, requestId, new ErrorData(error), actionId);
    }
}
