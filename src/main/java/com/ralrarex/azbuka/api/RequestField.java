/*
 * Form field names the server expects in participant edit requests; RequestParams uses them as map
 * keys.
 */
package com.ralrarex.azbuka.api;

public class RequestField {

    public static final String AGE = "age";
    public static final String EMAIL = "email";
    public static final String FULL_NAME = "fullname";
    public static final String GENDER = "gender";
    public static final String PARTICIPANT_ID = "participant_id";
    public static final String RECORD_ID = "record_id";
    public static final String PHONE = "contact_phone";
    
}
