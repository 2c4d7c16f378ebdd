package com.melrinia.rncbbeta.rest.response;

import com.melrinia.rncbbeta.dataclasses.letters.Letter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a request for one letter (a ready product reference) by id: the letter with its
 * content and attachments.
 */
public class LetterResponse {

    @Expose
    @SerializedName("letter")
    private Letter letter;

    public Letter getLetter() {
        return letter;
    }
}
