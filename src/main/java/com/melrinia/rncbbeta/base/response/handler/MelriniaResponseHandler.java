/*
 * Turns a Retrofit Response into at most one notification on the caller's callback. A successful
 * response is wrapped in a Pair and passed to onSuccess. Any other response is routed by HTTP
 * status: its error body is read once as text and becomes an ErrorKind plus a message or
 * field-error payload for onError. For statuses 400 and 500 a JSON object body is mapped with Gson
 * onto ErrorMelriniaObject, whose error code and description pick the kind and text. Status 409
 * bodies become KeyValueObject entries, and other statuses pass raw text through or fall back to
 * string resources.
 */
package com.melrinia.rncbbeta.base.response.handler;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.response.callback.IBaseResponseCallback;
import com.melrinia.rncbbeta.base.response.dataclasses.ErrorKind;
import com.melrinia.rncbbeta.base.response.dataclasses.KeyValueObject;
import com.melrinia.rncbbeta.dataclasses.ErrorMelriniaObject;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.managers.AppDataManager;
import com.melrinia.rncbbeta.rest.response.ExtractResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_CONFLICT;
import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_GONE;
import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;
import static java.net.HttpURLConnection.HTTP_UNAVAILABLE;

/**
 * Implements the IBaseResponseHandler contract through handle, and the other methods only parse or
 * test error body text for it. Because the constructor is private, instances come only from
 * newInstance.
 */
public class MelriniaResponseHandler implements IBaseResponseHandler {
    /**
     * Shared instance created on the first newInstance call and returned by every later one;
     * nothing in this class resets it.
     */
    private static MelriniaResponseHandler mInstance;
    /**
     * Read only in the invalid_grant branch of status 400, where a non-null access token turns the
     * failure into an unauthorized error.
     */
    private AppDataManager mAppDataManager;

    private MelriniaResponseHandler(AppDataManager pAppDataManager) {
        mAppDataManager = pAppDataManager;
    }

    /**
     * Creates the shared handler on first use. Only the AppDataManager given on that first call is
     * stored; later calls return the existing instance and do not store their argument, so the
     * manager cannot be replaced through this method.
     */
    public static MelriniaResponseHandler newInstance(AppDataManager pAppDataManager) {
        if (mInstance == null) {
            mInstance = new MelriniaResponseHandler(pAppDataManager);
        }

        return mInstance;
    }

    /**
     * Чтение данных из ответа
     *
     * @param pResponse - ответ
     */
    private Pair getDataFromResponse(final Response pResponse) {
        // Each branch wraps the body object itself with the one-argument Pair constructor. The
        // ExtractResponse cast only changes the static type, so an ExtractResponse, a List or any
        // other body ends up wrapped the same way, and a null body reaches the last branch and is
        // wrapped as null.
        if (pResponse.body() instanceof ExtractResponse) {
            return new Pair<>(((ExtractResponse)pResponse.body()));
        } else if (pResponse.body() instanceof List) {
            return new Pair<>(pResponse.body());
        } else {
            return new Pair<>(pResponse.body());
        }
    }

    /**
     * Проверка валидности принятого json
     *
     * @param pData - принятый json в виде строки
     */
    public boolean isJSONValid(String pData) {
        // Returns true when the text parses as either a JSON object or a JSON array, trying the
        // object form first and the array form only after that fails. For example {"a":1} passes
        // at once, [1,2] fails as an object and then passes as an array, and abc fails both and
        // yields false.
        try {
            new JSONObject(pData);
        } catch (JSONException ex) {
            try {
                new JSONArray(pData);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Возвращаем ошибку
     */
    private ErrorMelriniaObject getErrorMelriniaObject(String pData) {
        // Maps the whole text onto ErrorMelriniaObject with a fresh Gson. In handle it is called
        // only for text that isJsonObject accepted, and the callers still check the result and its
        // error code for null or empty before using them.
        return new Gson().fromJson(pData, ErrorMelriniaObject.class);
    }

    /**
     * Попытка получить одиночный объект поля-ошибка
     */
    private KeyValueObject getKeyValueObject(String pErrorData) {
        // The anonymous TypeToken subclass keeps the generic type Map<String, String> at runtime,
        // so Gson builds a string-to-string map that is then handed to
        // KeyValueObject.getKeyValueObject. handle calls this only for a body that parsed as a
        // JSON object and treats a null result as a generic error.
        return KeyValueObject.getKeyValueObject(new Gson().fromJson(pErrorData, new TypeToken<Map<String, String>>() {
        }.getType()));
    }

    /**
     * Попытка получить набор полей-ошибок
     */
    private List<KeyValueObject> getKeyValueObjectList(String pErrorData) {
        // Works like the single form, but the target type is a list of string maps. A body such as
        // [{"name":"required"},{"date":"bad"}] becomes a two-element list of maps before
        // KeyValueObject.getKeyValueObjectList converts it. handle calls this only for a body that
        // parsed as a JSON array.
        return KeyValueObject.getKeyValueObjectList(new Gson().fromJson(pErrorData, new TypeToken<List<Map<String, String>>>() {
        }.getType()));
    }

    /**
     * Валиден ли JSON как набор значений ключ-значение
     */
    private boolean isJsonObject(String pData) {
        // Accepts only the object form: {} or {"error":"x"} give true, while [] or plain text such
        // as Bad request give false. That false result is what sends array and text bodies down
        // the raw-text branches of handle.
        try {
            JSONObject json = new JSONObject(pData);
        } catch (JSONException ex) {
            return false;
        }

        return true;
    }

    /**
     * Валиден ли JSON как массив значений
     */
    private boolean isJsonArray(String pData) {
        // Accepts only the array form, so [] and [{"a":"b"}] give true and {} gives false. In
        // handle it is tried only after isJsonObject has failed, so a 409 body is classified as an
        // object first and as an array second.
        try {
            JSONArray json = new JSONArray(pData);
        } catch (JSONException ex) {
            return false;
        }

        return true;
    }

    /**
     * Проверка на валидность целочисленного перечисления
     */
    private boolean isInteger(String pData) {
        // Uses Integer.parseInt as the test. 42 and -7 pass, while 4.2, an empty string, null and
        // 3000000000 (beyond the int range) all throw NumberFormatException and give false.
        try {
            Integer.parseInt(pData);
        } catch (NumberFormatException ex) {
            return false;
        }

        return true;
    }

    /**
     * A null response is reported as a default error first; then isSuccessful, which covers codes
     * 200 to 299, chooses between onSuccess and the status switch. Within the switch each case
     * reads the error body at most once and ends in a single onError call. An IOException while
     * reading is mapped to that status's fallback message. A null callback does not stop the body
     * from being read; it only suppresses the notification.
     */
    @Override
    public <V extends IBaseResponseCallback> void handle(final int pRequestTag, final Response pResponse, final V pCallback) {
        if (pResponse != null) {
            // Any status outside the 2xx range, including codes the switch has no case for, goes
            // to the error path and never to onSuccess.
            if (pResponse.isSuccessful()) {
                //Успешный ответ
                if (pCallback != null) {
                    // The request tag is passed back unchanged here and in every onError call
                    // below, so each result carries the tag of the request that produced it.
                    pCallback.onSuccess(pRequestTag, getDataFromResponse(pResponse));
                }
            } else {
                //Ошибочный ответ
                //Выбираем с каким ответом работаем
                switch (pResponse.code()) {
                    // For status 400 the invalid_grant code is further split by
                    // getErrorDescription. All other codes use getDescription only as the message
                    // text.
                    case HTTP_BAD_REQUEST:
                        //Ошибка входа
                        try {
                            // ResponseBody.string() consumes the body, so it is read once into
                            // data and that string is reused by every check below. A read failure
                            // jumps to the IOException handler, which reports the universal error.
                            String data = pResponse.errorBody().string();

                            // Only a JSON object can be mapped onto ErrorMelriniaObject. A plain-text
                            // or array body skips the code lookup and is handled at line 347.
                            if (isJsonObject(data)) {
                                // Gson fills only the fields present in the object, so the null
                                // and empty checks that follow cover an object that has no error
                                // code.
                                ErrorMelriniaObject errorObject = getErrorMelriniaObject(data);

                                // The code lookup needs a parsed object with a non-empty error
                                // code. A JSON object without one falls to the else branch and
                                // shows the universal error, not its own text.
                                if (errorObject != null && errorObject.getError() != null && !errorObject.getError().isEmpty()) {
                                    //Код описания ошибки: 0-1 истёк, 2-3 заблокирован, 4 неверный otp,
                                    //5 неверный пароль, 6 клиент заблокирован, 7 неверный запрос, 8 нет прав
                                    int errorType = -1;
                                    // A String switch compares with equals, so the error codes
                                    // here match case-sensitively, unlike the equalsIgnoreCase
                                    // checks used for status 401.
                                    switch (errorObject.getError()) {
                                        case "invalid_grant":
                                            // An invalid_grant without an error description cannot
                                            // be classified further and is reported as the
                                            // universal error in the matching else branch.
                                            if (errorObject.getErrorDescription() != null && !errorObject.getErrorDescription().isEmpty()) {

                                                // Inside this case the error code is already
                                                // invalid_grant, so the stored access token alone
                                                // decides between an unauthorized report and the
                                                // description lookup below.
                                                if (mAppDataManager.getAccessToken() != null
                                                        && errorObject.getError().equalsIgnoreCase("invalid_grant")) {
                                                    if (pCallback != null) {
                                                        pCallback.onError(ErrorKind.UNAUTHORIZED_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_error_un_authorized)));
                                                    }
                                                } else {
                                                    // Maps the description to a numeric errorType.
                                                    // Matching is exact and case-sensitive, so Expired
                                                    // maps to 0 but expired maps to nothing: errorType
                                                    // stays -1 and reaches the default branch of the
                                                    // next switch.
                                                    switch (errorObject.getErrorDescription()) {
                                                        case "Expired":
                                                            errorType = 0;
                                                            break;
                                                        case "expired_otp":
                                                            errorType = 1;
                                                            break;
                                                        case "Locked":
                                                            errorType = 2;
                                                            break;
                                                        case "blocked_otp":
                                                            errorType = 3;
                                                            break;
                                                        case "incorrect_otp":
                                                            errorType = 4;
                                                            break;
                                                        case "incorrect_password":
                                                            errorType = 5;
                                                            break;
                                                        case "blocked_client":
                                                            errorType = 6;
                                                            break;
                                                        case "incorrect_request":
                                                            errorType = 7;
                                                            break;
                                                        case "permission_denied":
                                                            errorType = 8;
                                                            break;
                                                    }

                                                    // Pairs of values share a result: 0 and 1 report an
                                                    // expired SMS token, 2 and 3 a locked one. For
                                                    // example, a description of blocked_otp sets 3 and
                                                    // falls through into the LOCKED_SMS_TOKEN_ERROR
                                                    // call.
                                                    switch (errorType) {
                                                        case 0:
                                                        case 1:
                                                            if (pCallback != null) {
                                                                pCallback.onError(ErrorKind.EXPIRED_SMS_TOKEN_ERROR, pRequestTag,
                                                                        new ErrorData(FieldConverter.getString(R.string.message_sms_token_expired)));
                                                            }
                                                            break;
                                                        case 2:
                                                        case 3:
                                                            if (pCallback != null) {
                                                                pCallback.onError(ErrorKind.LOCKED_SMS_TOKEN_ERROR, pRequestTag,
                                                                        new ErrorData(FieldConverter.getString(R.string.message_sms_token_locked)));
                                                            }
                                                            break;
                                                        // An incorrect OTP passes the remaining attempts
                                                        // count twice: formatted into the message text and
                                                        // as the second ErrorData argument.
                                                        case 4:
                                                            if (pCallback != null) {
                                                                pCallback.onError(ErrorKind.ATTEMPT_COUNT_ERROR, pRequestTag,
                                                                        new ErrorData(String.format(FieldConverter.getString(R.string.message_sms_token_invalid), errorObject.getRemainingAttemptsCount()), errorObject.getRemainingAttemptsCount()));
                                                            }
                                                            break;
                                                        // The choice between the two password messages rests
                                                        // only on null. Any non-null count, even an empty
                                                        // one, is formatted into the text; only a null count
                                                        // selects the plain incorrect-password message.
                                                        case 5:
                                                            if (pCallback != null) {
                                                                if (errorObject.getRemainingAttemptsCount() != null) {
                                                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag,
                                                                            new ErrorData(String.format(FieldConverter.getString(R.string.message_incorrect_password_with_count), String.valueOf(errorObject.getRemainingAttemptsCount()))));
                                                                } else {
                                                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag,
                                                                            new ErrorData(FieldConverter.getString(R.string.message_incorrect_password)));
                                                                }
                                                            }
                                                            break;
                                                        // Values 6 to 8 map to fixed resource messages under
                                                        // DEFAULT_ERROR and ignore any attempts count the
                                                        // server sent.
                                                        case 6:
                                                            if (pCallback != null) {
                                                                pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag,
                                                                        new ErrorData(FieldConverter.getString(R.string.message_blocked_client)));
                                                            }
                                                            break;
                                                        case 7:
                                                            if (pCallback != null) {
                                                                pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag,
                                                                        new ErrorData(FieldConverter.getString(R.string.message_invalid_request)));
                                                            }
                                                            break;
                                                        case 8:
                                                            if (pCallback != null) {
                                                                pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag,
                                                                        new ErrorData(FieldConverter.getString(R.string.message_permission_denied)));
                                                            }
                                                            break;
                                                        // Reached for errorType -1, that is any description
                                                        // not in the table. The condition is true when the
                                                        // count is null or empty, which gives the universal
                                                        // error. A count such as 2 instead yields
                                                        // ATTEMPT_COUNT_ERROR with the invalid-OTP text, but
                                                        // unlike value 4 the count is not passed as a
                                                        // separate ErrorData argument.
                                                        default:
                                                            if (!((errorObject.getRemainingAttemptsCount() != null) && !(errorObject.getRemainingAttemptsCount().isEmpty()))) {
                                                                if (pCallback != null) {
                                                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag,
                                                                            new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                                                                }
                                                            } else {
                                                                if (pCallback != null) {
                                                                    pCallback.onError(ErrorKind.ATTEMPT_COUNT_ERROR, pRequestTag,
                                                                            new ErrorData(String.format(FieldConverter.getString(R.string.message_sms_token_invalid), errorObject.getRemainingAttemptsCount())));
                                                                }
                                                            }
                                                            break;
                                                    }
                                                }
                                            } else {
                                                if (pCallback != null) {
                                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag,
                                                            new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                                                }
                                            }
                                            break;
                                        // For these codes a non-empty description is shown as the
                                        // message as is, and an empty or missing one falls back to
                                        // the universal message. This is the same outcome as the
                                        // default branch below.
                                        case "wrong_account_number":
                                        case "wrong_card_number":
                                        case "wrong_card_bic":
                                        case "wrong_credit_agreement_number":
                                        case "client_not_found":
                                        case "phone_not_found":
                                        case "service_unavailable":
                                        case "unknown_registration_error":
                                        case "get_client_error":
                                        case "wrong_login_length":
                                        case "login_not_strong":
                                        case "error_password_empty":
                                        case "too_short_password":
                                        case "password_error":
                                        case "error_password_not_strong":
                                        case "error_password_match_with_login":
                                        case "error_password_match_with_old":
                                        case "login_already_in_use":
                                        case "wrong_otp_code":
                                        case "unavailable_registration_type":
                                        case "wrong_answer":
                                        case "missing_answer": {
                                            if (errorObject != null && errorObject.getDescription() != null && !errorObject.getDescription().isEmpty()) {
                                                if (pCallback != null) {
                                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(errorObject.getDescription()));
                                                }
                                            } else {
                                                if (pCallback != null) {
                                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                                                }
                                            }
                                            break;
                                        }
                                        // An expired registration session is reported as
                                        // EXPIRED_SMS_TOKEN_ERROR, the same kind as the
                                        // expired-OTP descriptions of invalid_grant. It prefers
                                        // the server description and falls back to the
                                        // SMS-token-expired resource.
                                        case "registration_session_expired": {
                                            //Проверяем смс-токен на протухание
                                            if (errorObject != null && errorObject.getDescription() != null && !errorObject.getDescription().isEmpty()) {
                                                if (pCallback != null) {
                                                    pCallback.onError(ErrorKind.EXPIRED_SMS_TOKEN_ERROR, pRequestTag, new ErrorData(errorObject.getDescription()));
                                                }
                                            } else {
                                                if (pCallback != null) {
                                                    pCallback.onError(ErrorKind.EXPIRED_SMS_TOKEN_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_sms_token_expired)));
                                                }
                                            }
                                            break;
                                        }
                                        // Any other code still shows the server description when
                                        // one is present; only an empty or missing description
                                        // gives the universal text.
                                        default: {
                                            if (errorObject != null && errorObject.getDescription() != null && !errorObject.getDescription().isEmpty()) {
                                                if (pCallback != null) {
                                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(errorObject.getDescription()));
                                                }
                                            } else {
                                                if (pCallback != null) {
                                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                                                }
                                            }
                                            break;
                                        }
                                    }
                                } else {
                                    if (pCallback != null) {
                                        pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                                    }
                                }
                            } else {
                                // Non-object text is passed through verbatim as the message, so a
                                // body of Invalid phone reaches the callback unchanged; only an
                                // empty body gets the universal message.
                                if (data != null && !data.isEmpty()) {
                                    if (pCallback != null) {
                                        pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(data));
                                    }
                                } else {
                                    if (pCallback != null) {
                                        pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                                    }
                                }
                            }
                        } catch (IOException ex) {
                            // A body that cannot be read still produces a notification with the
                            // universal message, so a 400 always yields one onError call when a
                            // callback is set.
                            if (pCallback != null) {
                                pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                            }
                        }
                        break;
                    // Every 401 outcome is UNAUTHORIZED_ERROR except an invalid_profile code,
                    // which is the only place this handler emits LOGOUT_ERROR.
                    case HTTP_UNAUTHORIZED:
                        //Ошибка разлогина
                        try {
                            // The body is read once, as in the 400 case, but here codes are
                            // compared with equalsIgnoreCase, so Invalid_Token and invalid_token
                            // are treated alike.
                            String serverAnswer = pResponse.errorBody().string();
                            if (isJsonObject(serverAnswer)) {
                                ErrorMelriniaObject errorObject = getErrorMelriniaObject(serverAnswer);

                                if (errorObject != null && errorObject.getError() != null && !errorObject.getError().isEmpty()) {
                                    if (errorObject.getError().equalsIgnoreCase("invalid_profile")) {
                                        if (pCallback != null) {
                                            pCallback.onError(ErrorKind.LOGOUT_ERROR, pRequestTag,
                                                    new ErrorData(FieldConverter.getString(R.string.message_error_logout)));
                                        }
                                    } else if (errorObject.getError().equalsIgnoreCase("invalid_client")) {
                                        // A rejected client gets its own message about client
                                        // parameters but keeps the UNAUTHORIZED_ERROR kind.
                                        if (pCallback != null) {
                                            pCallback.onError(ErrorKind.UNAUTHORIZED_ERROR, pRequestTag,
                                                    new ErrorData(FieldConverter.getString(R.string.message_invalid_client_params)));
                                        }
                                    } else if (errorObject.getError().equalsIgnoreCase("invalid_token")) {
                                        // For invalid_token, whether a description exists, not
                                        // what it says, chooses the text: any non-empty error
                                        // description gives the incorrect-request message,
                                        // otherwise the generic unauthorized one is used.
                                        if (errorObject.getErrorDescription() != null && !errorObject.getErrorDescription().isEmpty()) {
                                            if (pCallback != null) {
                                                pCallback.onError(ErrorKind.UNAUTHORIZED_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_incorrect_request)));
                                            }
                                        } else {
                                            if (pCallback != null) {
                                                pCallback.onError(ErrorKind.UNAUTHORIZED_ERROR, pRequestTag,
                                                        new ErrorData(FieldConverter.getString(R.string.message_error_un_authorized)));
                                            }
                                        }
                                    } else {
                                        // Unrecognised codes, objects without a code and non-JSON
                                        // bodies all end in the same unauthorized message.
                                        if (pCallback != null) {
                                            pCallback.onError(ErrorKind.UNAUTHORIZED_ERROR, pRequestTag,
                                                    new ErrorData(FieldConverter.getString(R.string.message_error_un_authorized)));
                                        }
                                    }
                                } else {
                                    if (pCallback != null) {
                                        pCallback.onError(ErrorKind.UNAUTHORIZED_ERROR, pRequestTag,
                                                new ErrorData(FieldConverter.getString(R.string.message_error_un_authorized)));
                                    }
                                }
                            } else {
                                // Both outcomes of this plain-text check send the same kind and
                                // message, so a body of invalid_or_expired_token and any other
                                // non-JSON text are reported the same way.
                                if (serverAnswer.equalsIgnoreCase("invalid_or_expired_token")) {
                                    if (pCallback != null) {
                                        pCallback.onError(ErrorKind.UNAUTHORIZED_ERROR, pRequestTag,
                                                new ErrorData(FieldConverter.getString(R.string.message_error_un_authorized)));
                                    }
                                } else {
                                    if (pCallback != null) {
                                        pCallback.onError(ErrorKind.UNAUTHORIZED_ERROR, pRequestTag,
                                                new ErrorData(FieldConverter.getString(R.string.message_error_un_authorized)));
                                    }
                                }
                            }
                        } catch (IOException ex) {
                            // A body that cannot be read is still treated as unauthorized, not as
                            // a generic error.
                            if (pCallback != null) {
                                pCallback.onError(ErrorKind.UNAUTHORIZED_ERROR, pRequestTag,
                                        new ErrorData(FieldConverter.getString(R.string.message_error_un_authorized)));
                            }
                        }
                        break;
                    // Status 403 never parses JSON; the body is compared as plain text. Only the
                    // phrase unavailable_registration_type, in any letter case, gets the
                    // registration-type message, and any other text, JSON included, is shown raw.
                    case HTTP_FORBIDDEN:
                        //Ожидаем данные с телом
                        try {
                            // Read once as text. With no JSON branch for 403, this string is
                            // itself the message whenever it is non-empty and not the
                            // registration-type phrase.
                            String serverAnswer = pResponse.errorBody().string();
                            if (serverAnswer != null && !serverAnswer.isEmpty()) {
                                if (serverAnswer.equalsIgnoreCase("unavailable_registration_type")) {
                                    if (pCallback != null) {
                                        pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_error_registration_type)));
                                    }
                                } else {
                                    if (pCallback != null) {
                                        pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(serverAnswer));
                                    }
                                }
                            } else {
                                // An empty body, and an unreadable one in the catch below, both
                                // fall back to the forbidden message.
                                if (pCallback != null) {
                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_error_forbidden)));
                                }
                            }
                        } catch (IOException ex) {
                            if (pCallback != null) {
                                pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_error_forbidden)));
                            }
                        }

                        break;
                    // Status 500 uses the 400 error-code table without the invalid_grant branch,
                    // so an invalid_grant here lands in default and shows its description. Its
                    // fallbacks also differ: an empty non-JSON body or a read failure gives the
                    // default error text, while JSON without a usable code gives the universal
                    // one.
                    case HTTP_INTERNAL_ERROR:
                        //Ошибка сервера
                        try {
                            String serverAnswer = pResponse.errorBody().string();

                            // Only a JSON object is mapped onto ErrorMelriniaObject. Array and
                            // text bodies skip the code table and are shown as raw text or
                            // replaced by the default message.
                            if (isJsonObject(serverAnswer)) {
                                ErrorMelriniaObject errorMelriniaObject = getErrorMelriniaObject(serverAnswer);

                                if (errorMelriniaObject != null && errorMelriniaObject.getError() != null && !errorMelriniaObject.getError().isEmpty()) {
                                    // This is a case-sensitive String switch, as for 400, and all
                                    // the listed codes share the same description-or-universal
                                    // handling.
                                    switch (errorMelriniaObject.getError()) {
                                        case "wrong_account_number":
                                        case "wrong_card_number":
                                        case "wrong_card_bic":
                                        case "wrong_credit_agreement_number":
                                        case "client_not_found":
                                        case "phone_not_found":
                                        case "service_unavailable":
                                        case "unknown_registration_error":
                                        case "get_client_error":
                                        case "wrong_login_length":
                                        case "login_not_strong":
                                        case "password_error":
                                        case "error_password_empty":
                                        case "too_short_password":
                                        case "error_password_not_strong":
                                        case "error_password_match_with_login":
                                        case "error_password_match_with_old":
                                        case "login_already_in_use":
                                        case "wrong_otp_code":
                                        case "unavailable_registration_type":
                                        case "wrong_answer":
                                        case "missing_answer": {
                                            if (errorMelriniaObject != null && errorMelriniaObject.getDescription() != null && !errorMelriniaObject.getDescription().isEmpty()) {
                                                if (pCallback != null) {
                                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(errorMelriniaObject.getDescription()));
                                                }
                                            } else {
                                                if (pCallback != null) {
                                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                                                }
                                            }
                                            break;
                                        }
                                        // The only 500 code with its own kind:
                                        // EXPIRED_SMS_TOKEN_ERROR, carrying the server description
                                        // or the SMS-token-expired fallback.
                                        case "registration_session_expired": {
                                            //Проверяем смс-токен на протухание
                                            if (errorMelriniaObject != null && errorMelriniaObject.getDescription() != null && !errorMelriniaObject.getDescription().isEmpty()) {
                                                if (pCallback != null) {
                                                    pCallback.onError(ErrorKind.EXPIRED_SMS_TOKEN_ERROR, pRequestTag, new ErrorData(errorMelriniaObject.getDescription()));
                                                }
                                            } else {
                                                if (pCallback != null) {
                                                    pCallback.onError(ErrorKind.EXPIRED_SMS_TOKEN_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_sms_token_expired)));
                                                }
                                            }
                                            break;
                                        }
                                        default: {
                                            if (errorMelriniaObject != null && errorMelriniaObject.getDescription() != null && !errorMelriniaObject.getDescription().isEmpty()) {
                                                if (pCallback != null) {
                                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(errorMelriniaObject.getDescription()));
                                                }
                                            } else {
                                                if (pCallback != null) {
                                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                                                }
                                            }
                                            break;
                                        }
                                    }
                                } else {
                                    if (pCallback != null) {
                                        pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                                    }
                                }
                            } else {
                                // Non-JSON text, such as a plain sentence or a markup page, is
                                // shown verbatim as the message.
                                if (serverAnswer != null && !serverAnswer.isEmpty()) {
                                    if (pCallback != null) {
                                        pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(serverAnswer));
                                    }
                                } else {
                                    if (pCallback != null) {
                                        pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_error_default)));
                                    }
                                }
                            }
                        } catch (IOException ex) {
                            if (pCallback != null) {
                                pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_error_default)));
                            }
                        }
                        break;
                    // Status 503 does no parsing: non-empty text is shown as is, and an empty or
                    // unreadable body gives the universal message.
                    case HTTP_UNAVAILABLE:
                        //Ошибка сервиса
                        try {
                            String serverAnswer = pResponse.errorBody().string();

                            if (serverAnswer != null && !serverAnswer.isEmpty()) {
                                if (pCallback != null) {
                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(serverAnswer));
                                }
                            } else {
                                if (pCallback != null) {
                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                                }
                            }
                        } catch (IOException ex) {
                            if (pCallback != null) {
                                pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                            }
                        }
                        break;
                    // Status 410 follows the same pattern as 503, but its fallback is the
                    // document-not-found message.
                    case HTTP_GONE:
                        //Ошибка документа, который ищем на сервере (отсутствует)
                        try {
                            String errorData = pResponse.errorBody().string();

                            if (errorData != null && !errorData.isEmpty()) {
                                if (pCallback != null) {
                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(errorData));
                                }
                            } else {
                                if (pCallback != null) {
                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag,
                                            new ErrorData(FieldConverter.getString(R.string.message_error_document_not_found)));
                                }
                            }
                        } catch (IOException ex) {
                            if (pCallback != null) {
                                pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag,
                                        new ErrorData(FieldConverter.getString(R.string.message_error_document_not_found)));
                            }
                        }
                        break;
                    // The shape of the body decides the kind. A JSON object becomes one
                    // KeyValueObject under FIELD_DOCUMENT_SINGLE_ERROR, and a JSON array becomes a
                    // list under FIELD_DOCUMENT_SEVERAL_ERROR; these payloads go to onError in
                    // place of an ErrorData.
                    case HTTP_CONFLICT:
                        // Ошибка валидации документа
                        // Могут приходить ошибки в виде нескольких полей, а может в виде одиночного поля
                        try {
                            String errorData = pResponse.errorBody().string();

                            if (isJsonObject(errorData)) {
                                // For example {"name":"required"} is read as a one-entry map
                                // before conversion, and a null result from the conversion gives
                                // the universal error.
                                KeyValueObject errorObject = getKeyValueObject(errorData);

                                if (errorObject != null) {
                                    if (pCallback != null) {
                                        // The KeyValueObject itself is the error payload here, so
                                        // a callback must expect it for
                                        // FIELD_DOCUMENT_SINGLE_ERROR instead of an ErrorData.
                                        pCallback.onError(ErrorKind.FIELD_DOCUMENT_SINGLE_ERROR, pRequestTag, errorObject);
                                    }
                                } else {
                                    if (pCallback != null) {
                                        pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag,
                                                new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                                    }
                                }
                            } else if (isJsonArray(errorData)) {
                                // An empty array [] passes isJsonArray. If the conversion returns
                                // null or an empty list, the size check below sends it to the
                                // universal error.
                                List<KeyValueObject> errorObjectList = getKeyValueObjectList(errorData);

                                if (errorObjectList != null && errorObjectList.size() != 0) {
                                    if (pCallback != null) {
                                        // The whole list is passed as the payload for
                                        // FIELD_DOCUMENT_SEVERAL_ERROR, again instead of an
                                        // ErrorData.
                                        pCallback.onError(ErrorKind.FIELD_DOCUMENT_SEVERAL_ERROR, pRequestTag, errorObjectList);
                                    }
                                } else {
                                    if (pCallback != null) {
                                        pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag,
                                                new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                                    }
                                }
                            } else {
                                //Ошибка в приходящих данных
                                if (pCallback != null) {
                                    // Text that is neither a JSON object nor an array, plain words
                                    // included, is not shown; the caller gets only the universal
                                    // message.
                                    pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag,
                                            new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                                }
                            }
                        } catch (IOException ex) {
                            //Нельзя спарсить входящие ошибки в строку
                            //По умолчанию показываем ничего не значащий текст ошибки
                            if (pCallback != null) {
                                pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag,
                                        new ErrorData(FieldConverter.getString(R.string.message_universal_error)));
                            }
                        }
                        break;
                    // Any status without its own case, for example 404 or 502, ignores the body
                    // and reports the default error text.
                    default:
                        if (pCallback != null) {
                            pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag,
                                    new ErrorData(FieldConverter.getString(R.string.message_error_default)));
                        }
                        break;
                }
            }
        } else {
            // A null response does not throw; it is reported as a default error, so a set callback
            // still gets one notification for the request.
            if (pCallback != null) {
                pCallback.onError(ErrorKind.DEFAULT_ERROR, pRequestTag, new ErrorData(FieldConverter.getString(R.string.message_error_default)));
            }
        }
    }
}
