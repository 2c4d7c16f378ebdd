/*
 * Defines integer identifier constants in two numeric blocks and nothing else: a lower block with
 * one value per line from 100 up to 306, and an upper block using 101010 to 101030. No two
 * constants share a value. Every field is a public static final int compile-time constant, so Java
 * copies its value into each class that reads it. A changed value therefore reaches callers only
 * after they are recompiled. Names do not reliably show which block a constant belongs to; only
 * the value does.
 */
package com.melrinia.rncbbeta.app;

/**
 * Holds only constants and declares no methods or constructor, so the implicit public constructor
 * exists but creates an object with no state.
 */
public class Action {
    /**
     * First value of the lower block; each following line adds one, so a constant's value is 100
     * plus its position in this block, counting from zero.
     */
    public static final int GET_SUPPORT_DATA_ACTION = 100;
    public static final int ATTACH_DEVICE_ACTION = 101;
    public static final int OTP_ACTION = 102;
    public static final int RESEND_OTP_ACTION = 103;
    public static final int SIGN_IN_ACTION = 104;
    public static final int GET_OFFERS_ACTION = 105;
    public static final int GET_NEWS_ACTION = 106;
    public static final int GET_EXCHANGE_ACTION = 107;
    public static final int LOGOUT_ACTION = 108;
    public static final int GET_NEAREST_ATM_ACTION = 109;
    /**
     * GET_MY_PRODUCT_DATA (110) and GET_MY_PRODUCT_ACTION (115) are different ids, so code
     * comparing against one will not match the other despite the shared stem.
     */
    public static final int GET_MY_PRODUCT_DATA = 110;
    public static final int GET_MY_CARD_ACTION = 111;
    public static final int GET_MY_ACCOUNT_ACTION = 112;
    public static final int GET_MY_CREDIT_ACTION = 113;
    public static final int GET_MY_DEBIT_ACTION = 114;
    public static final int GET_MY_PRODUCT_ACTION = 115;
    public static final int GET_MY_BONUS_ACTION = 116;
    public static final int GET_MY_BONUS_OPERATION_ACTION = 117;
    public static final int GET_ACCOUNT_OPERATION_ACTION = 118;
    public static final int RENAME_ACCOUNT_ACTION = 119;
    public static final int GET_OPERATION_LIST_ACTION = 120;
    public static final int GET_CARD_OPERATION_ACTION = 121;
    public static final int RENAME_CARD_ACTION = 122;
    public static final int GET_OPERATION_DETAIL_ACTION = 123;
    public static final int GET_PAYMENT_CATEGORY_ACTION = 124;
    public static final int GET_PAYMENT_PROVIDER_ACTION = 125;
    public static final int SEARCH_PAYMENT_PROVIDER_ACTION = 126;
    public static final int CREATE_DOC_MIRACCEPT_ACTION = 127;
    public static final int GET_SMS_MIRACCEPT_ACTION = 128;
    public static final int CONFIRM_SMS_MIRACCEPT = 129;
    public static final int GET_PAYMENT_PROVIDER_FIELDS_ACTION = 130;
    public static final int CREATE_PAYMENT_DOCUMENT_ACTION = 131;
    /**
     * GET_USER_PROFILE_ACTION is 132, while GET_USER_PROFILE further down is 286; the names differ
     * only by suffix, so picking the wrong one yields a different id without any compile error.
     */
    public static final int GET_USER_PROFILE_ACTION = 132;
    public static final int CHECK_FIELD_ACTION = 133;
    public static final int SAVE_PAYMENT_DOCUMENT_ACTION = 134;
    public static final int SEND_SMS_PAYMENT_ACTION = 135;
    public static final int CONFIRM_PAYMENT_ACTION = 136;
    public static final int SAVE_PAYMENT_TEMPLATE_ACTION = 137;
    public static final int EXCHANGE_CURRENCY_ACTION = 138;
    public static final int GET_TEMPLATES_ACTION = 139;
    public static final int DELETE_TEMPLATE_ACTION = 140;
    public static final int LOAD_TEMPLATE_ACTION = 141;
    public static final int GET_BARCODE_PROVIDER_ACTION = 142;
    public static final int GET_DETAIL_PAYMENT_PROVIDER_ACTION = 143;
    /**
     * GET_ATTACH_DEVICE_ACTION (144), DELETE_ATTACH_DEVICE_ACTION (145), ATTACH_DEVICE_ACTION
     * (101) and DEMO_ATTACH_DEVICE_ACTION (172) are four distinct values even though their names
     * overlap.
     */
    public static final int GET_ATTACH_DEVICE_ACTION = 144;
    public static final int DELETE_ATTACH_DEVICE_ACTION = 145;
    public static final int CHECK_LOGIN_AND_PASSWORD_ACTION = 146;
    public static final int CREATE_TRANSFER_DOCUMENT_ACTION = 147;
    public static final int GET_ATM_LIST_ACTION = 148;
    public static final int GET_SEARCH_ATM_LIST_ACTION = 149;
    public static final int SAVE_TRANSFER_DOCUMENT_ACTION = 150;
    public static final int SEND_SMS_TRANSFER_ACTION = 151;
    public static final int CONFIRM_TRANSFER_ACTION = 152;
    public static final int SAVE_TRANSFER_TEMPLATE_ACTION = 153;
    public static final int GET_PUSH_SETTINGS_ACTION = 154;
    public static final int FCM_REGISTRATION_INTENT_SERVICE_ACTION = 155;
    public static final int SUBSCRIBE_PUSH_ACTION = 156;
    public static final int GET_NEWS_DETAIL_ACTION = 157;
    public static final int GET_PRODUCT_DETAIL_ACTION = 158;
    public static final int GET_EVENT_LIST_ACTION = 159;
    public static final int GET_EVENT_DETAIL_ACTION = 160;
    public static final int GET_OPERATION_PDF_ACTION = 161;
    public static final int CHECK_UIN_ACTION = 162;
    public static final int GET_CHARGES_ACTION = 163;
    public static final int CREATE_RUR_TRANSFER_DOCUMENT_ACTION = 164;
    public static final int SEND_BANK_MESSAGE_ACTION = 165;
    public static final int SEND_SMS_RUR_TRANSFER_ACTION = 166;
    public static final int GET_RTCP_BANC_DATA = 167;
    public static final int SAVE_RUR_TRANSFER_DOCUMENT_ACTION = 168;
    public static final int GET_FAVORITE_PROVIDER_LIST_ACTION = 169;
    public static final int CHECK_SESSION_ACTION = 170;
    public static final int GET_CROSS_DATA_ACTION = 171;
    public static final int DEMO_ATTACH_DEVICE_ACTION = 172;
    public static final int GET_USER_PERMISSIONS_ACTION = 173;
    public static final int GET_APP_INFO_ACTION = 174;
    public static final int GET_REGULAR_PAYMENT_LIST_ACTION = 175;
    public static final int DELETE_REGULAR_PAYMENT_ACTION = 176;
    public static final int GET_SIGN_UP_TYPE_ACTION = 177;
    public static final int CHECK_REGISTRATION_ACTION = 178;
    public static final int SEND_LOGIN_DATA_ACTION = 179;
    public static final int SUBMIT_QUESTION_ACTION = 180;
    public static final int RESEND_SIGN_UP_OTP_ACTION = 181;
    public static final int SEND_SIGN_UP_OTP_ACTION = 182;
    public static final int DELETE_EVENT_ACTION = 183;
    public static final int CHECK_USER_EXIST_ACTION = 184;
    public static final int SAVE_CLIENT_TRANSFER_ACTION = 185;
    public static final int SEND_SMS_CLIENT_TRANSFER_ACTION = 186;
    public static final int CONFIRM_CLIENT_TRANSFER_ACTION = 187;
    public static final int CREATE_CLIENT_TRANSFER_DOCUMENT_ACTION = 188;
    public static final int SAVE_CLIENT_TRANSFER_DOCUMENT_ACTION = 189;
    public static final int SEND_MONEY_REQUEST_ACTION = 190;
    public static final int GET_REQUEST_MONEY_OUTPUT_LIST_ACTION = 191;
    public static final int GET_REQUEST_MONEY_INPUT_LIST_ACTION = 192;
    public static final int GET_REQUEST_MONEY_DETAIL_ACTION = 193;
    public static final int SAVE_OPERATION_TEMPLATE_ACTION = 194;
    /**
     * GET_CARD_EXTRACT_LIST_ACTION is 195 in the lower block, whereas GET_CARD_EXTRACT_LIST_EVENT
     * is 101017 in the upper block; matching names do not mean matching values.
     */
    public static final int GET_CARD_EXTRACT_LIST_ACTION = 195;
    public static final int GET_PROPOSALS_LIST_ACTION = 196;
    /**
     * GET_PROPOSALS_DETAIL_ACTION and the open-debit constants after it continue the lower block
     * without gaps, 197 through 201.
     */
    public static final int GET_PROPOSALS_DETAIL_ACTION = 197;
    public static final int CREATE_OPEN_DEBIT_DOCUMENT_ACTION = 198;
    public static final int SAVE_OPEN_DEBIT_DOCUMENT_ACTION = 199;
    public static final int SEND_SMS_OPEN_DEBIT_ACTION = 200;
    public static final int CONFIRM_OPEN_DEBIT_ACTION = 201;
    public static final int GET_BBO_LIST_ACTION = 202;
    public static final int CHANGE_PASSWORD_ACTION = 203;
    public static final int DELETE_REQUEST_MONEY_ACTION = 204;
    public static final int REJECT_REQUEST_MONEY_ACTION = 205;
    public static final int CHANGE_PIN_ACTION = 206;
    public static final int CREATE_DOC_ACTION = 207;
    public static final int SAVE_DOC_ACTION = 208;
    public static final int SAVE_DOC_OTP_ACTION = 209;
    public static final int SAVE_DOC_OTP_CONFIRM_ACTION = 210;
    public static final int GET_BANK_OFFERS_NEW = 211;
    public static final int GET_INSURANCE = 212;
    public static final int GET_PROVIDER_BY_RECIPIENT_NAME = 213;
    public static final int GET_PAYMENT_NOTIFICATIONS = 214;
    public static final int DELETE_PAYMENT_NOTIFICATION = 215;
    public static final int GET_EXTRA_PAYMENT_NOTIFICATIONS = 216;
    public static final int OPEN_VIRTUAL_CARD = 217;
    public static final int GET_PUB_NOTIFICATION = 218;
    public static final int BINDING_ACTION = 219;
    public static final int OTP_BINDING_ACTION = 220;
    public static final int GET_ONBOARD = 221;
    public static final int RENAME_TEMPLATE = 222;
    public static final int GET_PRIORITY_CARD = 223;
    public static final int SET_PRIORITY_CARD = 224;
    public static final int DELETE_PRIORITY_CARD = 225;
    public static final int GET_DEBIT_LIST_ACTION = 226;
    public static final int GET_OPEN_DEBIT_DETAIL = 227;
    public static final int GET_TAX_RECOUPMENT_CERTIFICATE_LIST_ACTION = 228;
    public static final int GET_PROVIDER_FOR_TAX_RECOUPMENT_CERTIFICATE_ACTION = 229;
    public static final int GET_LEGAL_SUPPORT_CERTIFICATE_LIST_ACTION = 230;
    public static final int GET_PROVIDER_FOR_LEGAL_SUPPORT_CERTIFICATE_ACTION = 231;
    public static final int SEND_TOUR_BONUS_REQUEST_ACTION = 232;
    public static final int SEND_TOUR_BONUS_CONFIRM_ACTION = 233;
    public static final int MONEY_SEND_FORM_PAYMENT = 234;
    public static final int MONEY_SEND_CONTINUE_PAYMENT = 235;
    public static final int MONEY_SEND_SAVE_RECIPIENT = 236;
    public static final int MONEY_SEND_GET_RECIPIENT_LIST = 237;
    public static final int MONEY_SEND_DELETE_RECIPIENT = 238;
    public static final int MONEY_SEND_GET_BANKS_BINS = 239;
    public static final int MONEY_SEND_GET_INFO = 240;
    public static final int PIN_SET_CHECK_ACTION = 241;
    public static final int GET_BIC_EXTRA_INFO = 242;
    /**
     * This constant and those at 245, 246 and 247 end in _EVENT yet sit in the lower block, so the
     * _EVENT suffix does not place a constant in the 1010xx range.
     */
    public static final int GET_DEBIT_AND_ACCOUNT_LIST_EVENT = 243;
    public static final int SAVE_CLOSE_ACCOUNT_ACTION = 244;
    public static final int GET_CREDIT_DETAIL_EVENT = 245;
    public static final int GET_CREDIT_GRAPH_EVENT = 246;
    public static final int GET_CREDIT_GRAPH_PDF_EVENT = 247;
    public static final int CREATE_CREDIT_REPAYMENT_FULL_ACTION = 248;
    public static final int SAVE_CREDIT_REPAYMENT_FULL_ACTION = 249;
    public static final int SEND_SMS_CREDIT_REPAYMENT_FULL_ACTION = 250;
    public static final int CREATE_CREDIT_REPAYMENT_PARTIAL_ACTION = 251;
    public static final int SAVE_CREDIT_REPAYMENT_PARTIAL_ACTION = 252;
    public static final int SEND_SMS_CREDIT_REPAYMENT_PARTIAL_ACTION = 253;
    /**
     * SEND_SMS_CREDIT_REPAYMENT_ACTION (254) is its own value, separate from the FULL (250) and
     * PARTIAL (253) SMS constants declared above it.
     */
    public static final int SEND_SMS_CREDIT_REPAYMENT_ACTION = 254;
    public static final int CONFIRM_CREDIT_REPAYMENT_ACTION = 255;
    public static final int GET_SERVER_TIME = 256;
    public static final int MONEY_SEND_SAVE_OPERATION = 257;
    public static final int MONEY_SEND_GET_OPERATION_LIST = 258;
    public static final int GET_FAQ_CATEGORIES = 259;
    public static final int GET_FAQ_PAGE = 260;
    public static final int MONEY_SEND_OTP = 261;
    public static final int MONEY_SEND_CONFIRM_OTP = 262;
    public static final int GET_CARD_LIST_ACTION = 263;
    public static final int GET_KIND_CARD_LIMITS_ACTION = 264;
    public static final int SET_KIND_CARD_LIMITS_ACTION = 265;
    public static final int RESET_KIND_CARD_LIMITS_ACTION = 266;
    public static final int BLOCKED_KIND_CARD_LIMITS_ACTION = 267;
    public static final int REGISTER_KIND_CARD_ACTION = 268;
    public static final int GET_GMP_SUBSCRIPTIONS = 269;
    public static final int DELETE_SUBSCRIPTIONS = 270;
    public static final int GET_SUBSCRIPTIONS_COUNT_ACTION = 271;
    public static final int GET_SUBSCRIPTIONS_LIST = 272;
    public static final int ADD_IDENTIFIER_ACTION = 273;
    public static final int GET_BILL_DETAIL_ACTION = 274;
    public static final int CONFIRM_PASS_RESET = 275;
    public static final int PASS_RESET = 276;
    public static final int SET_CRM_FEEDBACK_ACTION = 277;
    public static final int GET_LETTERS_ACTION = 278;
    public static final int GET_REFERENCES_TYEPS = 279;
    public static final int GET_LETTER_DETAIL = 280;
    public static final int DOWNLOAD_LETTER_ATTACH = 281;
    public static final int ORDER_REFERENCE = 282;
    public static final int REMOVE_REFERENCE = 283;
    public static final int GET_REMOVED_REFERENCES = 284;
    public static final int SET_USER_PROFILE = 285;
    /**
     * GET_USER_PROFILE (286) and SET_USER_PROFILE (285) are separate from GET_USER_PROFILE_ACTION
     * (132) at the top of the block.
     */
    public static final int GET_USER_PROFILE = 286;
    /**
     * The declarations here run 288 and then 287, so the list is not strictly ascending at this
     * point, but both values are present and 287 is not a gap; Java gives declaration order no
     * meaning for constants.
     */
    public static final int DELETE_USER_PROFILE_AVATAR = 288;
    public static final int SET_USER_PROFILE_AVATAR = 287;
    public static final int GET_MONEY_BOX_LIST_ACTION = 289;
    public static final int EDIT_MONEY_BOX_ACTION = 290;
    public static final int CREATE_MONEY_BOX_ACTION = 291;
    public static final int DELETE_MONEY_BOX_ACTION = 292;
    /**
     * KIB_CODE has no _ACTION suffix but takes the next lower-block value, 293, in sequence.
     */
    public static final int KIB_CODE = 293;
    public static final int SBP_CREATE_DOC = 294;
    public static final int SBP_REQUEST_ACTION = 295;
    public static final int SBP_NEXT_ACTION = 296;
    public static final int SBP_SAVE_ACTION = 297;
    public static final int SBP_SMS_ACTION = 298;
    public static final int SBP_OTP_ACTION = 299;
    public static final int SBP_BANKS_ACTION = 300;
    public static final int SBP_BANK_LOGO_ACTION = 301;
    public static final int SBP_IS_DEFAULT_BANK_ACTION = 302;
    public static final int SBP_SET_DEFAULT_BANK_ACTION = 303;
    public static final int SBP_CONFIRM_DEFAULT_BANK_ACTION = 304;
    /**
     * GET_PAYMENT_CATEGORIES (305) is a different id from GET_PAYMENT_CATEGORY_ACTION (124).
     */
    public static final int GET_PAYMENT_CATEGORIES = 305;
    /**
     * Last value of the lower block. A new constant here would naturally take 307, but Java does
     * not stop two int constants from sharing a value, and any switch that lists two equal
     * constants as case labels fails to compile. A new value should therefore be checked against
     * both blocks.
     */
    public static final int GET_INFORMATIONAL_BANNER = 306;
    /**
     * Start of the upper block. Its values are declared out of numeric order, but each value from
     * 101010 to 101030 is used exactly once. The range between 307 and 101009 is empty, so the two
     * blocks stay apart while each grows within its own range.
     */
    public static final int INVOICES_LIST_UPDATE_EVENT = 101025;
    public static final int DEBIT_LIST_UPDATE_EVENT = 101011;
    public static final int CARD_LIST_UPDATE_EVENT = 101012;
    public static final int CREDIT_LIST_UPDATE_EVENT = 101024;
    public static final int DEBIT_WITH_ACCOUNT_LIST_UPDATE_EVENT = 101023;
    public static final int UPDATE_PRODUCT_EVENT = 101013;
    /**
     * Holds 101010, the lowest value in the upper block, although it is declared after several
     * higher ones.
     */
    public static final int ACCOUNT_LIST_UPDATE_EVENT = 101010;
    public static final int SHOW_PRODUCT_EVENT = 101015;
    public static final int LOGOUT_EVENT = 101014;
    public static final int INVOICES_COUNT_UPDATE_EVENT = 101026;
    public static final int OFFER_VISIBLE_EVENT = 101027;
    public static final int USER_PROFILE_UPDATE_EVENT = 101028;
    /**
     * REQUEST_MONEY_EVENT (101016) and the entries after it up to 101021 fill the middle of the
     * upper range.
     */
    public static final int REQUEST_MONEY_EVENT = 101016;
    public static final int GET_CARD_EXTRACT_LIST_EVENT = 101017;
    /**
     * CREATED_TEMPLATE and the SMS_INFO constants below it have no _EVENT suffix but belong to the
     * upper block by value.
     */
    public static final int CREATED_TEMPLATE = 101018;
    public static final int SMS_INFO_CONNECT = 101019;
    public static final int SMS_INFO_DISCONNECT = 101020;
    /**
     * CONFIRM_SMS_SMS_INFO (101022) is declared before GET_SMS_SMS_INFO (101021); each value still
     * appears only once.
     */
    public static final int CONFIRM_SMS_SMS_INFO = 101022;
    public static final int GET_SMS_SMS_INFO = 101021;
    public static final int UPDATE_MONEY_BOX_LIST_EVENT = 101029;
    /**
     * Highest value in the class, so the next unused value in the upper block is 101031.
     */
    public static final int UPDATE_CHILD_MONEY_BOX_LIST_EVENT = 101030;
}
