/*
 * Robolectric tests that start the app, sign in and drive the participants' screens against a
 * local server whose JSON state they read and change directly through AzbukaSteps and AppFlow.
 * Only the participant list is reset before each test, so a test that changes a session's free
 * places either compares against the count it read first or puts the old count back in a finally
 * block. Requests run asynchronously, so results are awaited by polling the server state or the
 * screen with AppStart.waitFor.
 */
package com.melrinia.rncbbeta.azbuka;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.azbuka.dialog.QrDialog;
import com.melrinia.rncbbeta.azbuka.participant_add.view.AddParticipantActivity;
import com.melrinia.rncbbeta.azbuka.participant_detail.view.ParticipantDetailActivity;
import com.melrinia.rncbbeta.azbuka.registration.step_one.view.StepOneRegistrationActivity;
import com.melrinia.rncbbeta.azbuka.registration.step_two.view.StepTwoRegistrationActivity;
import com.melrinia.rncbbeta.azbuka.registration.congratulations.view.CongratulationsActivity;
import com.melrinia.rncbbeta.main.bankoffers.OfferSteps;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.melrinia.rncbbeta.azbuka.AzbukaSteps.*;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start against the stand-in participants service: the personal
 * office with its participants, adding and editing one, a participant's detail, and signing a
 * participant up for a session.
 */
@RunWith(RobolectricTestRunner.class)
public class AzbukaTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // One server runs for every test in the class, and the per-test state is reset in
        // oneParticipant rather than by restarting it.
        AppStart.server();
    }

    /**
     * Each test starts with the client's participants its own: one girl of seven (the service
     * takes three at most).
     */
    @Before
    public void oneParticipant() throws Exception {
        // An empty array replaces whatever an earlier test left, so each test sees only the seeded
        // girl. addOnServer still draws ids from the server's nextId counter, which is not reset
        // here, so a participant's id differs from test to test.
        ivanov().json().add("participants", new JsonArray());
        addOnServer("Анна Иванова", 7, 2);
    }

    @Test
    public void personalOfficeListsTheParticipantsAndDeletesOne() throws Exception {
        addOnServer("Пётр Иванов", 5, 1);
        Activity office = personalOffice();
        assertNotNull(row(office, "Анна Иванова"));
        assertNotNull(row(office, "Пётр Иванов"));

        // The row's popup item only opens a confirmation, and the delete request goes out after
        // confirm. The server list is polled because the request is asynchronous.
        menu(office, "Пётр Иванов", "Удалить");
        confirm(office);
        AppStart.waitFor(() -> participant("Пётр Иванов") == null, 10000);
        // The server may change before the office has applied the response, so a short idle comes
        // before the fresh layout that listed() checks.
        AppStart.idle(500);
        assertFalse(listed(office, "Пётр Иванов"));
        assertEquals(1, participants().size());
    }

    /**
     * With a participant listed, the office's start info (its «Участвовать») is hidden.
     */
    @Test
    public void personalOfficeWithAParticipantHidesTheStartInfo() throws Exception {
        Activity office = personalOffice();
        assertTrue(listed(office, "Анна Иванова"));
        // The girl seeded in oneParticipant is enough to hide the start info, so its button text
        // must be absent from the shown texts.
        assertFalse(shownTexts(office).contains("Участвовать"));
    }

    /**
     * A record on a session, as the service keeps it, taking the session's place.
     */
    private static void recordedOn(JsonObject participant, long sessionId, String city) {
        // Builds the shape the server returns for a registered session: id, date, start and finish
        // times, and an address array holding one city object. The detail screen shows the city
        // and the start–finish range from it.
        JsonObject record = new JsonObject();
        record.addProperty("id", sessionId);
        // The date is the same day key that sessionWithoutPlacesIsRefused reads from the seed
        // sessions.
        record.addProperty("date", "2026-12-20");
        record.addProperty("start", "10:00:00");
        record.addProperty("finish", "12:00:00");
        JsonArray address = new JsonArray();
        JsonObject cityName = new JsonObject();
        cityName.addProperty("city", city);
        address.add(cityName);
        record.add("address", address);
        // The participant object is the one the server answers from, so the record is in place
        // before the office loads, without any request from the app.
        participant.getAsJsonArray("registered_session").add(record);
    }

    @Test
    public void participantRecordIsCancelled() throws Exception {
        recordedOn(participant("Анна Иванова"), 601, "Казань");
        // The count is read before the cancellation because free places carry over between tests.
        // For the seven-year-old the service counts children-group3, so with 5 free before the
        // cancel the check expects 6 after.
        int places = places(601, "children-group3");
        Activity office = personalOffice();
        menu(office, "Анна Иванова", "Отменить запись");
        confirm(office);
        AppStart.waitFor(() -> participant("Анна Иванова").getAsJsonArray("registered_session").size() == 0, 10000);
        assertEquals(places + 1, places(601, "children-group3"));
    }

    /**
     * A device the service does not know (its api-token gone) is offered to sign out.
     */
    @Test
    public void deviceUnknownToTheServiceIsOfferedToSignOut() throws Exception {
        Activity offers = OfferSteps.bankOffers();
        // The offers screen is reached with the valid key; the stored api_key is swapped only
        // afterwards, before the offer is tapped, so only the office's requests carry a token the
        // server does not know.
        AppStorage.setStringValue("api_key", "unknown-token", App.mInstance);
        OfferSteps.tapRow(offers, R.id.rv_bank_offers, "Азбука");
        Activity office = next(offers, 5000);
        AppStart.waitFor(() -> ((FragmentActivity) office).getSupportFragmentManager()
                .findFragmentByTag("LogoutDialog.TAG") != null, 10000);
    }

    private static Activity addForm(Activity office) throws Exception {
        tap(office, R.id.fab_participant_add);
        Activity form = next(office, 5000);
        assertTrue(form instanceof AddParticipantActivity);
        return form;
    }

    private static void fill(Activity form, String name, String age) throws Exception {
        // The male choice is tapped first; the server then stores gender 1, as
        // participantIsRegisteredWithTheForm checks.
        tap(form, R.id.tv_gender_male);
        type(form, R.id.et_participant_full_name, name);
        type(form, R.id.et_participant_age, age);
        type(form, R.id.et_participant_email, "parent@mail.example");
        AppStart.idle(100);
    }

    @Test
    public void participantIsRegisteredWithTheForm() throws Exception {
        // With no participant left, the office shows its start info and its take-part button
        // instead of a list.
        participants().remove(0);
        Activity office = personalOffice();
        tap(office, R.id.btn_take_part);
        Activity form = next(office, 5000);
        fill(form, "Илья Иванов", "9");
        tap(form, R.id.btn_next);
        AppStart.waitFor(() -> participant("Илья Иванов") != null, 10000);
        JsonObject added = participant("Илья Иванов");
        assertEquals(9, added.get("age").getAsInt());
        assertEquals(1, added.get("gender").getAsInt());
        // Robolectric does not hand a finished activity's result back to the activity that started
        // it. So the code the form set is awaited here, then delivered to the office below
        // together with the form's result intent.
        AppStart.waitFor(() -> shadowOf(form).getResultCode() == 90001, 5000);
        // the office had no participants: its first one shows in the list at once
        shadowOf(office).receiveResult(form.getIntent(), 90001, shadowOf(form).getResultIntent());
        assertTrue(listed(office, "Илья Иванов"));
    }

    @Test
    public void participantIsEdited() throws Exception {
        Activity office = personalOffice();
        menu(office, "Анна Иванова", "Изменить");
        Activity form = next(office, 5000);
        assertTrue(form instanceof AddParticipantActivity);
        assertEquals("Анна Иванова", ((EditText) form.findViewById(R.id.et_participant_full_name)).getText().toString());
        // The server is then searched by the new name, so the prefilled text must be replaced, not
        // appended to.
        type(form, R.id.et_participant_full_name, "Анна Петрова");
        type(form, R.id.et_participant_age, "8");
        tap(form, R.id.btn_next);
        AppStart.waitFor(() -> participant("Анна Петрова") != null, 10000);
        assertEquals(8, participant("Анна Петрова").get("age").getAsInt());
    }

    /**
     * The form checks the name (two or three words from capitals) and the age (2 to 13) before
     * anything is sent.
     */
    @Test
    public void malformedNameOrAgeIsNotSent() throws Exception {
        Activity office = personalOffice();
        Activity form = addForm(office);
        fill(form, "илья", "9");
        tap(form, R.id.btn_next);
        // A proper two-word name with age 15, above the allowed 13, must fail the age rule, just
        // as the single lower-case word failed the name rule.
        fill(form, "Илья Иванов", "15");
        tap(form, R.id.btn_next);
        AppStart.idle(500);
        // The server still holds only the seeded participant, and the form set no result, so
        // Robolectric reports 0.
        assertEquals(1, participants().size());
        assertEquals(0, shadowOf(form).getResultCode());
    }

    /**
     * The service takes three participants at most: one added from another device meanwhile makes
     * it refuse the form's.
     */
    @Test
    public void fourthParticipantIsRefusedByTheService() throws Exception {
        addOnServer("Пётр Иванов", 5, 1);
        Activity office = personalOffice();
        Activity form = addForm(office);
        // This participant is added after the form has opened, so the app still thinks there is
        // room. The server then holds three and refuses the form's participant as a fourth.
        addOnServer("Мария Иванова", 4, 2);
        fill(form, "Илья Иванов", "9");
        tap(form, R.id.btn_next);
        AppStart.waitFor(() -> shownTexts(form).contains("Можно добавить не больше трёх участников"), 10000);
        assertNull(participant("Илья Иванов"));
    }

    @Test
    public void participantDetailShowsTheRecordAndSharesThePdf() throws Exception {
        // a phone keeps its public Downloads on its external storage (Robolectric's are apart)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        recordedOn(participant("Анна Иванова"), 501, "Москва");
        Activity office = personalOffice();
        tap(row(office, "Анна Иванова"));
        Activity detail = next(office, 5000);
        assertTrue(detail instanceof ParticipantDetailActivity);
        AppStart.waitFor(() -> shownTexts(detail).contains("Москва") && shownTexts(detail).contains("10:00—12:00"), 5000);

        // Sharing goes through the detail's overflow menu; the app starts a chooser whose
        // EXTRA_INTENT carries the actual send intent, with the PDF type.
        optionsItem(detail, "Поделиться");
        Intent[] chooser = new Intent[1];
        AppStart.waitFor(() -> (chooser[0] = shadowOf(detail).getNextStartedActivity()) != null, 10000);
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        // The file is named from the participant's server id, so id 12 gives
        // Details_of_participant12.pdf. The id is read rather than written out because it changes
        // between tests. The check holds only if the name appears as UTF-8 text among the file's
        // bytes.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Details_of_participant" + participant("Анна Иванова").get("id").getAsLong() + ".pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.UTF_8).contains("Анна Иванова"));
    }

    @Test
    public void participantDetailShowsTheQrCode() throws Exception {
        recordedOn(participant("Анна Иванова"), 501, "Москва");
        Activity office = personalOffice();
        tap(row(office, "Анна Иванова"));
        Activity detail = next(office, 5000);
        AppStart.waitFor(() -> shownTexts(detail).contains("Москва"), 5000);
        tap(detail, R.id.btn_registration_session_show_qr);
        // The wait lasts until the fragment exists and its dialog has been created, since
        // findViewById on a dialog not yet built would fail.
        DialogFragment[] qr = new DialogFragment[1];
        AppStart.waitFor(() -> (qr[0] = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentByTag(QrDialog.TAG)) != null && qr[0].getDialog() != null, 5000);
        SimpleDraweeView image = qr[0].getDialog().findViewById(R.id.iv_qr_icon);
        assertTrue(image.isShown());
        // The URL handed to the dialog must end with the participant's qr value, as addOnServer
        // sets it: participant-12 for id 12.
        assertTrue(qr[0].getArguments().getString(QrDialog.QR_URL).endsWith(participant("Анна Иванова").get("qr").getAsString()));
        AppStart.waitFor(() -> image.getHierarchy().hasImage(), 10000);

        tap(detail, R.id.tv_close_dialog);
        AppStart.waitFor(() -> ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag(QrDialog.TAG) == null, 5000);
        assertFalse(image.isShown());
    }

    @Test
    public void participantIsDeletedFromTheDetail() throws Exception {
        addOnServer("Пётр Иванов", 5, 1);
        Activity office = personalOffice();
        tap(row(office, "Пётр Иванов"));
        Activity detail = next(office, 5000);
        optionsItem(detail, "Удалить");
        confirm(detail);
        AppStart.waitFor(() -> participant("Пётр Иванов") == null, 10000);
        // After the delete, the detail finishes itself. The office, laid out anew, must then drop
        // only the deleted participant.
        AppStart.waitFor(detail::isFinishing, 5000);
        AppStart.idle(500);
        assertFalse(listed(office, "Пётр Иванов"));
        assertTrue(listed(office, "Анна Иванова"));
    }

    /**
     * A turn of the phone keeps the presenters of the office and of the detail, which still send
     * their requests afterwards.
     */
    @Test
    public void participantsAreDeletedOnTurnedScreens() throws Exception {
        addOnServer("Пётр Иванов", 5, 1);
        Activity offers = OfferSteps.bankOffers();
        OfferSteps.tapRow(offers, R.id.rv_bank_offers, "Азбука");
        // turned() waits for the office that the tap started, opens it, then recreates it. The
        // delete must therefore come from the recreated screen, whose view is new while its
        // presenter stays.
        Activity office = turned(offers, screen -> shownTexts(screen).contains("Пётр Иванов"));
        menu(office, "Пётр Иванов", "Удалить");
        confirm(office);
        AppStart.waitFor(() -> participant("Пётр Иванов") == null, 10000);

        // The office returned is the recreated one, so the detail is opened from it and then
        // turned in the same way.
        tap(row(office, "Анна Иванова"));
        Activity detail = turned(office, screen -> shownTexts(screen).contains("Анна Иванова"));
        optionsItem(detail, "Удалить");
        confirm(detail);
        AppStart.waitFor(() -> participant("Анна Иванова") == null, 10000);
    }

    @Test
    public void participantIsEditedOnATurnedForm() throws Exception {
        Activity office = personalOffice();
        menu(office, "Анна Иванова", "Изменить");
        // The form counts as ready only when its name field shows the participant's name, both
        // before and after the turn, so the turned form must still hold the data to edit.
        Activity form = turned(office, screen -> "Анна Иванова".equals(
                ((EditText) screen.findViewById(R.id.et_participant_full_name)).getText().toString()));
        type(form, R.id.et_participant_full_name, "Анна Петрова");
        type(form, R.id.et_participant_phone, "");
        tap(form, R.id.btn_next);
        AppStart.waitFor(() -> participant("Анна Петрова") != null, 10000);
    }

    /**
     * Step one: the dates of the cities; step two: the sessions of the date.
     */
    private static Activity sessionsOfTheDay(Activity office, String name) throws Exception {
        // The row's sign-up item opens step one, where the day row holding the label is found and
        // its own text view is tapped.
        menu(office, name, "Записать на сеанс");
        Activity stepOne = next(office, 5000);
        assertTrue(stepOne instanceof StepOneRegistrationActivity);
        tap(find(OfferSteps.row(stepOne.findViewById(R.id.rv_towns), "20 декабря"), "20 декабря"));
        Activity stepTwo = next(stepOne, 5000);
        assertTrue(stepTwo instanceof StepTwoRegistrationActivity);
        OfferSteps.laidOut(stepTwo, R.id.rv_dates);
        return stepTwo;
    }

    @Test
    public void participantIsSignedUpForASession() throws Exception {
        // The count is read first because places carry over between tests. Signing up the
        // seven-year-old takes one place from children-group3, so 5 free before means 4 after.
        int places = places(501, "children-group3");
        Activity office = personalOffice();
        Activity stepTwo = sessionsOfTheDay(office, "Анна Иванова");
        tap(OfferSteps.row(stepTwo.findViewById(R.id.rv_dates), "10:00—12:00"));
        confirm(stepTwo);
        Activity congratulations = next(stepTwo, 10000);
        assertTrue(congratulations instanceof CongratulationsActivity);
        assertTrue(shownTexts(congratulations).contains("г. Москва, 20 декабря\n10:00—12:00"));
        assertEquals(501, participant("Анна Иванова").getAsJsonArray("registered_session").get(0)
                .getAsJsonObject().get("id").getAsLong());
        assertEquals(places - 1, places(501, "children-group3"));
        tap(congratulations, R.id.btn_complete);
        assertEquals(90004, shadowOf(congratulations).getResultCode());
    }

    /**
     * A session with no place left for the participant's age is greyed out; one that the service
     * finds full when asked is refused.
     */
    @Test
    public void sessionWithoutPlacesIsRefused() throws Exception {
        // At age 3 the participant falls in children-group1, the group whose places this test
        // later sets to zero.
        JsonObject toddler = addOnServer("Пётр Иванов", 3, 1);
        Activity office = personalOffice();
        Activity stepTwo = sessionsOfTheDay(office, "Пётр Иванов");
        View full = OfferSteps.row(stepTwo.findViewById(R.id.rv_dates), "14:00—16:00");
        assertTrue(!full.isActivated());

        // The first session of the first city's day list: the 10:00—12:00 session tapped below.
        JsonObject seed = server().state().data().getAsJsonObject("azbuka").getAsJsonArray("sessions").get(0)
                .getAsJsonObject().getAsJsonObject("dates").getAsJsonArray("2026-12-20").get(0).getAsJsonObject();
        int places = seed.get("children-group1").getAsInt();
        // The count is zeroed after step two has loaded, so the app still offers the session and
        // only the server's check at sign-up refuses it.
        seed.addProperty("children-group1", 0);
        try {
            tap(OfferSteps.row(stepTwo.findViewById(R.id.rv_dates), "10:00—12:00"));
            confirm(stepTwo);
            AppStart.waitFor(() -> shownTexts(stepTwo).contains("На этот сеанс нет мест для возраста участника"), 10000);
            assertEquals(0, toddler.getAsJsonArray("registered_session").size());
        } finally {
            // The count is restored whatever happens, because session places are shared with the
            // later tests of the class: a count of 4 goes to 0 and back to 4.
            seed.addProperty("children-group1", places);
        }
    }
}
