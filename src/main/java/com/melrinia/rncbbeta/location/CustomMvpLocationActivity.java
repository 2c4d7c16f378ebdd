/*
 * Base activity that forwards activity results, permission results and destroy to a
 * CustomLocationDelegate, and implements CustomLocationListener so concrete subclasses supply the
 * location callbacks. Forwarding is skipped while the delegate field is null, while
 * requestPermission and openLocationSettings call the delegate without a check.
 */
package com.melrinia.rncbbeta.location;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.activity.BaseMvpActivity;

public abstract class CustomMvpLocationActivity extends BaseMvpActivity implements CustomLocationListener {

    private CustomLocationDelegate mCustomLocationDelegate;
    private CustomLocationListener mCustomLocationListener;

    public void requestPermission() {
        mCustomLocationDelegate.requestPermission();
    }

    public void openLocationSettings() {
        mCustomLocationDelegate.openLocationSettings();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The super call runs first so the base activity still handles the result; the delegate
        // receives only the request code, not the result code or data.
        if (mCustomLocationDelegate != null) {
            mCustomLocationDelegate.onActivityResult(requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Calls destroy on the delegate after the base teardown, guarded against a delegate that
        // was never set.
        if (mCustomLocationDelegate != null) {
            mCustomLocationDelegate.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (mCustomLocationDelegate != null) {
            mCustomLocationDelegate.onRequestPermissionsResult(requestCode, grantResults);
        }
    }
}
