/*
 * Success path for responses from the Support API. A raw Retrofit response goes through a new
 * SupportApiResponseHandler, and its result or error is relayed to the event subject under this
 * controller's request and action identifiers. Any other payload counts as a success. Error
 * callbacks in all three forms end up as ErrorData passed to notifyFailed.
 */
package com.melrinia.rncbbeta.base.request;

import com.melrinia.rncbbeta.base.response.callback.IBaseResponseCallback;
import com.melrinia.rncbbeta.base.response.dataclasses.ErrorKind;
import com.melrinia.rncbbeta.base.response.dataclasses.KeyValueObject;
import com.melrinia.rncbbeta.base.response.handler.SupportApiResponseHandler;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.eventbus.IEventSubject;

import java.util.List;

import retrofit2.Response;

/**
 * Response handler for obtaining data from Support Api
 */
public class BaseSupportApiRequestDataController extends BaseRequestDataController {

    public BaseSupportApiRequestDataController(IEventSubject subject, int requestId, int actionId) {
        super(subject, requestId, actionId);
    }

    @Override
    public void onSuccessResponse(Pair responseData) {
        if (responseData.getValue() instanceof Response) {
            // Unlike the main API controller, this handler is given no data manager. The
            // requestCode that each callback receives is ignored, and requestId is used instead.
            SupportApiResponseHandler.newInstance().handle(requestId, (Response) responseData.getValue(), new IBaseResponseCallback() {

                @Override
                public void onError(ErrorKind errorKind, int requestCode, ErrorData errorData) {
                    subject.notifyFailed(errorKind, requestId, errorData, actionId);
                }

                @Override
                public void onSuccess(int requestCode, Pair result) {
                    subject.notifySuccess(requestId, result, actionId);
                }

                @Override
                public void onError(ErrorKind errorKind, int requestCode, KeyValueObject responseError) {
                    subject.notifyFailed(errorKind, requestId, new ErrorData(responseError), actionId);
                }

                @Override
                public void onError(ErrorKind errorKind, int requestCode, List<KeyValueObject> responseFullErrors) {
                    subject.notifyFailed(errorKind, requestId, new ErrorData(responseFullErrors), actionId);

                }
            });
        } else {
            // A value that is not a Response is reported as a success, with the original pair left
            // untouched.
            subject.notifySuccess(requestId, responseData, actionId);
        }
    }
}
