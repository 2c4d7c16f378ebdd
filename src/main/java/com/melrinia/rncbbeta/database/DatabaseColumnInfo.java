/*
 * Holds named constants for the table and column names of the Room schema, which other code can
 * use instead of repeating literals. Each string equals a name that AppDatabase_Impl creates,
 * validates and tracks, so changing a constant without changing the schema, or the reverse, splits
 * the two.
 */
package com.melrinia.rncbbeta.database;

/**
 * Interface fields are implicitly public static final, so these are compile-time constants that
 * are inlined into the code that reads them.
 */
public interface DatabaseColumnInfo {
    int CATEGORY_EMPTY = 0;
    int CATEGORY_MAIN = 1;

    /**
     * Key and value columns of table_state; KEY is its primary key, so there is one row per state
     * key.
     */
    String KEY = "state_key";
    String VALUE = "state_value";
    String TABLE_BLOCK = "table_block";
    String TABLE_STATE = "table_state";
    String TABLE_CREDIT_IMAGE = "credit_image";
    String TABLE_USER_PROFILE = "table_user_profile";
    String TABLE_PUSH = "table_push";

    /**
     * Columns of credit_image: CREDIT_ID is the primary key, and the constant named CREDIT_IMAGE
     * is a column name, while the table name is TABLE_CREDIT_IMAGE.
     */
    String CREDIT_ID = "credit_id";
    String CREDIT_IMAGE = "credit_image_id";

    /**
     * Profile columns in table_user_profile order; CLIENT_ID is the primary key and the rest are
     * nullable.
     */
    String CLIENT_ID = "clientId";
    String FIRST_NAME = "firstName";
    String LAST_NAME = "lastName";
    String MIDDLE_NAME = "middleName";
    String ENG_FIRST_NAME = "engFirstName";
    String ENG_LAST_NAME = "engLastName";
    String ENG_MIDDLE_NAME = "engMiddleName";
    String TAX_CODE = "taxCode";
    String ID_CARD_TYPE = "idCardType";
    String ID_CARD_SERIAL = "idCardSerial";
    String ID_CARD_NUMBER = "idCardNumber";
    String ID_CARD_ISSUE_DATE = "idCardIssueDate";
    String ID_CARD_ISSUER = "idCardIssuer";
    String BIRTHDAY = "birthday";
    String BIRTH_PLACE = "birthPlace";
    String ADDRESS_REG = "addressReg";
    String ADDRESS_REG_LATIN = "addressRegLatin";
    String ADDRESS_FACT = "addressFact";
    String ADDRESS_POST = "addressPost";
    String PHONE_HOME = "phoneHome";
    String PHONE_WORK = "phoneWork";
    String PHONE_MOBILE = "phoneMobile";
    String PAGER_NUMBER = "pagerNumber";
    String PAGER_PROVIDER = "pagerProvider";
    String EMAIL = "email";
    String COUNTRY = "country";
    String ENG_COUNTRY = "engCountry";
    String COUNTRY_CODE = "countryCode";
    String SEX = "sex";
    String FAX = "fax";
    String NUM_DOGOV = "numDogov";
    String REG_DATE = "regDate";
    String RESIDENT = "resident";
    String EXTERNAL_ID = "externalId";
    String PERS_CODE = "personalCode";
    String GROUP_ID = "groupId";
    String LOCK_WORD = "lockWord";
    String BRANCH_ID = "branchId";
    String DEP_ID = "departmentId";
    String ENG_FULL_NAME = "engFullName";
    String FULL_NAME = "fullName";
    String PHONE = "phone";
    String ADDRESS = "address";
    String SNILS = "snils";
    /**
     * table_block columns: the last three values use snake_case while the others use camelCase, so
     * each value must be copied exactly rather than inferred from its constant's name.
     */
    String BLOCK_TYPE = "blockType";
    String BLOCK_AUTH_IS_BLOCK_ON = "blockAuthIsOn";
    String BLOCK_UN_AUTH_IS_BLOCK_ON = "blockUnAuthIsOn";
    String BLOCK_AUTHORIZED_POSITION = "blockAuthorizedPosition";
    String BLOCK_UNAUTHORIZED_POSITION = "blockUnAuthorizedPosition";
    String BLOCK_CATEGORY_ID = "blockCategoryId";
    String BLOCK_IS_PRESENT_IN_UNAUTHORIZED_MODE = "block_is_present_in_unauthorized_mode";
    String BLOCK_IS_PRESENT_IN_AUTHORIZED_MODE = "block_is_present_in_authorized_mode";
    String BLOCK_IS_PRESENT_ACTIVATE_MODE = "block_is_present_activate_mode";

    /**
     * table_push columns; PUSH_ID is the autoincrement primary key.
     */
    String PUSH_ID = "pushId";
    String PUSH_TYPE = "pushType";
    String PUSH_OBJECT_ID = "pushObjectId";
    String PUSH_MESSAGE_BODY = "pushMessageBody";
    String PUSH_MESSAGE_TITLE = "pushMessageTitle";
    String PUSH_NOTIFICATION_ID = "pushNotificationId";
    String PUSH_TIME = "pushTime";
    String PUSH_IS_READ = "pushIsRead";
}
