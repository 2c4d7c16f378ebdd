/*
 * Gson model for one dated session slot: address and session ids, date, start and finish strings,
 * and three integer counts read from the hyphenated keys children-group1 to children-group3.
 */
package com.ralrarex.azbuka.dataclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SessionsDate implements Serializable {
    @Expose
    @SerializedName("address_id")
    private Long addressId;

    /**
     * The JSON keys contain hyphens, which are not legal in Java identifiers, so SerializedName
     * maps them onto these fields; matching is by name, so declaring group3 before group2 changes
     * nothing.
     */
    @Expose
    @SerializedName("children-group1")
    private Integer children_group_one;

    @Expose
    @SerializedName("children-group3")
    private Integer children_group_three;

    @Expose
    @SerializedName("children-group2")
    private Integer children_group_two;

    /**
     * date, start and finish are kept as raw strings without parsing.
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

    @Expose
    @SerializedName("start")
    private String start;


    /**
     * All values are boxed, so a missing key returns null; unboxing a group count without a null
     * check throws NullPointerException.
     */
    public Long getAddressId() {
        return addressId;
    }

    public Integer getChildren_group_one() {
        return children_group_one;
    }

    public Integer getChildren_group_three() {
        return children_group_three;
    }

    public Integer getChildren_group_two() {
        return children_group_two;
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

    public String getStart() {
        return start;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setChildren_group_one(Integer children_group_one) {
        this.children_group_one = children_group_one;
    }

    public void setChildren_group_three(Integer children_group_three) {
        this.children_group_three = children_group_three;
    }

    public void setChildren_group_two(Integer children_group_two) {
        this.children_group_two = children_group_two;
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

    public void setStart(String start) {
        this.start = start;
    }
}
