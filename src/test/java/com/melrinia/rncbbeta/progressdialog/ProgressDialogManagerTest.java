/*
 * Drives the ProgressDialogManager singleton the way presenters do: startLoading shows a
 * DialogFragment on an activity, then completeLoading removes it, or errorLoading turns the same
 * dialog into an error whose OK button passes the action code to a callback. shown() looks the
 * dialog up by its fragment tag after idling the main looper, so a null result means it has been
 * removed. Two tests recreate the activity while a dialog is up, which checks that the restored
 * fragment is still the one that later calls act on. getInstance returns the same manager in every
 * test, so each test ends with the dialog closed.
 */
package com.melrinia.rncbbeta.progressdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.start.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The shared progress dialog that presenters drive through start/complete/errorProgressDialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressDialogManagerTest {

    /**
     * Idling first lets pending fragment transactions commit; without it a dialog just shown or
     * just dismissed would still read as the old state.
     */
    private static DialogFragment shown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ProgressDialogManager.TAG");
    }

    @Test
    public void failedRequestTurnsTheSpinnerIntoAnErrorWhoseOkReportsTheActionCode() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> okCodes = new ArrayList<>();

        ProgressDialogManager.getInstance().startLoading(activity);
        // The Dialog is taken once and reused below, so the checks after errorLoading show that
        // the same dialog changes its content rather than a second one opening.
        Dialog dialog = shown(activity).getDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_dialog_progress).getVisibility());

        // The callback is okCodes::add, so the action code 233 goes into the list when OK is
        // pressed.
        ProgressDialogManager.getInstance().errorLoading(233, okCodes::add, "Неверный код");
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_dialog_progress).getVisibility());
        assertEquals("Неверный код", ((TextView) dialog.findViewById(R.id.tv_dialog_progress_error)).getText().toString());

        // AppFlow.tap sends real touch events and fails if the button is hidden, has no size, or
        // lies under another view.
        AppFlow.tap(dialog.findViewById(R.id.btn_progress_error_ok));
        assertEquals("[233]", okCodes.toString());
        // Pressing OK both reports the code and dismisses the fragment.
        assertNull(shown(activity));
    }

    @Test
    public void completedRequestClosesTheDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ProgressDialogManager.getInstance().startLoading(activity);
        assertTrue(shown(activity).getDialog().isShowing());
        ProgressDialogManager.getInstance().completeLoading();

        assertNull(shown(activity));
    }

    @Test
    public void aScreenTurnedWhileTheRequestRunsLosesTheDialogWhenItCompletes() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        ProgressDialogManager.getInstance().startLoading(screen.get());
        shown(screen.get());
        // recreate destroys the activity, and the fragment manager restores the dialog fragment
        // into the new one.
        screen.recreate();
        assertTrue(shown(screen.get()).getDialog().isShowing());
        // completeLoading must reach the restored fragment in the new activity, not the one that
        // was destroyed.
        ProgressDialogManager.getInstance().completeLoading();

        assertNull(shown(screen.get()));
    }

    @Test
    public void anErrorShownWhileTheScreenTurnsStaysWithItsOk() throws Exception {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<Integer> okCodes = new ArrayList<>();
        ProgressDialogManager.getInstance().startLoading(screen.get());
        shown(screen.get());
        ProgressDialogManager.getInstance().errorLoading(233, okCodes::add, "Неверный код");
        // Idled before the recreate, so the error state is in place when the fragment is saved.
        shown(screen.get());
        screen.recreate();

        Dialog dialog = shown(screen.get()).getDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_dialog_progress).getVisibility());
        assertEquals("Неверный код", ((TextView) dialog.findViewById(R.id.tv_dialog_progress_error)).getText().toString());
        // The restored dialog still holds the error text and the callback, so OK reports 233 after
        // the recreate.
        AppFlow.tap(dialog.findViewById(R.id.btn_progress_error_ok));
        assertEquals("[233]", okCodes.toString());
        assertNull(shown(screen.get()));
    }
}
