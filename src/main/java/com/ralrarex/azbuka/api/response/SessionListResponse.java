/*
 * Gson model for a response whose JSON "data" array maps into a list of Sessions, next to whatever
 * fields BaseResponse carries.
 */
package com.ralrarex.azbuka.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrarex.azbuka.api.response.base.BaseResponse;
import com.ralrarex.azbuka.dataclasses.Sessions;

import java.io.Serializable;
import java.util.List;

public class SessionListResponse extends BaseResponse implements Serializable {
    /**
     * Null when "data" is absent or null; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("data")
    private List<Sessions> sessionList;

    public List<Sessions> getSessionList() {
        return sessionList;
    }

    public void setSessionList(List<Sessions> sessionList) {
        this.sessionList = sessionList;
    }
}
