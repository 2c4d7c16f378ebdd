/*
 * The owning fragment calls initialize to register the local broadcast receiver, forwards its
 * permission and activity results here, and calls destroy to stop updates and unregister.
 * requestLocation checks Play Services, then the permission, then an enabled provider, and reports
 * the first failure to the listener. If all checks pass, it starts fused updates and schedules a
 * fallback. Whichever of the first fix or the fallback comes first cancels the other through
 * stopUpdates. Results go out as local broadcasts, so they reach the listener only while the
 * receiver is registered.
 */
package com.melrinia.rncbbeta.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * Does the location work of a {@link CustomMvpLocationFragment}: asks for the permission, opens
 * the location settings, gets one fix from the fused provider (falling back to the last known
 * location after a timeout) and reports everything to the listener through
 * {@link CustomLocationBroadcastReceiver}.
 */
public class CustomLocationDelegate {

    static final String INTENT_LOCATION_RECEIVED = "intent.location.received";
    static final String INTENT_NO_LOCATION_RECEIVED = "intent.no.location.received";
    static final String EXTRA_LOCATION = "location";
    static final String EXTRA_ACTION_CODE = "location_action_code";

    /**
     * Every listener call and every broadcast here carries this same action code, 0.
     */
    private static final int ACTION_CODE = 0;
    /**
     * onRequestPermissionsResult and onActivityResult ignore any request code other than these
     * two, so results for other requests of the fragment pass through untouched.
     */
    private static final int REQUEST_CODE_LOCATION_PERMISSION = 1001;
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 1002;

    private final Fragment mFragment;
    private final CustomLocationListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CustomLocationBroadcastReceiver mReceiver;
    private FusedLocationProviderClient mLocationClient;
    private LocationCallback mLocationCallback;
    private Runnable mFallback;

    public CustomLocationDelegate(Fragment fragment, CustomLocationListener listener) {
        mFragment = fragment;
        mListener = listener;
    }

    public void initialize() {
        mReceiver = new CustomLocationBroadcastReceiver(mListener);
        IntentFilter filter = new IntentFilter(INTENT_LOCATION_RECEIVED);
        filter.addAction(INTENT_NO_LOCATION_RECEIVED);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    public void requestPermission() {
        mFragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION_PERMISSION);
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE_LOCATION_PERMISSION) return;
        // Either permission is enough, so one granted entry counts as granted. An empty result
        // array, as when the request is interrupted, counts as denied.
        boolean granted = false;
        for (int result : grantResults) {
            granted |= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            mListener.onLocationPermissionGranted(ACTION_CODE);
        } else {
            mListener.onLocationPermissionDenied(ACTION_CODE);
        }
    }

    public void openLocationSettings() {
        mFragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                REQUEST_CODE_LOCATION_SETTINGS);
    }

    /**
     * The result code is not looked at. Instead the provider state is read again to tell the
     * listener whether location is now on.
     */
    public void onActivityResult(int requestCode) {
        if (requestCode != REQUEST_CODE_LOCATION_SETTINGS) return;
        if (isProviderEnabled()) {
            mListener.onLocationProviderEnabled(ACTION_CODE);
        } else {
            mListener.onLocationProviderDisabled(ACTION_CODE);
        }
    }

    public void requestLocation(CustomLocationRequest request) {
        Context context = getContext();
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            mListener.showGooglePlayServiceError(ACTION_CODE);
            return;
        }
        if (!hasPermission()) {
            mListener.onLocationPermissionDenied(ACTION_CODE);
            return;
        }
        if (!isProviderEnabled()) {
            mListener.onLocationProviderDisabled(ACTION_CODE);
            return;
        }
        mListener.onStartLocationDetect(ACTION_CODE);
        // Stopping first cancels any earlier request's callback and fallback, so a second call
        // replaces the first instead of delivering two results.
        stopUpdates();
        mLocationClient = LocationServices.getFusedLocationProviderClient(context);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // The first non-null fix ends the request. Updates and the pending fallback are
                // removed before the location is sent, so it is sent only once.
                if (locationResult.getLastLocation() != null) {
                    stopUpdates();
                    sendLocation(locationResult.getLastLocation());
                }
            }
        };
        try {
            // Updates arrive on the main looper, the same thread mHandler uses, so the callback
            // and the fallback never run at the same time.
            mLocationClient.requestLocationUpdates(request.locationRequest, mLocationCallback, Looper.getMainLooper());
            // Without a fresh fix in time the last known location is used instead.
            mFallback = () -> {
                stopUpdates();
                mLocationClient.getLastLocation().addOnCompleteListener(task -> {
                    Location last = task.isSuccessful() ? task.getResult() : null;
                    if (last != null) {
                        sendLocation(last);
                    } else {
                        sendNoLocation();
                    }
                });
            };
            // Example: with fallBackToLastLocationTime 10000 and no fix within 10 seconds, the
            // fallback stops updates and sends the last known location. If there is none, or the
            // task fails, it sends a no-location broadcast instead.
            mHandler.postDelayed(mFallback, request.fallBackToLastLocationTime);
        } catch (SecurityException e) {
            mListener.onLocationPermissionDenied(ACTION_CODE);
        }
    }

    public void destroy() {
        stopUpdates();
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private void stopUpdates() {
        if (mFallback != null) {
            mHandler.removeCallbacks(mFallback);
            mFallback = null;
        }
        if (mLocationClient != null && mLocationCallback != null) {
            mLocationClient.removeLocationUpdates(mLocationCallback);
            mLocationCallback = null;
        }
    }

    private void sendLocation(Location location) {
        // The fix is saved before the broadcast, so CustomPreferenceUtil already holds it when the
        // listener is told.
        CustomPreferenceUtil.getInstance(getContext()).saveLastKnownLocation(location);
        Intent intent = new Intent(INTENT_LOCATION_RECEIVED);
        intent.putExtra(EXTRA_LOCATION, location);
        intent.putExtra(EXTRA_ACTION_CODE, ACTION_CODE);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void sendNoLocation() {
        Intent intent = new Intent(INTENT_NO_LOCATION_RECEIVED);
        intent.putExtra(EXTRA_ACTION_CODE, ACTION_CODE);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isProviderEnabled() {
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as disabled. Otherwise it is enough for either the GPS
        // provider or the network provider to be on.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    private Context getContext() {
        // The application context outlives the fragment, so the receiver registration and the
        // broadcasts are not tied to it. requireContext still throws if the fragment is not
        // attached.
        return mFragment.requireContext().getApplicationContext();
    }
}
