/*
 * Callback that reports whether the device's location settings meet a location request, with the
 * failure exception if they do not.
 */
package com.melrinia.rncbbeta.utils.location;

// SETTINGS CALLBACK
public interface SettingsCallback {
    void locationSettingsEnabled(boolean enabled, Exception exception);
}
