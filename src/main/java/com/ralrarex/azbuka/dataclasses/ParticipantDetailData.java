/*
 * Serializable pair of a Participant and an int position, kept together so both travel as one
 * object.
 */
package com.ralrarex.azbuka.dataclasses;

import java.io.Serializable;

public class ParticipantDetailData implements Serializable {

    private Participant mParticipant;
    /**
     * Defaults to 0 if never set, which cannot be told apart from a real first position.
     */
    private int position;


    public Participant getParticipant() {
        return mParticipant;
    }

    public int getPosition() {
        return position;
    }

    public void setParticipant(Participant participant) {
        this.mParticipant = participant;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
