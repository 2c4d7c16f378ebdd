/*
 * Hooks for a data request's start and finish, its Pair result on success, and errors given as a
 * RequestDataException or a plain message.
 */
package com.melrinia.rncbbeta.base.request.callback;

import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

public interface IRequestDataCallback {
    void onStartRequest();
    void onSuccessResponse(Pair pair);
    void onErrorResponse(RequestDataException exception);
    void onErrorResponse(String message);
    void onFinishRequest();
}
