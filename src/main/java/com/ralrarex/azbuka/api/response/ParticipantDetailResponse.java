package com.ralrarex.azbuka.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrarex.azbuka.api.response.base.BaseResponse;
import com.ralrarex.azbuka.dataclasses.Participant;

import java.io.Serializable;

/**
 * Gson model of a reply that carries one participant under "data".
 */
public class ParticipantDetailResponse extends BaseResponse implements Serializable {
    @Expose
    @SerializedName("data")
    private Participant participant;

    public Participant getParticipant() {
        return participant;
    }
}
