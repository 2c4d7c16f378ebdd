/*
 * Gathers application-wide values in one place: names under which flags, credentials, filters and
 * selections are stored or passed between screens, numeric request and result codes for screens,
 * timeouts and list sizes, currency and document-type strings, deep-link words, bank reference
 * data and external web addresses. There are no methods and no instance state; other code reads
 * the static fields through the class name. Most fields are compile-time constants, which the Java
 * compiler copies into every class that reads them, so an edited value takes effect only in
 * classes that are recompiled. RNCB_NAME is the one final field computed at run time, through
 * FieldConverter, when the class is first initialized. That happens on the first read of RNCB_NAME
 * or of the non-final COUNT_RATE, not on reads of the inlined constants.
 */
package com.melrinia.rncbbeta.app;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Every member is static, so the class works as a namespace: an instance would hold no data.
 * Sections are grouped loosely by topic, not by value, so searching by value is more reliable than
 * reading neighbouring lines when looking for a free or matching number.
 */
public class Constants {

    /**
     * Holds the literal name of an entry, not a key's content. Anything stored under api_key is
     * looked up with this exact string, and two constants with the same string would read and
     * write the same entry.
     */
    public static final String API_KEY = "api_key";

    /**
     * The two client identifiers are literals, so like the other String constants here they are
     * inlined into callers at compile time. A changed value reaches a caller only when that caller
     * is recompiled too.
     */
    public static final String CLIENT_ID = "CLIENT_ID_PLACEHOLDER";
    public static final String CLIENT_SECRET_ID = "CLIENT_SECRET_PLACEHOLDER";

    /**
     * The four keystore values form one set: the file name picks the store, the store password
     * opens it, and the alias with its own password picks the entry inside. Anything already saved
     * under the old file name or alias is not found by lookups that use changed values, so
     * existing saved data has to be considered before any of them changes.
     */
    public static final String KEYSTORE_SAVING_FILE_NAME = "keystore_file";//имя файла в который сохранится ключ
    public static final String KEYSTORE_PASSWORD = "KEYSTORE_PASSWORD_PLACEHOLDER";//пароль для хранилиза
    public static final String ALIAS = "alias";//псевдоним ключа для хранилища
    public static final String ALIAS_PASSWORD = "ALIAS_PASSWORD_PLACEHOLDER";//пароль для ключа

    /**
     * Demo sign-in pair. The IS_DEMO string further down is only the name of a stored flag and
     * carries no credential; the two are linked by code that reads both, not by anything in this
     * class.
     */
    public final static String DEMO_LOGIN = "DEMO_LOGIN_PLACEHOLDER";
    public final static String DEMO_PASSWORD = "DEMO_PASSWORD_PLACEHOLDER";

    /**
     * USERNAME and PASSWORD are entry names whose values are the lowercase words username and
     * password, not account data. The two flags that follow name entries recording whether the
     * sign-in data has been put into the keystore and whether the user is bound; their strings
     * repeat the field names in lowercase.
     */
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String LOGIN_DATA_IS_SAVE_IN_KEYSTORE = "login_data_is_save_in_keystore";
    public static final String IS_USER_BINDING = "is_user_binding";

    /**
     * Name of the stored PIN entry and of the flag telling whether it sits in the keystore,
     * mirroring the login-data pair above.
     */
    public static final String PIN_CODE = "pin_code";
    public static final String PIN_CODE_IS_SAVE_IN_KEYSTORE = "pin_code_is_save_in_keystore";

    /**
     * Entry name only; the token value itself is kept elsewhere under this name.
     */
    public static final String PUSH_TOKEN = "push_token";

    /**
     * A numeric limit of 5, not an entry name like its neighbours. Code counting failed sign-ins
     * would stop at the fifth attempt with a test of count >= SIGN_IN_ATTEMPT_COUNT but allow a
     * sixth with a strict greater-than test, so the comparison matters as much as the value.
     */
    public static final int SIGN_IN_ATTEMPT_COUNT = 5;

    /**
     * Flag names for session and app state. Each string is matched exactly, so a reader must use
     * the constant rather than retype the text; FIRST_ENTER holds the upper-case word ENTER, which
     * cannot be rebuilt from its field name.
     */
    public static final String IS_ESTABLISHED_FINGER_PRINT = "is_established_finger_print";
    public static final String IS_SESSION_OVER = "is_session_over";
    public static final String IS_DEMO = "is_demo";
    public static final String IS_APP_IN_FOREGROUND = "is_app_in_foreground";
    public static final String NOT_FIRST_INSTALL = "not_first_install";
    public static final String FIRST_ENTER = "ENTER";
    public static final String IS_HIDE_BALANCE = "is_hide_balance";

    /**
     * The stored name reads latest_known_location, which differs from the field spelling, so a
     * text search for the string will not land on this field by name.
     */
    public static final String LATEST_KNOW_LOCATION = "latest_known_location";

    /**
     * Entry name for the version seen at the last onboarding; the value stored under it is written
     * by other code.
     */
    public static final String LAST_ONBOARDED_VERSION = "last_onboarded_version";

    /**
     * The timing values are bare ints with no unit attached; the unit is chosen by the call that
     * consumes them. CONNECT_TIMEOUT is half of WRITE_TIMEOUT and TIMEOUT, which are equal at 60,
     * so changing one of the last two alone breaks that equality.
     */
    public static final int CONNECT_TIMEOUT = 30;
    public static final int WRITE_TIMEOUT = 60;
    public static final int TIMEOUT = 60;
    /**
     * The shortest timing value here, 2, in whatever unit the splash logic applies.
     */
    public static final int SPLASH_TIMEOUT = 2;

    /**
     * Three-letter currency codes compared as strings. String.equals is case-sensitive, so a
     * lower-case usd would not match USD_CURRENCY without normalising first. The rouble code is
     * spelled RUR here.
     */
    public static final String RUR_CURRENCY = "RUR";
    public static final String USD_CURRENCY = "USD";
    public static final String EURO_CURRENCY = "EUR";

    /**
     * MD and PaRes are 3-D Secure form field names and keep that spelling, including the mixed
     * case of PaRes, since a lookup by name matches only the exact text.
     */
    public static final String MD = "MD";
    public static final String PA_RES = "PaRes";

    /**
     * The stored name reads is_show_root while the field is spelled IS_SHOW_RROT, so a search by
     * either form finds only one of them.
     */
    public static final String IS_SHOW_RROT = "is_show_root";

    /**
     * Upper-case names from here on use strings equal to their field names; renaming a field
     * without changing its string keeps entries written earlier readable.
     */
    public static final String PROP_FIELD_NAME_TEMPLATE_NAME = "TEMPLATE_NAME";

    public static final String CARD_TO_EXT_CARD = "CARD_TO_EXT_CARD";

    public static final String MONEY_SEND_3DS_PARAMS = "MONEY_SEND_3DS_PARAMS";

    /**
     * Two names on the same topic: a lowercase flag entry and an upper-case theme entry. Their
     * different strings make them separate entries.
     */
    public static final String IS_ENABLE_KIND_MODE = "is_enable_kind_mode";
    public static final String KIND_THEME = "KIND_THEME";

    /**
     * Name for stored filter data of the BBO list, whose screens use start codes 1083 and 1084 and
     * result codes 10084 and 10085.
     */
    public static final String BBO_FILTER_DATA = "bbo_filter_data";


    /**
     * ATM_RADIUS is 1 with no unit attached; the code that reads it decides its unit.
     */
    public static final String ATM_FILTER_CONTENT = "atm_filter_content";
    public static final int ATM_RADIUS = 1;

    /**
     * Both values are 10. Used as page size and step, offsets advance 0, 10, 20 and each page of
     * 10 starts right after the last, with no gap or overlap; changing only one would create gaps
     * or repeats.
     */
    public static final int NOTIFICATION_LIMIT = 10;
    public static final int NOTIFICATION_OFFSET = 10;

    /**
     * количество показываемых выписок при проваливании на продукт
     */
    public static final int EXTRACT_COUNT = 20;

    /*
       control parameters
     */
    public static final String OPERATION_FILTER_CONTENT = "operation_filter_content";
    /**
     * Names for filter and selection data handed between screens. The statement filter stores its
     * start and end dates under separate names, so a reader needs both to rebuild a date range.
     */
    public static final String STATEMENT_FILTER_DATE_START = "statement_filter_date_start";
    public static final String STATEMENT_FILTER_DATE_END = "statement_filter_date_end";
    public static final String STATEMENT_FILTER_CONTENT = "statement_filter_content";
    public static final String PUSH_FILTER_DATA = "push_filter_data";
    /**
     * SELECTED_ITEM is the generic selection name; the four SELECTED_* names below keep taxes,
     * questions, enums and fines apart, so each selection writes to its own entry.
     */
    public static final String SELECTED_ITEM = "selected_item";
    public static final String SELECTED_TAXES_DATA = "selected_taxes_data";
    public static final String SELECTED_QUESTION_DATA = "selected_question_data";
    public static final String SELECTED_ENUM_DATA = "selected_enum_data";
    public static final String SELECTED_FINE_DATA = "selected_fine_data";

    /*
       Starters
     */
    public static final int START_PIN_CODE_SCREEN = 1002;
    /**
     * Request codes for starting screens. Values are not declared in numeric order (1000 appears
     * two lines below 1002, and 1001 after 1005), so the next free code has to come from the
     * highest value in use, 1197 in this run, not from the last line. START_SETTINGS at 11111 sits
     * outside the run.
     */
    public static final int START_CONFIRM_PIN_SCREEN = 1003;
    public static final int START_ATTACH_DEVICE_SCREEN = 1000;
    public static final int START_FINGER_PRINT_INIT_SCREEN = 1004;
    public static final int START_SIGN_IN_ACTIVITY = 1005;
    public static final int START_SMS_CODE_SCREEN = 1001;
    public static final int START_NEWS_LIST_SCREEN = 1006;
    public static final int START_NEWS_DETAIL_SCREEN = 1007;
    public static final int START_OFFER_LIST_SCREEN = 1008;
    public static final int START_OFFER_DETAIL_SCREEN = 1009;
    public static final int START_OPERATION_FILTER_SCREEN = 1010;
    public static final int START_ACCOUNT_DETAIL_SCREEN = 1011;
    public static final int START_DEBIT_DETAIL_SCREEN = 1012;
    public static final int START_CREDIT_DETAIL_SCREEN = 1013;
    public static final int START_CARD_DETAIL_SCREEN = 1014;
    public static final int START_OPERATION_LIST_SCREEN = 1015;
    public static final int START_CONNECT_MIRACCEPT = 1016;
    public static final int START_OPERATION_DETAIL_SCREEN = 1017;
    public static final int START_PAYMENT_CATEGORY_SCREEN = 1018;
    public static final int START_PAYMENT_PROVIDER_SCREEN = 1019;
    public static final int START_PAYMENT_EXECUTE_SCREEN = 1020;
    public static final int START_CONTACT_BANK_SCREEN = 1021;
    public static final int START_TRANSFER_OWN_ACCOUNT_SCREEN = 1022;
    public static final int START_ATM_ACTIVITY = 1023;
    public static final int START_ATM_FILTER_ACTIVITY = 1024;
    public static final int START_FINE_SCREEN = 1025;
    public static final int START_SELECT_FINE_DATA_SCREEN = 1026;
    public static final int START_TAXES_SCREEN = 1027;
    public static final int START_SELECT_TAXES_DATA_SCREEN = 1028;
    public static final int START_LIST_ACTIVITY = 1029;
    public static final int START_TRANSFER_TAX_SCREEN = 1030;
    public static final int START_SELECT_ENUM_SCREEN = 1031;
    public static final int START_PAYMENT_SMS_SCREEN = 1032;
    public static final int START_PAYMENT_SUCCESS_SCREEN = 1033;
    public static final int START_RUBLE_TRANSFER_ACTIVITY = 1034;
    public static final int START_SELECT_ENUM_ACTIVITY = 1035;
    public static final int START_EXCHANGE_ACTIVITY = 1036;
    public static final int START_QR_CATEGORY_SCREEN = 1037;
    public static final int START_QR_SCAN_SCREEN = 1038;
    public static final int START_TEMPLATE_SCREEN = 1039;
    public static final int START_TRANSFER_OWN_ACCOUNT_SMS_SCREEN = 1040;
    public static final int START_TRANSFER_OWN_ACCOUNT_SUCCESS_SCREEN = 1041;
    public static final int START_NOTIFICATION_SETTING_SCREEN = 1042;
    public static final int START_EVENT_LIST_SCREEN = 1043;
    public static final int START_EVENT_DETAIL_SCREEN = 1044;
    public static final int START_CHARGE_LIST_SCREEN = 1045;
    public static final int START_FAVORITE_PROVIDER_LIST_SCREEN = 1046;
    public static final int START_PRODUCT_REQUISITES_SCREEN = 1047;
    public static final int START_RUR_TRANSFER_SMS_SCREEN = 1048;
    public static final int START_RUR_TRANSFER_SUCCESS_SCREEN = 1049;
    public static final int START_ATTACH_DEVICE_SUCCESS = 1050;

    public static final int START_BLOCK_SETTIGS_SCREEN = 1051;
    public static final int START_SELECT_TYPE_TRANSFER_SCREEN = 1052;
    public static final int START_INDIVIDUAL_TRANSFER_SCREEN = 1053;
    public static final int START_LEGAL_TRANSFER_SCREEN = 1054;

    public static final int START_BUDGET_TRANSFER_SCREEN = 1055;
    public static final int START_STATEMENT_FILTER_SCREEN = 1056;
    public static final int START_REGULAR_PAYMENT_SCREEN = 1057;

    public static final int START_SIGN_UP_TYPE_SCREEN = 1058;
    public static final int START_SIGN_UP_STEP1_SCREEN = 1059;
    public static final int START_SIGN_UP_STEP2_SCREEN = 1060;
    public static final int START_QUESTION_SCREEN = 1061;
    public static final int START_SELECT_QUESTION_SCREEN = 1062;
    public static final int START_SIGN_UP_SMS_CODE_SCREEN = 1063;

    public static final int START_CLIENT_TRANSFER_MAIN_SCREEN = 1064;
    public static final int START_CLIENT_TRANSFER_SCREEN = 1065;
    public static final int START_CLIENT_TRANSFER_SMS_SCREEN = 1066;
    public static final int START_CLIENT_TRANSFER_SUCCESS_SCREEN = 1067;

    public static final int START_MONEY_SEND_SCREEN = 1068;
    public static final int START_CONFIRM_MONEY_SEND_SCREEN = 1069;
    public static final int START_REQUEST_MONEY_SCREEN = 1070;
    public static final int START_MAKE_REQUEST_MONEY_SCREEN = 1071;
    public static final int START_SUCCESS_MAKE_REQUEST_MONEY_SCREEN = 1072;
    public static final int START_REQUEST_MONEY_LIST_SCREEN = 1073;
    public static final int START_REQUEST_MONEY_DETAIL_SCREEN = 1074;
    public static final int START_MONEY_SEND_SUCCESS_SCREEN = 1075;

    public static final int START_CARD_ANALYTICS_SCREEN = 1076;
    public static final int START_EXTRACT_DETAIL_SCREEN = 1077;
    public static final int START_DEBIT_LIST_SCREEN = 1078;
    public static final int START_DEBIT_RATE_LIST_SCREEN = 1079;
    public static final int START_OPEN_DEBIT_SCREEN = 1080;
    public static final int START_OPEN_DEBIT_SMS_SCREEN = 1081;
    public static final int START_OPEN_DEBIT_SUCCESS_SCREEN = 1082;
    public static final int START_BBO_LIST_SCREEN = 1083;
    public static final int START_BBO_FILTER_SCREEN = 1084;
    public static final int START_CHANGE_PASSWORD_SCREEN = 1085;
    public static final int START_SUCCESS_CHANGE_PASSWORD_SCREEN = 1086;
    public static final int START_CARD_BLOCK_SCREEN = 1087;
    public static final int START_CARD_BLOCK_CONFIRM_SCREEN = 1088;
    public static final int START_CARD_BLOCK_SUCCESS_SCREEN = 1089;
    public static final int START_BANK_OFFERS_SCREEN = 1090;
    public static final int START_ON_BOARDING_SCREEN = 1091;
    public static final int START_OPEN_VIRTUAL_CARD_SCREEN = 1092;
    public static final int START_CARD_SMS_INFO_SCREEN = 1093;
    public static final int START_PUSH_LIST_SCREEN = 1094;
    /**
     * The SMS push screen takes 1096 and the push filter 1095, the reverse of their declaration
     * order.
     */
    public static final int START_SMS_PUSH_SCREEN = 1096;
    public static final int START_PUSH_FILTER_SCREEN = 1095;
    public static final int START_NEW_DEBIT_LIST_SCREEN = 1097;
    public static final int START_NEW_DEBIT_INFO_SCREEN = 1098;
    public static final int START_NEW_DEBIT_SCREEN = 1099;

    //PAPER_LESS_OPERATION
    public static final int START_TAX_RECOUPMENT_INFO_SCREEN = 1100;
    /**
     * The paperless-operation codes run from 1100 through 1113; after them the numbering continues
     * without a gap from 1114.
     */
    public static final int START_TAX_RECOUPMENT_CERTIFICATE_LIST_SCREEN = 1101;
    public static final int START_TAX_RECOUPMENT_CERTIFICATE_DETAIL_SCREEN = 1102;
    public static final int START_LEGAL_SUPPORT_INFO_SCREEN = 1103;
    public static final int START_LEGAL_SUPPORT_CERTIFICATE_LIST_SCREEN = 1104;
    public static final int START_LEGAL_SUPPORT_CERTIFICATE_DETAIL_SCREEN = 1105;
    public static final int START_TOUR_BONUS_INFO_SCREEN = 1106;
    public static final int START_TOUR_BONUS_SCREEN = 1107;
    public static final int START_TOUR_BONUS_CONFIRM_SCREEN = 1108;
    public static final int START_TOUR_BONUS_SUCCESS_SCREEN = 1109;
    public static final int START_UPDATE_APP_SCREEN = 1110;
    public static final int START_CLOSE_ACCOUNT_SCREEN = 1111;
    public static final int START_SUCCESS_CLOSE_ACCOUNT_SCREEN = 1112;
    public static final int START_CONFIMR_CLOSE_ACCOUNT_SCREEN = 1113;

    public static final int START_EARLY_CREDIT_REPAYMENT_SCREEN = 1114;
    public static final int START_SUCCESS_EARLY_CREDIT_REPAYMENT_SCREEN = 1115;
    public static final int START_EARLY_CREDIT_REPAYMENT_SMS_SCREEN = 1116;
    public static final int START_CREDIT_GRAPH_SCREEN = 1117;
    public static final int START_EARLY_LOAN_REPAYMENT_SCREEN = 1118;
    public static final int START_MONEY_SEND_NEW_SCREEN = 1119;
    public static final int START_CONFIRM_MONEY_SEND_NEW_SCREEN = 1120;
    public static final int START_MONEY_SEND_RECIPIENT_LIST = 1121;
    public static final int START_MONEY_SEND_CONFIRM_NEW_SCREEN = 1122;
    public static final int START_MONEY_SEND_SUCCESS_NEW_SCREEN = 1123;
    public static final int START_MONEY_SEND_WEB_VIEW_SCREEN = 1124;
    public static final int START_FAQ_SCREEN = 1125;
    public static final int START_PRODUCT_ACTIONS_SCREEN = 1126;
    public static final int START_PRODUCT_INFO_SCREEN = 1127;
    public static final int START_CARD_LIMITS_SCREEN = 1128;
    public static final int START_KIND_CARD_LIMITS_SCREEN = 1129;
    public static final int START_KIND_CARD_INFO_SCREEN = 1130;
    public static final int START_KIND_REGISTRATION_SCREEN = 1131;
    public static final int START_ATTACH_CHILD_DEVICE_SCREEN = 1132;
    public static final int START_CHILD_SMS_CODE_SCREEN = 1133;
    public static final int START_CHILD_PIN_CODE_SCREEN = 1134;
    public static final int START_ATTACH_CHILD_DEVICE_SUCCESS = 1135;
    public static final int START_CHILD_CHOOSE_SCREEN = 1136;
    public static final int START_CHILD_SIGN_IN_ACTIVITY = 1137;
    public static final int START_SELECT_PHONE_OPERATOR_SCREEN = 1138;
    public static final int START_SUCCESS_KIND_REGISTRATION_SCREEN = 1139;
    public static final int START_KIND_THEMES_SCREEN = 1140;
    public static final int START_CHILD_MODE_SCREEN = 1141;
    public static final int START_ATM_SCREEN = 1142;
    public static final int START_CHILD_PAYMENT_SCREEN = 1143;
    /**
     * Confirm is 1144 and success 1145, though success is declared first; order between these
     * codes follows value, not position.
     */
    public static final int START_SUCCESS_CHILD_PAYMENT_SCREEN = 1145;
    public static final int START_CONFIRM_CHILD_PAYMENT_SCREEN = 1144;
    public static final int START_FORGET_PASSWORD_SCREEN = 1146;
    public static final int START_CHILD_EMPTY_CARD_SCREEN = 1147;
    public static final int START_CHILD_CARD_DETAIL_SCREEN = 1148;
    public static final int START_GMP_SUBSCRIPTIONS_SCREEN = 1149;
    public static final int START_MY_SUBSCRIBTIONS_SCREEN = 1150;
    public static final int START_BILL_LIST_SCREEN = 1151;
    public static final int START_SELECT_IDENTIFIER_SCREEN = 1152;
    public static final int START_ADD_IDENTIFIER_SCREEN = 1153;
    public static final int START_BILL_PAYMENT_CONFIRM_SCREEN = 1154;
    public static final int START_BILL_PAYMENT_SUCCESS_SCREEN = 1155;
    public static final int START_UIN_PAYMENT_SCREEN = 1156;
    public static final int START_BILL_DETAIL_SCREEN = 1157;
    public static final int START_PASS_RESET_SCREEN = 1158;
    public static final int START_SUCCESS_PASS_RESET_SCREEN = 1159;
    public static final int START_INFO_PASS_RESET_SCREEN = 1160;
    public static final int START_CONFIRM_MIR_ACCEPT_SCREEN = 1161;
    public static final int START_MAKE_MAIN_CARD_SCREEN = 1162;
    public static final int START_CONFIRM_SMS_INFO_SCREEN = 1163;
    public static final int START_PRODUCT_RENAME_SCREEN = 1164;
    public static final int START_CHANGE_PIN_SCREEN = 1165;
    public static final int START_ADD_FINE_IDENTIFIER_SCREEN = 1166;
    public static final int START_ADD_TAX_IDENTIFIER_SCREEN = 1167;
    public static final int START_ORDER_REFERENCE_SCREEN = 1168;
    public static final int START_ORDERED_REFERENCES_SCREEN = 1169;
    public static final int START_ORDERED_REFERENCES_DETAIL_SCREEN = 1170;
    public static final int START_ORDER_REFERENCE_SUCCESS_SCREEN = 1171;
    public static final int START_ORDER_REFERENCE_DETAIL_SCREEN = 1172;
    public static final int START_USER_PROFILE_DOCUMENTS_SCREEN = 1173;
    public static final int START_USER_PROFILE_SETTINGS_SECURITY_SCREEN = 1174;
    public static final int START_USER_PROFILE_DOCUMENTS_DETAIL_SCREEN = 1175;
    public static final int START_CAMERA_PICK_SCREEN = 1176;
    public static final int START_GALLERY_PICK_SCREEN = 1177;
    public static final int START_CHILD_MONEY_BOX_LIST_SCREEN = 1178;
    public static final int START_CHILD_MONEY_BOX_DETAIL_SCREEN = 1179;
    public static final int START_CHILD_MONEY_BOX_EDIT_SCREEN = 1180;
    public static final int START_CHILD_DEBITS_SCREEN = 1181;
    public static final int START_CREATE_CHILD_DEBIT_SCREEN = 1182;
    public static final int START_CHILD_DEBIT_DETAIL_SCREEN = 1183;
    public static final int START_CREATE_CHILD_DEBIT_SUCCESS_SCREEN = 1184;
    public static final int START_CREATE_TEMPLATE_SCREEN = 1185;
    public static final int START_KIB_CODE_SCREEN = 1186;
    public static final int START_MONEY_SEND_SAVE_CARD_SCREEN = 1187;
    public static final int START_SBP_PHONE_SCREEN = 1188;
    public static final int START_SBP_MAIN_SCREEN = 1189;
    public static final int START_SBP_OTP_SCREEN = 1190;
    public static final int START_SBP_SUCCESS_SCREEN = 1191;
    public static final int START_SBP_BANK_LIST_SCREEN = 1192;
    public static final int START_SBP_CHECK_SCREEN = 1193;
    public static final int START_SBP_SET_DEFAULT_BANK_SCREEN = 1194;
    public static final int START_SBP_CONFIRM_DEFAULT_BANK_SCREEN = 1195;
    public static final int START_SBP_DEFAULT_BANK_SUCCESS_SCREEN = 1196;
    public static final int START_PAYMENT_SUBCATEGORIES_SCREEN = 1197;
    /**
     * START_SETTINGS shares the 11111 to 11113 run with RESULT_EXIT and RESULT_LOGOUT, which are
     * declared much further down.
     */
    public static final int START_SETTINGS = 11111;

    /**
     * Despite the RESULT_ prefix this is a String name for data returned by the QR scan, so it
     * belongs with the entry names, not with the int codes beside it.
     */
    public static final String RESULT_QR_SCAN = "result_qr_scan";

    /**
     * Result codes start at 10000. The gap to the matching START code is not fixed: SMS code pairs
     * 1001 with 10001, but operation list pairs 1015 with 10014 and attach-device success 1050
     * with 10049, so a result code must be looked up by name, not computed.
     */
    public static final int RESULT_SMS_CODE_SCREEN = 10001;
    public static final int RESULT_PIN_CODE_SCREEN = 10002;
    public static final int RESULT_CONFIRM_PIN_SCREEN = 10003;
    public static final int RESULT_FINGER_PRINT_INIT_SCREEN = 10004;
    public static final int RESULT_SIGN_IN_ACTIVITY = 10005;
    public static final int RESULT_NEWS_LIST_SCREEN = 10006;
    public static final int RESULTT_NEWS_DETAIL_SCREEN = 10007;
    public static final int RESULTT_OFFER_LIST_SCREEN = 10008;
    public static final int RESULTT_OFFER_DETAIL_SCREEN = 10009;
    public static final int RESULT_OPERATION_FILTER_SCREEN = 10010;
    public static final int RESULT_ACCOUNT_DETAIL_SCREEN = 10011;
    public static final int RESULT_DEBIT_DETAIL_SCREEN = 10012;
    public static final int RESULT_CREDIT_DETAIL_SCREEN = 10013;
    public static final int RESULT_OPERATION_LIST_SCREEN = 10014;
    /**
     * Takes 10000, the lowest code in this run, though it is declared after 10014.
     */
    public static final int RESULT_ATTACH_DEVICE_SCREEN = 10000;
    public static final int RESULT_CONNECT_MIRACCEPT_SCREEN = 10015;
    public static final int RESULT_OPERATION_DETAIL_SCREEN = 10016;
    public static final int RESULT_PAYMENT_CATEGORY_SCREEN = 10017;
    public static final int RESULT_PAYMENT_PROVIDER_SCREEN = 10018;
    public static final int RESULT_PAYMENT_EXECUTE_SCREEN = 10019;
    public static final int RESULT_CONTACT_BANK_SCREEN = 10020;
    public static final int RESULT_TRANSFER_OWN_ACCOUNT_SCREEN = 10021;
    public static final int RESULT_ATM_ACTIVITY = 10022;
    public static final int RESULT_ATM_FILTER_ACTIVITY = 10023;
    public static final int RESULT_FINE_SCREEN = 10024;
    public static final int RESULT_SELECT_FINE_DATA_SCREEN = 10025;
    public static final int RESULT_TAXES_SCREEN = 10026;
    public static final int RESULT_SELECT_TAXES_DATA_SCREEN = 10027;
    public static final int RESULT_LIST_ACTIVITY = 10028;
    public static final int RESULT_TRANSFER_TAX_SCREEN = 10029;
    public static final int RESULT_SELECT_ENUM_SCREEN = 10030;
    public static final int RESULT_PAYMENT_SMS_SCREEN = 10031;
    public static final int RESULT_PAYMENT_SUCCESS_SCREEN = 10032;
    public static final int RESULT_RUBLE_TRANSFER_SCREEN = 10033;
    public static final int RESULT_SELECT_ENUM_ACTIVITY = 10034;
    public static final int RESULT_EXCHANGE_ACTIVITY = 10035;
    public static final int RESULT_QR_CATEGORY_SCREEN = 10036;
    public static final int RESULT_QR_SCAN_SCREEN = 10037;
    public static final int RESULT_TEMPLATE_SCREEN = 10038;
    public static final int RESULT_TRANSFER_OWN_ACCOUNT_SMS_SCREEN = 10039;
    public static final int RESULT_TRANSFER_OWN_ACCOUNT_SUCCESS_SCREEN = 10040;
    public static final int RESULT_NOTIFICATION_SETTING_SCREEN = 10041;
    public static final int RESULT_EVENT_LIST_SCREEN = 10042;
    public static final int RESULT_EVENT_DETAIL_SCREEN = 10043;
    public static final int RESULT_CHARGE_LIST_SCREEN = 10044;
    public static final int RESULT_FAVORITE_PROVIDER_LIST_SCREEN = 10045;
    public static final int RESULT_PRODUCT_REQUISITES_SCREEN = 10046;
    public static final int RESULT_RUR_TRANSFER_SMS_SCREEN = 10047;
    public static final int RESULT_RUR_TRANSFER_SUCCESS_SCREEN = 10048;
    public static final int RESULT_ATTACH_DEVICE_SUCCESS = 10049;
    /**
     * The attach-device flow has results beyond the screen ones: attempt count at 10050 and demo
     * at 10052, with 10051 given to the block-settings screen between them.
     */
    public static final int RESULT_ATTACH_DEVICE_ERROR_ATTEMPT_COUNT = 10050;
    public static final int RESULT_BLOCK_SETTIGS_SCREEN = 10051;
    public static final int RESULT_ATTACH_DEVICE_DEMO = 10052;
    public static final int RESULT_SELECT_TYPE_TRANSFER_SCREEN = 10053;
    public static final int RESULT_INDIVIDUAL_TRANSFER_SCREEN = 10054;
    public static final int RESULT_LEGAL_TRANSFER_SCREEN = 10055;
    public static final int RESULT_BUDGET_TRANSFER_SCREEN = 10056;
    public static final int RESULT_STATEMENT_FILTER_SCREEN = 10057;
    public static final int RESULT_REGULAR_PAYMENT_SCREEN = 10058;
    public static final int RESULT_SIGN_UP_TYPE_SCREEN = 10059;
    public static final int RESULT_SIGN_UP_STEP1_SCREEN = 10060;
    public static final int RESULT_SIGN_UP_STEP2_SCREEN = 10061;
    public static final int RESULT_QUESTION_SCREEN = 10062;
    public static final int RESULT_SELECT_QUESTION_SCREEN = 10063;
    public static final int RESULT_SIGN_UP_SMS_CODE_SCREEN = 10064;
    public static final int RESULT_CLIENT_TRANSFER_MAIN_SCREEN = 10065;
    public static final int RESULT_CLIENT_TRANSFER_SCREEN = 10066;
    public static final int RESULT_CLIENT_TRANSFER_SMS_SCREEN = 10067;
    public static final int RESULT_CLIENT_TRANSFER_SUCCESS_SCREEN = 10068;

    /**
     * Deep-link words are bare lowercase strings with no slashes or prefixes, so a link has to be
     * split into its parts before a part is compared with them.
     */
    public static final String DEEP_LINK_PAYMENT = "payment";
    public static final String DEEP_LINK_OFFERS = "offers";
    public static final String DEEP_LINK_AZBUKA = "azbuka";
    public static final String DEEP_LINK_ACTION = "action";
    public static final String DEEP_LINK_PROVIDER_NAME = "provider_name";
    public static final String DEEP_LINK_CATEGORY_NAME = "category_name";
    public static final String DEEP_LINK_DEF_SUM = "def_sum";

    /**
     * Every document type shares the doc/ prefix, so a comparison needs the full string; the part
     * after the slash alone equals none of these values.
     */
    public static final String TYPE_RUBLE_TRANSFER = "doc/rur_ext_fund_transfer";
    public static final String TYPE_OPEN_DEBIT = "doc/open_account_order";
    public static final String TYPE_CREDIT_REPAYMENT = "doc/credit_repayment";
    public static final String TYPE_CLIENT_TRANSFER = "doc/intrabank_transfer";
    public static final String TYPE_TRANSFER = "doc/int_fund_transfer";
    public static final String TYPE_P2P_TRANSFER = "doc/p2p_transfer";
    public static final String TYPE_STRUCT_PAYMENT = "doc/struct_payment";

    /**
     * A String name for regular-payment data, separate from the int RESULT_REGULAR_PAYMENT_SCREEN
     * code 10058 despite the similar name.
     */
    public static final String RESULT_REGULAR_PAYMENT_DATA = "regular_payment_data";

    /**
     * Read from the string resource through FieldConverter.getString while the class initializes,
     * then kept for the life of the process, so a later locale change does not alter it. If that
     * call throws, initialization of the whole class fails with ExceptionInInitializerError, and
     * later uses of the class fail with NoClassDefFoundError.
     */
    public static final String RNCB_NAME = FieldConverter.getString(R.string.rncb_name);
    /**
     * Coordinates as decimal-degree doubles, latitude first; swapping the two at a call would
     * place the point at 34.07, 44.93 instead of 44.93, 34.07.
     */
    public static final double RNCB_LATITUDE = 44.929019;
    public static final double RNCB_LONGITUDE = 34.073008;
    /**
     * Kept as a String so the leading zero survives; written as a Java int literal, 043510607
     * would be read as octal. Its nine characters match BIC_LENTH_TO_REQUEST just below.
     */
    public static final String RNCB_BIC = "043510607";
    /**
     * Nine characters is the point this value marks, the same length as the bank's own code above.
     */
    public static final int BIC_LENTH_TO_REQUEST = 9;
    public static final String SIGN_UP_OFERTA = "https://online.bank.example/docs/ps.html";
    /**
     * Identifier kinds numbered 101 to 104, well below the screen codes in the thousands, so they
     * cannot clash with them in a shared switch; INN_CODE below uses 21, outside this run.
     */
    public static final int UIN_CODE = 101;
    public static final int DRIVER_LICENSE_CODE = 102;
    public static final int RESOLUTION_NUMBER_CODE = 103;
    public static final int STS_CODE = 104;
    /**
     * Two transition types, 0 and 1. Since an unset int field or array slot reads as 0, a value
     * never assigned looks like the main-screen type.
     */
    public static final int ACCOUNT_DETAIL_TRANSITION_TYPE_MAIN_SCREEN = 0;
    public static final int ACCOUNT_DETAIL_TRANSITION_TYPE_PRODUCT_LIST = 1;
    public static final int INN_CODE = 21;
    /**
     * EVENT_LIST_SIZE, NOTIFICATION_LIMIT and NOTIFICATION_OFFSET are all 10, while EXTRACT_COUNT
     * and PUSH_LIST_COUNT are 20; each is its own constant, so changing one list size leaves the
     * others alone.
     */
    public static final int EVENT_LIST_SIZE = 10;
    public static final String PHONE_OPERATOR = "PHONE_OPERATOR";

    /**
     * Upper-case product-type strings compared as exact text, so case must match what is received.
     */
    public static final String PCURRENT = "PCURRENT";
    public static final String PDEPOSIT = "PDEPOSIT";

    /**
     * Equal to 0, the default of an unset int, so an int field compared with it matches before it
     * is ever assigned.
     */
    public static final int AGE_CHILD = 0;

    /**
     * An Android application package identifier; package names match only by exact text, so the
     * string must equal what the installed app declares.
     */
    public static final String MIR_PAY_PACKAGE = "ru.nspk.mirpay";

    /**
     * Entry names for template creation mode and for the bank chosen in the SBP flow, whose
     * screens use start codes 1188 to 1196.
     */
    public static final String CREATE_TEMPLATE_MODE_DATA = "create_template_mode_data";
    public static final String SBP_SELECTED_BANK = "SBP_SELECTED_BANK";
    /**
     * Exit and logout take 11112 and 11113, above every other result code here, so neither
     * collides with a screen's own result.
     */
    public static final int RESULT_EXIT = 11112;
    public static final int RESULT_LOGOUT = 11113;
    /**
     * The largest timing value in the class; its unit, like that of the timeouts above, is set by
     * the code that runs the timer.
     */
    public static final int TIMER_VALUE = 120;
    public static final int PUSH_LIST_COUNT = 20;
    /**
     * Package identifiers for two other apps; like MIR_PAY_PACKAGE they match only by exact text.
     */
    public static final String VASH_BONUS_PACKAGE = "ru.rncb.app.yourbonus";
    public static final String RNCB_COINS_PACKAGE = "ru.rncb.app.coins";
    public static final String VASH_BONUS_APP_URL = "https://www.bank.example/rncb-apps/";
    public static final String RNCB_APP_URL = "https://www.bank.example/fizicheskkim-litsam/monety-iz-dragotsennykh-metallov/";
    /**
     * Each web address is complete and absolute, so no base part has to be joined to it before
     * use.
     */
    public static final String OFERTA = "https://www.bank.example/tarify/tarify-dlya-fizicheskikh-lits/";
    public static final String CLOSE_ACCOUNT_OFERTA = "https://www.bank.example/fizicheskkim-litsam/kompleksnoe-obsluzhivanie/";
    public static final String OPEN_CARD = "https://www.bank.example/fizicheskkim-litsam/bankovskie-karty/";
    public static final String OPEN_CREDIT = "http://www.bank.example/fizicheskkim-litsam/kreditovanie/";
    public static final String OPEN_ACCOUNT = "https://www.bank.example/fizicheskkim-litsam/vklady-i-scheta/";

    public static final String MONEY_SEND_OFERTA = "https://www.bank.example/upload/iblock/c34/Tarify-za-sovershenie-perevodov-denezhnykh-sredstv-s-karty-na-kartu-v-ustroystvakh-_bankomatakh_-Bank-i-sisteme-distantsionnogo-dostupa-_Internet_bank_.PDF";
    /**
     * These three request-money results are declared in descending order, 10073 down to 10071;
     * money send and its confirm, at 10069 and 10070, come a few lines later.
     */
    public static final int RESULT_SUCCESS_MAKE_REQUEST_MONEY_SCREEN = 10073;
    public static final int RESULT_MAKE_REQUEST_MONEY_SCREEN = 10072;
    public static final int RESULT_REQUEST_MONEY_SCREEN = 10071;

    public static final int RESULT_REQUEST_MONEY_LIST_SCREEN = 10074;
    public static final int RESULT_REQUEST_MONEY_DETAIL_SCREEN = 10075;
    public static final int RESULT_MONEY_SEND_SUCCESS_SCREEN = 10076;
    public static final int RESULT_MONEY_SEND_SCREEN = 10069;
    public static final int RESULT_CONFIRM_MONEY_SEND_SCREEN = 10070;
    public static final int RESULT_CARD_ANALYTICS_SCREEN = 10077;
    public static final int RESULT_EXTRACT_DETAIL_SCREEN = 10078;
    public static final int RESULT_DEBIT_LIST_SCREEN = 10079;
    public static final int RESULT_DEBIT_RATE_LIST_SCREEN = 10080;
    public static final int RESULT_OPEN_DEBIT_SCREEN = 10081;
    public static final int RESULT_OPEN_DEBIT_SMS_SCREEN = 10082;

    public static final int RESULT_OPEN_DEBIT_SUCCESS_SCREEN = 10083;
    public static final int RESULT_BBO_LIST_SCREEN = 10084;
    public static final int RESULT_BBO_FILTER_SCREEN = 10085;
    public static final int RESULT_CHANGE_PASSWORD_SCREEN = 10086;
    public static final int RESULT_SUCCESS_CHANGE_PASSWORD_SCREEN = 10087;
    public static final int RESULT_REQUEST_MONEY_REJECT = 10088;
    public static final int RESULT_CARD_BLOCK_SUCCESS = 10089;
    public static final int RESULT_ON_BOARDING_SCREEN = 10090;
    public static final int RESULT_OPEN_VIRTUAL_CARD_SCREEN = 10091;
    public static final int RESULT_CARD_SMS_INFO_SCREEN = 10092;
    public static final int RESULT_PUSH_LIST_SCREEN = 10093;
    public static final int RESULT_PUSH_FILTER_SCREEN = 10094;
    public static final int RESULT_SMS_PUSH_SCREEN = 10095;
    public static final int RESULT_TAX_RECOUPMENT_INFO_SCREEN = 10096;
    public static final int RESULT_NEW_DEBIT_LIST_SCREEN = 10097;
    public static final int RESULT_NEW_DEBIT_INFO_SCREEN = 10098;
    public static final int RESULT_NEW_DEBIT_SCREEN = 10099;
    public static final int RESULT_TAX_RECOUPMENT_CERTIFICATE_LIST_SCREEN = 10100;
    public static final int RESULT_TAX_RECOUPMENT_CERTIFICATE_DETAIL_SCREEN = 10101;
    public static final int RESULT_LEGAL_SUPPORT_INFO_SCREEN = 10102;
    public static final int RESULT_LEGAL_SUPPORT_CERTIFICATE_LIST_SCREEN = 10103;
    public static final int RESULT_LEGAL_SUPPORT_CERTIFICATE_DETAIL_SCREEN = 10104;
    public static final int RESULT_TOUR_BONUS_INFO_SCREEN = 10105;
    public static final int RESULT_TOUR_BONUS_SCREEN = 10106;
    public static final int RESULT_TOUR_BONUS_CONFIRM_SCREEN = 10107;
    public static final int RESULT_TOUR_BONUS_SUCCESS_SCREEN = 10108;
    public static final int RESULT_UPDATE_APP_SUCCESS_SCREEN = 10109;
    public static final int RESULT_UPDATE_APP_CANCELED_SCREEN = 10110;
    /**
     * A String name for the update file path, placed among int codes; it belongs with the entry
     * names, and its string equals the field name.
     */
    public static final String UPDATE_APP_FILE_PATH = "UPDATE_APP_FILE_PATH";
    public static final int RESULT_SUCCESS_CLOSE_ACCOUNT_SCREEN = 10111;
    public static final int RESULT_CONFIRM_CLOSE_ACCOUNT_SCREEN = 10112;
    public static final int RESULT_CLOSE_ACCOUNT_SCREEN = 10113;
    /**
     * Early repayment has two outcome codes, partial at 10114 and full at 10115, besides the
     * screen's own 10116, so a caller can tell the two outcomes apart by value.
     */
    public static final int RESULT_EARLY_CREDIT_REPAYMENT_PARTIAL_SCREEN = 10114;
    public static final int RESULT_EARLY_CREDIT_REPAYMENT_FULL_SCREEN = 10115;
    public static final int RESULT_EARLY_CREDIT_REPAYMENT_SCREEN = 10116;
    public static final int RESULT_SUCCESS_EARLY_CREDIT_REPAYMENT_SCREEN = 10117;
    public static final int RESULT_EARLY_CREDIT_REPAYMENT_SMS_SCREEN = 10118;
    public static final int RESULT_CREDIT_GRAPH_SCREEN = 10119;
    public static final int RESULT_MONEY_SEND_NEW_SCREEN = 10120;
    public static final int RESULT_CONFIRM_MONEY_SEND_NEW_SCREEN = 10121;
    public static final int RESULT_MONEY_SEND_CONFIRM_NEW_SCREEN = 10122;
    public static final int RESULT_MONEY_SEND_SUCCESS_NEW_SCREEN = 10123;
    public static final int RESULT_MONEY_SEND_WEB_VIEW_SCREEN = 10124;
    public static final int RESULT_FAQ_SCREEN = 10125;
    public static final int RESULT_PRODUCT_ACTIONS_SCREEN = 10126;
    public static final int RESULT_PRODUCT_INFO_SCREEN = 1127;
    public static final int RESULT_CARD_LIMITS_SCREEN = 10129;
    public static final int RESULT_MONEY_SEND_RECIPIENT_LIST = 10128;
    public static final int RESULT_KIND_CARD_LIMITS_SCREEN = 10130;
    public static final int RESULT_KIND_CARD_INFO_SCREEN = 10131;
    public static final int RESULT_KIND_REGISTRATION_SCREEN = 10132;
    public static final int RESULT_ATTACH_CHILD_DEVICE_SCREEN = 10133;
    public static final int RESULT_CHILD_SMS_CODE_SCREEN = 10134;
    public static final int RESULT_CHILD_PIN_CODE_SCREEN = 10135;
    public static final int RESULT_ATTACH_CHILD_DEVICE_SUCCESS = 10136;
    public static final int RESULT_CHILD_CHOOSE_SCREEN = 10137;
    public static final int RESULT_CHILD_SIGN_IN_ACTIVITY = 10138;
    public static final int RESULT_CHILD_SIGN_IN_SUCCESS = 10139;
    public static final int RESULT_CHILD_SIGN_IN_CHANGE_PIN = 10140;
    public static final int RESULT_SELECT_PHONE_OPERATOR_SCREEN = 10141;
    public static final int RESULT_SUCCESS_KIND_REGISTRATION_SCREEN = 10142;
    public static final int RESULT_KIND_THEMES_SCREEN = 10143;
    public static final int RESULT_CHILD_MODE_SCREEN = 10144;
    public static final int RESULT_ATM_SCREEN = 10145;
    public static final int RESULT_CHILD_PAYMENT_SCREEN = 10146;
    /**
     * The empty-card result takes 10152 though it is declared between 10146 and 10148; the success
     * and confirm codes below it are likewise reversed, 10148 before 10147.
     */
    public static final int RESULT_CHILD_EMPTY_CARD_SCREEN = 10152;
    public static final int RESULT_SUCCESS_CHILD_PAYMENT_SCREEN = 10148;
    public static final int RESULT_CONFIRM_CHILD_PAYMENT_SCREEN = 10147;
    public static final int RESULT_FORGET_PASSWORD_SCREEN = 10149;
    public static final int RESULT_ATTACH_CHILD_DEVICE_ERROR_ATTEMPT_COUNT = 10150;
    public static final int RESULT_CHILD_CARD_DETAIL = 10151;
    public static final int RESULT_GMP_SUBSCRIPTIONS_SCREEN = 10153;
    public static final int RESULT_MY_SUBSCRIBTIONS_SCREEN = 10154;
    public static final int RESULT_BILL_LIST_SCREEN = 10155;
    public static final int RESULT_SELECT_IDENTIFIER_SCREEN = 10156;
    public static final int RESULT_ADD_IDENTIFIER_SCREEN = 10157;
    public static final int RESULT_BILL_PAYMENT_CONFIRM_SCREEN = 10158;
    public static final int RESULT_BILL_PAYMENT_SUCCESS_SCREEN = 10159;
    public static final int RESULT_BILL_DETAIL_SCREEN = 10160;
    public static final int RESULT_PASS_RESET_SCREEN = 10161;
    public static final int RESULT_SUCCESS_PASS_RESET_SCREEN = 10162;
    public static final int RESULT_INFO_PASS_RESET_SCREEN = 10163;
    public static final int RESULT_CONFIRM_MIR_ACCEPT_SCREEN = 10164;
    /**
     * Confirm SMS info is 10166 and make-main-card 10165, reversed against their start codes,
     * where make-main-card has 1162 and confirm SMS info 1163.
     */
    public static final int RESULT_CONFIRM_SMS_INFO_SCREEN = 10166;
    public static final int RESULT_MAKE_MAIN_CARD_SCREEN = 10165;
    public static final int RESULT_PRODUCT_RENAME_SCREEN = 10167;
    public static final int RESULT_CHANGE_PIN_SCREEN = 10168;



    public static final int RESULT_ADD_FINE_IDENTIFIER_SCREEN = 10169;
    public static final int RESULT_ADD_TAX_IDENTIFIER_SCREEN = 10170;
    public static final int RESULT_ORDER_REFERENCE_SCREEN = 10171;
    public static final int RESULT_ORDERED_REFERENCES_SCREEN = 10172;
    public static final int RESULT_ORDERED_REFERENCES_DETAIL_SCREEN = 10173;
    public static final int RESULT_USER_PROFILE_DOCUMENTS_SCREEN = 10173;
    public static final int RESULT_USER_PROFILE_SETTINGS_SECURITY_SCREEN = 10174;
    public static final int RESULT_USER_PROFILE_DOCUMENTS_DETAIL_SCREEN = 10175;
    public static final int RESULT_CHILD_MONEY_BOX_LIST_SCREEN = 10176;
    public static final int RESULT_ORDER_REFERENCE_SUCCESS_SCREEN = 10174;
    public static final int RESULT_ORDER_REFERENCE_DETAIL_SCREEN = 10175;
    /**
     * Money-box create, detail, delete and edit are declared as 10178, 10177, 10180 and 10179, not
     * in value order; the list result is 10176 above.
     */
    public static final int RESULT_CHILD_MONEY_BOX_CREATE_SCREEN = 10178;
    public static final int RESULT_CHILD_MONEY_BOX_DETAIL_SCREEN = 10177;
    public static final int RESULT_CHILD_MONEY_BOX_DELETE_SCREEN = 10180;
    public static final int RESULT_CHILD_MONEY_BOX_EDIT_SCREEN = 10179;
    public static final int RESULT_CHILD_DEBITS_SCREEN = 10181;
    public static final int RESULT_CHILD_DEBIT_DETAIL_SCREEN = 10183;
    public static final int RESULT_CREATE_CHILD_DEBIT_SCREEN = 10182;
    public static final int RESULT_CREATE_CHILD_DEBIT_SUCCESS_SCREEN = 10184;
    /**
     * From the template screen down, each result equals its start code plus 9000: template 1185
     * gives 10185, and payment subcategories 1197 gives 10197.
     */
    public static final int RESULT_CREATE_TEMPLATE_SCREEN = 10185;
    public static final int RESULT_KIB_CODE_SCREEN = 10186;
    public static final int RESULT_MONEY_SEND_SAVE_CARD_SCREEN = 10187;
    public static final int RESULT_SBP_PHONE_SCREEN = 10188;
    public static final int RESULT_SBP_MAIN_SCREEN = 10189;
    public static final int RESULT_SBP_OTP_SCREEN = 10190;
    public static final int RESULT_SBP_SUCCESS_SCREEN = 10191;
    public static final int RESULT_SBP_BANK_LIST_SCREEN = 10192;
    public static final int RESULT_SBP_CHECK_SCREEN = 10193;
    public static final int RESULT_SBP_SET_DEFAULT_BANK_SCREEN = 10194;
    public static final int RESULT_SBP_CONFIRM_DEFAULT_BANK_SCREEN = 10195;
    public static final int RESULT_SBP_DEFAULT_BANK_SUCCESS_SCREEN = 10196;
    public static final int RESULT_PAYMENT_SUBCATEGORIES_SCREEN = 10197;

    /**
     * Name under which a child card's identifier is passed.
     */
    public static final String CHILD_CARD_ID = "child_card_id";

    //кол-во показываем курсов в листе
    public static int COUNT_RATE = 6;
    /**
     * Flag names recording whether the child-debit dialog and the SBP default-bank dialog should
     * show; as separate strings, one dialog's flag does not affect the other.
     */
    public static final String IS_SHOW_CHILD_DEBIT_DIALOG = "is_show_child_debit_dialog";
    public static final String IS_SHOW_SBP_DEFAULT_BANK_DIALOG = "is_show_sbp_default_bank_dialog";

}
