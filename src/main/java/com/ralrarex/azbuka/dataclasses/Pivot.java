/*
 * Gson model of the link between one participant and one session, with an active marker.
 */
package com.ralrarex.azbuka.dataclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pivot implements Serializable {

    /**
     * active is a boxed Integer and can be null, while the two ids below are primitive longs that
     * stay 0 when the JSON omits them or sends null.
     */
    @Expose
    @SerializedName("active")
    private Integer active;

    @Expose
    @SerializedName("participant_id")
    private long participantId;

    @Expose
    @SerializedName("session_id")
    private long sessionId;


    public Integer getActive() {
        return active;
    }

    public long getParticipantId() {
        return participantId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setParticipantId(long participantId) {
        this.participantId = participantId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
