/*
 * Base fragment that creates a CustomLocationDelegate once a listener is set, then forwards
 * activity results, permission results and destroy to it. It also offers permission, settings and
 * location requests. setLocationListener must run with a non-null listener before
 * requestPermissions, openLocationSettings or requestLocation, because those calls use the
 * delegate without a null check.
 */
package com.melrinia.rncbbeta.location;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;

import io.reactivex.annotations.NonNull;

public abstract class CustomMvpLocationFragment extends BaseMvpFragment {
    protected CustomLocationDelegate locationDelegate;
    protected CustomLocationListener locationListener;

    protected void setLocationListener(CustomLocationListener listener) {
        locationListener = listener;
        // The delegate is created and initialized only once, on the first non-null listener; later
        // calls only replace the field, and passing null leaves an existing delegate in place.
        if (locationDelegate == null && locationListener != null) {
            locationDelegate = new CustomLocationDelegate(this, locationListener);
            locationDelegate.initialize();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code reaches the delegate; the result code and data are not passed on.
        if (locationDelegate != null) {
            locationDelegate.onActivityResult(requestCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (locationDelegate != null) {
            locationDelegate.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (locationDelegate != null) {
            locationDelegate.onRequestPermissionsResult(requestCode, grantResults);
        }
    }

    public void requestPermissions() {
        locationDelegate.requestPermission();
    }

    public void openLocationSettings() {
        locationDelegate.openLocationSettings();
    }

    protected void requestLocation(CustomLocationRequest locationRequest) {
        locationDelegate.requestLocation(locationRequest);
    }
}
