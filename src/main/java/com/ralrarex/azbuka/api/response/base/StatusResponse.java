package com.ralrarex.azbuka.api.response.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The status block of every reply: code 0 is success, otherwise the description tells why.
 */
public class StatusResponse implements Serializable {
    @Expose
    @SerializedName("code")
    private int statusCode;

    @Expose
    @SerializedName("description")
    private String description;

    public int getStatusCode() {
        return statusCode;
    }

    public String getDescription() {
        return description;
    }
}
