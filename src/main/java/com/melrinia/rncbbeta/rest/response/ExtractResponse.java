/*
 * Plain Gson target for a statement reply: a flag, a begin and an end value, a balance and the
 * list of operations, each mapped by its SerializedName. It is not Parcelable, so it is only used
 * in memory after parsing. The getters return the stored objects themselves, so a caller that
 * changes the returned list changes this response.
 */
package com.melrinia.rncbbeta.rest.response;

import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtractResponse {

    @Expose
    @SerializedName("authorizationOperationsExist")
    private boolean authorizationOperationsExist;

    /**
     * The boxed Long and Double fields stay null when their key is missing from the JSON, while
     * the primitive flag above stays false.
     */
    @Expose
    @SerializedName("beginDate")
    private Long beginDate;

    @Expose
    @SerializedName("endDate")
    private Long endDate;

    @Expose
    @SerializedName("balance")
    private Double balance;

    @Expose
    @SerializedName("operations")
    private List<Extract> operations;

    public Double getBalance() {
        return balance;
    }

    public Long getBeginDate() {
        return beginDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public List<Extract> getOperations() {
        return operations;
    }

    public boolean isAuthorizationOperationsExist() {
        return authorizationOperationsExist;
    }

    public void setAuthorizationOperationsExist(boolean authorizationOperationsExist) {
        this.authorizationOperationsExist = authorizationOperationsExist;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setBeginDate(Long beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setOperations(List<Extract> operations) {
        this.operations = operations;
    }
}
