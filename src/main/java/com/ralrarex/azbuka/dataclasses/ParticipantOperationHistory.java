/*
 * Gson model for one entry of a participant's operation history, with the same JSON keys as
 * Operation except for the nested location object. Unlike Operation, its numeric fields are
 * primitive longs, so a missing or null key leaves 0 instead of null, and an id of 0 cannot be
 * told apart from an absent one.
 */
package com.ralrarex.azbuka.dataclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParticipantOperationHistory implements Serializable {
    /**
     * Timestamps stay as raw strings; nothing here parses them.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("location_id")
    private long locationId;
    /**
     * Stored as long, so only whole amounts fit; a fractional JSON number such as 1.5 fails to
     * parse.
     */
    @Expose
    @SerializedName("money_count")
    private long moneyCount;
    @Expose
    @SerializedName("participant_id")
    private long participantId;
    @Expose
    @SerializedName("session_id")
    private long sessionId;
    /**
     * Free-form type string; no allowed values are checked here.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public long getId() {
        return id;
    }

    public long getLocationId() {
        return locationId;
    }

    public long getMoneyCount() {
        return moneyCount;
    }

    public long getParticipantId() {
        return participantId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public void setMoneyCount(long moneyCount) {
        this.moneyCount = moneyCount;
    }

    public void setParticipantId(long participantId) {
        this.participantId = participantId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
