/*
 * Drives transfers between the signed-in client's own products through the payments screens under
 * Robolectric, then checks balances and templates on the server. ownTransferScreen opens the form;
 * each test picks source and target, types an amount on the app's keypad and moves to the code
 * screen. There it types the code from smsCode or a wrong one. The server starts once for the
 * class and keeps its state, so each test reads balances at its start and the template gets a
 * unique name.
 */
package com.melrinia.rncbbeta.main.transfer.own;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.transfer.Screens;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountActivity;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.view.TransferOwnAccountSmsActivity;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.view.TransferOwnAccountSuccessActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.FieldConverter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melrinia.rncbbeta.main.transfer.Screens.balance;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start against the stand-in server: a transfer between the client's own
 * card and account, confirmed by the code sent by SMS and saved as a template; the exchange, the
 * source picker and the rules the transfer rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferOwnAccountTest {

    /**
     * The client's card, rouble account and dollar account as the server holds them; balance looks
     * each up among the client's cards, then accounts.
     */
    static final String CARD = "2200020010345678";
    static final String ACCOUNT = "40817810900000002001";
    static final String USD_ACCOUNT = "40817840500000002002";

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    @Before
    public void touchMode() {
        Screens.touchMode();
    }

    /**
     * Main screen, payments, "between own accounts".
     */
    static Activity ownTransferScreen() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        Screens.tapWhenShown(drawer, R.id.ll_payments);
        Activity payments = Screens.next(drawer);
        Screens.tapText(payments, FieldConverter.getString(R.string.payment_category_transfer));
        Activity transfer = Screens.next(payments);
        assertTrue(transfer instanceof TransferOwnAccountActivity);
        // Waits up to ten seconds for the form's scroll container to become visible, so the tests'
        // first taps land on a shown form.
        AppStart.waitFor(() -> transfer.findViewById(R.id.sv_transfer_container).getVisibility() == View.VISIBLE, 10000);
        return transfer;
    }

    @Test
    public void movesMoneyFromCardToAccountWithTheSmsCode() throws Exception {
        double card = balance(CARD);
        double account = balance(ACCOUNT);
        Activity transfer = ownTransferScreen();
        // The source and target views each hold a child with the id v_add_product, so each is
        // looked up inside its own parent view.
        tap(transfer.findViewById(R.id.v_source_product).findViewById(R.id.v_add_product));
        Screens.tapText(transfer, "•• 5678");
        tap(transfer.findViewById(R.id.v_target_product).findViewById(R.id.v_add_product));
        Screens.tapText(transfer, "Текущий счёт");
        typeAmount(transfer, R.id.et_amount_assignment, "150");
        tap(transfer, R.id.btn_transfer_next_step);

        Activity sms = Screens.next(transfer);
        assertTrue(sms instanceof TransferOwnAccountSmsActivity);
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        Activity success = Screens.next(sms);
        assertTrue(success instanceof TransferOwnAccountSuccessActivity);
        Screens.waitForText(success, FieldConverter.getString(R.string.operation_success));
        assertEquals(card - 150, balance(CARD), 0.001);
        assertEquals(account + 150, balance(ACCOUNT), 0.001);

        // the transfer saved as a template from its success screen
        tap(success, R.id.ll_create_template);
        Activity create = Screens.next(success);
        // The nanosecond clock makes the name unique, since templates saved by earlier tests stay
        // on the server and template returns the first with a matching name.
        String name = "На счёт " + System.nanoTime();
        type(create, R.id.et_template_name, name);
        tap(create, R.id.btn_template_save);
        // Polls until the server holds the template, then checks it is a fund transfer document
        // crediting the rouble account.
        Screens.await(() -> template(name) != null, 10000);
        assertEquals("int_fund_transfer", template(name).get("docType").getAsString());
        assertEquals(ACCOUNT, template(name).getAsJsonObject("document").getAsJsonObject("content")
                .get("CREDIT_ACCOUNT_NUMBER").getAsString());
    }

    private static JsonObject template(String name) {
        // Checked exceptions are wrapped because this runs inside a BooleanSupplier, which cannot
        // throw them; null means no template has the name yet.
        try {
            for (JsonElement e : ivanov().array("templates")) {
                if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void exchangesRublesForDollarsAtTheBankRate() throws Exception {
        double card = balance(CARD);
        double dollars = balance(USD_ACCOUNT);
        Activity transfer = ownTransferScreen();
        tap(transfer.findViewById(R.id.v_source_product).findViewById(R.id.v_add_product));
        Screens.tapText(transfer, "•• 5678");
        tap(transfer.findViewById(R.id.v_target_product).findViewById(R.id.v_add_product));
        Screens.tapText(transfer, "40817 840 5 0000 0002002");
        // 923 roubles at the rate noted below buy 923 / 92.30 = 10 dollars exactly, so the dollar
        // balance can be compared within 0.001.
        typeAmount(transfer, R.id.et_amount_assignment, "923");
        tap(transfer, R.id.btn_transfer_next_step);

        Activity sms = Screens.next(transfer);
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        assertTrue(Screens.next(sms) instanceof TransferOwnAccountSuccessActivity);
        assertEquals(card - 923, balance(CARD), 0.001);
        // the bank sells dollars at 92.30 roubles
        assertEquals(dollars + 10, balance(USD_ACCOUNT), 0.001);
    }

    @Test
    public void missingProductsAndAnAmountOverTheBalanceStopOnTheScreen() throws Exception {
        Activity transfer = ownTransferScreen();
        // Continuing with nothing chosen shows both product errors and the request to choose a
        // source.
        tap(transfer, R.id.btn_transfer_next_step);
        assertEquals(View.VISIBLE, transfer.findViewById(R.id.tv_source_product_error).getVisibility());
        assertEquals(View.VISIBLE, transfer.findViewById(R.id.tv_target_product_error).getVisibility());
        assertTrue(shownTexts(transfer), shownTexts(transfer).contains(FieldConverter.getString(R.string.choose_source)));

        tap(transfer.findViewById(R.id.v_source_product).findViewById(R.id.v_add_product));
        Screens.tapText(transfer, "•• 5678");
        tap(transfer.findViewById(R.id.v_target_product).findViewById(R.id.v_add_product));
        Screens.tapText(transfer, "Текущий счёт");
        // An amount sure to exceed the card's balance: its whole part plus 1000, so a balance of
        // 5000.75 gives 6000.
        typeAmount(transfer, R.id.et_amount_assignment, String.valueOf((long) balance(CARD) + 1000));
        tap(transfer, R.id.btn_transfer_next_step);
        assertEquals(FieldConverter.getString(R.string.payment_amount_more_in_the_product_card),
                ((TextView) transfer.findViewById(R.id.tv_amount_status)).getText().toString());
        // Half a second of idling gives any started activity time to show up before asserting that
        // none did.
        AppStart.idle(500);
        assertNull(shadowOf(transfer).getNextStartedActivity());
    }

    @Test
    public void anAmountTypedBeforeTheProductsGoesThrough() throws Exception {
        Activity transfer = ownTransferScreen();
        // The amount goes in first; picking the products afterwards must not lose it, as reaching
        // the code screen shows.
        typeAmount(transfer, R.id.et_amount_assignment, "40");
        tap(transfer.findViewById(R.id.v_source_product).findViewById(R.id.v_add_product));
        Screens.tapText(transfer, "•• 5678");
        tap(transfer.findViewById(R.id.v_target_product).findViewById(R.id.v_add_product));
        Screens.tapText(transfer, "Текущий счёт");
        tap(transfer, R.id.btn_transfer_next_step);
        assertTrue(Screens.next(transfer) instanceof TransferOwnAccountSmsActivity);
    }

    @Test
    public void theKeypadWorksOutTheAmountTyped() throws Exception {
        Activity transfer = ownTransferScreen();
        TextView amount = transfer.findViewById(R.id.et_amount_assignment);
        // The keypad evaluates the expression: 2.0 + 2.05 leaves 4.05 in the field.
        typeAmount(transfer, R.id.et_amount_assignment, "2.0+2.05");
        assertEquals("4.05", amount.getText().toString());
        // a minus typed last and left there is dropped, not taken as the amount's sign
        typeAmount(transfer, R.id.et_amount_assignment, "100-");
        assertEquals("100", amount.getText().toString());
    }

    @Test
    public void aWrongSmsCodeTellsTheAttemptsLeftAndMovesNothing() throws Exception {
        double card = balance(CARD);
        Activity transfer = ownTransferScreen();
        tap(transfer.findViewById(R.id.v_source_product).findViewById(R.id.v_add_product));
        Screens.tapText(transfer, "•• 5678");
        tap(transfer.findViewById(R.id.v_target_product).findViewById(R.id.v_add_product));
        Screens.tapText(transfer, "Текущий счёт");
        typeAmount(transfer, R.id.et_amount_assignment, "70");
        tap(transfer, R.id.btn_transfer_next_step);

        Activity sms = Screens.next(transfer);
        type(sms, R.id.et_code, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        tap(sms, R.id.btn_code_confirm);
        // The app's own message format with 2 filled in as the attempts left after one wrong code;
        // the card balance must stay as it was.
        Screens.waitForText(sms, String.format(FieldConverter.getString(R.string.message_sms_token_invalid), "2"));
        assertNull(shadowOf(sms).getNextStartedActivity());
        assertEquals(card, balance(CARD), 0.001);
    }

    @Test
    public void theSourcePickerLeavesOutTheTargetAndTheKidsCard() throws Exception {
        Activity transfer = ownTransferScreen();
        // The target is chosen first, so the source picker opened next is expected to leave that
        // account out, along with the card ending 6666.
        tap(transfer.findViewById(R.id.v_target_product).findViewById(R.id.v_add_product));
        Screens.tapText(transfer, "Текущий счёт");
        tap(transfer.findViewById(R.id.v_source_product).findViewById(R.id.v_add_product));
        Screens.waitForText(transfer, "•• 5678");
        // dialogTexts joins the texts of the newest open dialog, here the picker, so the
        // assertions check what it offers.
        String offered = Screens.dialogTexts(transfer);
        assertTrue(offered, !offered.contains("40817 810 9 0000 0002001"));
        assertTrue(offered, !offered.contains("•• 6666"));

        Screens.tapText(transfer, "•• 5678");
        // After a pick the change-source control shows and the form displays the chosen card's
        // last digits.
        assertTrue(((TextView) transfer.findViewById(R.id.tv_change_source_product)).isShown());
        assertTrue(shownTexts(transfer), shownTexts(transfer).contains("5678"));
    }
}
