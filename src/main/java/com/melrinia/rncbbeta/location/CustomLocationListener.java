/*
 * Callbacks for location results, permission and provider changes, dialogs and service errors;
 * each carries the action code of the request it answers, so one implementer can route every
 * outcome.
 */
package com.melrinia.rncbbeta.location;

import android.location.Location;

public interface CustomLocationListener {
    void noLocationReceived(int actionCode);

    void onLocationPermissionDenied(int actionCode);

    void onLocationPermissionGranted(int actionCode);

    void onLocationProviderDisabled(int actionCode);

    void onLocationProviderEnabled(int actionCode);

    void onLocationReceived(Location location, int actionCode);

    void onShowGpsEnableDialog(int actionCode);

    void onStartLocationDetect(int actionCode);

    void showGooglePlayServiceError(int actionCode);
}
