/*
 * Gson model of one session as seen from a participant: when and where it runs, its locations, the
 * participant's operations in it, a Pivot linking participant and session, and a Statistic of
 * money totals. Participant holds four lists of these. All fields are references, so a key absent
 * from the JSON leaves null.
 */
package com.ralrarex.azbuka.dataclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ParticipantSessions implements Serializable {
    /**
     * Address arrives as a list while addressId is a single id; the two are mapped independently
     * and never checked against each other.
     */
    @Expose
    @SerializedName("address")
    private List<Address> address;

    @Expose
    @SerializedName("address_id")
    private Long addressId;

    /**
     * date, start and finish stay raw strings; nothing here parses or orders them.
     */
    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("finish")
    private String finish;

    @Expose
    @SerializedName("id")
    private Long id;

    /**
     * Kept as a String rather than a boolean, so callers must compare its text; this class does
     * not convert it.
     */
    @Expose
    @SerializedName("is_vip")
    private String isVip;

    @Expose
    @SerializedName("locations")
    private List<Location> locations;

    @Expose
    @SerializedName("operations")
    private List<Operation> operations;

    /**
     * Join record carrying the participant and session ids plus an active marker for this session.
     */
    @Expose
    @SerializedName("pivot")
    private Pivot pivot;

    @Expose
    @SerializedName("start")
    private String start;

    @Expose
    @SerializedName("statistic")
    private Statistic statistic;

    /**
     * Integer code; this class defines no meaning for its values.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    public List<Address> getAddress() {
        return address;
    }

    public Long getAddressId() {
        return addressId;
    }

    public String getDate() {
        return date;
    }

    public String getFinish() {
        return finish;
    }

    public Long getId() {
        return id;
    }

    public String getIsVip() {
        return isVip;
    }

    public List<Location> getLocations() {
        return locations;
    }

    /**
     * Returns the stored list itself; edits made through it change this object.
     */
    public List<Operation> getOperations() {
        return operations;
    }

    public Pivot getPivot() {
        return pivot;
    }

    public String getStart() {
        return start;
    }

    public Statistic getStatistic() {
        return statistic;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAddress(List<Address> address) {
        this.address = address;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    public void setOperations(List<Operation> operations) {
        this.operations = operations;
    }

    public void setPivot(Pivot pivot) {
        this.pivot = pivot;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStatistic(Statistic statistic) {
        this.statistic = statistic;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
