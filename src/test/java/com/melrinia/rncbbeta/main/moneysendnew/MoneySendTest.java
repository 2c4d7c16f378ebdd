/*
 * Drives the app's card-to-card transfer through its real screens under Robolectric against a stub
 * bank server, and checks the outcome in that server's state as well as on screen. Helpers open
 * the form from the drawer, fill it and send it. Each test then follows the started activities
 * with next and confirms the transfer either with the SMS code the server recorded or by passing
 * the issuer's 3-D Secure page. returnResult hands each finished screen's result back to its
 * caller. The server's state lasts across tests, so balances are compared as differences and the
 * saved card is created only when it is missing.
 */
package com.melrinia.rncbbeta.main.moneysendnew;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.moneysendnew.confirm.view.MoneySendConfirmNewActivity;
import com.melrinia.rncbbeta.main.moneysendnew.main.view.MoneySendNewFragment;
import com.melrinia.rncbbeta.main.moneysendnew.success.view.MoneySendSuccessNewActivity;
import com.melrinia.rncbbeta.main.moneysendnew.webview.WebViewActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.bankserver.BankState;

import static com.melrinia.rncbbeta.main.moneysendnew.CardToCardSteps.passThreeDSecure;
import static com.melrinia.rncbbeta.main.moneysendnew.CardToCardSteps.returnResult;
import static com.melrinia.rncbbeta.main.moneysendnew.CardToCardSteps.tapInRow;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start: a card-to-card transfer from the client's own card to another
 * bank's card, confirmed by a code sent by SMS; from another bank's card to the client's card,
 * through the issuer's 3-D Secure page; from and to a card saved from the success screen; and the
 * refusals they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneySendTest {

    /** The client's card with a BIN the app takes for this bank's. */
    private static final String OWN_CARD = "2200020012345676";
    /**
     * Cards of other banks; neither starts with 2200, so send also types an expiry date and a CVV
     * when one of them is the sender.
     */
    private static final String OTHER_BANK_CARD = "4276000000000009";
    private static final String OTHER_BANK_CARD_2 = "5213240000000004";

    /**
     * The server is started once for the class, so every test sees whatever state the earlier
     * tests left behind.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * Reads a card's balance from the client's state on the stub server, matched by the full
     * number; a number that isn't among the client's cards fails with that number.
     */
    private static double balance(String number) throws Exception {
        for (JsonElement card : ivanov().array("cards")) {
            JsonObject json = card.getAsJsonObject();
            if (number.equals(json.get("number").getAsString())) return json.get("balance").getAsDouble();
        }
        throw new AssertionError(number);
    }

    /**
     * The card-to-card screen from the drawer.
     */
    private static DrawerMenuActivity cardToCard() throws Exception {
        return cardToCard(signedIn());
    }

    /**
     * Opens the drawer menu item at index 7 and waits up to 10000 for the form's container to
     * become visible before returning; withSavedCard also uses this to come back to the form.
     */
    private static DrawerMenuActivity cardToCard(DrawerMenuActivity drawer) throws Exception {
        openMenu(drawer, 7);
        assertTrue(AppStart.screen(drawer) instanceof MoneySendNewFragment);
        AppStart.waitFor(() -> drawer.findViewById(R.id.sv_money_send_container).getVisibility() == View.VISIBLE, 10000);
        return drawer;
    }

    /**
     * Keeps digits only, so any formatting in the field does not matter: "4276 0000 0000 0009"
     * gives 4276000000000009.
     */
    private static String digits(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString().replaceAll("\\D", "");
    }

    /**
     * The card-to-card screen, filled in and sent.
     */
    private static DrawerMenuActivity send(String sender, String recipient, String amount) throws Exception {
        DrawerMenuActivity drawer = cardToCard();
        type(drawer, R.id.et_money_send_sender_card_number, sender);
        // The own card, with its 2200 BIN, is sent without an expiry date or CVV; any other sender
        // card needs both.
        if (!sender.startsWith("2200")) {
            type(drawer, R.id.et_money_send_card_expired, "12/29");
            type(drawer, R.id.et_money_send_card_cvv, "123");
        }
        type(drawer, R.id.et_money_send_recipient_card_number, recipient);
        sendAmount(drawer, amount);
        return drawer;
    }

    @Test
    public void ownCardToAnotherBanksCardIsConfirmedBySmsAndDebitsTheCard() throws Exception {
        // The balance is read before sending, so the check holds whatever earlier tests left.
        double before = balance(OWN_CARD);
        DrawerMenuActivity drawer = send(OWN_CARD, OTHER_BANK_CARD, "1000");
        Activity confirm = next(drawer, 10000);
        assertTrue(confirm instanceof MoneySendConfirmNewActivity);
        // Types the code that the stub server recorded as sent by SMS to the client's phone.
        type(confirm, R.id.et_code, smsCode(PHONE));
        tap(confirm, R.id.btn_code_confirm);

        assertTrue(next(confirm, 10000) instanceof MoneySendSuccessNewActivity);
        // 1000 plus its 1.5 % fee is 1000 + 15, so 1015 is debited.
        assertEquals("1 000 and its 1.5 % commission", before - 1015.0, balance(OWN_CARD), 0.001);
        // The last history entry is taken as this transfer; the recipient's number is kept masked,
        // with only its first four and last four digits.
        JsonElement history = ivanov().array("p2pHistory").get(ivanov().array("p2pHistory").size() - 1);
        assertEquals("4276****0009", history.getAsJsonObject().get("card_number_recipient").getAsString());
    }

    @Test
    public void theSwapPutsEachCardInTheOthersPlace() throws Exception {
        DrawerMenuActivity drawer = cardToCard();
        type(drawer, R.id.et_money_send_sender_card_number, OWN_CARD);
        type(drawer, R.id.et_money_send_recipient_card_number, OTHER_BANK_CARD);
        tap(drawer, R.id.rl_swap_product);
        assertEquals(OTHER_BANK_CARD, digits(drawer, R.id.et_money_send_sender_card_number));
        assertEquals(OWN_CARD, digits(drawer, R.id.et_money_send_recipient_card_number));
    }

    @Test
    public void wrongSmsCodeIsRefusedAndMovesNothing() throws Exception {
        double before = balance(OWN_CARD);
        Activity confirm = next(send(OWN_CARD, OTHER_BANK_CARD, "500"), 10000);
        // Types a code that is sure to differ from the real one: 111111 when the real code is
        // 000000, and 000000 otherwise.
        type(confirm, R.id.et_code, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        tap(confirm, R.id.btn_code_confirm);
        // Waits for the refusal that reports the attempts left; after it, no next screen has
        // started and the balance is unchanged.
        AppStart.waitFor(() -> shownTexts(confirm).contains("Неверный код. Осталось попыток: 2"), 10000);
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertEquals(before, balance(OWN_CARD), 0.001);
    }

    @Test
    public void anotherBanksCardPaysIntoTheOwnCardThroughThreeDSecure() throws Exception {
        double before = balance(OWN_CARD);
        DrawerMenuActivity drawer = send(OTHER_BANK_CARD_2, OWN_CARD, "700");
        Activity web = next(drawer, 10000);
        assertTrue(web instanceof WebViewActivity);
        // No code is passed, since this issuer page is expected to take the form without asking
        // for one; returnResult then gives the web screen's result to the form, which starts the
        // success screen.
        passThreeDSecure(web, null);
        returnResult(drawer, web);

        assertTrue(next(drawer, 10000) instanceof MoneySendSuccessNewActivity);
        assertEquals(before + 700.0, balance(OWN_CARD), 0.001);
    }

    /**
     * Another bank's card to this bank's card pays its own percent (1 %): the form shows the fee
     * and the total, and the history keeps the amount and the fee.
     */
    @Test
    public void anotherBanksCardShowsItsFeeAndTotalAndTheHistoryKeepsThem() throws Exception {
        DrawerMenuActivity drawer = send(OTHER_BANK_CARD_2, OWN_CARD, "700");
        List<String> shown = Arrays.asList(shownTexts(drawer).split("\n"));
        // The fee is 1 % of 700, so 7 ₽, and the total is 707 ₽; the shown texts are split into
        // lines and each one must match whole.
        assertTrue(shown.toString(), shown.contains("7 ₽") && shown.contains("707 ₽"));
        Activity web = next(drawer, 10000);
        passThreeDSecure(web, null);
        returnResult(drawer, web);

        assertTrue(next(drawer, 10000) instanceof MoneySendSuccessNewActivity);
        JsonObject kept = ivanov().array("p2pHistory").get(ivanov().array("p2pHistory").size() - 1).getAsJsonObject();
        // The history keeps the amount and the fee as decimals, 700.0 and 7.0.
        assertEquals("700.0 and 7.0", kept.get("amount").getAsString() + " and " + kept.get("commission").getAsString());
    }

    /**
     * The form with the other bank's card picked from the saved cards on the sender's or the
     * recipient's side. The card is saved first, as the client does: it pays into the own card,
     * and the success screen offers to keep it under a name.
     */
    private static DrawerMenuActivity withSavedCard(boolean sender) throws Exception {
        BankState.Client client = ivanov();
        DrawerMenuActivity drawer;
        // The saved card stays in the shared server state, so only the first caller saves it;
        // later callers open the form directly.
        if (client.array("p2pCards").size() == 0) {
            // Saving runs a real 100 transfer into the own card, which is why callers read
            // balances only after this method returns.
            drawer = send(OTHER_BANK_CARD_2, OWN_CARD, "100");
            Activity web = next(drawer, 10000);
            passThreeDSecure(web, null);
            returnResult(drawer, web);
            Activity success = next(drawer, 10000);
            tap(success, R.id.ll_save_card);
            Activity save = next(success, 10000);
            type(save, R.id.et_name, "Карта Т-Банка");
            tap(save, R.id.btn_save);
            // Waits until the server holds the card before any screen is closed.
            AppStart.waitFor(() -> client.array("p2pCards").size() == 1, 10000);
            // Results go back down the stack in order: first the save screen's to the success
            // screen, then the success screen's to the form. cardToCard then reopens the form.
            returnResult(success, save);
            returnResult(drawer, success);
            cardToCard(drawer);
        } else {
            drawer = cardToCard();
        }
        // Opens the card chooser on the requested side and picks from the saved cards.
        tap(drawer, sender ? R.id.tv_money_send_select_sender : R.id.tv_money_send_select_recipient);
        tap(drawer, R.id.rl_select_from_saved);
        Activity saved = next(drawer, 10000);
        // Taps the item view in the row named after the saved card; returnResult then brings that
        // pick back to the form.
        tapInRow(saved.findViewById(R.id.rv_recipient_list), "Карта Т-Банка", R.id.ll_row_item_recipient);
        returnResult(drawer, saved);
        return drawer;
    }

    /**
     * Enters the amount on the app's own keyboard, confirms it with its OK cell, then goes to the
     * next step.
     */
    private static void sendAmount(DrawerMenuActivity drawer, String amount) throws Exception {
        tap(drawer, R.id.et_amount);
        typeOnKeyboard(drawer, amount);
        tap(drawer, R.id.rl_cell_ok);
        tap(drawer, R.id.btn_money_send_next_step);
    }

    @Test
    public void aSavedCardPaysIntoTheOwnCard() throws Exception {
        DrawerMenuActivity drawer = withSavedCard(true);
        // Read after withSavedCard, which may itself have paid 100 into the own card.
        double before = balance(OWN_CARD);
        // Only the CVV and the recipient are typed; the sender's number comes from the picked
        // saved card.
        type(drawer, R.id.et_money_send_card_cvv, "123");
        type(drawer, R.id.et_money_send_recipient_card_number, OWN_CARD);
        sendAmount(drawer, "300");
        Activity web = next(drawer, 10000);
        passThreeDSecure(web, null);
        returnResult(drawer, web);

        assertTrue(next(drawer, 10000) instanceof MoneySendSuccessNewActivity);
        assertEquals(before + 300.0, balance(OWN_CARD), 0.001);
    }

    @Test
    public void theOwnCardPaysToASavedCard() throws Exception {
        DrawerMenuActivity drawer = withSavedCard(false);
        double before = balance(OWN_CARD);
        type(drawer, R.id.et_money_send_sender_card_number, OWN_CARD);
        sendAmount(drawer, "400");
        Activity confirm = next(drawer, 10000);
        type(confirm, R.id.et_code, smsCode(PHONE));
        tap(confirm, R.id.btn_code_confirm);

        assertTrue(next(confirm, 10000) instanceof MoneySendSuccessNewActivity);
        // 400 plus its 1.5 % fee is 400 + 6, so 406 is debited.
        assertEquals("400 and its 1.5 % commission", before - 406.0, balance(OWN_CARD), 0.001);
        JsonElement history = ivanov().array("p2pHistory").get(ivanov().array("p2pHistory").size() - 1);
        assertEquals("5213****0004", history.getAsJsonObject().get("card_number_recipient").getAsString());
    }

    /**
     * The bank's terms without a rate for a transfer between its own cards: the screen and the
     * sheet of terms still open and show the other rates.
     */
    @Test
    public void termsWithoutTheOwnCardsRateStillOpen() throws Exception {
        JsonObject rate = null;
        // Finds the own-cards rate in the server's terms by its tag; if several match, the last
        // one wins.
        for (JsonElement e : server().state().data().getAsJsonObject("p2pInfo").getAsJsonArray("commissions")) {
            if ("CARD_2_CARD".equals(e.getAsJsonObject().get("tag").getAsString())) rate = e.getAsJsonObject();
        }
        // Renaming the tag removes the rate from the terms; the finally block restores it because
        // every later test shares this state.
        rate.addProperty("tag", "NO_CARD_2_CARD");
        try {
            DrawerMenuActivity drawer = cardToCard();
            tap(drawer, R.id.tv_transfer_info_more);
            // Waits up to 5000 for the opened sheet to show the 1,5% rate.
            AppStart.waitFor(() -> shownTexts(drawer).contains("1,5%"), 5000);
        } finally {
            rate.addProperty("tag", "CARD_2_CARD");
        }
    }

    /**
     * Over the largest amount the form itself refuses and sends nothing; within the limits but
     * over the card's funds the bank refuses and asks no code.
     */
    @Test
    public void amountOverTheLimitOrTheFundsIsRefused() throws Exception {
        // The SMS count before sending, so the test can later prove that no code was sent.
        int sms = server().state().smsTo(PHONE).size();
        DrawerMenuActivity drawer = send(OWN_CARD, OTHER_BANK_CARD, "60000");
        TextView status = drawer.findViewById(R.id.tv_amount_status);
        // For 60000 the form itself shows the limit message, which starts with "Сумма не более
        // 50".
        assertTrue(status.getText().toString(), status.getText().toString().startsWith("Сумма не более 50"));
        // After idling, no screen has been started, so nothing was sent.
        AppStart.idle(500);
        assertNull(shadowOf(drawer).getNextStartedActivity());

        // The balance, truncated, plus 100: for 12345.67 this gives 12445, which is more than the
        // card holds.
        String overFunds = String.valueOf((long) balance(OWN_CARD) + 100);
        // Clears the refused amount so that the new one replaces it.
        tap(drawer, R.id.iv_clear_amount);
        tap(drawer, R.id.et_amount);
        typeOnKeyboard(drawer, overFunds);
        tap(drawer, R.id.rl_cell_ok);
        tap(drawer, R.id.btn_money_send_next_step);
        // This refusal comes from the bank; no screen starts and the SMS count stays the same.
        AppStart.waitFor(() -> shownTexts(drawer).contains("Недостаточно средств на карте"), 10000);
        assertNull(shadowOf(drawer).getNextStartedActivity());
        assertEquals(sms, server().state().smsTo(PHONE).size());
    }
}
