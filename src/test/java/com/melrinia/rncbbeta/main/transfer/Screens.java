package com.melrinia.rncbbeta.main.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.start.AppFlow;
import com.melrinia.rncbbeta.start.AppStart;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Taps a row of a list or a dialog by the text it shows, as the user picks a product, a category
 * or a template (steps the transfer and payment tests share).
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs the main looper, its clock going forward with the real one (a screen may post its
     * request with a delay), until the condition holds.
     */
    public static void await(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /**
     * Taps the view while the bank holds its answers until the custom keyboard has closed
     * (100 ms), as over a network: the closing keyboard checks the amount again and clears the
     * line a refusal of the amount is shown on.
     */
    public static void tapBeforeTheBankAnswers(Activity activity, int id) throws Exception {
        synchronized (AppFlow.server().state()) {
            AppFlow.tap(activity, id);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    /**
     * The phone is in touch mode, as when the user starts the app with a tap: no window hands its
     * first field the focus on its own (the payments screen opens its search on the focus of its
     * search field). Call before the activities start.
     */
    public static void touchMode() {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
    }

    /**
     * The window of the activity and those of its open dialogs, the newest last.
     */
    public static List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        dialogs(((FragmentActivity) activity).getSupportFragmentManager(), roots);
        return roots;
    }

    private static void dialogs(FragmentManager manager, List<View> roots) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                roots.add(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
            }
            if (fragment.isAdded()) dialogs(fragment.getChildFragmentManager(), roots);
        }
    }

    /**
     * The texts of the newest open dialog (a picker, an error), none when no dialog is open.
     */
    public static String dialogTexts(Activity activity) {
        List<View> roots = windows(activity);
        if (roots.size() < 2) return "";
        return String.join("\n", texts(roots.get(roots.size() - 1), new ArrayList<>()));
    }

    private static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) return into;
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /**
     * The shown TextView whose text holds the given text, looked for in the newest window first;
     * null when there is none.
     */
    public static TextView findText(Activity activity, String text) {
        List<View> roots = windows(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = find(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Waits for the view to be laid out (the main screen adds its blocks after reading them from
     * the database), then taps it.
     */
    public static void tapWhenShown(Activity activity, int id) throws Exception {
        await(() -> activity.findViewById(id) != null, 10000);
        AppFlow.tap(activity.findViewById(id));
        AppStart.idle(200);
    }

    /**
     * The activity the given one starts next (AppFlow.next); the failure tells what is shown.
     */
    public static Activity next(Activity from) throws Exception {
        try {
            return AppFlow.next(from, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("nothing opened; shown: " + AppFlow.shownTexts(from));
        }
    }

    /**
     * Types into the field labelled with the title (the dynamic fields of the transfer and payment
     * forms).
     */
    public static void fillField(Activity activity, String title, String value) throws Exception {
        field(activity, title).setText(value);
        AppStart.idle(100);
    }

    /**
     * The first text field around the label with the title, once the label shows.
     */
    public static EditText field(Activity activity, String title) throws Exception {
        TextView[] label = new TextView[1];
        try {
            await(() -> (label[0] = findExact(activity, title)) != null, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("no field \"" + title + "\" among: " + AppFlow.shownTexts(activity));
        }
        View around = label[0];
        EditText field = null;
        while (field == null && around.getParent() instanceof View) {
            around = (View) around.getParent();
            field = editText(around);
        }
        return field;
    }

    /**
     * What the user does on a screen opened for its result.
     */
    public interface Steps {
        void on(Activity screen) throws Exception;
    }

    /**
     * The screen the form opened for a result: the steps run on it, then its answer goes back to
     * the form, as the system does when it closes.
     */
    public static void answer(Activity form, Steps steps) throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(form).getNextStartedActivity()) != null, 5000);
        Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, started[0]).setup().get();
        AppStart.idle(200);
        steps.on(screen);
        await(screen::isFinishing, 5000);
        shadowOf(form).receiveResult(started[0], shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppStart.idle(200);
    }

    /**
     * A field whose value comes from a list screen: tap it and tap the row with the text there.
     */
    public static void pick(Activity form, String title, String row) throws Exception {
        AppFlow.tap(field(form, title));
        answer(form, list -> tapText(list, row));
    }

    private static TextView findExact(Activity activity, String text) {
        List<View> roots = windows(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = exact(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static TextView exact(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().trim().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = exact(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The first text field in the view (a search bar, a field of a form).
     */
    public static EditText editTextIn(View view) {
        return editText(view);
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Waits for the text to show on the screen or in a dialog; the failure tells what is shown.
     */
    public static void waitForText(Activity activity, String text) throws Exception {
        try {
            await(() -> AppFlow.shownTexts(activity).contains(text) || seek(activity, text) != null, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" among: " + AppFlow.shownTexts(activity));
        }
    }

    /**
     * The shown text, or null after scrolling the lists a little further (a list lays out only the
     * rows that fit the screen).
     */
    private static TextView seek(Activity activity, String text) {
        TextView found = findText(activity, text);
        if (found == null) scrollLists(activity);
        return found;
    }

    /**
     * Scrolls the shown lists down a little (a list lays out only the rows that fit the screen);
     * false once none can go further.
     */
    private static boolean scrollLists(Activity activity) {
        boolean moved = false;
        for (View root : windows(activity)) moved |= scroll(root);
        return moved;
    }

    private static boolean scroll(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof RecyclerView && view.canScrollVertically(1)) {
            view.scrollBy(0, Math.max(1, view.getHeight() / 2));
            return true;
        }
        boolean moved = false;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) moved |= scroll(((ViewGroup) view).getChildAt(i));
        }
        return moved;
    }

    /**
     * The view with the id in the newest window that has one (a dialog over the screen first).
     */
    public static View inWindows(Activity activity, int id) {
        List<View> roots = windows(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Taps the view with the id in the newest window that has one (scrolling the lists down to
     * it: a list's footer is laid out only when it comes into view).
     */
    public static void tapInWindows(Activity activity, int id) throws Exception {
        await(() -> {
            if (inWindows(activity, id) != null) return true;
            scrollLists(activity);
            return false;
        }, 10000);
        AppFlow.tap(inWindows(activity, id));
        AppStart.idle(200);
    }

    /**
     * Taps the item with the title in the newest popup list (a popup menu of a row).
     */
    public static void tapPopupItem(String title) throws Exception {
        List<View> roots = AppFlow.windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            ListView list = listIn(roots.get(i));
            if (list == null) continue;
            for (int p = 0; p < list.getChildCount(); p++) {
                if (exact(list.getChildAt(p), title) != null) {
                    AppFlow.tap(list.getChildAt(p));
                    AppStart.idle(200);
                    return;
                }
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The row of a list that shows the text (the list's direct child around it).
     */
    public static View rowOf(Activity activity, String text) throws Exception {
        TextView[] found = new TextView[1];
        try {
            await(() -> (found[0] = seek(activity, text)) != null, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("no row \"" + text + "\" among: " + AppFlow.shownTexts(activity));
        }
        View row = found[0];
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /**
     * Waits for the text to show, then taps the nearest view around it that takes taps.
     */
    public static void tapText(Activity activity, String text) throws Exception {
        TextView[] found = new TextView[1];
        try {
            await(() -> (found[0] = seek(activity, text)) != null, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" among: " + AppFlow.shownTexts(activity));
        }
        View view = found[0];
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppFlow.tap(view);
        AppStart.idle(200);
    }

    /**
     * The balance the server keeps for the client's card or account with this number.
     */
    public static double balance(String number) throws Exception {
        for (String kind : new String[]{"cards", "accounts"}) {
            for (JsonElement e : AppFlow.ivanov().json().getAsJsonArray(kind)) {
                JsonObject product = e.getAsJsonObject();
                if (number.equals(product.get("number").getAsString())) return product.get("balance").getAsDouble();
            }
        }
        throw new AssertionError("no product " + number);
    }
}
