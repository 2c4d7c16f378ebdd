/*
 * Request body for adding a participant: callers fill it through the setters, and Gson writes each
 * field under its JSON key, so contactPhone goes out as "contact_phone".
 */
package com.ralrarex.azbuka.dataclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One participant as sent to add a participant.
 */
public class ParticipantData implements Serializable {
    @Expose
    @SerializedName("fullname")
    private String fullName;

    /**
     * The age is a boxed Integer, so one never set stays null rather than 0, and Gson leaves null
     * fields out of the JSON by default.
     */
    @Expose
    @SerializedName("age")
    private Integer age;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("contact_phone")
    private String contactPhone;

    @Expose
    @SerializedName("gender")
    private Integer gender;

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }
}
