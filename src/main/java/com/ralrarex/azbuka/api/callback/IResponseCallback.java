/*
 * Callback contract for one API call: a raw-typed Pair and the Retrofit Response on success,
 * ErrorData on failure.
 */
package com.ralrarex.azbuka.api.callback;

import com.ralrarex.azbuka.api.error.ErrorData;
import com.ralrarex.azbuka.dataclasses.Pair;

import retrofit2.Response;

public interface IResponseCallback {
    void onSuccess(Pair pair, Response response);

    void onError(ErrorData errorData);
}
