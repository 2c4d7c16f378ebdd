package com.ralrarex.azbuka.dataclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The registration status of the client; 2 means registration is closed.
 */
public class RegStatusData implements Serializable {
    @Expose
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}
