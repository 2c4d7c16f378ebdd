/*
 * Success path for responses from the main API. A raw Retrofit response is checked by
 * MelriniaResponseHandler, which is given the app data manager, and the verdict is relayed to the
 * event subject. The handler's callback has one success method and three error overloads. Each
 * error form ends up as ErrorData before notifyFailed, so listeners receive a single error type.
 * Start, finish and transport errors come from BaseRequestDataController.
 */
package com.melrinia.rncbbeta.base.request;

import com.melrinia.rncbbeta.base.response.callback.IBaseResponseCallback;
import com.melrinia.rncbbeta.base.response.dataclasses.ErrorKind;
import com.melrinia.rncbbeta.base.response.dataclasses.KeyValueObject;
import com.melrinia.rncbbeta.base.response.handler.MelriniaResponseHandler;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.eventbus.IEventSubject;
import com.melrinia.rncbbeta.managers.AppDataManager;

import java.util.List;

import retrofit2.Response;

/**
 * Response handler for obtaining data from Melrinia Api
 */
public class BaseMelriniaRequestDataController extends BaseRequestDataController {

    /**
     * Passed to every handler created for a response and kept for the whole life of the
     * controller.
     */
    private AppDataManager mAppDataManager;

    public BaseMelriniaRequestDataController(AppDataManager appDataManager, IEventSubject subject, int requestId, int actionId) {
        super(subject, requestId, actionId);
        mAppDataManager = appDataManager;
    }

    /**
     * Raw Retrofit responses are unpacked by MelriniaResponseHandler, which may still report an
     * error. Any other value is forwarded unchanged as a success.
     */
    @Override
    public void onSuccessResponse(Pair responseData) {
        if (responseData.getValue() instanceof Response) {
            // A new handler is built for each response. The callbacks report this controller's
            // requestId rather than the requestCode the handler passes in.
            MelriniaResponseHandler.newInstance(mAppDataManager).handle(requestId, (Response) responseData.getValue(), new IBaseResponseCallback() {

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
                    // A single key-value error is wrapped in a new ErrorData. The list overload
                    // below does the same for several errors.
                    subject.notifyFailed(errorKind, requestId, new ErrorData(responseError), actionId);
                }

                @Override
                public void onError(ErrorKind errorKind, int requestCode, List<KeyValueObject> responseFullErrors) {
                    subject.notifyFailed(errorKind, requestId, new ErrorData(responseFullErrors), actionId);
                }
            });
        } else {
            subject.notifySuccess(requestId, responseData, actionId);
        }
    }
}
