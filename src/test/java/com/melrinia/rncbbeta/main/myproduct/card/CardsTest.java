/*
 * Drives the card screens through Robolectric from sign-in: the card list, a card's detail and
 * statement, its actions hub with the main-card, block, PIN, rename, SMS-notice, has3dSecure and
 * analytics flows, and the kid's card registration and limits. Most flows check both what the
 * screens show and what the client's JSON on the server holds, the latter read through serverCard.
 * The helpers chain: myCards waits for the list, openCard taps a card's row, management opens its
 * hub, and action taps a row of that hub. The server runs once for the class and these tests
 * change seeded cards, so keepServerState copies the client's cards, accounts and client record
 * before each test, and restoreServerState writes them back after it.
 */
package com.melrinia.rncbbeta.main.myproduct.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.main.myproduct.card.actions.analytics.view.ExtractCardAnalyticsActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.view.CardBlockConfirmActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.view.CardBlockActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.view.CardBlockSuccessActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.view.ChangePinActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.view.ConfirmConnectMirAcceptActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.view.ConnectMirAcceptActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.view.MakeMainCardActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.view.ProductRenameActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.view.ConfirmSmsInfoActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.view.SmsInfoActivity;
import com.melrinia.rncbbeta.main.myproduct.card.detail.view.CardDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.view.KindCardInfoActivity;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.view.KindCardRegistrationActivity;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.view.KindCardRegistrationSuccessActivity;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.view.KindCardLimitsActivity;
import com.melrinia.rncbbeta.main.myproduct.filter.view.StatementFilterActivity;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.view.OpenDebitActivity;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.view.ProductActionsActivity;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.bankserver.BankState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.melrinia.rncbbeta.main.myproduct.card.ScreenSteps.*;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cards from the app's start on a bound device against the stand-in server
 * (client 1001: cards 5001 "Зарплатная", 5002, kid's card 5003), with the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    // ---- steps

    private static JsonObject serverCard(long id) {
        BankState.Client client;
        // Any exception from the client lookup is rethrown unchecked, so serverCard can be called
        // inside the lambdas handed to waitUntil.
        try {
            client = ivanov();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Returns the object held in the client's cards array itself, so properties a test adds to
        // it, such as deliveryPhones or blocked, are on the server's record.
        for (JsonElement element : client.array("cards")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) return element.getAsJsonObject();
        }
        throw new AssertionError("no card " + id);
    }

    /**
     * Signed in, drawer item "My products": the cards tab with the list loaded.
     */
    private static DrawerMenuActivity myCards() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        openMenu(drawer, 3);
        // The list counts as loaded once card 5001 shows, masked in the middle as
        // Utils.getMiddleMaskedPan masks it.
        String pan = Utils.getMiddleMaskedPan(serverCard(5001).get("number").getAsString());
        // The list is null-checked because the cards fragment may not be attached yet when the
        // wait starts.
        waitUntil(drawer, () -> drawer.findViewById(R.id.rv_card_list) != null
                && texts(drawer.findViewById(R.id.rv_card_list)).contains(pan));
        return drawer;
    }

    /**
     * The card's row tapped in the list: its detail screen.
     */
    private static Activity cardDetail(long cardId) throws Exception {
        return openCard(myCards(), cardId);
    }

    /**
     * The kid's card's detail, its one-time money-box offer closed by its close icon.
     */
    private static Activity kidsCardDetail() throws Exception {
        Activity detail = cardDetail(5003);
        // The money-box dialog is waited for before it is closed, so later taps meant for the
        // detail are not caught by it.
        waitUntil(detail, () -> dialogShown(detail, R.id.iv_close_dialog));
        tap(dialogView(detail, R.id.iv_close_dialog));
        return detail;
    }

    private static Activity openCard(DrawerMenuActivity drawer, long cardId) throws Exception {
        // The position in the app's own card list is used as the adapter position; an id not in
        // that list runs past its end and get throws IndexOutOfBoundsException.
        List<Card> cards = dataManager().getDataSourceManager().getCardList();
        int position = 0;
        while (cards.get(position).getId() != cardId) position++;
        RecyclerView list = drawer.findViewById(R.id.rv_card_list);
        // Scrolling and idling lay the row out first, because findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, and the tap would then throw.
        list.scrollToPosition(position);
        AppStart.idle(100);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
        Activity detail = next(drawer, 5000);
        assertTrue(detail instanceof CardDetailActivity);
        return detail;
    }

    /**
     * The card's actions hub (the "actions" tile of its detail screen): its management tab loaded.
     */
    private static Activity management(long cardId) throws Exception {
        Activity detail = cardDetail(cardId);
        tap(detail, R.id.rl_actions);
        Activity actions = next(detail, 5000);
        assertTrue(actions instanceof ProductActionsActivity);
        // The management rows fill in after a load; until ll_card_management_container shows, they
        // are not ready to tap.
        waitUntil(actions, () -> actions.findViewById(R.id.ll_card_management_container).getVisibility() == View.VISIBLE);
        return actions;
    }

    /**
     * A management row tapped: the screen it opens.
     */
    private static Activity action(long cardId, int row) throws Exception {
        Activity actions = management(cardId);
        tap(actions, row);
        return next(actions, 10000);
    }

    private static String wrongCode() throws Exception {
        // Whichever of two six-digit codes differs from the real one is returned, so the code is
        // wrong every time.
        return "000000".equals(smsCode(PHONE)) ? "111111" : "000000";
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Deep copies of each array's entries, keyed by the array name; later edits to the server's
     * objects cannot reach them.
     */
    private final Map<String, List<JsonObject>> productsBefore = new HashMap<>();
    /**
     * Only priorityCardId and childrenCards are put back from this copy.
     */
    private JsonObject clientBefore;

    /**
     * What these tests change on the server (the client's cards and accounts, main card, kids'
     * cards) is put back after each, so no test depends on another.
     */
    @Before
    public void keepServerState() throws Exception {
        for (String products : new String[]{"cards", "accounts"}) {
            List<JsonObject> copies = new ArrayList<>();
            // deepCopy is needed because the entries are the server's live objects; a plain
            // reference would change along with the test.
            for (JsonElement product : ivanov().array(products)) copies.add(product.getAsJsonObject().deepCopy());
            productsBefore.put(products, copies);
        }
        clientBefore = ivanov().json().deepCopy();
    }

    @After
    public void restoreServerState() throws Exception {
        for (Map.Entry<String, List<JsonObject>> before : productsBefore.entrySet()) {
            JsonArray products = ivanov().array(before.getKey());
            // Entries are cleared and refilled in place, so anything holding these objects sees
            // the restored values. Only indexes present in both lists are touched: with 3 saved
            // and 4 now, the fourth stays as the test left it.
            for (int i = 0; i < products.size() && i < before.getValue().size(); i++) {
                JsonObject product = products.get(i).getAsJsonObject();
                // The key set is copied first, since removing keys while iterating the live set
                // would throw ConcurrentModificationException.
                for (String key : new ArrayList<>(product.keySet())) product.remove(key);
                for (Map.Entry<String, JsonElement> entry : before.getValue().get(i).entrySet()) product.add(entry.getKey(), entry.getValue());
            }
        }
        for (String key : new String[]{"priorityCardId", "childrenCards"}) {
            // Each key is removed, then added back only if it was there before, so a key a test
            // created, such as priorityCardId after a main card is chosen, is gone again.
            ivanov().json().remove(key);
            if (clientBefore.has(key)) ivanov().json().add(key, clientBefore.get(key));
        }
    }

    // ---- list, detail

    @Test
    public void myCardsListsTheClientsCards() throws Exception {
        DrawerMenuActivity drawer = myCards();
        String texts = shownTexts(drawer);
        assertTrue(texts, texts.contains(serverCard(5001).get("alias").getAsString()));
        assertTrue(texts, texts.contains(Utils.getMiddleMaskedPan(serverCard(5002).get("number").getAsString())));
    }

    @Test
    public void cardDetailShowsTheStatementByDay() throws Exception {
        Activity detail = cardDetail(5001);
        waitShown(detail, "Супермаркет");
        String texts = shownTexts(detail);
        // Each operation with a comment must show it after its day heading, formatted as EEEE, d
        // MMMM, that is a weekday name, then the day and the month; operations without a comment
        // are skipped.
        for (JsonElement each : serverCard(5001).getAsJsonArray("operations")) {
            JsonObject operation = each.getAsJsonObject();
            if (!operation.has("comment")) continue;
            String day = DateTimeUtils.formatWithPattern(operation.get("operDate").getAsLong(), "EEEE, d MMMM");
            String comment = operation.get("comment").getAsString();
            assertTrue(texts, texts.indexOf(day) >= 0 && texts.indexOf(comment, texts.indexOf(day)) > 0);
        }
        // An unblocked card keeps the blocked overlay GONE, not merely invisible.
        assertEquals(View.GONE, visibility(detail, R.id.v_card_blocked_view));
    }

    @Test
    public void statementFilterKeepsOnlyTheChosenKind() throws Exception {
        Activity detail = cardDetail(5001);
        waitShown(detail, "Супермаркет");
        // The replenish filter must hide the supermarket spending while the salary credit stays.
        tap(detail, R.id.btn_replenish_filter);
        waitUntil(detail, () -> !shownTexts(detail).contains("Супермаркет"));
        assertTrue(shownTexts(detail).contains("Зарплата"));
    }

    /**
     * The period filter starts at the card's open date, which each seeded card has.
     */
    @Test
    public void thePeriodFilterOfASeededCardOpens() throws Exception {
        Activity detail = cardDetail(5002);
        tap(detail, R.id.tv_open_filter);
        assertTrue(next(detail, 5000) instanceof StatementFilterActivity);
    }

    /**
     * A kid's card offers a money box once: "yes" opens the child's deposit with the bank's
     * demand deposit for children.
     */
    @Test
    public void aKidsCardOffersTheChildsMoneyBox() throws Exception {
        Activity detail = cardDetail(5003);
        waitShown(detail, FieldConverter.getString(R.string.card_detail_open_child_debit_title));
        tap(dialogView(detail, R.id.btn_yes));
        Intent[] started = new Intent[1];
        // The intent is kept in a one-element array because a lambda cannot assign a local
        // variable, and getNextStartedActivity consumes the intent, so it must be kept once seen.
        waitUntil(detail, () -> (started[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(OpenDebitActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(started[0].getBooleanExtra("OpenDebitActivity.OPEN_CHILD_DEBIT", false));
        // cardFio holds parts separated by semicolons; the third part (index 2) must come through
        // as the child's id extra, so a;b;X gives X.
        assertEquals(serverCard(5003).get("cardFio").getAsString().split(";")[2],
                started[0].getStringExtra("OpenDebitActivity.EID_CHILD"));
    }

    // ---- main card

    @Test
    public void theConfirmedCardBecomesTheMainCard() throws Exception {
        Activity actions = management(5002);
        tap(actions, R.id.rl_main_card);
        Activity screen = next(actions, 5000);
        assertTrue(screen instanceof MakeMainCardActivity);
        tap(screen, R.id.btn_confirm);
        tap(dialogView(screen, R.id.btn_dialog_priority_card_set));
        // The screen finishing shows the server call returned. The server's priorityCardId and the
        // first card of the app's list must then both be 5002, so the main card moves to the top.
        waitUntil(screen, screen::isFinishing);
        assertEquals(5002, ivanov().json().get("priorityCardId").getAsLong());
        assertEquals(5002, dataManager().getDataSourceManager().getCardList().get(0).getId());
        // Handing the result back is what lets the hub refresh the main-card status checked below.
        returnResult(actions, screen);
        assertEquals(FieldConverter.getString(R.string.product_actions_management_installed),
                ((TextView) actions.findViewById(R.id.tv_main_card_status)).getText().toString());
    }

    // ---- top up

    @Test
    public void topUpFromMyCardsOpensTheOwnTransferToThisCard() throws Exception {
        Activity detail = cardDetail(5001);
        tap(detail, R.id.rl_replenish);
        // The source picker is a dialog; its own-cards row must start the own-account transfer
        // with card 5001 as the TARGET_SOURCE_PRODUCT extra.
        tap(dialogView(detail, R.id.rl_transfer_from_my_cards));
        AppStart.idle(300);
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(TransferOwnAccountActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5001, ((Card) started.getExtras().getParcelable(TransferOwnAccountActivity.TARGET_SOURCE_PRODUCT)).getId());
    }

    // ---- actions hub

    @Test
    public void cardActionsShowTheCardsServicesAsTheBankKeepsThem() throws Exception {
        // The client's phone is added to deliveryPhones before the hub loads, so SMS notices must
        // read as connected; has3dSecure stays as seeded and must read as disconnected.
        JsonArray phones = new JsonArray();
        phones.add(PHONE);
        serverCard(5001).add("deliveryPhones", phones);
        Activity actions = management(5001);
        assertEquals(FieldConverter.getString(R.string.product_actions_management_connected),
                ((TextView) actions.findViewById(R.id.tv_sms_status)).getText().toString());
        assertEquals(FieldConverter.getString(R.string.product_actions_management_disconnected),
                ((TextView) actions.findViewById(R.id.tv_mir_accept_status)).getText().toString());
        assertEquals(View.VISIBLE, visibility(actions, R.id.rl_change_pin_container));
    }

    // ---- block

    private static Activity blockScreen(long cardId) throws Exception {
        Activity screen = action(cardId, R.id.rl_block);
        assertTrue(screen instanceof CardBlockActivity);
        return screen;
    }

    /**
     * Blocked from the start: the card list it came from no longer holds the card.
     */
    @Test
    public void aBlockedCardStaysBlocked() throws Exception {
        DrawerMenuActivity drawer = myCards();
        Activity detail = openCard(drawer, 5002);
        tap(detail, R.id.rl_actions);
        Activity actions = next(detail, 5000);
        waitUntil(actions, () -> visibility(actions, R.id.ll_card_management_container) == View.VISIBLE);
        tap(actions, R.id.rl_block);
        Activity screen = next(actions, 10000);
        assertTrue(screen instanceof CardBlockActivity);
        type(screen, R.id.et_card_block_reason, "Потеряна");
        tap(screen, R.id.btn_block_card_block);
        Activity confirm = next(screen, 10000);
        assertTrue(confirm instanceof CardBlockConfirmActivity);
        // Blocking goes reason, then SMS code, then the success screen; by then the server's card
        // must have blocked set to true.
        type(confirm, R.id.et_code, smsCode(PHONE));
        tap(confirm, R.id.btn_code_confirm);
        Activity success = next(confirm, 10000);
        assertTrue(success instanceof CardBlockSuccessActivity);
        assertTrue(serverCard(5002).get("blocked").getAsBoolean());

        tap(success, R.id.btn_card_block_success);
        // Results are handed back from the innermost screen outward, in the order the system
        // delivers them as each screen closes; the detail finishing shows the chain reached it.
        returnResult(confirm, success);
        returnResult(screen, confirm);
        returnResult(actions, screen);
        returnResult(detail, actions);
        assertTrue(detail.isFinishing());
        String pan = Utils.getMiddleMaskedPan(serverCard(5002).get("number").getAsString());
        // The list must drop 5002 while 5001 still shows, so an empty or half-loaded list cannot
        // pass.
        waitUntil(drawer, () -> !texts(drawer.findViewById(R.id.rv_card_list)).contains(pan)
                && texts(drawer.findViewById(R.id.rv_card_list)).contains(Utils.getMiddleMaskedPan(serverCard(5001).get("number").getAsString())));
    }

    @Test
    public void noReasonNoBlockingAndAWrongCodeBlocksNothing() throws Exception {
        Activity screen = blockScreen(5002);
        type(screen, R.id.et_card_block_reason, "");
        // With an empty reason the block button stays disabled, so nothing can be sent without
        // one.
        assertFalse(screen.findViewById(R.id.btn_block_card_block).isEnabled());
        type(screen, R.id.et_card_block_reason, "Украдена");
        tap(screen, R.id.btn_block_card_block);
        Activity confirm = next(screen, 10000);
        type(confirm, R.id.et_code, wrongCode());
        tap(confirm, R.id.btn_code_confirm);
        // The remaining-attempts message shows, no next screen is started, and the server's card
        // stays unblocked.
        waitShown(confirm, "Осталось попыток: 2");
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertFalse(serverCard(5002).get("blocked").getAsBoolean());
    }

    @Test
    public void blockingACardTheBankHasBlockedIsRefused() throws Exception {
        Activity screen = blockScreen(5002);
        // The card is marked blocked on the server only after the screen opened, so the app learns
        // of it only from the reply to its block request.
        serverCard(5002).addProperty("blocked", true);
        type(screen, R.id.et_card_block_reason, "Потеряна");
        tap(screen, R.id.btn_block_card_block);
        waitShown(screen, "Карта уже заблокирована");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    // ---- PIN

    @Test
    public void aPaidPinChangeIsConfirmedThenOpensTheBanksPage() throws Exception {
        Activity screen = action(5001, R.id.rl_change_pin_container);
        assertTrue(screen instanceof ChangePinActivity);
        waitShown(screen, "100 ₽");
        // The screen's button opens a confirmation dialog whose button has the same id, so the
        // second tap goes through dialogView to reach the dialog's one.
        tap(screen, R.id.btn_change_pin_set);
        tap(dialogView(screen, R.id.btn_change_pin_set));
        waitUntil(screen, () -> visibility(screen, R.id.wv_change_pin) == View.VISIBLE);
        // The server stores a pinTempId for the card, and the web view's last URL must end with
        // it, tying the page to this request.
        String tempId = serverCard(5001).get("pinTempId").getAsString();
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.wv_change_pin)).getLastLoadedUrl().endsWith(tempId));
    }

    // ---- rename

    @Test
    public void aRenamedCardStaysRenamedAndAnEmptyNameIsNotSent() throws Exception {
        Activity screen = action(5002, R.id.rl_rename);
        assertTrue(screen instanceof ProductRenameActivity);
        type(screen, R.id.et_card_name, "");
        assertFalse(screen.findViewById(R.id.btn_confirm).isEnabled());
        type(screen, R.id.et_card_name, "Покупки");
        tap(screen, R.id.btn_confirm);
        waitUntil(screen, screen::isFinishing);
        assertEquals("Покупки", serverCard(5002).get("alias").getAsString());
        // The app's own cached card must carry the new name as well as the server's record.
        assertEquals("Покупки", ((Card) dataManager().getDataSourceManager().getEnableCardById(5002L, true)).getCardName());
    }

    @Test
    public void anAccountIsRenamedFromItsActionsToo() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        openMenu(drawer, 3);
        Account[] account = new Account[1];
        // The account is polled from the app's data manager; the loop keeps the last match for id
        // 6102, and the wait ends once there is one.
        waitUntil(drawer, () -> {
            for (Account each : dataManager().getDataSourceManager().getAccountAndDebitList()) {
                if (each.getId() == 6102) account[0] = each;
            }
            return account[0] != null;
        });
        Bundle extras = new Bundle();
        extras.putParcelable(ProductRenameActivity.BASE_PRODUCT, account[0]);
        // The rename screen is started directly with the account as BASE_PRODUCT, not through the
        // account's actions.
        Activity screen = Robolectric.buildActivity(ProductRenameActivity.class,
                new Intent(drawer, ProductRenameActivity.class).putExtras(extras)).setup().get();
        type(screen, R.id.et_card_name, "Валютный");
        tap(screen, R.id.btn_confirm);
        waitUntil(screen, screen::isFinishing);
        String alias = null;
        for (JsonElement each : ivanov().array("accounts")) {
            if (each.getAsJsonObject().get("id").getAsLong() == 6102) alias = each.getAsJsonObject().get("alias").getAsString();
        }
        assertEquals("Валютный", alias);
        for (Account each : dataManager().getDataSourceManager().getAccountAndDebitList()) {
            if (each.getId() == 6102) assertEquals("Валютный", each.getAccountName());
        }
    }

    // ---- SMS-info

    @Test
    public void smsInfoIsTurnedOnByTheSmsCode() throws Exception {
        Activity screen = action(5001, R.id.rl_sms);
        assertTrue(screen instanceof SmsInfoActivity);
        tap(screen, R.id.btn_confirm);
        Activity confirm = next(screen, 10000);
        assertTrue(confirm instanceof ConfirmSmsInfoActivity);
        type(confirm, R.id.et_code, smsCode(PHONE));
        tap(confirm, R.id.btn_code_confirm);
        waitUntil(confirm, confirm::isFinishing);
        // After the code, PHONE must be the first delivery phone on the server; handing the
        // confirm screen's result back must then close the SMS-info screen too.
        assertEquals(PHONE, serverCard(5001).getAsJsonArray("deliveryPhones").get(0).getAsString());
        returnResult(screen, confirm);
        assertTrue(screen.isFinishing());
    }

    // ---- Mir Accept

    @Test
    public void mirAcceptIsConnectedByTheSmsCode() throws Exception {
        Activity screen = action(5001, R.id.rl_mir_accept);
        assertTrue(screen instanceof ConnectMirAcceptActivity);
        tap(screen, R.id.btn_confirm);
        Activity confirm = next(screen, 10000);
        assertTrue(confirm instanceof ConfirmConnectMirAcceptActivity);
        type(confirm, R.id.et_code, smsCode(PHONE));
        tap(confirm, R.id.btn_code_confirm);
        // Both conditions sit in one wait: the server's has3dSecure set and the confirm screen
        // finishing.
        waitUntil(confirm, () -> serverCard(5001).get("has3dSecure").getAsBoolean() && confirm.isFinishing());
        returnResult(screen, confirm);
        assertTrue(screen.isFinishing());
    }

    // ---- analytics

    @Test
    public void analyticsSumTheStatementsSpendingByCategory() throws Exception {
        Activity detail = cardDetail(5001);
        waitShown(detail, "Супермаркет");
        tap(detail, R.id.rl_actions);
        Activity actions = next(detail, 5000);
        tap(actions, R.id.tv_info_tab);
        tap(actions, R.id.rl_analysis);
        Activity analytics = next(actions, 5000);
        assertTrue(analytics instanceof ExtractCardAnalyticsActivity);
        // Each amount of an operation with mcc 5411 is subtracted, so negative spending turns
        // positive in the total: -300 and -200 give 500 for the markets row.
        double markets = 0;
        for (JsonElement operation : serverCard(5001).getAsJsonArray("operations")) {
            // An operation without an mcc compares as null and is skipped, since
            // "5411".equals(null) is false.
            if ("5411".equals(operation.getAsJsonObject().has("mcc") ? operation.getAsJsonObject().get("mcc").getAsString() : null)) {
                markets -= operation.getAsJsonObject().get("amount").getAsDouble();
            }
        }
        // The category label and its amount must appear as adjacent lines joined by a newline in
        // the list's text.
        String row = FieldConverter.getString(R.string.extract_type_markets) + "\n" + Utils.formatMoneyValue(markets);
        String rows = rowTexts(analytics.findViewById(R.id.rv_extract_analytics_list));
        assertTrue(rows, rows.contains(row));
    }

    // ---- kid's card registration

    @Test
    public void aKidsCardIsRegisteredToTheChildsPhone() throws Exception {
        Activity detail = kidsCardDetail();
        waitUntil(detail, () -> visibility(detail, R.id.v_kind_card_binding_view) == View.VISIBLE);
        tap(detail, R.id.ll_kind_card_binding_container);
        Activity info = next(detail, 5000);
        assertTrue(info instanceof KindCardInfoActivity);
        tap(info, R.id.btn_connect);
        Activity registration = next(info, 5000);
        assertTrue(registration instanceof KindCardRegistrationActivity);
        type(registration, R.id.et_phone_number, "+7 (978) 555-44-33");
        tap(registration, R.id.tv_select_operator);
        Activity operators = next(registration, 5000);
        RecyclerView list = operators.findViewById(R.id.rv_operator_list);
        waitUntil(operators, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The operator list is measured and laid out by hand at 1080 by 1920, so
        // findViewHolderForAdapterPosition(0) returns a holder instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The operator's name is read before the tap, because the tap finishes this screen; the
        // registration screen must then show the same name.
        String operator = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_phone_operator_name)).getText().toString();
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        waitUntil(operators, operators::isFinishing);
        returnResult(registration, operators);
        waitShown(registration, operator.trim());
        tap(registration, R.id.btn_save);
        Activity success = next(registration, 10000);
        assertTrue(success instanceof KindCardRegistrationSuccessActivity);
        // The first part of cardFio must end with the digits of the typed phone: +7 (978)
        // 555-44-33 gives 9785554433.
        assertTrue(serverCard(5003).get("cardFio").getAsString().split(";")[0].endsWith("9785554433"));
        boolean registered = false;
        // Every childrenCards entry is scanned; |= keeps the flag true once any entry for card
        // 5003 is marked registered.
        for (JsonElement card : ivanov().array("childrenCards")) {
            registered |= "5003".equals(card.getAsJsonObject().get("card_id").getAsString())
                    && card.getAsJsonObject().get("is_register").getAsBoolean();
        }
        assertTrue(registered);

        tap(success, R.id.btn_kind_card_registration_success);
        returnResult(registration, success);
        returnResult(info, registration);
        returnResult(detail, info);
        // Results go back through success, registration and info to the detail, which must finish.
        assertTrue("the card screen closes for the products to reload", detail.isFinishing());
    }

    // ---- kid's card limits

    private static Activity kidsLimits() throws Exception {
        Activity detail = kidsCardDetail();
        tap(detail, R.id.rl_limits);
        Activity screen = next(detail, 5000);
        assertTrue(screen instanceof KindCardLimitsActivity);
        waitUntil(screen, () -> visibility(screen, R.id.ll_kind_card_limit_container) == View.VISIBLE);
        return screen;
    }

    private static String limit(String period, String kind) {
        // Reads kidLimits, then the period, then the kind, as a string, e.g. limit("day",
        // "amount_cash"); a missing period or kind throws NullPointerException.
        return serverCard(5003).getAsJsonObject("kidLimits").getAsJsonObject(period).get(kind).getAsString();
    }

    @Test
    public void aKidsCardDayLimitIsChanged() throws Exception {
        Activity screen = kidsLimits();
        tap(screen, R.id.ll_amount_cash_day_limit);
        ((EditText) dialogView(screen, R.id.et_amount)).setText("2000");
        tap(dialogView(screen, R.id.btn_yes));
        // The server must hold 2000 first, then the screen must show it in
        // Utils.formatDoubleValue's format.
        waitUntil(screen, () -> "2000".equals(limit("day", "amount_cash")));
        waitUntil(screen, () -> Utils.formatDoubleValue("2000").equals(
                ((TextView) screen.findViewById(R.id.tv_amount_cash_day_limit)).getText().toString()));
    }

    @Test
    public void aDayLimitAboveTheMonthsIsNotSent() throws Exception {
        Activity screen = kidsLimits();
        String month = limit("month", "amount_cash");
        String day = limit("day", "amount_cash");
        tap(screen, R.id.ll_amount_cash_day_limit);
        ((EditText) dialogView(screen, R.id.et_amount)).setText(String.valueOf(Long.parseLong(month) + 1));
        tap(dialogView(screen, R.id.btn_yes));
        // There is no condition to wait on when nothing is sent, so a fixed 500 ms gives any
        // request time to reach the server before the checks.
        AppStart.idle(500);
        assertTrue("the dialog stays open", dialogShown(screen, R.id.btn_yes));
        assertEquals(day, limit("day", "amount_cash"));
    }

    @Test
    public void aKidsCardIsBlockedThenUnblockedByItsLimits() throws Exception {
        Activity screen = kidsLimits();
        tap(screen, R.id.ll_temporary_blocking_card);
        tap(dialogView(screen, R.id.btn_yes));
        // Blocking must set the month's retail limit to 0, and unblocking must set it to any other
        // value.
        waitUntil(screen, () -> "0".equals(limit("month", "amount_retail")));
        waitShown(screen, FieldConverter.getString(R.string.kind_card_limits_unblocking_card));
        tap(screen, R.id.ll_temporary_blocking_card);
        waitUntil(screen, () -> !"0".equals(limit("month", "amount_retail")));
        waitShown(screen, FieldConverter.getString(R.string.kind_card_limits_temporary_blocking_card));
    }

    /**
     * A client without a middle name: the limits load all the same (the short name sent has no
     * initial for it).
     */
    @Test
    public void theLimitsLoadForAClientWithoutAMiddleName() throws Exception {
        // remove returns the removed element, which is kept so the finally block can put it back
        // even when the test fails; restoreServerState does not restore the profile.
        JsonElement middleName = ivanov().json().getAsJsonObject("profile").remove("middleName");
        try {
            Activity screen = kidsLimits();
            String day = Utils.formatDoubleValue(limit("day", "amount_cash"));
            waitUntil(screen, () -> day.equals(((TextView) screen.findViewById(R.id.tv_amount_cash_day_limit)).getText().toString()));
        } finally {
            ivanov().json().getAsJsonObject("profile").add("middleName", middleName);
        }
    }

    @Test
    public void theLimitsScreenKeepsItsCardWhenRecreated() throws Exception {
        Activity detail = kidsCardDetail();
        tap(detail, R.id.rl_limits);
        // The limits screen is built from the intent the detail started, so its controller can
        // recreate it; after recreate, limits.get() is the new instance, which must show the same
        // card's day limit again.
        ActivityController<KindCardLimitsActivity> limits = Robolectric.buildActivity(KindCardLimitsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        waitUntil(limits.get(), () -> visibility(limits.get(), R.id.ll_kind_card_limit_container) == View.VISIBLE);
        limits.recreate();
        Activity screen = limits.get();
        String day = Utils.formatDoubleValue(limit("day", "amount_cash"));
        waitUntil(screen, () -> day.equals(((TextView) screen.findViewById(R.id.tv_amount_cash_day_limit)).getText().toString()));
    }
}
