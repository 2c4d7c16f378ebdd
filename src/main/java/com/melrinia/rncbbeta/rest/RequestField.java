/*
 * Holds the string keys, header names and fixed values used when building requests to the server,
 * and assembles the header maps that go with them. Most header builders read the stored api key
 * from AppStorage under "api_key", and some also read the device id from PhoneDataUtils. Each
 * builder checks the api key and the device id for null and empty before putting them, so a
 * missing value drops that header instead of sending it blank. Authorization values come from
 * getHeader, which joins an AccessToken's type and token, or from getRevokeHeader, which builds a
 * Basic value. Each builder returns a new HashMap, so a caller can add to it without affecting any
 * other caller's map.
 */
package com.melrinia.rncbbeta.rest;

import android.util.Base64;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.auth.AccessToken;
import com.melrinia.rncbbeta.utils.PhoneDataUtils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * Константы имен полей для запросов.
 */

public class RequestField {

    /**
     * getSbpHeaders adds this header name and value to every map it builds, whatever the token
     * state.
     */
    public static final String X_PLATFORM = "x-platform";
    public static final String X_PLATFORM_VALUE = "Android";

    public static final String DEVICE_NAME = "device_name";

    /**
     * The header builders put the stored api key, read from AppStorage under "api_key", under this
     * header name.
     */
    public static final String HEADER_API_TOKEN = "api-token";
    /**
     * The two KindMod builders add USER_MOD with the value KIND_USER_MOD only when isChild is true
     * and both the api key and the device id are present.
     */
    public static final String USER_MOD = "user-mod";
    public static final String KIND_USER_MOD = "child";
    /**
     * This is the header name for the device id; DEVICE_ID is a different constant, the underscore
     * form used as a field key.
     */
    public static final String DEVICE_ID_HEADER = "device-id";
    /**
     * X_API_VERSION and API_VERSION differ only in letter case and carry different values; HTTP
     * header names are case-insensitive, so a server reads them as one header name, and in this
     * class only getSbpHeaders puts X_API_VERSION.
     */
    public static final String X_API_VERSION = "x-apiversion";
    public static final String X_API_VERSION_VALUE = "32";
    public static final String API_VERSION = "X-ApiVersion";
    public static final String API_VERSION_VALUE = "25.0";
    public static final String CLIENT_VERSION = "client_version";
    public static final String OKTENT_PUSH_VERSION = "oktend_push_version";
    public static final String APP_VERSION = "app_version";
    public static final String VERSION_CODE = "version";
    public static final String DEVICE = "device";
    public static final String ARCH = "arch";
    public static final String PLATFORM = "platform";
    /**
     * PLATFORM_ANDROID differs in case from X_PLATFORM_VALUE, so the two are not interchangeable
     * as literal strings.
     */
    public static final String PLATFORM_ANDROID = "android";
    public static final String OS = "OS";
    public static final String CLIENT_OS = "client_os";
    public static final String CLIENT_OS_VERSION = "client_os_version";
    public static final String DEVICE_ID = "device_id";
    public static final String CONNECTION_TYPE = "connection_type";
    public static final String AMOUNT = "amount";
    public static final String COMMISSION = "commission";
    public static final String SEARCH = "search";
    public static final String SORT = "sort";
    public static final String QUERY = "query";
    public static final String TARGET_SUM = "target_sum";
    public static final String TYPE = "type";
    public static final String STATUS = "status";
    public static final String PAGE = "page";

    /**
     * These are the text forms of booleans, for parameters that are sent as strings.
     */
    public static final String FALSE = "false";
    public static final String TRUE = "true";

    public static final String FINAL_DATE = "final_date";
    /**
     * BEGIN_DATE and SUPPORT_BEGIN_DATE share "beginDate", and END_DATE and SUPPORT_END_DATE share
     * "endDate", while the *_SUPPORT variants are the snake_case spellings, so pick the constant
     * by the key format the endpoint expects.
     */
    public static final String BEGIN_DATE = "beginDate";
    public static final String BEGIN_DATE_SUPPORT = "begin_date";
    public static final String SUPPORT_BEGIN_DATE = "beginDate";
    public static final String SUPPORT_END_DATE = "endDate";
    public static final String END_DATE = "endDate";
    public static final String END_DATE_SUPPORT = "end_date";
    public static final String CLIENT_ID = "client_id";
    public static final String COMMENT = "comment";
    public static final String DOC_ID = "docId";
    public static final String BANK_CODE = "bankCode";
    public static final String SHORT_NAME = "shortName";
    public static final String FULL_NAME = "fullName";
    public static final String PHONE = "phone";
    /**
     * These hold the same values as PHONE and DEVICE_ID but are separate constants, so editing one
     * does not change the other.
     */
    public static final String SUBSCRIBE_PHONE = "phone";
    public static final String SUBSCRIBE_DEVICE_ID = "device_id";
    public static final String RNKB_VIRT_CRD = "RNKB_VIRT_CRD";
    public static final String CARD_NUMBER = "CARD_NUMBER";
    public static final String CARD_TYPE = "CARD_TYPE";
    public static final String DATE_DOC = "DATE_DOC";
    public static final String NUM_DOC = "NUM_DOC";
    public static final String CURRENCY = "CURRENCY";
    public static final String MTEL = "MTEL";
    public static final String PR = "PR";
    public static final String NAME = "name";
    public static final String RBS_NUMBER = "rbsNumber";
    public static final String REG_NUMBER = "regNumber";
    public static final String CODE = "code";
    public static final String CATEGORY_NAME = "categoryName";
    public static final String DEPOSIT_ID = "deposit_id";
    public static final String MD = "md";
    public static final String TITLE = "title";
    public static final String ID = "id";
    public static final String DATA = "data";
    public static final String STATUS_CODE = "status_code";
    public static final String RECIPIENT_NAME = "recipientName";
    public static final String ACCOUNT_NUMBER = "accountNumber";
    public static final String UIN = "uin";
    public static final String TOKEN = "token";
    public static final String TERMINAL = "terminal";
    public static final String FROM_IDX = "fromIdx";
    public static final String LIMIT = "limit";
    public static final String CRM_ID = "crm_id";
    public static final String CLIENT_NAME = "client_name";
    public static final String BLOCK_SIZE = "blockSize";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String OPERATOR = "operator";
    public static final String ORIGIN_REF_NUMBER = "orig_ref_number";
    public static final String ATM = "atm";
    public static final String IGNORE_WARNING = "ignoreWarning";
    public static final String INIT_FIELD = "initField";
    public static final String BANK_BIC = "BANK_BIC";
    public static final String BANK_NAME = "BANK_NAME";
    public static final String SEND_GENERAL = "send_general";
    public static final String SEND_PRODUCT = "send_product";
    public static final String SEND_NEWS = "send_news";
    public static final String SEND_COURSE = "send_course";
    public static final String USERNAME = "username";
    public static final String LOGIN = "login";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String CONFIRM_TYPE = "confirm_type";
    public static final String SMS_CODE = "sms_code";
    public static final String SMS_SESSION = "sms_session";
    public static final String OTP = "otp";
    public static final String PAGE_TAG = "page_tag";
    public static final String TUR_BONUS = "turBonus";
    public static final String DOC_TYPE = "docType";
    public static final String ACCOUNT_ID = "accountId";
    public static final String PROFILE_AVATAR = "avatar";
    public static final String DEPARTMENT = "department";
    public static final String NEW = "new";
    public static final String CLIENT_SECRET = "client_secret";
    public static final String ATTACH_ID = "attachId";
    public static final String LETTER_ID = "letterId";
    public static final String IDENTIFICATION_TYPE = "identificationType";
    public static final String IDENTIFICATION_NUMBER = "identificationNumber";
    public static final String FIRST_NAME = "firstName";
    public static final String LAST_NAME = "lastName";
    public static final String PASSWORD = "password";
    /**
     * Bracketed segments write a nested path inside one flat key; for example, client[short_name]
     * names short_name inside client, and the brackets are part of the key and must stay as
     * written.
     */
    public static final String CLIENT_SHORT_NAME = "client[short_name]";
    public static final String CLIENT_FIRST_NAME = "client[first_name]";
    public static final String CLIENT_LAST_NAME = "client[last_name]";
    public static final String CLIENT_FATHERS_NAME = "client[fathers_name]";
    public static final String CLIENT_BANK_CODE = "client[bank_code]";
    public static final String CLIENT_BIRTH_DATE = "client[birth_date]";
    public static final String CLIENT_CLIENT_TYPE = "client[client_type]";
    public static final String CARD_PAN = "card[pan]";
    public static final String AGREEMENT_REF_PARAMETERS_PAN = "agreement_ref[parameters][pan]";
    public static final String CARD_EXPIRY_DATE_MONTH = "card[expiry_date][month]";
    public static final String CARD_EXPIRY_DATE_YEAR = "card[expiry_date][year]";
    public static final String CARD_NUMBER_RECIPIENT = "card_number_recipient";
    public static final String CARD_NUMBER_SENDER = "card_number_sender";
    public static final String CARD_DIGITS = "CARD_DIGITS";
    public static final String INQUIRY_NAME = "inquiry_name";
    public static final String INQUIRY_TYPE_CODE = "inquiry_type_code";
    public static final String BLOCKING_RESON = "BLOCKING_RESON";
    public static final String SENDER_FULL_NAME = "senderFullName";
    public static final String AUTHORIZATION = "Authorization";
    public static final String SAVED_CARD_REF = "saved_card_ref";
    public static final String SAVED_DEBIT_CARD_REF = "saved_debit_card_ref";
    public static final String REFERENCE_ORIG_REF_NUMBER = "reference[orig_ref_number]";
    /**
     * These defaults are kept as strings, so the leading zeros in CLIENT_BANK_CODE_DEFAULT and the
     * exact digits of the reference number pass through unchanged.
     */
    public static  final String REFERENCE_ORIG_REF_NUMBER_DEFAULT = "83078472";
    public static  final String CLIENT_BANK_CODE_DEFAULT = "0001";
    public static  final String CLIENT_DEVICE_NAME = "client_device_name";
    public static final String IS_CARD_STATEMENT = "is_card_statement";
    public static final String BEGIN = "begin";
    public static final String END = "end";
    public static final String CARD_ID = "cardId";
    public static final String CARD = "card";
    public static final String PUSH_HIDDEN = "push_hidden";
    public static final String NEED_UPDATE_BANK = "needUpdateBank";
    /**
     * These are fixed literals for money send requests; the four MONEY_SEND_*_TO_* values pair
     * CARD and EXT_CARD as source and target.
     */
    public static final String MONEY_SEND_DEFAULT_HOLDER_NAME = "Ivanov Ivan";
    public static final String MONEY_SEND_RUR_CURRENCY = "643";
    public static final String RUR = "RUR";
    public static final String MONEY_SEND_CARD_TO_CARD = "CARD_2_CARD";
    public static final String MONEY_SEND_EXT_CARD_TO_CARD = "EXT_CARD_2_CARD";
    public static final String MONEY_SEND_CARD_TO_EXT_CARD = "CARD_2_EXT_CARD";
    public static final String MONEY_SEND_EXT_CARD_TO_EXT_CARD = "EXT_CARD_2_EXT_CARD";
    public static final String MONEY_SEND_CURRENCY = "currency";
    public static final String OFFER_USERNAME = "isUsername";
    public static final String OFFER_IS_MY_ONLY = "onlyMy";
    public static final String CARD_CONTRACT_NUMBER = "card[contract_number]";
    /**
     * CARD_DYSPLAY_NAME and CARD_DISPLAY_NAME hold the same key, so either one produces
     * card[display_name].
     */
    public static final String CARD_DYSPLAY_NAME = "card[display_name]";
    public static final String CARD_DISPLAY_NAME = "card[display_name]";
    public static final String CHILD_EID = "child_eid";
    public static final String PARENT_EID = "parent_eid";
    public static final String GMP_ID = "gmpId";
    public static final String EID = "eid";
    public static final String SESSION = "session";
    public static final String BONUS_PROGRAM_ID = "bonusProgramId";
    public static final String DOC_TYPE_CONNECT = "connect_sms_card_order";
    public static final String DOC_TYPE_DISCONNECT = "disconnect_sms_card_order";
    public static final String UUID = "uuid";
    /**
     * These are connection kind labels in mixed case, compared and sent exactly as written.
     */
    public static final String NETWORK_TYPE_4G = "4G";
    public static final String NETWORK_TYPE_3G = "3G";
    public static final String NETWORK_TYPE_2G = "2G";
    public static final String NETWORK_TYPE_WIFI = "WiFi";
    public static final String NETWORK_TYPE_OTHER = "Other";
    public static final String START_DATE = "start_date";
    public static final String MESSAGE = "message";
    public static final String CHILDREN_CARD_ID = "children_card_id";
    public static final String CHILDREN_EID = "children_eid";
    /**
     * SET_PRIORITY_CARD_ID is the snake_case "card_id", while CARD_ID is the camelCase "cardId";
     * they are different keys on the wire.
     */
    public static final String SET_PRIORITY_CARD_ID = "card_id";
    public static final String CHARGE_CLIENT_ID = "clientId";
    public static final String PUSH_STAT_OS = "os";
    public static final String PUSH_NOTIFICATIONS_ID = "notifications_id";

    /**
     * PUSH_NAME and PUSH_USERNAME repeat the values of NAME and USERNAME but are separate
     * constants.
     */
    public static final String PUSH_NAME = "name";
    public static final String PUSH_USERNAME = "username";
    public static final String PUSH_TOKEN = "push_token";

    public static final String IS_TRAILER_REQUESTED = "is_trailer_requested";
    public static final String ONE="one";

    public static final String PRODUCT_ID = "product_id";
    public static final String PRODUCT_TYPE = "product_type";
    public static  final String PRODUCT_NAME= "product_name";

    // SBP
    public static final String SBP_TRANSFER = "sbp_transfer";
    /**
     * This is kept as a String, not a number, so the full digit sequence is sent unchanged and no
     * numeric type can truncate it.
     */
    public static final String SBP_RNCB_BANK_ID = "100000000011";

    public static final String CAT_ID = "cat_id";
    public static final String TAKE = "take";
    public static final String OFFSET = "offset";

    public static final String CENTER_COORDINATE = "centerCoordinate";

    /**
     * These are nested bracket keys for the start and end of a statement period, each a separate
     * form key.
     */
    public static final String STATEMENT_RANGES_DATE_FROM = "statement_ranges[date_from]";
    public static final String STATEMENT_RANGES_DATE_TO = "statement_ranges[date_to]";

    public static final String BILL_NUM = "billNum";

    /**
     * These are limit[period][kind] keys: day and month for amount_cash and amount_retail, plus
     * day and month for qty_retail.
     */
    public static final String LIMIT_MONTH_AMOUNT_CASH = "limit[month][amount_cash]";
    public static final String LIMIT_DAY_AMOUNT_RETAIL = "limit[day][amount_retail]";
    public static final String LIMIT_MONTH_QTY_RETAIL = "limit[month][qty_retail]";
    public static final String LIMIT_DAY_QTY_RETAIL = "limit[day][qty_retail]";
    public static final String LIMIT_MONTH_AMOUNT_RETAIL = "limit[month][amount_retail]";
    public static final String LIMIT_DAY_AMOUNT_CASH = "limit[day][amount_cash]";

    public static final String CARD_REF_ID = "card_ref[id]";

    public static final String GRANT_TYPE = "grant_type";

    public static final String CREDIT_ID = "creditId";

    /**
     * In OAuth 2.0 token requests, grant_type takes values such as password and refresh_token; the
     * *_GRANT_TYPE constants hold those values for GRANT_TYPE, and REFRESH_TOKEN shares its text
     * with REFRESH_TOKEN_GRANT_TYPE.
     */
    public static final String PASSWORD_GRANT_TYPE = "password";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String REFRESH_TOKEN_GRANT_TYPE = "refresh_token";

    /**
     * These nested keys address the debit and credit sides of a transfer; each full bracket path
     * is one key.
     */
    public static final String CLIENT_REF_PARAMETERS_ID = "client_ref[parameters][id]";
    public static final String DEBIT_PARAMETERS_CS_CARD_ID = "debit[parameters][cs_card_id]";
    public static final String CREDIT_PARAMETERS_CS_CARD_ID = "credit[parameters][cs_card_id]";

    public static final String CREDIT_CARD_DATA_NUMBER = "credit[card_data][number]";
    public static final String CREDIT_CLIENT_REF_PARAMETERS_ID = "credit[client_ref][parameters][id]";
    public static final String DEBIT_PARAMETERS_CARD_REF = "debit[parameters][card_ref]";

    public static final String DEBIT_CARD_DATA_NUMBER = "debit[card_data][number]";
    public static final String DEBIT_CARD_DATA_EXPIRE_DATE_MONTH = "debit[card_data][expiry_date][month]";
    public static final String DEBIT_CARD_DATA_EXPIRE_DATE_YEAR = "debit[card_data][expiry_date][year]";
    public static final String DEBIT_CARD_DATA_CARD_HOLDER = "debit[card_data][cardholder]";
    public static final String DEBIT_CARD_DATA_CVV = "debit[card_data][cvv2]";
    public static final String DEBIT_CLIENT_REF_PARAMETERS_ID = "debit[client_ref][parameters][id]";

    public static final String PA_RES = "pa_res";
    public static final String ORIG_REF_NUMBER = "origRefNumber";

    public static final String CLIENT_NUMBER_VIRTUAL_CARD = "clientNumber";

    public static final String RCPT_ID = "rcpt_id";

    public static final String CLIENT_NUMBER_PIN_SET = "CLIENT_NUMBER";

    public static final String TEMPLATE_OVERWRITE = "overwrite";

    public static final String RNKB_VIRT_ACC = "RNKB_VIRT_ACC";

    /**
     * Returns an empty map when showOnDevice is false or the device id is null or empty; otherwise
     * the map holds the single entry device-id.
     */
    public static Map<String, String> getSupportDeviceIdHeader(boolean showOnDevice){
        Map<String, String> header = new HashMap<>();
        if(showOnDevice) {
            String deviceId = PhoneDataUtils.getPhoneData().getDeviceId();
            if(deviceId != null && !deviceId.isEmpty()) {
                header.put(RequestField.DEVICE_ID_HEADER, deviceId);
            }
        }
        return header;
    }


    /**
     * Same pattern as getSupportDeviceIdHeader, but for the api key: the map is empty or holds
     * only api-token.
     */
    public static Map<String, String> getSupportApiTokenHeader(boolean showOnDevice){
        Map<String, String> header = new HashMap<>();
        if(showOnDevice) {
            // The key is read on each call rather than held in a field here, so every request uses
            // the current stored value.
            String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
            if (apiKey != null && !apiKey.isEmpty()) {
                header.put(RequestField.HEADER_API_TOKEN, apiKey);
            }
        }
        return header;
    }

    /**
     * Adds both headers or neither: if either value is missing the map stays empty, so a request
     * never carries a device id without its api key, or the reverse.
     */
    public static Map<String, String> getSupportComplexHeader(boolean showOnDevice){
        Map<String, String> header = new HashMap<>();
        if(showOnDevice) {
            String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
            String deviceId = PhoneDataUtils.getPhoneData().getDeviceId();
            if (apiKey != null && !apiKey.isEmpty() && deviceId != null && !deviceId.isEmpty()) {
                header.put(RequestField.HEADER_API_TOKEN, apiKey);
                header.put(RequestField.DEVICE_ID_HEADER, deviceId);
            }
        }
        return header;
    }

    /**
     * Unlike the getSupport* builders, this has no showOnDevice switch; the api key and device id
     * must both be present, and only then does isChild add user-mod: child, so isChild true with
     * no api key still gives an empty map.
     */
    public static Map<String, String> getSupportKindModHeader(boolean isChild){
        Map<String, String> header = new HashMap<>();
        String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
        String deviceId = PhoneDataUtils.getPhoneData().getDeviceId();
        if (apiKey != null && !apiKey.isEmpty() && deviceId != null && !deviceId.isEmpty()) {
            header.put(RequestField.HEADER_API_TOKEN, apiKey);
            header.put(RequestField.DEVICE_ID_HEADER, deviceId);
            if(isChild) {
                header.put(RequestField.USER_MOD, KIND_USER_MOD);
            }
        }
        return header;
    }

    /**
     * Calls getHeader before the checks, and once the api key and device id are present it puts
     * Authorization even when getHeader returned an empty string; for example, a null accessToken
     * gives Authorization mapped to "".
     */
    public static Map<String, String> getSupportKindModComplexHeader(boolean isChild, AccessToken accessToken){
        Map<String, String> header = new HashMap<>();
        String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
        String deviceId = PhoneDataUtils.getPhoneData().getDeviceId();
        String token = getHeader(accessToken);
        if (apiKey != null && !apiKey.isEmpty() && deviceId != null && !deviceId.isEmpty()) {
            header.put(RequestField.HEADER_API_TOKEN, apiKey);
            header.put(RequestField.DEVICE_ID_HEADER, deviceId);
            if(isChild) {
                header.put(RequestField.USER_MOD, KIND_USER_MOD);
            }
            header.put(RequestField.AUTHORIZATION, token);
        }
        return header;
    }

    /**
     * Uses fixed literal values instead of storage and device data, so the non-empty checks always
     * pass and the result depends only on showOnDevice.
     */
    public static Map<String, String> getTestAzbukaSupportComplexHeader (boolean showOnDevice){
        Map<String, String> header = new HashMap<>();
        if(showOnDevice) {
            String apiKey = "YOUR_TEST_API_TOKEN";
            String deviceId = "sss223";
            if (apiKey != null && !apiKey.isEmpty() && deviceId != null && !deviceId.isEmpty()) {
                header.put(RequestField.HEADER_API_TOKEN, apiKey);
                header.put(RequestField.DEVICE_ID_HEADER, deviceId);
            }
        }
        return header;
    }

    /**
     * The token decides: with no usable token the map is empty even when an api key is stored, and
     * the api key is added only alongside a non-empty Authorization.
     */
    public static Map<String, String> getBindingHeaders(AccessToken accessToken) {
        Map<String, String> header = new HashMap<>();
        String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
        String token = getHeader(accessToken);
        if (token != null && !token.isEmpty()) {
            header.put(RequestField.AUTHORIZATION, token);
            if (apiKey != null && !apiKey.isEmpty()){
                header.put(RequestField.HEADER_API_TOKEN, apiKey);
            }
        }
        return header;
    }

    /**
     * Unlike getBindingHeaders, each of the three entries is added on its own check, so any subset
     * can appear; with a null token and no device id, the map still carries the api key if one is
     * stored.
     */
    public static Map<String, String> getMoneySendNewOtpHeaders(AccessToken acessToken) {
        Map<String, String> headers = new HashMap<>();
        String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
        String token = RequestField.getHeader(acessToken);
        String deviceId = PhoneDataUtils.getPhoneData().getDeviceId();
        if (token != null && !token.isEmpty()) {
            headers.put(RequestField.AUTHORIZATION, token);
        }
        if (apiKey != null && !apiKey.isEmpty()){
            headers.put(RequestField.HEADER_API_TOKEN, apiKey);
        }
        if (deviceId != null && !deviceId.isEmpty()){
            headers.put(RequestField.DEVICE_ID_HEADER, deviceId);
        }
        return headers;
    }

    /**
     * Returns "Basic " plus the Base64 form of a fixed credential pair, but only when accessToken
     * has a non-empty token type; the access token string itself is never used, and in every other
     * case the result is an empty string.
     */
    public static String getRevokeHeader(AccessToken accessToken) {
        String token = "";
        // NO_WRAP keeps the encoding on one line, because a line break inside a header value would
        // split the header.
        String revokeClientToken = Base64.encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes(), Base64.NO_WRAP);
        if (accessToken != null && accessToken.getTokenType() != null && !accessToken.getTokenType().isEmpty()) {
            if (revokeClientToken != null && !revokeClientToken.isEmpty()) {
                token = "Basic" + " " + revokeClientToken;
            } else {
                token = new String();
            }
        } else {
            token = new String();
        }
        return token;
    }

    /**
     * Joins the type and the token with one space; for example, tokenType "Bearer" and accessToken
     * "abc" give "Bearer abc". If the object or either part is null or empty it returns an empty
     * string, never null, so callers can test with isEmpty.
     */
    public static String getHeader(AccessToken accessToken) {
        String token = new String();
        if(accessToken != null && accessToken.getTokenType() != null && !accessToken.getTokenType().isEmpty() &&
                accessToken.getAccessToken() != null && !accessToken.getAccessToken().isEmpty()) {
            token = accessToken.getTokenType() + " " + accessToken.getAccessToken();
        }
        return token;
    }

    /**
     * Authorization and the api key follow the getBindingHeaders rule, then x-apiversion: 32 and
     * x-platform: Android are always put, so even without a token the map has these two entries.
     */
    public static Map<String, String> getSbpHeaders(AccessToken accessToken){
        Map<String, String> header = new HashMap<>();
        String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
        String token = getHeader(accessToken);
        if (token != null && !token.isEmpty()) {
            header.put(RequestField.AUTHORIZATION, token);
            if (apiKey != null && !apiKey.isEmpty()){
                header.put(RequestField.HEADER_API_TOKEN, apiKey);
            }
        }
        header.put(RequestField.X_API_VERSION, RequestField.X_API_VERSION_VALUE);
        header.put(RequestField.X_PLATFORM, RequestField.X_PLATFORM_VALUE);
        return header;
    }

    /**
     * This is an empty annotation with runtime retention, so it carries no values, but its
     * presence on an element can be read through reflection while the app runs.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface GrantType {
    }

}
