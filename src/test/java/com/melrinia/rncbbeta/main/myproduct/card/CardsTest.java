package com.melrinia.rncbbeta.main.myproduct.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.cardblock.CardBlockContent;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.view.CardBlockActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.view.ConnectMirAcceptActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.view.ChangePinActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.view.MakeMainCardActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.view.ProductRenameActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.view.ConfirmSmsInfoActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.view.SmsInfoActivity;
import com.melrinia.rncbbeta.main.myproduct.card.detail.view.CardDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.view.KindCardLimitsActivity;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.view.ProductActionsActivity;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.rest.response.ChangePinCheck;
import com.melrinia.rncbbeta.start.AppStart;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.bankserver.BankState;

import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the cards (4.1-4.10, 4.13), from the app's start on a bound device against the stand-in server
 * (client 1001: card 5001 "Зарплатная", 5002, kid's card 5003), with the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * My products (drawer item 3), cards tab, with the list loaded.
     */
    private static DrawerMenuActivity myCards() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        openMenu(drawer, 3);
        AppStart.waitFor(() -> shownTexts(drawer).contains("Зарплатная"), 10000);
        return drawer;
    }

    private static Card card(long id) {
        for (Card card : dataManager().getDataSourceManager().getCardList()) {
            if (card.getId() == id) return card;
        }
        throw new AssertionError("no card " + id);
    }

    private static JsonObject serverCard(long id) {
        BankState.Client client;
        try {
            client = ivanov();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        for (JsonElement element : client.array("cards")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) return element.getAsJsonObject();
        }
        throw new AssertionError("no card " + id);
    }

    /**
     * A card screen opened with the extras its caller in the app gives it.
     */
    private static Activity open(Class<? extends Activity> screen, Bundle extras) throws Exception {
        Intent intent = new Intent(App.mInstance, screen).putExtras(extras);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppStart.idle(500);
        return activity;
    }

    /**
     * A view of an open dialog of the activity.
     */
    private static View dialogView(Activity activity, int id) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View view = ((DialogFragment) fragment).getDialog().findViewById(id);
                if (view != null) return view;
            }
        }
        throw new AssertionError("no dialog view " + id);
    }

    private static Activity cardDetail() throws Exception {
        DrawerMenuActivity drawer = myCards();
        RecyclerView list = drawer.findViewById(R.id.rv_card_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next(drawer, 5000);
        assertTrue(detail instanceof CardDetailActivity);
        return detail;
    }

    // 4.1
    @Test
    public void myCardsListsTheClientsCards() throws Exception {
        DrawerMenuActivity drawer = myCards();
        assertTrue(shownTexts(drawer).contains("•• 5678"));
    }

    // 4.2
    @Test
    public void cardDetailShowsTheStatementByDay() throws Exception {
        Activity detail = cardDetail();
        AppStart.waitFor(() -> shownTexts(detail).contains("Супермаркет"), 10000);
        assertTrue(shownTexts(detail).contains("Зарплата"));
    }

    // 4.4
    @Test
    public void topUpFromMyCardsOpensTheOwnTransfer() throws Exception {
        Activity detail = cardDetail();
        tap(detail, R.id.rl_replenish);
        dialogView(detail, R.id.rl_transfer_from_my_cards).performClick();
        AppStart.idle(300);
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(TransferOwnAccountActivity.class.getName(), started.getComponent().getClassName());
    }

    // 4.5
    @Test
    public void cardActionsOpenForTheSelectedCard() throws Exception {
        Activity detail = cardDetail();
        AppStart.idle(1000);
        tap(detail, R.id.rl_actions);
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductActionsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5001, ((Card) started.getExtras().getParcelable(ProductActionsActivity.BASE_PRODUCT)).getId());
    }

    // 4.3
    @Test
    public void theConfirmedCardBecomesTheMainCard() throws Exception {
        myCards();
        Bundle extras = new Bundle();
        extras.putParcelable(MakeMainCardActivity.BASE_PRODUCT, card(5002));
        Activity screen = open(MakeMainCardActivity.class, extras);
        tap(screen, R.id.btn_confirm);
        dialogView(screen, R.id.btn_dialog_priority_card_set).performClick();
        AppStart.waitFor(screen::isFinishing, 10000);
        assertEquals(5002, ivanov().json().get("priorityCardId").getAsLong());
        assertEquals(10165, shadowOf(screen).getResultCode());
        assertEquals(5002, dataManager().getDataSourceManager().getCardList().get(0).getId());
    }

    // 4.7
    @Test
    public void aPaidPinChangeIsConfirmedThenOpensTheBanksPage() throws Exception {
        myCards();
        Bundle extras = new Bundle();
        extras.putParcelable(ChangePinActivity.BASE_PRODUCT, card(5001));
        extras.putParcelable(ChangePinActivity.CHANGE_PIN_CHECK, new Gson().fromJson(
                "{\"PIN_CHANGE_STATUS\":\"ACTIVE\",\"PIN_UPDATE_FEE\":\"100 ₽\"}", ChangePinCheck.class));
        Activity screen = open(ChangePinActivity.class, extras);
        assertTrue(shownTexts(screen).contains("100 ₽"));
        tap(screen, R.id.btn_change_pin_set);
        dialogView(screen, R.id.btn_change_pin_set).performClick();
        AppStart.waitFor(() -> screen.findViewById(R.id.wv_change_pin).getVisibility() == View.VISIBLE, 10000);
        String tempId = serverCard(5001).get("pinTempId").getAsString();
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.wv_change_pin)).getLastLoadedUrl().endsWith(tempId));
    }

    // 4.8
    @Test
    public void aRenamedCardStaysRenamed() throws Exception {
        myCards();
        Bundle extras = new Bundle();
        extras.putParcelable(ProductRenameActivity.BASE_PRODUCT, card(5002));
        Activity screen = open(ProductRenameActivity.class, extras);
        type(screen, R.id.et_card_name, "Покупки");
        tap(screen, R.id.btn_confirm);
        AppStart.waitFor(screen::isFinishing, 10000);
        assertEquals("Покупки", serverCard(5002).get("alias").getAsString());
        assertEquals("Покупки", card(5002).getCardName());
    }

    @Test
    public void anEmptyNameCannotBeSaved() throws Exception {
        myCards();
        Bundle extras = new Bundle();
        extras.putParcelable(ProductRenameActivity.BASE_PRODUCT, card(5002));
        Activity screen = open(ProductRenameActivity.class, extras);
        type(screen, R.id.et_card_name, "");
        assertFalse(screen.findViewById(R.id.btn_confirm).isEnabled());
    }

    // 4.9, with a wrong code first
    @Test
    public void smsInfoIsTurnedOnByTheSmsCode() throws Exception {
        myCards();
        Bundle extras = new Bundle();
        extras.putParcelable(SmsInfoActivity.SMS_INFO_ACTIVITY_CARD, card(5001));
        Activity screen = open(SmsInfoActivity.class, extras);
        tap(screen, R.id.btn_confirm);
        Activity confirm = next(screen, 10000);
        assertTrue(confirm instanceof ConfirmSmsInfoActivity);
        String code = smsCode(PHONE);

        type(confirm, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        tap(confirm, R.id.btn_code_confirm);
        AppStart.waitFor(() -> shownTexts(confirm).contains("Осталось попыток: 2"), 10000);
        assertEquals(0, serverCard(5001).getAsJsonArray("deliveryPhones") == null ? 0
                : serverCard(5001).getAsJsonArray("deliveryPhones").size());

        type(confirm, R.id.et_code, code);
        tap(confirm, R.id.btn_code_confirm);
        AppStart.waitFor(confirm::isFinishing, 10000);
        assertEquals(PHONE, serverCard(5001).getAsJsonArray("deliveryPhones").get(0).getAsString());
    }

    // 4.6, with a wrong code first
    @Test
    public void aBlockedCardStaysBlocked() throws Exception {
        myCards();
        Bundle extras = new Bundle();
        extras.putParcelable(CardBlockActivity.CARD_BLOCK_ACTIVITY_CARD, card(5002));
        extras.putParcelable(CardBlockActivity.CARD_BLOCK_ACTIVITY_DOC, new Gson().fromJson(
                "{\"NUM_DOC\":\"1\",\"DATE_DOC\":\"14.12.2026\"}", CardBlockContent.class));
        Activity screen = open(CardBlockActivity.class, extras);
        type(screen, R.id.et_card_block_reason, "Потеряна");
        tap(screen, R.id.btn_block_card_block);
        Activity confirm = next(screen, 10000);
        String code = smsCode(PHONE);

        type(confirm, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        tap(confirm, R.id.btn_code_confirm);
        AppStart.waitFor(() -> shownTexts(confirm).contains("Осталось попыток: 2"), 10000);
        assertFalse(serverCard(5002).get("blocked").getAsBoolean());

        type(confirm, R.id.et_code, code);
        tap(confirm, R.id.btn_code_confirm);
        AppStart.waitFor(() -> serverCard(5002).get("blocked").getAsBoolean(), 10000);
    }

    // 4.10
    @Test
    public void mirAcceptIsConnectedByTheSmsCode() throws Exception {
        myCards();
        Bundle extras = new Bundle();
        extras.putParcelable(ConnectMirAcceptActivity.CARD_DATA, card(5001));
        Activity screen = open(ConnectMirAcceptActivity.class, extras);
        tap(screen, R.id.btn_confirm);
        Activity confirm = next(screen, 10000);
        type(confirm, R.id.et_code, smsCode(PHONE));
        tap(confirm, R.id.btn_code_confirm);
        AppStart.waitFor(() -> serverCard(5001).get("has3dSecure").getAsBoolean(), 10000);
    }

    private static Activity kidsLimits() throws Exception {
        myCards();
        Bundle extras = new Bundle();
        extras.putParcelable(KindCardLimitsActivity.CARD, card(5003));
        Activity screen = open(KindCardLimitsActivity.class, extras);
        AppStart.waitFor(() -> shownTexts(screen).contains("3000"), 10000);
        return screen;
    }

    // 4.13
    @Test
    public void aKidsCardDayLimitIsChanged() throws Exception {
        Activity screen = kidsLimits();
        tap(screen, R.id.ll_amount_cash_day_limit);
        ((EditText) dialogView(screen, R.id.et_amount)).setText("2000");
        dialogView(screen, R.id.btn_yes).performClick();
        AppStart.waitFor(() -> "2000".equals(serverCard(5003).getAsJsonObject("limits")
                .getAsJsonObject("day").get("amount_cash").getAsString()), 10000);
    }

    @Test
    public void aDayLimitAboveTheMonthsIsNotSent() throws Exception {
        Activity screen = kidsLimits();
        tap(screen, R.id.ll_amount_cash_day_limit);
        ((EditText) dialogView(screen, R.id.et_amount)).setText("99999");
        dialogView(screen, R.id.btn_yes).performClick();
        AppStart.idle(500);
        assertTrue(shownTexts(screen).contains("Не более"));
        assertEquals("3000", serverCard(5003).getAsJsonObject("limits").getAsJsonObject("day").get("amount_cash").getAsString());
    }
}
