package com.melrinia.rncbbeta.azbuka;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.azbuka.personal_office.view.PersonalOfficeActivity;
import com.melrinia.rncbbeta.main.bankoffers.OfferSteps;
import com.melrinia.rncbbeta.start.AppFlow;
import com.melrinia.rncbbeta.start.AppStart;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the participants' tests: the client's participants on the server, the personal office
 * opened from the bank offers, a row's menu, the screen's menu and the confirmation dialog.
 */
final class AzbukaSteps {

    private AzbukaSteps() {
    }

    /** The client's participants as the server keeps them. */
    static JsonArray participants() {
        try {
            return AppFlow.ivanov().array("participants");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject participant(String name) {
        for (com.google.gson.JsonElement element : participants()) {
            if (name.equals(element.getAsJsonObject().get("fullname").getAsString())) return element.getAsJsonObject();
        }
        return null;
    }

    /**
     * A participant added on the server (as from another device), with a new id.
     */
    static JsonObject addOnServer(String name, int age, int gender) throws Exception {
        JsonObject azbuka = AppFlow.server().state().data().getAsJsonObject("azbuka");
        long id = azbuka.get("nextId").getAsLong();
        azbuka.addProperty("nextId", id + 1);
        JsonObject participant = new JsonObject();
        participant.addProperty("id", id);
        participant.addProperty("fullname", name);
        participant.addProperty("age", age);
        participant.addProperty("gender", gender);
        participant.addProperty("email", "parent@mail.example");
        participant.addProperty("qr", "participant-" + id);
        participant.add("registered_session", new JsonArray());
        participant.add("past_sessions", new JsonArray());
        participant.add("current_session", new JsonArray());
        participants().add(participant);
        return participant;
    }

    /** The free places of a seed session for an age group ("children-group1".."3"). */
    static int places(long sessionId, String group) throws Exception {
        JsonObject azbuka = AppFlow.server().state().data().getAsJsonObject("azbuka");
        for (com.google.gson.JsonElement city : azbuka.getAsJsonArray("sessions")) {
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> day
                    : city.getAsJsonObject().getAsJsonObject("dates").entrySet()) {
                for (com.google.gson.JsonElement session : day.getValue().getAsJsonArray()) {
                    if (session.getAsJsonObject().get("id").getAsLong() == sessionId) {
                        return session.getAsJsonObject().get(group).getAsInt();
                    }
                }
            }
        }
        throw new AssertionError("no session " + sessionId);
    }

    /**
     * Signed in from the start: the bank offers from the main screen, and the personal office from
     * its offer, loaded.
     */
    static Activity personalOffice() throws Exception {
        Activity offers = OfferSteps.bankOffers();
        OfferSteps.tapRow(offers, R.id.rv_bank_offers, "Азбука");
        Activity office = AppFlow.next(offers, 5000);
        assertTrue(office instanceof PersonalOfficeActivity);
        View content = office.findViewById(R.id.rl_participant_content);
        AppStart.waitFor(() -> content.getVisibility() == View.VISIBLE || !AppFlow.shownTexts(office).isEmpty()
                && office.findViewById(R.id.pv_load).getVisibility() != View.VISIBLE, 10000);
        return office;
    }

    /**
     * The screen that the activity started, ready, then recreated as a turn of the phone recreates
     * it (its presenter stays, its view is built anew), and ready again.
     */
    static Activity turned(Activity from, Predicate<Activity> ready) throws Exception {
        Intent[] next = new Intent[1];
        AppStart.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 5000);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup();
        AppStart.waitFor(() -> ready.test(screen.get()), 10000);
        screen.recreate();
        AppStart.waitFor(() -> ready.test(screen.get()), 10000);
        return screen.get();
    }

    /**
     * The row of the participant list that shows the name, scrolled into sight.
     */
    static View row(Activity activity, String name) throws Exception {
        return OfferSteps.row(activity.findViewById(R.id.rv_participant_list), name);
    }

    /**
     * The row's "more" button, then the item of the menu it pops up.
     */
    static void menu(Activity activity, String name, String item) throws Exception {
        AppFlow.tap(row(activity, name).findViewById(R.id.iv_participant_function_more));
        AppStart.idle(300);
        popupItem(item);
    }

    /**
     * The screen's menu: its overflow button in the toolbar, then the item.
     */
    static void optionsItem(Activity activity, String item) throws Exception {
        View overflow = overflowButton(activity.getWindow().getDecorView());
        if (overflow == null) throw new AssertionError("the screen shows no menu button");
        AppFlow.tap(overflow);
        AppStart.idle(300);
        popupItem(item);
    }

    /**
     * Taps the item of the newest popup menu that shows the text.
     */
    private static void popupItem(String item) throws Exception {
        List<View> windows = AppFlow.windows();
        TextView found = find(windows.get(windows.size() - 1), item);
        if (found == null) throw new AssertionError("the menu has no " + item);
        AppFlow.tap(found);
        AppStart.idle(300);
    }

    /** The OK button of the confirmation dialog on screen. */
    static void confirm(Activity activity) throws Exception {
        DialogFragment[] dialog = new DialogFragment[1];
        AppStart.waitFor(() -> (dialog[0] = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("AzbukaActionDialog.TAG")) != null && dialog[0].getDialog() != null, 5000);
        AppFlow.tap(dialog[0].getDialog().findViewById(R.id.btn_dialog_ok));
        AppStart.idle(300);
    }

    /** Whether the participant list, laid out anew, shows the name. */
    static boolean listed(Activity activity, String name) throws Exception {
        return find(OfferSteps.laidOut(activity, R.id.rv_participant_list), name) != null;
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View overflowButton(View view) {
        if (view.getClass().getSimpleName().equals("OverflowMenuButton") && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = overflowButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
