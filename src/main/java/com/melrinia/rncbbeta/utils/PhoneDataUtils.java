/*
 * Builds a PhoneData object describing the device. It holds the ANDROID_ID read through the
 * application's content resolver, the Build model and release strings, and the app's versionName
 * from the package manager. getPhoneData is the only public entry and fills each field from one
 * private getter.
 */
package com.melrinia.rncbbeta.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.PhoneData;

public class PhoneDataUtils {

    private static String getDeviceId() {
        return Settings.Secure
                .getString(App.mInstance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static String getModelDevice() {
        return Build.MODEL;
    }

    private static String getAppVersion() {
        // Stays an empty string when the package lookup fails.
        String versionName = "";
        try {
            PackageInfo packageInfo = App.mInstance.getPackageManager()
                    .getPackageInfo(App.mInstance.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static PhoneData getPhoneData() {
        PhoneData phoneData = new PhoneData();
        phoneData.setDeviceId(getDeviceId());
        phoneData.setModelDevice(getModelDevice());
        phoneData.setAndroidVersion(getAndroidVersion());
        phoneData.setAppVersion(getAppVersion());
        return phoneData;
    }
}
