/*
 * Keeps the typed digits in a StringBuilder capped at the PIN length and reports each change to
 * the listener. Digit and delete keys change the buffer, then refresh the attached dots and call
 * the listener. Reaching the full length reports onComplete, fewer digits report onPinChange, and
 * deleting the last digit reports onEmpty. A blocked flag makes every key do nothing, while
 * setPin, resetPinLockView and errorPin act from code regardless of that flag.
 */
package com.melrinia.rncbbeta.view.pinview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keypad for a PIN: ten digit keys, a fingerprint key and a delete key. It collects digits up to
 * the PIN length, shows them on the attached {@link IndicatorDots} and reports the complete PIN.
 */
public class PinLockView extends LinearLayout {

    private static final int DEFAULT_PIN_LENGTH = 4;
    private static final String FINGERPRINT_KEY = "\u2609";
    private static final String DELETE_KEY = "\u232B";

    /**
     * Entered digits; the buffer is never longer than mPinLength.
     */
    private final StringBuilder mPin = new StringBuilder();
    private final List<Button> mNumberButtons = new ArrayList<>();
    private int mPinLength = DEFAULT_PIN_LENGTH;
    private boolean mIsBlocked;
    private Button mFingerPrintButton;
    private IndicatorDots mIndicatorDots;
    private PinLockListener mPinLockListener;

    public PinLockView(Context context) {
        super(context);
        init();
    }

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Four rows of three keys; the fingerprint and delete keys share the bottom row with 0.
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {FINGERPRINT_KEY, "0", DELETE_KEY}};
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(HORIZONTAL);
            line.setGravity(Gravity.CENTER);
            for (String key : row) {
                Button button = new Button(getContext());
                button.setText(key);
                // Width 0 with weight 1 gives the three keys of a row equal widths.
                button.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                line.addView(button);
                if (FINGERPRINT_KEY.equals(key)) {
                    mFingerPrintButton = button;
                    // INVISIBLE, unlike GONE, keeps the key's space, so 0 stays in the middle
                    // column.
                    button.setVisibility(INVISIBLE);
                    button.setOnClickListener(v -> {
                        if (!mIsBlocked && mPinLockListener != null) mPinLockListener.onFingerPrintClicked();
                    });
                } else if (DELETE_KEY.equals(key)) {
                    button.setOnClickListener(v -> deleteDigit());
                } else {
                    // Only the ten digit keys are collected, for use by
                    // setNumberButtonsBackground.
                    mNumberButtons.add(button);
                    button.setOnClickListener(v -> addDigit(key));
                }
            }
            addView(line);
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        mPinLockListener = listener;
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        mIndicatorDots = indicatorDots;
        // Rebuilding the dots and then filling them matches them to the current buffer;
        // setPinLength reuses this to resize them.
        mIndicatorDots.setPinLength(mPinLength);
        mIndicatorDots.updateDots(mPin.length());
    }

    public void setPinLength(int pinLength) {
        mPinLength = pinLength;
        // Shortening the PIN drops the extra digits, so "12345" cut to length 4 keeps "1234"; the
        // listener is not called.
        if (mPin.length() > pinLength) mPin.setLength(pinLength);
        if (mIndicatorDots != null) attachIndicatorDots(mIndicatorDots);
    }

    public void setNumberButtonsBackground(Drawable drawable) {
        for (Button button : mNumberButtons) {
            Drawable.ConstantState state = drawable.getConstantState();
            // One Drawable object on several views would share its state, so each button gets its
            // own copy when the drawable can be copied.
            button.setBackground(state != null ? state.newDrawable().mutate() : drawable);
        }
    }

    public void setShowFingerPrintButton(boolean isShow) {
        mFingerPrintButton.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * While blocked, keys do nothing (e.g. while the entered PIN is being checked).
     */
    public void blockEnterPin(boolean isBlocked) {
        mIsBlocked = isBlocked;
    }

    /**
     * Enters a whole PIN at once, e.g. the saved PIN after a fingerprint was recognised.
     */
    public void setPin(String pin) {
        mPin.setLength(0);
        // Input that is too long is cut: with length 4, "123456" becomes "1234" and onComplete
        // fires.
        mPin.append(pin.length() > mPinLength ? pin.substring(0, mPinLength) : pin);
        onPinChanged();
    }

    public void errorPin() {
        if (mIndicatorDots != null) mIndicatorDots.showError();
    }

    public void resetPinLockView() {
        mPin.setLength(0);
        // No listener is called here; the dots go back to empty, which also clears the red left by
        // errorPin.
        if (mIndicatorDots != null) mIndicatorDots.updateDots(0);
    }

    private void addDigit(String digit) {
        // Keys beyond the PIN length are ignored, so a complete PIN stays complete until a delete
        // or reset.
        if (mIsBlocked || mPin.length() >= mPinLength) return;
        mPin.append(digit);
        onPinChanged();
    }

    private void deleteDigit() {
        if (mIsBlocked || mPin.length() == 0) return;
        mPin.setLength(mPin.length() - 1);
        if (mIndicatorDots != null) mIndicatorDots.updateDots(mPin.length());
        if (mPinLockListener == null) return;
        // Deleting never reports onComplete; going from one digit to none calls onEmpty instead of
        // onPinChange.
        if (mPin.length() == 0) {
            mPinLockListener.onEmpty();
        } else {
            mPinLockListener.onPinChange(mPin.length(), mPin.toString());
        }
    }

    private void onPinChanged() {
        if (mIndicatorDots != null) mIndicatorDots.updateDots(mPin.length());
        if (mPinLockListener == null) return;
        // Full length triggers onComplete with the whole PIN; shorter lengths report the digit
        // count and the partial PIN.
        if (mPin.length() == mPinLength) {
            mPinLockListener.onComplete(mPin.toString());
        } else {
            mPinLockListener.onPinChange(mPin.length(), mPin.toString());
        }
    }
}
