package com.melrinia.rncbbeta.base.response.dataclasses;

/**
 * Categories of request failure, passed together with the request code to the onError overloads of
 * IBaseResponseCallback.
 */
public enum ErrorKind {
    REQUEST_ERROR,
    EXPIRED_SMS_TOKEN_ERROR,
    LOCKED_SMS_TOKEN_ERROR,
    ATTEMPT_COUNT_ERROR,
    FIELD_DOCUMENT_SINGLE_ERROR,
    FIELD_DOCUMENT_SEVERAL_ERROR,
    UNAUTHORIZED_ERROR,
    LOGOUT_ERROR,
    DEFAULT_ERROR,
    SUPPORT_UNAUTHORIZED_ERROR
}
