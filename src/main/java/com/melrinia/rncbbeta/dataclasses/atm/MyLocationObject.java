package com.melrinia.rncbbeta.dataclasses.atm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's own position on the ATM map (latitude and longitude in degrees); kept through Gson
 * in StateManager when the screen is recreated.
 */
public class MyLocationObject {

    @Expose
    @SerializedName("lat")
    private double lat;

    @Expose
    @SerializedName("lon")
    private double lon;

    public MyLocationObject(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
