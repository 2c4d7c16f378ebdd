/*
 * Shared contract for turning a Retrofit Response into a callback outcome. The constants name the
 * HTTP status codes that handlers switch on, the body-level status value meaning success, and
 * error identifier strings in the server's snake_case spelling. handle is the single entry point,
 * and it reports through an IBaseResponseCallback instead of returning a value.
 */
package com.melrinia.rncbbeta.base.response.handler;

import com.melrinia.rncbbeta.base.response.callback.IBaseResponseCallback;

import retrofit2.Response;

public interface IBaseResponseHandler {
    String EXPIRED = "Expired";
    String LOCKED = "Locked";
    /**
     * HTTP status codes are kept as int constants so implementations can use them directly as
     * switch case labels; SupportApiResponseHandler tells apart only 400, 401 and 403, and sends
     * every other code to its default branch.
     */
    int ERROR_400 = 400;
    int ERROR_401 = 401;
    int ERROR_403 = 403;
    int ERROR_500 = 500;
    int ERROR_410 = 410;
    int ERROR_409 = 409;
    int ERROR_503 = 503;
    /**
     * Body-level status code meaning success; SupportApiResponseHandler treats any other value as
     * an error, even inside an HTTP 2xx response.
     */
    int SUCCESS_ERROR_CODE = 0;
    /**
     * Matching depends on these string values, not on the constant names, so a constant can be
     * renamed safely but its value must stay as the server spells it.
     */
    String EXPIRED_OTP = "expired_otp";
    String INVALID_PROFILE = "invalid_profile";
    String INVALID_CLIENT = "invalid_client";
    String CLIENT_NOT_FOUND = "client_not_found";
    String INCORRECT_OTP = "incorrect_otp";
    String BLOCKED_OTP = "blocked_otp";
    String INVALID_GRANT = "invalid_grant";
    String INVALID_TOKEN = "invalid_token";
    String BLOCKED_CLIENT = "blocked_client";
    String GET_CLIENT_ERROR = "get_client_error";
    String MISSING_ANSWER = "missing_answer";
    String REGISTRATION_SESSION_EXPIRED = "registration_session_expired";
    String WRONG_OTP_CODE = "wrong_otp_code";
    String PHONE_NOT_FOUND = "phone_not_found";
    String WRONG_ANSWER = "wrong_answer";
    String UNAVAILABLE_REGISTARTION_TYPE = "unavailable_registration_type";
    String UNKNOWN_REGISTRATION_ERROR = "unknown_registration_error";
    String LOGIN_ALREADY_IN_USE = "login_already_in_use";
    String ERROR_PASSWORD_MATCH_WITH_LOGIN = "error_password_match_with_login";
    String ERROR_PASSWORD_MACH_WITH_OLD = "error_password_match_with_old";
    String LOGIN_NOT_STRONG = "login_not_strong";
    String ERROR_PASSWORD_EMPTY = "error_password_empty";
    String ERROR_PASSWORD_NOT_STRONG = "error_password_not_strong";
    String TOO_SHORT_PASSWORD = "too_short_password";
    String SERVICE_UNAVAILABLE = "service_unavailable";
    String WRONG_ACCOUNT_NUMBER = "wrong_account_number";
    String WRONG_CARD_NUMBER = "wrong_card_number";
    String WRONG_CARD_BIC = "wrong_card_bic";
    String WRONG_CREDIT_AGREEMENT_NUMBER = "wrong_credit_agreement_number";
    String PASSWORD_ERROR = "password_error";
    String WRONG_LOGIN_LENGTH = "wrong_login_length";
    String INCORRECT_PASSWORD = "incorrect_password";
    String INVALID_OR_EXPIRED_TOKEN = "invalid_or_expired_token";
    String INCORRECT_REQUEST = "incorrect_request";
    String PERMISSION_DENIED = "permission_denied";

    /**
     * Reads the response and reports the outcome to the callback.
     */
    <V extends IBaseResponseCallback> void handle(int requestCode, Response response, V callback);
}
