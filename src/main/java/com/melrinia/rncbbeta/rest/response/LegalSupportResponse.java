/*
 * Gson target that puts the list under "data" of a reply onto the base response class. Unlike the
 * other responses here, it declares no parcel methods and no CREATOR of its own.
 */
package com.melrinia.rncbbeta.rest.response;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.bankoffer.LegalSupport;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LegalSupportResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<LegalSupport> legalSupportList;

    public ArrayList<LegalSupport> getLegalSupportList() {
        return legalSupportList;
    }

    public void setLegalSupportList(ArrayList<LegalSupport> legalSupportList) {
        this.legalSupportList = legalSupportList;
    }
}
