/*
 * Drives PinLockView under Robolectric and logs each PinLockListener callback as text in one list,
 * which each test compares with an expected string. One test taps keypad buttons inside an
 * activity, including delete, an extra digit and a key pressed after blocking. The other test
 * hands the view a whole PIN with setPin.
 */
package com.melrinia.rncbbeta.view.pinview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melrinia.rncbbeta.start.AppFlow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The PIN keypad of the sign-in and PIN screens: what it reports while the user types. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinLockViewTest {

    /**
     * Callbacks append here in call order as "complete <pin>", "empty", "<length>:<pin so far>" or
     * "finger", so one assertEquals checks both content and order.
     */
    private final List<String> events = new ArrayList<>();

    private final PinLockListener listener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            events.add("complete " + pin);
        }

        @Override
        public void onEmpty() {
            events.add("empty");
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
            events.add(pinLength + ":" + intermediatePin);
        }

        @Override
        public void onFingerPrintClicked() {
            events.add("finger");
        }
    };

    /**
     * Taps the first button whose label equals key, scanning each row of the view as a ViewGroup
     * of Buttons, and fails the test when no button shows that text.
     */
    private static void press(PinLockView view, String key) throws Exception {
        for (int row = 0; row < view.getChildCount(); row++) {
            ViewGroup line = (ViewGroup) view.getChildAt(row);
            for (int i = 0; i < line.getChildCount(); i++) {
                View button = line.getChildAt(i);
                if (key.contentEquals(((Button) button).getText())) {
                    AppFlow.tap(button);
                    return;
                }
            }
        }
        throw new AssertionError("no key " + key);
    }

    @Test
    public void reportsDigitsUpToThePinLengthAndIgnoresKeysWhileBlocked() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PinLockView view = new PinLockView(screen);
        screen.setContentView(view);
        view.attachIndicatorDots(new IndicatorDots(screen));
        view.setPinLockListener(listener);
        view.setPinLength(4);

        press(view, "1");
        press(view, "\u232B");
        for (String digit : new String[]{"2", "0", "2", "4", "9"}) press(view, digit);
        view.blockEnterPin(true);
        view.resetPinLockView();
        press(view, "5");

        // Trace: 1 gives 1:1 and the U+232B key clears it to empty. Then 2, 0 and 2 give three
        // changes, and the fourth digit gives only complete 2024. Neither 9 nor the 5 pressed
        // while blocked adds anything.
        assertEquals("[1:1, empty, 1:2, 2:20, 3:202, complete 2024]", events.toString());
    }

    @Test
    public void savedPinAfterFingerprintCompletesTheEntry() {
        PinLockView view = new PinLockView(RuntimeEnvironment.getApplication());
        view.setPinLockListener(listener);

        // No pin length is set here, and the four-digit value alone yields a single completion.
        view.setPin("7319");

        assertEquals("[complete 7319]", events.toString());
    }
}
