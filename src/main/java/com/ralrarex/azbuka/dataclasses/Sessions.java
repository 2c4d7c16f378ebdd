package com.ralrarex.azbuka.dataclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The sessions of one city: registration start, whether registration is open (1) and the session
 * dates keyed by day.
 */
public class Sessions implements Serializable {
    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("active")
    private int active;

    @Expose
    @SerializedName("registr_date")
    private String registrDate;

    @Expose
    @SerializedName("dates")
    private Map<String, List<SessionsDate>> sessionDate;

    public String getCity() {
        return city;
    }

    public int getActive() {
        return active;
    }

    public String getRegistrDate() {
        return registrDate;
    }

    public Map<String, List<SessionsDate>> getSessionDate() {
        return sessionDate;
    }
}
