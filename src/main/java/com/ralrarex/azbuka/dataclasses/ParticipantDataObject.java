/*
 * Gson wrapper that maps the JSON array under the key "childrens" to a list of ParticipantData.
 */
package com.ralrarex.azbuka.dataclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ParticipantDataObject implements Serializable {
    /**
     * Null when the key is absent; an empty array gives an empty list.
     */
    @Expose
    @SerializedName("childrens")
    private List<ParticipantData> participantData;

    public List<ParticipantData> getParticipantData() {
        return participantData;
    }

    public void setParticipantData(List<ParticipantData> participantData) {
        this.participantData = participantData;
    }
}
