/*
 * Gson model for one operation record: ids, a money count, a type string, raw timestamps and a
 * nested Location. Every numeric field is boxed, so a key absent from the JSON leaves null rather
 * than 0, and callers unboxing any of them must check for null first.
 */
package com.ralrarex.azbuka.dataclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Operation implements Serializable {
    /**
     * Timestamps are kept as the raw JSON strings; no parsing or format check happens here.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("id")
    private Long id;

    /**
     * Nested Location object, filled independently of locationId, so the two are never checked to
     * match.
     */
    @Expose
    @SerializedName("location")
    private Location location;

    @Expose
    @SerializedName("location_id")
    private Long locationId;

    @Expose
    @SerializedName("money_count")
    private Long moneyCount;

    @Expose
    @SerializedName("participant_id")
    private Long participantId;

    /**
     * Integer, unlike the Long ids around it; a JSON value above Integer.MAX_VALUE fails to parse
     * instead of being stored.
     */
    @Expose
    @SerializedName("session_id")
    private Integer sessionId;

    /**
     * Free-form string; no set of allowed values is enforced here.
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

    public Long getId() {
        return id;
    }

    public Location getLocation() {
        return location;
    }

    public Long getLocationId() {
        return locationId;
    }

    public Long getMoneyCount() {
        return moneyCount;
    }

    public Long getParticipantId() {
        return participantId;
    }

    public Integer getSessionId() {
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public void setMoneyCount(Long moneyCount) {
        this.moneyCount = moneyCount;
    }

    public void setParticipantId(Long participantId) {
        this.participantId = participantId;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
