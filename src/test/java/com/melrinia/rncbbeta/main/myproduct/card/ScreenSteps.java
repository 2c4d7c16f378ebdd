package com.melrinia.rncbbeta.main.myproduct.card;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static com.melrinia.rncbbeta.start.AppFlow.shownTexts;
import static org.robolectric.Shadows.shadowOf;

/**
 * Generic steps the card tests add to start/AppFlow: waiting with the screen's texts in the
 * failure, a view of an open dialog, a result handed back to the screen that asked for it, and
 * the texts of every row of a list.
 */
final class ScreenSteps {

    private ScreenSteps() {
    }

    /**
     * Waits up to ten seconds, the main looper's clock going along with the real one (the screens
     * post their loads with a delay); on time-out the failure names the screen and what it shows.
     */
    static void waitUntil(Activity activity, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + activity.getClass().getSimpleName() + " showing:\n" + shownTexts(activity));
            }
            Thread.sleep(20);
        }
    }

    static void waitShown(Activity activity, String text) throws Exception {
        waitUntil(activity, () -> shownTexts(activity).contains(text));
    }

    /**
     * A view of an open dialog of the activity.
     */
    static View dialogView(Activity activity, int id) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                View view = ((DialogFragment) fragment).getDialog().findViewById(id);
                if (view != null) return view;
            }
        }
        throw new AssertionError("no open dialog holds view " + id);
    }

    static boolean dialogShown(Activity activity, int id) {
        try {
            dialogView(activity, id);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * The screen that was started for a result has finished: its result goes back to the screen
     * that started it, as the system would hand it.
     */
    static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts of every row of a list, laid out tall enough to hold them all.
     */
    static String rowTexts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.append(texts(list.findViewHolderForAdapterPosition(i).itemView)).append("\n--\n");
        }
        return texts.toString();
    }

    /**
     * The texts under a view, one a line, hidden ones included.
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = texts(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) texts.append(texts.length() > 0 ? "\n" : "").append(child);
            }
        }
        return texts.toString();
    }
}
