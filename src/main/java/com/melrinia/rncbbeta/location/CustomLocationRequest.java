/*
 * Holds, in final package-visible fields, a Play services LocationRequest and a
 * fall-back-to-last-location time, which the fragment hands to its location delegate.
 */
package com.melrinia.rncbbeta.location;

import com.google.android.gms.location.LocationRequest;

public class CustomLocationRequest {
    final LocationRequest locationRequest;
    final long fallBackToLastLocationTime;

    public CustomLocationRequest(LocationRequest locationRequest, long fallBackToLastLocationTime) {
        this.locationRequest = locationRequest;
        this.fallBackToLastLocationTime = fallBackToLastLocationTime;
    }
}
