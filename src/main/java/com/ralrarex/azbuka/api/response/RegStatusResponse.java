/*
 * Gson model for a response whose JSON "data" object maps into a RegStatusData, next to whatever
 * fields BaseResponse carries.
 */
package com.ralrarex.azbuka.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrarex.azbuka.api.response.base.BaseResponse;
import com.ralrarex.azbuka.dataclasses.RegStatusData;

import java.io.Serializable;

public class RegStatusResponse extends BaseResponse implements Serializable {
    /**
     * Bound to the JSON key "data"; stays null when the body has no such key or sends null.
     */
    @Expose
    @SerializedName("data")
    private RegStatusData regStatusData;

    public RegStatusData getRegStatusData() {
        return regStatusData;
    }

    public void setRegStatusData(RegStatusData regStatusData) {
        this.regStatusData = regStatusData;
    }
}
