package com.ralrarex.azbuka.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrarex.azbuka.api.response.base.BaseResponse;
import com.ralrarex.azbuka.dataclasses.Participant;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the participant-list reply; the "data" array is read into a list of participants.
 */
public class ParticipantListResponse extends BaseResponse implements Serializable {
    @Expose
    @SerializedName("data")
    private List<Participant> participantList;

    public List<Participant> getParticipantList() {
        return participantList;
    }
}
