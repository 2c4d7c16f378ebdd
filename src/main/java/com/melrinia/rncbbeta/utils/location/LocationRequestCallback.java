/*
 * Callbacks that LocationUtility uses to report a device location, a failure message or a finished
 * request.
 */
package com.melrinia.rncbbeta.utils.location;

import android.location.Location;

// LOCATION CALLBACK
public interface LocationRequestCallback {
    void onCompleteTask();
    void onLocationResult(Location deviceLocation);
    void onFailedRequest(String result);
}
