package com.ralrarex.azbuka.api.response.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every reply of the service carries a status block next to its data.
 */
public class BaseResponse implements Serializable {
    @Expose
    @SerializedName("status")
    private StatusResponse statusResponse;

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }
}
