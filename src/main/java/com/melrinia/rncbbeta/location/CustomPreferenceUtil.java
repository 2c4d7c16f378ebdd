package com.melrinia.rncbbeta.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

/**
 * Remembers the last location the app received, so that later code (e.g. client logs) can use it
 * without asking for a new fix.
 */
public class CustomPreferenceUtil {

    private static final String PREFERENCES_NAME = "custom_location_preferences";
    private static final String KEY_PROVIDER = "last_location_provider";
    private static final String KEY_LATITUDE = "last_location_latitude";
    private static final String KEY_LONGITUDE = "last_location_longitude";
    private static final String KEY_TIME = "last_location_time";

    private static CustomPreferenceUtil mInstance;

    private final SharedPreferences mPreferences;

    private CustomPreferenceUtil(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static CustomPreferenceUtil getInstance(Context context) {
        if (mInstance == null) mInstance = new CustomPreferenceUtil(context);
        return mInstance;
    }

    void saveLastKnownLocation(Location location) {
        mPreferences.edit()
                .putString(KEY_PROVIDER, location.getProvider())
                // Doubles are kept as their raw bits, SharedPreferences has no double type.
                .putLong(KEY_LATITUDE, Double.doubleToRawLongBits(location.getLatitude()))
                .putLong(KEY_LONGITUDE, Double.doubleToRawLongBits(location.getLongitude()))
                .putLong(KEY_TIME, location.getTime())
                .apply();
    }

    /**
     * The last saved location, or null if none was ever received.
     */
    public Location getLastKnownLocation() {
        if (!mPreferences.contains(KEY_LATITUDE)) return null;
        Location location = new Location(mPreferences.getString(KEY_PROVIDER, ""));
        location.setLatitude(Double.longBitsToDouble(mPreferences.getLong(KEY_LATITUDE, 0)));
        location.setLongitude(Double.longBitsToDouble(mPreferences.getLong(KEY_LONGITUDE, 0)));
        location.setTime(mPreferences.getLong(KEY_TIME, 0));
        return location;
    }
}
