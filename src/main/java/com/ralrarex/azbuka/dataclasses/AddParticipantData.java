/*
 * Serializable holder that bundles a Participant, a list position and a mode code (add, edit or
 * registration) so they travel as one object.
 */
package com.ralrarex.azbuka.dataclasses;

import java.io.Serializable;

public class AddParticipantData implements Serializable {
    /**
     * Mode codes for type; the setter accepts any int, so nothing here checks that type holds one
     * of them.
     */
    public final static int TYPE_ADD = 0;
    public final static int TYPE_EDIT = 1;
    public final static int TYPE_REGISTRATION = 3;


    private Participant participant;
    private int position;
    /**
     * Defaults to 0, which equals TYPE_ADD, when setType is never called.
     */
    private int type;


    public Participant getParticipant() {
        return participant;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public void setParticipant(Participant participant) {
        this.participant = participant;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }
}
