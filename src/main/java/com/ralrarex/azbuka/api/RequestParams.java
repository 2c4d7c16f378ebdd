/*
 * Builds form field maps for calls that send url-encoded bodies.
 */
package com.ralrarex.azbuka.api;

import java.util.LinkedHashMap;

public class RequestParams {

    public static LinkedHashMap<String, String> getEditParticipantParams(int age, String fullname, int gender, String email, String contact_phone) {
        // The linked map keeps insertion order, so the fields are sent in the order they are put
        // here; numbers are sent as their decimal text.
        LinkedHashMap<String, String> params = new LinkedHashMap<>(2);
        params.put(RequestField.AGE, String.valueOf(age));
        params.put(RequestField.FULL_NAME, fullname);
        params.put(RequestField.GENDER, String.valueOf(gender));
        params.put(RequestField.EMAIL, email);
        params.put(RequestField.PHONE, contact_phone);
        return params;
    }

}
