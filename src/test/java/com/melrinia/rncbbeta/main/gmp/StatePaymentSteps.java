package com.melrinia.rncbbeta.main.gmp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.start.AppFlow;
import com.melrinia.rncbbeta.start.AppStart;

import static com.melrinia.rncbbeta.start.AppFlow.ivanov;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the state-payment tests share: a row of a list found (scrolled into view) and tapped by
 * what it shows, an open dialog's view, a screen's result handed back to the screen that asked for
 * it, and the balance of an account on the server.
 */
final class StatePaymentSteps {

    private StatePaymentSteps() {
    }

    /**
     * The row of the list that shows the text, scrolled into view; null when there is none.
     */
    static View row(RecyclerView list, String text) {
        if (list == null || list.getAdapter() == null) return null;
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row != null && shows(row.itemView, text)) return row.itemView;
        }
        return null;
    }

    /**
     * Taps the row of the list that shows the text.
     */
    static boolean tapRow(RecyclerView list, String text) {
        View row = row(list, text);
        if (row == null) return false;
        try {
            AppFlow.tap(row);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * The open dialog fragment of the screen with the given tag, once its view is up.
     */
    static View dialog(Activity activity, String tag) {
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof DialogFragment && fragment.getView() != null ? fragment.getView() : null;
    }

    /**
     * Hands the result that the finished screen set back to the screen that started it.
     */
    static void returnResult(Activity caller, Activity finished) throws Exception {
        Intent request = finished.getIntent();
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppStart.idle(300);
    }

    static double balance(long accountId) throws Exception {
        for (JsonElement account : ivanov().array("accounts")) {
            JsonObject json = account.getAsJsonObject();
            if (json.get("id").getAsLong() == accountId) return json.get("balance").getAsDouble();
        }
        throw new AssertionError("no account " + accountId);
    }
}
