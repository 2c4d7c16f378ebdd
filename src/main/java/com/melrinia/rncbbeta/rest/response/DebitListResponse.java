/*
 * Maps the "data" JSON array of a debit list reply to DebitListData objects on top of
 * BaseSupportApiResponse.
 */
package com.melrinia.rncbbeta.rest.response;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.opendebit.DebitListData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DebitListResponse extends BaseSupportApiResponse {
    /**
     * Null when the reply has no "data" key, and an empty list when the array is empty.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<DebitListData> debitDataList;

    public ArrayList<DebitListData> getDebitDataList() {
        return debitDataList;
    }

    public void setDebitDataList(ArrayList<DebitListData> debitDataList) {
        this.debitDataList = debitDataList;
    }
}
