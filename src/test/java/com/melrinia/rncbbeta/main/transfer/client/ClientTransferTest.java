/*
 * Drives transfers to another bank client, found by phone, through the app's screens under
 * Robolectric, against a server started once for the class. recipientScreen opens the phone entry
 * screen from the signed-in main screen. smsScreen carries a 200-rouble transfer from the card
 * ending 5678 to the code screen. The tests then confirm and compare server balances, type a wrong
 * code, or enter a phone no client has.
 */
package com.melrinia.rncbbeta.main.transfer.client;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.transfer.Screens;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.view.ClientTransferSmsActivity;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.view.ClientTransferSuccessActivity;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.view.ClientTransferActivity;
import com.melrinia.rncbbeta.main.transfer.client.main.ClientMainTransferActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melrinia.rncbbeta.main.transfer.Screens.balance;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start against the stand-in server: a transfer to another client of the
 * bank found by phone number, and a recipient the bank does not know.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientTransferTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    @Before
    public void touchMode() {
        // Screens.touchMode must run before any activity starts so that no window hands its first
        // field the focus on its own; running it before each test covers every activity the test
        // opens.
        Screens.touchMode();
    }

    private static JsonObject sidorovCard() throws Exception {
        // The first card of client 1002 on the server; the successful transfer must raise its
        // balance by 200.
        return server().state().client(1002).json().getAsJsonArray("cards").get(0).getAsJsonObject();
    }

    /**
     * Main screen, "to a client of the bank", the phone tab.
     */
    private static Activity recipientScreen() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        Screens.tapWhenShown(drawer, R.id.ll_transfer_client);
        Activity recipient = Screens.next(drawer);
        assertTrue(recipient instanceof ClientMainTransferActivity);
        return recipient;
    }

    /**
     * The client with that phone, 200 roubles from the card ending 5678: the code screen.
     */
    private static Activity smsScreen() throws Exception {
        Activity recipient = recipientScreen();
        type(recipient, R.id.et_value, "9785550011");
        tap(recipient, R.id.btn_next);

        Activity transfer = Screens.next(recipient);
        assertTrue(transfer instanceof ClientTransferActivity);
        // Waits up to ten seconds for the text shown once the phone's owner is found, before the
        // source card is picked.
        Screens.waitForText(transfer, "Ильич С");
        tap(transfer, R.id.v_add_product);
        Screens.tapText(transfer, "•• 5678");
        typeAmount(transfer, R.id.et_amount_assignment, "200");
        tap(transfer, R.id.btn_payment_next_step);

        Activity sms = Screens.next(transfer);
        assertTrue(sms instanceof ClientTransferSmsActivity);
        return sms;
    }

    @Test
    public void movesMoneyToTheClientWithThatPhone() throws Exception {
        // Balances are read before the transfer and compared after it within 0.001, as they are
        // doubles.
        double mine = balance("2200020010345678");
        double theirs = sidorovCard().get("balance").getAsDouble();
        Activity sms = smsScreen();
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        assertTrue(Screens.next(sms) instanceof ClientTransferSuccessActivity);
        assertEquals(mine - 200, balance("2200020010345678"), 0.001);
        assertEquals(theirs + 200, sidorovCard().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void aWrongSmsCodeShowsAnErrorThatWasNotShownBefore() throws Exception {
        Activity sms = smsScreen();
        assertFalse(sms.findViewById(R.id.iv_error_icon).isShown());
        // A code certain to be wrong, whatever code was actually sent.
        type(sms, R.id.et_code, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        tap(sms, R.id.btn_code_confirm);
        // After one wrong code the screen reports two attempts left and opens nothing further.
        Screens.waitForText(sms, "Неверный код. Осталось попыток: 2");
        assertNull(shadowOf(sms).getNextStartedActivity());
    }

    @Test
    public void aPhoneNoClientHasIsRefused() throws Exception {
        Activity recipient = recipientScreen();
        // A number that matches no client: the screen shows the refusal and starts no activity.
        type(recipient, R.id.et_value, "9780000000");
        tap(recipient, R.id.btn_next);
        Screens.waitForText(recipient, "Получатель не найден среди клиентов банка");
        assertNull(shadowOf(recipient).getNextStartedActivity());
    }
}
