/*
 * Reports whether fingerprint sign-in can be offered on this device. It requires API level M or
 * later, a FingerprintManager system service, detected hardware and at least one enrolled
 * fingerprint.
 */
package com.melrinia.rncbbeta.main.authorization.fingerprint.utils;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public class FingerPrintUtils {

    public static boolean isFingerPrintAvailable(Context context) {
        // FingerprintManager exists only from M on, so older devices return false without
        // requesting the service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            return fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
        } else {
            return false;
        }
    }
}
