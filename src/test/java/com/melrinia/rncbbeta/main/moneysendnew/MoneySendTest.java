package com.melrinia.rncbbeta.main.moneysendnew;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.moneysendnew.main.view.MoneySendNewFragment;
import com.melrinia.rncbbeta.main.moneysendnew.success.view.MoneySendSuccessNewActivity;
import com.melrinia.rncbbeta.main.moneysendnew.webview.WebViewActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melrinia.rncbbeta.main.moneysendnew.P09Steps.passThreeDSecure;
import static com.melrinia.rncbbeta.main.moneysendnew.P09Steps.returnResult;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 9.1 from the app's start: a card-to-card transfer from the client's card (taken by the app
 * as a card to be checked by its issuer: its BIN is not among the app's own ones) to another
 * bank's card, through the 3-D Secure page, and the refusals it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneySendTest {

    private static final String SALARY_CARD = "2200010012345678";
    private static final String OTHER_BANK_CARD = "4276000000000001";

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    private static JsonObject card(String number) throws Exception {
        for (com.google.gson.JsonElement card : ivanov().array("cards")) {
            if (number.equals(card.getAsJsonObject().get("number").getAsString())) return card.getAsJsonObject();
        }
        throw new AssertionError(number);
    }

    private static double balance(String number) throws Exception {
        return card(number).get("balance").getAsDouble();
    }

    /**
     * The card-to-card screen from the drawer, filled in and sent.
     */
    private static DrawerMenuActivity send(String sender, String expiry, String recipient, String amount) throws Exception {
        DrawerMenuActivity drawer = signedIn();
        openMenu(drawer, 7);
        assertTrue(AppStart.screen(drawer) instanceof MoneySendNewFragment);
        AppStart.waitFor(() -> drawer.findViewById(R.id.sv_money_send_container).getVisibility() == View.VISIBLE, 10000);
        type(drawer, R.id.et_money_send_sender_card_number, sender);
        type(drawer, R.id.et_money_send_card_expired, expiry);
        type(drawer, R.id.et_money_send_card_cvv, "123");
        type(drawer, R.id.et_money_send_recipient_card_number, recipient);
        type(drawer, R.id.et_amount, amount);
        tap(drawer, R.id.btn_money_send_next_step);
        return drawer;
    }

    @Test
    public void cardToAnotherBanksCardPassesThreeDSecureAndDebitsTheCard() throws Exception {
        double before = balance(SALARY_CARD);
        DrawerMenuActivity drawer = send(SALARY_CARD, "01/30", OTHER_BANK_CARD, "1000");
        Activity web = next(drawer, 10000);
        assertTrue(web instanceof WebViewActivity);
        passThreeDSecure(web, smsCode(PHONE));
        returnResult(drawer, web);

        assertTrue(next(drawer, 10000) instanceof MoneySendSuccessNewActivity);
        assertEquals(before - 1015.0, balance(SALARY_CARD), 0.001);
    }
}
