/*
 * Receives the outcome of a request tagged by requestCode. On success it gets a Pair; on failure
 * it gets an ErrorKind plus errors shaped as a list of key-value pairs, an ErrorData, or a single
 * key-value pair.
 */
package com.melrinia.rncbbeta.base.response.callback;

import com.melrinia.rncbbeta.base.response.dataclasses.ErrorKind;
import com.melrinia.rncbbeta.base.response.dataclasses.KeyValueObject;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.Pair;

import java.util.List;

public interface IBaseResponseCallback {
    void onSuccess(int requestCode, Pair response);
    void onError(ErrorKind errorKind, int requestCode, List<KeyValueObject> errors);
    void onError(ErrorKind errorKind, int requestCode, ErrorData errors);
    void onError(ErrorKind errorKind, int requestCode, KeyValueObject errors);
}
