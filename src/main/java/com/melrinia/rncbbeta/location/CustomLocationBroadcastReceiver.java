/*
 * Turns location broadcasts into listener calls: the receiver checks each intent's action, reads
 * the location and action code from its extras, and passes them to onLocationReceived or
 * noLocationReceived on the one CustomLocationListener it was built with.
 */
package com.melrinia.rncbbeta.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

public class CustomLocationBroadcastReceiver extends BroadcastReceiver {
    private final CustomLocationListener customLocationListener;

    public CustomLocationBroadcastReceiver(CustomLocationListener customLocationListener) {
        this.customLocationListener = customLocationListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("intent.location.received")) {
            Location location = intent.getParcelableExtra("location");
            // A missing action code extra yields 0, so it cannot be told apart from an explicit
            // code of 0.
            int actionCode = intent.getIntExtra("location_action_code", 0);
            customLocationListener.onLocationReceived(location, actionCode);
        } else if ("intent.no.location.received".equals(intent.getAction())) {
            int actionCode = intent.getIntExtra("location_action_code", 0);
            customLocationListener.noLocationReceived(actionCode);
        }
    }
}
