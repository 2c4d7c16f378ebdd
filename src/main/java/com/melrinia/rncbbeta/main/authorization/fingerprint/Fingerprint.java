/*
 * Draws a round mark whose fill colour follows a fingerprint scan, and runs that scan through
 * FingerprintManager. authenticate gets a crypto object from CipherHelper, makes the key again
 * once if it was invalidated, then starts the scan under a new CancellationSignal. The
 * cancellationSignal field is the shared state: isCanceled reads it to tell whether a scan is
 * running, and the platform callbacks clear it when a scan ends. Every result recolours the circle
 * and is passed on to the FingerprintCallback set through callback(); results that come while no
 * callback is set only change the colour.
 */
package com.melrinia.rncbbeta.main.authorization.fingerprint;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.authorization.fingerprint.callback.FingerprintCallback;
import com.melrinia.rncbbeta.main.authorization.fingerprint.callback.IAuthorizeCallback;
import com.melrinia.rncbbeta.main.authorization.fingerprint.utils.CipherHelper;
import com.melrinia.rncbbeta.main.authorization.fingerprint.utils.FingerPrintUtils;
import com.melrinia.rncbbeta.main.authorization.fingerprint.utils.FingerprintToken;

/**
 * Round fingerprint mark that listens to the scanner while authenticating and takes the colour of
 * the scan state (scanning, error, success). Results go to the FingerprintCallback.
 */
public class Fingerprint extends FrameLayout {

    /**
     * Not read anywhere in this class; callers get it through getDelayAfterError.
     */
    private static final int DELAY_AFTER_ERROR = 1200;

    /**
     * One drawable is kept as the background, so later setColor calls on it change what is drawn
     * without setting the background again.
     */
    private final GradientDrawable circle = new GradientDrawable();
    /**
     * The alias is a constant, so every Fingerprint view uses the same key-store key.
     */
    private final CipherHelper cipherHelper = new CipherHelper("Fingerprint.KEY");

    /**
     * Null before the first scan and after a scan ends by error or success; cancel() leaves it set
     * but cancelled, which isCanceled also counts as not running.
     */
    private CancellationSignal cancellationSignal;
    private FingerprintCallback fingerprintCallback;

    public Fingerprint(Context context) {
        this(context, null);
    }

    public Fingerprint(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The oval shape makes the square frame's background a circle, which starts in the
        // scanning colour.
        circle.setShape(GradientDrawable.OVAL);
        setBackground(circle);
        setCircleColor(getCircleScanning());
    }

    /**
     * The three colour getters return colour resource IDs, not colour values; setCircleColor
     * resolves them against the view's context.
     */
    public int getCircleScanning() {
        return R.color.turquoiseBlue;
    }

    public int getCircleError() {
        return R.color.vermillion;
    }

    public int getCircleSuccess() {
        return R.color.shamrock;
    }

    public int getDelayAfterError() {
        return DELAY_AFTER_ERROR;
    }

    /**
     * Null is allowed, since every use of the field checks for null first.
     */
    public void callback(FingerprintCallback fingerprintCallback) {
        this.fingerprintCallback = fingerprintCallback;
    }

    /**
     * Starts listening to the scanner unless a scan is already running. The authorize callback is
     * called first, so that the caller can attach its FingerprintCallback before any result.
     */
    public void authenticate(Activity activity, IAuthorizeCallback authorizeCallback) {
        // Returns when a scan is running. For example, a second authenticate call right after the
        // first finds the signal set and not cancelled, so it does nothing.
        if (!isCanceled()) {
            return;
        }
        if (authorizeCallback != null) {
            authorizeCallback.reAttachCallBack();
        }
        // The colour goes back to scanning before the availability check, so an unavailable
        // scanner shows the error colour over it.
        setCircleColor(getCircleScanning());
        if (!FingerPrintUtils.isFingerPrintAvailable(activity)) {
            // The signal is not touched here, so it stays null or cancelled and a later
            // authenticate is not blocked.
            onError(0, activity.getString(R.string.fingerprint_unavailable));
            return;
        }
        FingerprintManager.CryptoObject cryptoObject;
        try {
            cryptoObject = cipherHelper.getCryptoObject();
        } catch (KeyPermanentlyInvalidatedException e) {
            // New fingerprints were enrolled: the key is made again and the scan goes on with it.
            new FingerprintToken(cipherHelper).validate();
            try {
                cryptoObject = cipherHelper.getCryptoObject();
            } catch (KeyPermanentlyInvalidatedException again) {
                // When the new key fails too, the scan still starts and gets a null crypto object.
                cryptoObject = null;
            }
        }
        cancellationSignal = new CancellationSignal();
        // The local copy lets each callback tell whether it belongs to the scan that is current
        // now.
        final CancellationSignal signal = cancellationSignal;
        try {
            FingerprintManager manager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
            manager.authenticate(cryptoObject, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // A late error from a cancelled earlier scan must not clear the signal of a
                    // newer scan. If cancel() was followed by a new authenticate before the old
                    // error came, the field no longer equals signal and the error is dropped.
                    if (cancellationSignal != signal) {
                        return;
                    }
                    // The scanner has stopped, so a later authenticate may start it again.
                    cancellationSignal = null;
                    onError(errorCode, String.valueOf(errString));
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    // Help messages show the error colour, but the signal stays set, so the scan
                    // goes on and isCanceled stays false.
                    onError(helpCode, String.valueOf(helpString));
                }

                @Override
                public void onAuthenticationFailed() {
                    // A finger that did not match also leaves the signal set; the scanner keeps
                    // listening.
                    setCircleColor(getCircleError());
                    if (fingerprintCallback != null) {
                        fingerprintCallback.onAuthenticationFailed();
                    }
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    // Clearing the signal marks the scan as ended, so authenticate may start a new
                    // one.
                    cancellationSignal = null;
                    setCircleColor(getCircleSuccess());
                    if (fingerprintCallback != null) {
                        fingerprintCallback.onAuthenticationSucceeded();
                    }
                }
            }, null);
        } catch (SecurityException e) {
            // Cancelling makes isCanceled return true, so a failed start does not block later
            // attempts.
            cancellationSignal.cancel();
            onError(0, activity.getString(R.string.fingerprint_unavailable));
        }
    }

    /**
     * Does nothing when no scan was ever started or the last one already ended.
     */
    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

    public boolean isCanceled() {
        return cancellationSignal == null || cancellationSignal.isCanceled();
    }

    /**
     * Used for unavailable scanners, platform errors and help messages; the code 0 marks errors
     * raised here.
     */
    private void onError(int errorCode, String message) {
        setCircleColor(getCircleError());
        if (fingerprintCallback != null) {
            fingerprintCallback.onAuthenticationError(errorCode, message);
        }
    }

    private void setCircleColor(int colorRes) {
        circle.setColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
