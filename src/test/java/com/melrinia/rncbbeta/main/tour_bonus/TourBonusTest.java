/*
 * Drives the tour-bonus application through the app's own screens under Robolectric, then checks
 * what the server records. The server starts once for the class, and its list of tour-bonus
 * applications lasts from test to test. So each test that submits uses a card from freshCard that
 * no earlier application used. applicationForm opens the form, codeSent fills it and reaches the
 * code screen, and application finds the recorded entry by the card's mask.
 */
package com.melrinia.rncbbeta.main.tour_bonus;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.bankoffers.OfferSteps;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.view.TourBonusConfirmActivity;
import com.melrinia.rncbbeta.main.tour_bonus.info.view.TourBonusInfoActivity;
import com.melrinia.rncbbeta.main.tour_bonus.main.view.TourBonusActivity;
import com.melrinia.rncbbeta.main.tour_bonus.success.view.TourBonusSuccessActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.FieldConverter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start against the stand-in server: the tour-bonus application with a
 * card of another bank, confirmed by the code sent to the applicant's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class TourBonusTest {

    /** A phone only these tests apply with. */
    private static final String APPLICANT = "+79785550111";

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so every test reads and changes the state of this one server.
        AppStart.server();
    }

    /**
     * A card number of another bank that no earlier run applied with (the Luhn digit completes it).
     */
    private static String freshCard() {
        // Six fixed leading digits, then random digits up to fifteen; the sixteenth is the check
        // digit computed below.
        StringBuilder pan = new StringBuilder("427601");
        Random random = new Random();
        while (pan.length() < 15) pan.append(random.nextInt(10));
        int sum = 0;
        // Walks the fifteen digits from the right and doubles every other one, starting with the
        // rightmost, which becomes second from the right once the check digit is appended. A
        // doubled 7 gives 14, counted as 14 - 9 = 5.
        for (int i = 0; i < 15; i++) {
            int digit = pan.charAt(14 - i) - '0';
            if (i % 2 == 0) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        // The check digit brings the sum to a multiple of ten: a sum of 47 gives (10 - 7) % 10 =
        // 3, and a sum of 50 gives 0 rather than 10.
        return pan.append((10 - sum % 10) % 10).toString();
    }

    /**
     * Signed in from the start: the offers tile, the tour-bonus offer, its "take part" button.
     */
    private static Activity applicationForm() throws Exception {
        Activity offers = OfferSteps.bankOffers();
        OfferSteps.tapRow(offers, R.id.rv_bank_offers, "Тур-бонус");
        Activity info = next(offers, 5000);
        assertTrue(info instanceof TourBonusInfoActivity);
        tap(info, R.id.btn_take_part);
        Activity form = next(info, 5000);
        assertTrue(form instanceof TourBonusActivity);
        return form;
    }

    private static Activity codeSent(Activity form, String card) throws Exception {
        // Only the ten digits after the leading "+7" are typed, yet the recorded application is
        // expected to hold the full number with the prefix.
        type(form, R.id.et_tour_bonus_phone, APPLICANT.substring(2));
        type(form, R.id.et_tour_bonus_card, card);
        type(form, R.id.et_tour_bonus_name, "Пётр");
        // With phone, card and name filled the continue button must already be on; a rejected card
        // keeps it off, as the last test checks.
        assertTrue(form.findViewById(R.id.btn_tour_bonus_continue).isEnabled());
        tap(form, R.id.btn_tour_bonus_continue);
        Activity confirm = next(form, 10000);
        assertTrue(confirm instanceof TourBonusConfirmActivity);
        return confirm;
    }

    private static JsonObject application(String card) throws Exception {
        // The mask is the first six and last four digits with six asterisks between, matched
        // against cardMask; null comes back when no entry has it.
        String mask = card.substring(0, 6) + "******" + card.substring(12);
        for (JsonElement element : server().state().array("tourBonusClients")) {
            if (mask.equals(element.getAsJsonObject().get("cardMask").getAsString())) return element.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void applicationWithTheSmsCodeIsRecorded() throws Exception {
        String card = freshCard();
        Activity confirm = codeSent(applicationForm(), card);
        type(confirm, R.id.et_code, smsCode(APPLICANT));
        tap(confirm, R.id.btn_confirm);
        assertTrue(next(confirm, 10000) instanceof TourBonusSuccessActivity);
        JsonObject application = application(card);
        assertEquals(APPLICANT, application.get("phone").getAsString());
        assertEquals("Пётр", application.get("firstName").getAsString());
    }

    @Test
    public void wrongSmsCodeRecordsNothing() throws Exception {
        String card = freshCard();
        Activity confirm = codeSent(applicationForm(), card);
        // Types a code sure to differ from the real one: "111111" if the real one happens to be
        // "000000", otherwise "000000".
        type(confirm, R.id.et_code, "000000".equals(smsCode(APPLICANT)) ? "111111" : "000000");
        tap(confirm, R.id.btn_confirm);
        AppStart.waitFor(() -> shownTexts(confirm).contains("Неверный код из СМС"), 10000);
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertNull(application(card));
    }

    /**
     * A card applies once: the bank refuses a second application with the same card.
     */
    @Test
    public void cardThatAppliedBeforeIsRefused() throws Exception {
        String card = freshCard();
        JsonObject earlier = new JsonObject();
        // Places an earlier application with this card's mask and the hash the app's presenter
        // computes for it, after the form opens and before the code is sent, so the refusal comes
        // at confirmation.
        earlier.addProperty("cardMask", card.substring(0, 6) + "******" + card.substring(12));
        Activity form = applicationForm();
        earlier.addProperty("cardHash", new com.melrinia.rncbbeta.main.tour_bonus.main.presenter.TourBonusPresenter().getCardNumberHash(card));
        server().state().array("tourBonusClients").add(earlier);
        Activity confirm = codeSent(form, card);
        type(confirm, R.id.et_code, smsCode(APPLICANT));
        tap(confirm, R.id.btn_confirm);
        AppStart.waitFor(() -> shownTexts(confirm).contains("Карта уже участвует в тур-бонусе"), 10000);
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    /**
     * The form takes cards of other banks only: this bank's card and a number failing the check
     * digit are marked and the button stays off.
     */
    @Test
    public void cardOfThisBankOrAMistypedOneIsNotTaken() throws Exception {
        Activity form = applicationForm();
        type(form, R.id.et_tour_bonus_phone, APPLICANT.substring(2));
        type(form, R.id.et_tour_bonus_name, "Пётр");
        EditText card = form.findViewById(R.id.et_tour_bonus_card);

        type(form, R.id.et_tour_bonus_card, "2200020012345678");
        assertEquals(FieldConverter.getString(R.string.tour_bonus_card_number_is_rncb), card.getError().toString());
        assertFalse(form.findViewById(R.id.btn_tour_bonus_continue).isEnabled());

        String valid = freshCard();
        // Keeps the first fifteen digits of a valid number and shifts the check digit by one,
        // wrapping 9 to 0, so the number fails the check digit.
        type(form, R.id.et_tour_bonus_card, valid.substring(0, 15) + ((valid.charAt(15) - '0' + 1) % 10));
        assertEquals(FieldConverter.getString(R.string.tour_bonus_card_number_invalid), card.getError().toString());
        assertFalse(form.findViewById(R.id.btn_tour_bonus_continue).isEnabled());
    }
}
