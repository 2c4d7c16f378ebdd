/*
 * Carries a participant change across the event bus: a status code plus a ParticipantDetailData
 * holding the participant and its list position. PersonalOfficePresenter.onEvent picks it up as a
 * custom event and edits or deletes the list entry at that position.
 */
package com.melrinia.rncbbeta.azbuka.personal_office.event;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventType;
import com.ralrarex.azbuka.app.Constants;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;

public class ParticipantUpdateEvent extends Event {
    /**
     * PersonalOfficePresenter.onEvent maps UPDATE_EVENT to a local edit and DELETE_EVENT to a
     * server delete, and ignores any other status value.
     */
    public static final int UPDATE_EVENT = 1;
    public static final int DELETE_EVENT = 2;

    private int status;
    private ParticipantDetailData participantDetailData;

    public ParticipantUpdateEvent(int status, ParticipantDetailData participantDetailData) {
        super(Constants.PARTICIPANT_UPDATE_EVENT, -1);
        this.status = status;
        this.participantDetailData = participantDetailData;
    }

    @Override
    public EventType getEventType() {
        // Reporting CUSTOM_EVENT routes this event into the presenter's CUSTOM_EVENT branch, where
        // it is then matched by instanceof.
        return EventType.CUSTOM_EVENT;
    }

    public ParticipantDetailData getParticipantDetailData() {
        return participantDetailData;
    }

    public int getStatus() {
        return status;
    }

    public void setParticipantDetailData(ParticipantDetailData participantDetailData) {
        this.participantDetailData = participantDetailData;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
