/*
 * Extends the base support response with a list of TaxRecoupment entries that Gson fills from the
 * JSON "data" key. The getter returns that same list object, which stays null until Gson or the
 * setter assigns one.
 */
package com.melrinia.rncbbeta.rest.response;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.bankoffer.TaxRecoupment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TaxRecoupmentResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<TaxRecoupment> taxRecoupmentList;

    public ArrayList<TaxRecoupment> getTaxRecoupmentList() {
        return taxRecoupmentList;
    }

    public void setTaxRecoupmentList(ArrayList<TaxRecoupment> taxRecoupmentList) {
        this.taxRecoupmentList = taxRecoupmentList;
    }
}
