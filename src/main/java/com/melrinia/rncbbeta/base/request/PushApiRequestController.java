/*
 * Success path for responses from the Push API. A raw Retrofit response is checked by a new
 * PushResponseHandler and the outcome is relayed to the event subject, while any other payload is
 * reported as a success unchanged. All three error overloads deliver their error as ErrorData,
 * tagged with this controller's requestId and actionId. Lifecycle events and transport errors are
 * inherited from BaseRequestDataController.
 */
package com.melrinia.rncbbeta.base.request;

import com.melrinia.rncbbeta.base.response.callback.IBaseResponseCallback;
import com.melrinia.rncbbeta.base.response.dataclasses.ErrorKind;
import com.melrinia.rncbbeta.base.response.dataclasses.KeyValueObject;
import com.melrinia.rncbbeta.base.response.handler.PushResponseHandler;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.eventbus.IEventSubject;

import java.util.List;

import retrofit2.Response;

/**
 * Response handler for obtaining data from Push Api
 */
public class PushApiRequestController extends BaseRequestDataController {

    public PushApiRequestController(IEventSubject subject, int requestId, int actionId) {
        super(subject, requestId, actionId);
    }

    @Override
    public void onSuccessResponse(Pair responseData) {
        if (responseData.getValue() instanceof Response) {
            // The handler needs no data manager. Successes and errors reach listeners through the
            // same subject as the start and finish events.
            PushResponseHandler.newInstance().handle(requestId, (Response) responseData.getValue(), new IBaseResponseCallback() {

                @Override
                public void onError(ErrorKind errorKind, int requestCode, ErrorData errorData) {
                    subject.notifyFailed(errorKind, requestId, errorData, actionId);
                }

                @Override
                public void onSuccess(int requestCode, Pair result) {
                    subject.notifySuccess(requestCode, result, actionId);
                }

                @Override
                public void onError(ErrorKind errorKind, int requestCode, KeyValueObject responseError) {
                    subject.notifyFailed(errorKind, requestId, new ErrorData(responseError), actionId);
                }

                @Override
                public void onError(ErrorKind errorKind, int requestCode, List<KeyValueObject> responseFullErrors) {
                    // A list of key-value errors becomes one ErrorData, so listeners see a single
                    // failure event.
                    subject.notifyFailed(errorKind, requestId, new ErrorData(responseFullErrors), actionId);

                }
            });
        } else {
            subject.notifySuccess(requestId, responseData, actionId);
        }
    }
}
