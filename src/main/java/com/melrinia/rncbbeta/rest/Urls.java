/*
 * Holds, as compile-time String constants, the endpoint paths and full links the app uses to reach
 * its servers and to open web pages. Most values are relative paths with no leading slash, to be
 * joined to one of the base URLs near the end of the class; the rest are complete links,
 * String.format patterns or a tel: URI. Segments in braces such as {docType} or {docId} are
 * placeholders that must be replaced with real values before a request is sent, while %s markers
 * are filled in order by String.format. The class keeps no state and has no methods. Every field
 * is static final and set from a constant expression, so Java copies each value into the code that
 * reads it, and changing a value needs those callers to be recompiled.
 */
package com.melrinia.rncbbeta.rest;

public class Urls {
    public static final String BINDING = "api_v2/user/subscribe/binding";
    /**
     * None of the auth-client paths has a placeholder, so any user, session or code data for these
     * calls has to go in the body, headers or query rather than in the path.
     */
    public static final String LOGIN = "auth-client/mobile/login";
    public static final String OTP = "auth-client/mobile/otp";
    public static final String REVOKE_TOKEN = "auth-client/revoke";
    public static final String RESEND_OTP = "auth-client/mobile/resend";
    public static final String SIGN_IN = "auth-client/token";

    // Owned with prest-api/protected
    public static final String GET_PROFILE = "prest-api/protected/client";
    public static final String CHECK_UIN = "prest-api/protected/gmp/check_uin";
    /**
     * Holds exactly the same string as ACTIVATE_SMS_INFO. The two are separate constants, so
     * editing one leaves the other on the old path.
     */
    public static final String ENABLE_3D_SECURE = "prest-api/protected/docs/create/sp/{docType}";
    /**
     * With id 42 this expands to prest-api/protected/credits/42. GET_CREDIT_PAYMENTS adds
     * /payments to that same expanded base.
     */
    public static final String GET_CREDIT_DETAIL = "prest-api/protected/credits/{id}";
    public static final String GET_CREDIT_GRAPH_PDF = "prest-api/protected/file/export/printForm/credit_acquittance_schedule";
    public static final String GET_CREDIT_PAYMENTS = "prest-api/protected/credits/{id}/payments";

    /**
     * Takes the document type first and the document id second: type T and id 7 give
     * prest-api/protected/docs/load/T/7. DELETE_DOCUMENT, SEND_SMS and CONFIRM_SMS keep the same
     * type-then-id order.
     */
    public static final String GET_OPERATION_DETAIL = "prest-api/protected/docs/load/{docType}/{docId}";
    public static final String GET_OPERATION = "prest-api/protected/docs";
    public static final String ACTIVATE_SMS_INFO = "prest-api/protected/docs/create/sp/{docType}";
    public static final String DELETE_DOCUMENT = "prest-api/protected/docs/delete/{docType}/{docId}";
    public static final String SAVE_DOCUMENT = "prest-api/protected/docs/save/{docType}";
    /**
     * SEND_SMS and PAYMENT_SMS hold identical strings, so code using either one reaches the same
     * path.
     */
    public static final String SEND_SMS = "prest-api/protected/docs/send/sms/{docType}/{docId}";
    public static final String PAYMENT_SMS = "prest-api/protected/docs/send/sms/{docType}/{docId}";
    /**
     * Fixes the confirmation segment to the literal SMS, while CONFIRM_PAYMENT_SMS and SBP_CONFIRM
     * take it from a {confirm_type} placeholder.
     */
    public static final String CONFIRM_SMS = "prest-api/protected/docs/confirm/SMS/{docType}/{docId}";
    public static final String CHECK_FIELD = "prest-api/protected/docs/check/{docType}";

    public static final String GET_TEMPLATE = "prest-api/protected/docs/templates";
    /**
     * The template name becomes a path segment, so a name containing a slash, space or other
     * reserved character has to be percent-encoded to stay a single segment.
     */
    public static final String SAVE_TEMPLATE = "prest-api/protected/docs/templates/save/{docType}/{name}";
    public static final String RENAME_TEMPLATE = "prest-api/protected/docs/templates/rename/{docType}/{id}";


    public static final String CREDITS = "prest-api/protected/credits";

    public static final String GET_CHARGES = "prest-api/protected/gmp/charges/v20";
    public static final String GMP_ADD_SUBSCRIPTION = "prest-api/protected/gmp/subscribe/{docId}";
    public static final String GMP_DELETE_SUBSCRIPTION = "prest-api/protected/gmp/unsubscribe/{docId}";
    public static final String GMP_GET_SUBSCRIPTIONS_LIST = "prest-api/protected/gmp/subscriptions";
    public static final String GMP_GET_SUBSCRIPTIONS_COUNT = "prest-api/protected/gmp/subscriptions/count";
    /**
     * Needs two values, the subscription id first and then the bill number.
     */
    public static final String GMP_GET_BILL_DETAIL = "prest-api/protected/gmp/subscriptions/{gmpId}/{billNum}";
    public static final String CHECK_LOGIN_PASSWORD = "prest-api/protected/devices/credentials/check";

    public static final String CARD_RENAME = "prest-api/protected/cards/{cardId}/alias";
    public static final String ACCOUNT_RENAME = "prest-api/protected/accounts/{accountId}/alias";
    public static final String CARDS_OPERATION = "prest-api/protected/cards/{cardId}/statements";
    public static final String CARDS = "prest-api/protected/cards";
    public static final String ACCOUNTS = "prest-api/protected/accounts";
    public static final String ACCOUNTS_OPERATION = "prest-api/protected/accounts/{accountId}/statements";
    /**
     * SIGN_UP_OTP, SEND_LOGIN_DATA, SUBMIT_ANSWER and SIGN_UP_RESEND_OTP all carry the same
     * {session} segment, while CHECK_REGISTRATION and GET_REGISTRATION_TYPE have none. The session
     * value must therefore already be known before any of the first four can be built.
     */
    public static final String SIGN_UP_OTP = "prest-api/registration/{session}/otp";
    public static final String SEND_LOGIN_DATA = "prest-api/registration/{session}/login_data";
    public static final String SUBMIT_ANSWER = "prest-api/registration/{session}/submit_answers";
    public static final String CHECK_REGISTRATION = "prest-api/registration/check";
    public static final String SIGN_UP_RESEND_OTP = "prest-api/registration/{session}/resend_sms";
    public static final String GET_PAYMENT_CATEGORIES = "prest-api/protected/structpayment/categories";
    public static final String PASS_RESET = "prest-api/protected/reset_pass";
    public static final String GET_ATTACH_DEVICE_LIST = "prest-api/protected/devices";
    public static final String CONFIRM_PASS_RESET = "prest-api/protected/confirm_reset_pass";
    public static final String DELETE_ATTACH_DEVICE = "prest-api/protected/devices/block/{device}";
    public static final String CHANGE_PASSWORD = "prest-api/protected/change_pass";
    public static final String SEARCH_PAYMENT_PROVIDERS = "prest-api/protected/structpayment/recipients/search";
    public static final String CURRENT_TIME = "prest-api/public/current_time";
    /**
     * Unlike the paths around it, this is a complete URL with its own scheme and port. Under
     * standard relative-reference resolution, a complete URL ignores any base it is resolved
     * against.
     */
    public static final String LOGGING_URL = "https://203.0.113.63:443/";
    public static final String GET_REGISTRATION_TYPE = "prest-api/registration/types";
    /**
     * Ends in a fixed segment rather than a placeholder, so every call asks for the same resource.
     */
    public static final String GET_CROSS = "prest-api/public/rates/cross/401";
    public static final String GET_PROPOSALS_INFO = "prest-api/public/proposals/deposits/info";

    public static final String GET_PROPOSALS_DETAIL = "prest-api/public/proposals/deposits/{id}";
    public static final String GET_PERMISSION = "/prest-api/protected/docs/permissions";
    public static final String GET_PROVIDER_FIELDS = "prest-api/protected/structpayment/recipients/{categoryName}/{recipientName}/fields";
    public static final String GET_PROVIDER_BY_RECIPENT_NAME = "prest-api/protected/structpayment/recipients/insur/{recipientName}";
    public static final String GET_PROVIDER_BY_RECIPENT_NAME_AND_CATEGORY = "prest-api/protected/structpayment/recipients/{recipientName}";
    public static final String CHANGE_PIN_CHECK = "api_v2/functionality/card/pinSetCheck";
    /**
     * Holds the same string as GET_BIC_EXTRA_INFO. Both take the {BANK_BIC} value as the last
     * segment.
     */
    public static final String GET_RTCP_BANK_DATA = "prest-api/protected/docs/bank/{BANK_BIC}";
    public static final String SBP_NEXT = "prest-api/protected/sbp/next";
    public static final String SBP_REQUEST = "prest-api/protected/sbp/request";
    public static final String SBP_BANKS = "prest-api/protected/sbp/banks";
    public static final String SBP_SET_DEFAULT_BANK = "prest-api/protected/sbp/code";
    public static final String SBP_CONFIRM_DEFAULT_BANK = "prest-api/protected/sbp/confirm";
    public static final String SBP_CREATE_DOC = "prest-api/protected/docs/create/sbp_transfer";
    public static final String SBP_SMS = "prest-api/protected/docs/send/sms/sbp_transfer/{docId}";
    /**
     * Fixes the document type to sbp_transfer and leaves the confirmation type open. Confirmation
     * type SMS and id 5 give .../confirm/SMS/sbp_transfer/5, which is also what CONFIRM_SMS yields
     * for docType sbp_transfer and docId 5.
     */
    public static final String SBP_CONFIRM = "prest-api/protected/docs/confirm/{confirm_type}/sbp_transfer/{docId}";
    public static final String SBP_IS_DEFAULT_BANK = "prest-api/protected/sbp/is_default_bank";
    public static final String SBP_BANK_LOGO = "prest-api/public/resources/spb/logo/{id}";
    public static final String GET_BIC_EXTRA_INFO = "prest-api/protected/docs/bank/{BANK_BIC}";
    public static final String SBP_SAVE = "prest-api/protected/docs/save/sbp_transfer";
    /**
     * Generic form of the fixed create paths. A docType of lose_card_order gives the same string
     * as CREATE_DOC, close_account_order matches CREATE_CLOSE_ACCOUNT_DOC, and sbp_transfer
     * matches SBP_CREATE_DOC.
     */
    public static final String CREATE_PAYMENT_DOCUMENT = "prest-api/protected/docs/create/{docType}";
    /**
     * Takes three values in the order confirmation type, document type, document id.
     */
    public static final String CONFIRM_PAYMENT_SMS = "prest-api/protected/docs/confirm/{confirm_type}/{docType}/{docId}";
    public static final String SAVE_CREDIT_REPAYMENT = "prest-api/protected/docs/save/credit_repayment";
    public static final String CREATE_DOC = "prest-api/protected/docs/create/lose_card_order";
    /**
     * Fixes both the confirmation type (SMS) and the document type (struct_payment), so only {id}
     * varies.
     */
    public static final String SAVE_DOC_OTP_CONFIRM = "prest-api/protected/docs/confirm/SMS/struct_payment/{id}";
    public static final String SAVE_DOC_OTP = "prest-api/protected/docs/send/sms/lose_card_order/{id}";
    public static final String GET_PAYMENT_PROVIDERS = "prest-api/protected/structpayment/categories/{categoryName}";
    /**
     * The category id comes before the recipient id. Swapping them still yields a well-formed
     * path, so the order has to be checked by the caller.
     */
    public static final String GET_PAYMENT_PROVIDER = "prest-api/protected/structpayment/recipients/{cat_id}/{rcpt_id}";
    public static final String KIB_AUTH = "rest/public/kib/melrinia/auth";
    public static final String GET_PDF_FILE = "prest-api/protected/file/export/{docType}/{docId}";
    public static final String SAVE_DOC = "prest-api/protected/docs/save/lose_card_order";
    public static final String CREATE_CLOSE_ACCOUNT_DOC = "prest-api/protected/docs/create/close_account_order";
    public static final String SAVE_CLOSE_ACCOUNT_DOC = "prest-api/protected/docs/save/close_account_order";
    public static final String GET_BARCODE_TYPES = "prest-api/public/menu/barcode";

    // Owned with /web
    public static final String FAQ_CATEGORIES = "api_v2/informational/help";
    public static final String FAQ_PAGE_TAG = "api_v2/informational/help/{page_tag}";
    /**
     * A single %s sits after CODE=. String.format inserts the argument verbatim without
     * URL-encoding, so a value containing &, = or spaces must be encoded first or it will split
     * the query.
     */
    public static final String CARD_LIMIT = "https://appweb.bank.example/web/webView/card/info?CODE=%s";
    /**
     * Takes six arguments. The first three are placed back to back with nothing between them to
     * form the FIO value, and the next three fill MOBIL_PHONE, BIRTH_DATE and EMAIL. For example,
     * arguments A, B, C, P, D, E give FIO=ABC&MOBIL_PHONE=P&BIRTH_DATE=D&EMAIL=E. Passing fewer
     * than six arguments makes String.format throw MissingFormatArgumentException.
     */
    public static final String OPEN_CREDIT_URL = "https://appweb.bank.example/web/webView/credits?FIO=%s%s%s&MOBIL_PHONE=%s&BIRTH_DATE=%s&EMAIL=%s";
    /**
     * Same page as OPEN_CREDIT_URL but without a query, for when no form data is supplied.
     */
    public static final String OPEN_CREDIT_WITHOUT_DATA_URL = "https://appweb.bank.example/web/webView/credits";
    /**
     * Ends in a slash, so a question identifier appended by plain concatenation becomes the last
     * path segment.
     */
    public static final String FAQ_QUESTION_APP = "https://appweb.bank.example/web/webView/faq/question/";

    // Owned with /api_v2/*
    public static final String MONEY_SEND_GET_BANKS_BINS = "api_v2/informational/p2p/banks";
    public static final String MONEY_SEND_DELETE_RECIPIENT = "api_v2/functionality/p2p/card/delete";
    public static final String MONEY_SEND_SAVE_RECIPIENT = "api_v2/functionality/p2p/card/save";
    public static final String MONEY_SEND_FORM_PAYMENT = "api_v2/functionality/p2p/payment/formPayment";
    public static final String MONEY_SEND_CONTINUE_PAYMENT = "api_v2/functionality/p2p/payment/continuePayment";
    public static final String MONEY_SEND_SAVE_OPERATION = "api_v2/informational/p2p/history";
    public static final String MONEY_SEND_GET_RECIPIENT_LIST = "api_v2/functionality/p2p/card/getList";
    public static final String MONEY_SEND_GET_INFO = "api_v2/informational/p2p/info";
    public static final String GET_PAYMENT_CATEGORIES_SUPPORT = "api_v2/informational/payment/categories";
    public static final String GET_FAVORITE_PROVIDER = "api_v2/functionality/providers";
    public static final String SUBSCRIBE_PUSH = "api_v2/user/subscribe";
    public static final String SUBSCRIBE_PUSH_SETTINGS = "api_v2/user/subscribe/settings";
    public static final String GET_AUTHORIZED_EVENT_LIST = "api_v2/informational/notifications";
    public static final String GET_PUB_NOTIFICATION = "api_v2/informational/notifications/personal";
    public static final String SET_USER_PROFILE_SUPPORT = "api_v2/user/subscribe/profile";
    public static final String DELETE_USER_PROFILE_SUPPORT_AVATAR = "api_v2/user/subscribe/profile/avatar";
    public static final String PAYMENT_NOTIFICATIONS = "api_v2/functionality/notifications";
    public static final String PAYMENT_NOTIFICATION_DELETE = "api_v2/functionality/notifications/{id}";
    public static final String GET_DEBIT_LIST = "api_v2/informational/deposits";
    public static final String GET_BANK_OFFERS = "api_v2/informational/bank-offers";
    public static final String GET_PRODUCT = "api_v2/informational/products";
    public static final String GET_NEWS = "api_v2/informational/news";
    public static final String GET_ATM = "api_v2/informational/atms";
    /**
     * GET_DETAIL_EVENT and DELETE_DETAIL_EVENT hold the same string, so nothing in the path tells
     * the two calls apart.
     */
    public static final String GET_DETAIL_EVENT = "api_v2/informational/notifications/{id}";
    public static final String DELETE_DETAIL_EVENT = "api_v2/informational/notifications/{id}";
    public static final String GET_NOT_AUTHORIZED_EVENT_LIST = "api_v2/informational/notifications/general";
    public static final String GET_INFORMATIONAL_BANNER = "api_v2/informational/banner";
    public static final String SEND_BANK_MESSAGE = "api_v2/functionality/message";
    public static final String SEND_SUPPORT_OTP = "api_v2/functionality/otp";
    public static final String GET_DETAIL_NEWS = "api_v2/informational/news{id}";
    public static final String GET_LETTERS = "prest-api/protected/letters";
    public static final String GET_LETTER_BY_ID = "prest-api/protected/letters/{letterId}";
    public static final String GET_LETTER_ATTACH = "prest-api/protected/letters/attach/{letterId}/{attachId}";
    public static final String ORDER_REFERENCE = "api_v2/functionality/inquiries/ordering";
    public static final String GET_REMOVED_REFERENCES = "api_v2/functionality/inquiries/delete";
    public static final String GET_REFERENCES_TYPES = "api_v2/functionality/inquiries";
    public static final String REMOVE_REFERENCE = "api_v2/functionality/inquiries/delete/{id}";
    public static final String GET_INSURANCE = "api_v2/informational/insurance";
    public static final String GET_LEGAL_SUPPORT_CERT_LIST = "api_v2/informational/legalSupport";
    public static final String GET_TAX_RECOUPMENT_CERTIFICATE_LIST = "api_v2/informational/tax-deduction";
    public static final String GET_EXCHANGE = "api_v2/informational/courses";
    public static final String GET_ON_BOARD = "api_v2/informational/onbording";
    /**
     * All three priority-card constants hold the same path. Only whatever each caller does with it
     * can tell reading, deleting and setting apart.
     */
    public static final String GET_PRIORITY_CARD = "api_v2/functionality/card/priority";
    public static final String DELETE_PRIORITY_CARD = "api_v2/functionality/card/priority";
    public static final String SET_PRIORITY_CARD = "api_v2/functionality/card/priority";
    public static final String SET_CRM_FEEDBACK_ACTION = "api_v2/functionality/crm/feedback/set";
    public static final String TUR_BONUS_CONFIRM = "api_v2/functionality/turBonus/client";
    public static final String GET_DETAIL_PRODUCT = "api_v2/informational/products/{id}";
    public static final String APP_INFO = "api_v2/functionality/appInfo";
    public static final String UPDATE_PUSH_STATUS = "api_v2/functionality/notifications/{id}/setStatus";
    public static final String CHANGE_PIN = "api_v2/functionality/card/pinSet";

    /**
     * The children's-card paths have no placeholders, so the card or child has to be identified
     * outside the path.
     */
    public static final String KIND_CARD_REGISTER = "api_v2/functionality/childrenCard/register";
    public static final String KIND_CARD_SET_LIMITS = "api_v2/functionality/childrenCard/limits/set";
    public static final String KIND_CARD_GET_LIMITS = "api_v2/functionality/childrenCard/limits";
    public static final String KIND_CARD_BLOCKED_LIMITS = "api_v2/functionality/childrenCard/limits/blocked";
    public static final String KIND_CARD_STATEMENT = "api_v2/functionality/childrenCard/statement";
    public static final String KIND_CARD_RESET_LIMITS = "api_v2/functionality/childrenCard/limits/reset";

    public static final String OPEN_VIRTUAL_CARD = "api_v2/functionality/card/virtual/issueCard";

    public static final String TOUR_BONUS_LINK = "http://тур-бонус.рф";
    public static final String OPEN_CHANGE_PIN = "https://pinsetiframe.bank.example/pin-change-acceptor/ext/iframe/";
    public static final String OPEN_ACCOUNT_BANK_OFFER_URL = "https://lk.bank.example";
    public static final String OPEN_BBO_DETAIL_SCREEN = "https://www.bank.example/bbo?guid=%s";

    public static final String CARD_PRIVILEGE_URL = "https://www.bank.example/fizicheskkim-litsam/bankovskie-karty/karta-privilegiya/";
    public static final String CARD_PREVILEGIE_MIR_LINK = "https://privetmir.ru";
    public static final String CARD_PREVILEGIE_BONUS_LINK = "http://вашбонус.рф";
    public static final String PRIVILEGES_RULES_LINK = "https://apvd.online";
    /**
     * A tel: scheme URI for dialling, not an HTTP link. It has no placeholders.
     */
    public static final String DEAR_PEOPLE_PHONE = "tel:8(800)000-0000";
    public static final String LEGAL_SUPPORT_DETAILS = "https://www.bank.example/fizicheskkim-litsam/predlozhenija-partnerov/yuridicheskaya-pomoshch/";
    public static final String INSURANCE_DETAILS = "https://www.bank.example/fizicheskkim-litsam/predlozhenija-partnerov/strakhovanie/ekspress-strakhovanie/";
    public static final String TAX_RECOUPMENT_DETAILS = "https://www.bank.example/fizicheskkim-litsam/predlozhenija-partnerov/nalogovyy-vychet/";
    public static final String PRIVILEGES_DETAILS = "https://www.bank.example/fizicheskkim-litsam/predlozhenija-partnerov/moi-lgoty/";
    public static final String DEAR_PEOPLE_DETAILS = "https://www.bank.example/fizicheskkim-litsam/predlozhenija-partnerov/zabota-o-blizkikh/";
    public static final String INSURANCE_RULES_URL = "https://docs.google.com/gview?embedded=true&url=http://www.iig-ltd.ru/upload/iblock/428/Pravila_straxovaniya_ot_neschastnyx_sluchaev_i_boleznej.pdf";
    /**
     * Contains %20 escapes, so this value must not be passed through String.format as a pattern:
     * the % would be read as the start of a format specifier and the call would throw.
     */
    public static final String INSURANCE_PAYMENTS_URL = "https://docs.google.com/gview?embedded=true&url=http://iig-ltd.ru/upload/iblock/980/Таблица%20выплат.pdf";
    public static final String INSURANCE_DETAIL_URL = "https://www.bank.example/fizicheskkim-litsam/spetsialnye-predlozheniya/strakhovanie/ekspress-strakhovanie/";

    /**
     * REQUEST_FUNDS and GET_REQUEST_MONEY_OUTPUT hold identical strings.
     */
    public static final String REQUEST_FUNDS = "api_v2/functionality/requestFunds";
    public static final String GET_REQUEST_MONEY_OUTPUT = "api_v2/functionality/requestFunds";
    public static final String GET_REQUEST_MONEY_INPUT = "api_v2/functionality/requestFunds/forMe";
    public static final String GET_REQUEST_MONEY_DETAIL = "api_v2/functionality/requestFunds/{id}";
    /**
     * Adds /rejected after the same {id} segment that GET_REQUEST_MONEY_DETAIL ends with.
     */
    public static final String REJECT_REQUEST_MONEY = "api_v2/functionality/requestFunds/{id}/rejected";

    public static final String GET_BBO = "api_v2/functionality/bbo";

    /**
     * The parent-side list names the child through {child_eid}, while the child-side list has no
     * placeholder. EDIT_MONEY_BOX takes the money box's own {id}.
     */
    public static final String GET_MONEY_BOX_LIST_PARENT = "api_v2/children/{child_eid}/kopilka";
    public static final String GET_MONEY_BOX_LIST_CHILD = "api_v2/children/kopilka";
    public static final String EDIT_MONEY_BOX = "api_v2/children/kopilka/{id}";

    /**
     * One %s, filled with a product value through String.format and inserted unencoded.
     */
    public static final String OFFER_URL = "https://appweb.bank.example/web/product/%s";

    public static final String MARKET_LINK = "https://play.google.com/store/apps/details?id=com.melrinia.rncbbeta&hl=en_US";

    /**
     * Same single-argument pattern as OFFER_URL, under the news path instead of product.
     */
    public static final String NEWS_LINK = "https://appweb.bank.example/web/news/%s";

    public static final String BONUS_ACCOUNT = "prest-api/protected/bonuses";

    /**
     * Needs two values in order, the bonus program id and then the account number.
     */
    public static final String BONUS_OPERATION = "prest-api/protected/bonuses/{bonusProgramId}/{accountNumber}/statements";


    /**
     * Each base URL ends in a slash and the relative paths start without one, so plain
     * concatenation gives exactly one slash between them. For example, BASE_MELRINIA_API_URL
     * followed by CARDS gives that host with prest-api/protected/cards after it.
     */
    public static final String BASE_SUPPORT_API_URL = "https://app.bank.example/";
    public static final String BASE_MELRINIA_API_URL = "https://appmobile.bank.example/";
    public static final String BASE_ISIMPLE_API_URL = "https://isimple.example/";
    /**
     * Ends with a question mark, so query parameters such as page=2 can be appended directly
     * without another separator.
     */
    public static final String BASE_PUSHES_PAGINATION_URL = "https://appweb.bank.example//api_v2/functionality/notifications?";
    public static final String BASE_WEB_VIEW_URL = "https://appweb.bank.example/";

    /**
     * Refers to BASE_WEB_VIEW_URL, so it always holds the same value and changes whenever that
     * base changes.
     */
    public static final String SUPPORT_IMAGE = BASE_WEB_VIEW_URL;
    public static final String BASE_MOCKER_URL = "http://192.168.1.17:3000/";
    /**
     * Joined at compile time from BASE_MELRINIA_API_URL and a public path. It has no trailing
     * slash, so anything appended to it needs its own leading slash.
     */
    public static final String MELRINIA_PAYMENT_CATEGORY_IMAGE = BASE_MELRINIA_API_URL + "prest-api/public";
    /**
     * Built on the same base as the category image. Its two %s markers, filled in order by
     * String.format, become the last two path segments after struct_payment.
     */
    public static final String MELRINIA_PAYMENT_PROVIDER_IMAGE = BASE_MELRINIA_API_URL + "prest-api/public/i/struct_payment/%s/%s";

}
