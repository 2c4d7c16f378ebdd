/*
 * Fluent builder for CustomLocationRequest: each setter stores its value and returns the builder
 * for chaining, and build copies the current values into a new request.
 */
package com.melrinia.rncbbeta.location;

import com.google.android.gms.location.LocationRequest;

public class CustomLocationRequestBuilder {
    private LocationRequest locationRequest;
    private long fallBackToLastLocationTime;

    /**
     * Unset values pass through as null and 0.
     */
    public CustomLocationRequest build() {
        return new CustomLocationRequest(locationRequest, fallBackToLastLocationTime);
    }

    public CustomLocationRequestBuilder setFallBackToLastLocationTime(long fallBackToLastLocationTime) {
        this.fallBackToLastLocationTime = fallBackToLastLocationTime;
        return this;
    }

    public CustomLocationRequestBuilder setLocationRequest(LocationRequest locationRequest) {
        this.locationRequest = locationRequest;
        return this;
    }
}
