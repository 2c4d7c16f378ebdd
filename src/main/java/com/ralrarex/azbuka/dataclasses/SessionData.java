/*
 * Serializable wrapper around a map from String keys to SessionsDate entries.
 */
package com.ralrarex.azbuka.dataclasses;

import java.io.Serializable;
import java.util.HashMap;

public class SessionData implements Serializable {
    /**
     * Carries no Gson annotations; the map is handed out directly, so getter callers can change
     * its contents.
     */
    private HashMap<String, SessionsDate> sessionData;

    public HashMap<String, SessionsDate> getSessionData() {
        return sessionData;
    }

    public void setSessionData(HashMap<String, SessionsDate> sessionData) {
        this.sessionData = sessionData;
    }
}
