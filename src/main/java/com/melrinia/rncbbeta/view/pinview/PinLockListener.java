package com.melrinia.rncbbeta.view.pinview;

/**
 * Reports what the user types on a {@link PinLockView}.
 */
public interface PinLockListener {

    /**
     * All digits of the PIN are entered.
     */
    void onComplete(String pin);

    /**
     * The last digit was deleted.
     */
    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);

    void onFingerPrintClicked();
}
