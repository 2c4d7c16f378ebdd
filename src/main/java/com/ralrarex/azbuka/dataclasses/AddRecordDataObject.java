/*
 * Gson request model linking a list of participant ids to one session id, written under the keys
 * "childrensIds" and "sessionId".
 */
package com.ralrarex.azbuka.dataclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddRecordDataObject implements Serializable {
    @Expose
    @SerializedName("childrensIds")
    private List<Long> childrenIds;
    /**
     * Primitive long, so an unset value serializes as 0 rather than being left out of the JSON.
     */
    @Expose
    @SerializedName("sessionId")
    private long sessionId;

    public List<Long> getChildrenIds() {
        return childrenIds;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setChildrenIds(List<Long> childrenIds) {
        this.childrenIds = childrenIds;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
