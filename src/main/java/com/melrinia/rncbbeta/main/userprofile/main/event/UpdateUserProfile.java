/*
 * A custom-typed event for the user profile update action, built with the
 * USER_PROFILE_UPDATE_EVENT action and -1 as its second argument.
 */
package com.melrinia.rncbbeta.main.userprofile.main.event;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventType;

public class UpdateUserProfile extends Event {
    public UpdateUserProfile() {
        super(Action.USER_PROFILE_UPDATE_EVENT, -1);
    }

    @Override
    public EventType getEventType() {
        return EventType.CUSTOM_EVENT;
    }
}
