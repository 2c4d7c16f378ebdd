/*
 * Drives the app through Robolectric from sign-in to the accounts tab, an account's detail and
 * statement, the statement filter, the actions hub and the close-account flow, then checks both
 * the screens and the server's JSON records. The private helpers chain: myProducts opens a tab and
 * waits for its list, accountDetail taps a row there, actions opens the hub from that detail,
 * closeScreen opens closing from the hub, and closeConfirmation reaches the SMS screen. The server
 * is started once for the class and shared, so the closing tests create their own accounts with
 * testAccount. They then assert on the very JsonObjects that testAccount added to the client's
 * accounts array.
 */
package com.melrinia.rncbbeta.main.myproduct.account;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.main.myproduct.account.close.view.CloseAccountActivity;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.view.ConfirmCloseAccountActivity;
import com.melrinia.rncbbeta.main.myproduct.account.detail.view.AccountDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.view.ExtractDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.filter.view.StatementFilterActivity;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.view.DebitActionsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.view.ProductActionsActivity;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.view.DebitActionsManagementFragment;
import com.melrinia.rncbbeta.main.myproduct.product_info.view.ProductInfoActivity;
import com.melrinia.rncbbeta.main.myproduct.requsites.view.ProductRequisitesActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.JsonObject;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.math.BigDecimal;

import static com.melrinia.rncbbeta.main.myproduct.ProductSteps.*;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The accounts and deposits from the app's start on a bound device
 * against the stand-in server (client 1001: current accounts 6101 "Текущий счёт" and 6102 in
 * dollars, deposit 6201 "Накопительный", bonus account B0001001), with the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Runs once before any test; every test below signs in against this server, so none can run
     * without it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * My products (drawer item 3), the given tab, with its list loaded.
     */
    private static DrawerMenuActivity myProducts(int tab, int listId, String shown) throws Exception {
        // Drawer item 3 is My products; the tab index follows tapTab's order, so 1 gives accounts
        // and 3 gives bonuses.
        DrawerMenuActivity drawer = signedIn();
        openMenu(drawer, 3);
        tapTab(drawer, tab);
        RecyclerView list = drawer.findViewById(listId);
        // The list is read through its adapter, so a row below the screen's edge still counts; the
        // wait allows up to 10 s for the server's data to arrive.
        waitUntil(() -> listTexts(list).contains(shown), 10000);
        return drawer;
    }

    /**
     * The accounts tab keeps both current accounts and deposits in the one list
     * rv_debit_with_account.
     */
    private static DrawerMenuActivity myAccounts(String shown) throws Exception {
        return myProducts(1, R.id.rv_debit_with_account, shown);
    }

    /**
     * The detail of the account or deposit shown under this name, from the accounts tab.
     */
    private static Activity accountDetail(String name) throws Exception {
        DrawerMenuActivity drawer = myAccounts(name);
        // tapRow picks the first row showing the name, so two products sharing a name would open
        // the upper one; next then takes the screen the drawer started.
        tapRow(drawer.findViewById(R.id.rv_debit_with_account), name);
        Activity detail = next(drawer, 5000);
        assertTrue(detail instanceof AccountDetailActivity);
        return detail;
    }

    /**
     * The actions hub of the account shown under this name.
     */
    private static Activity actions(String name) throws Exception {
        Activity detail = accountDetail(name);
        tap(detail, R.id.rl_actions);
        Activity hub = next(detail, 5000);
        assertTrue(hub instanceof ProductActionsActivity);
        return hub;
    }

    /**
     * The hub's first fragment hosts the tabs in its child fragment manager; this returns null
     * while no tab is attached yet, and get(0) throws if the hub has no fragment at all.
     */
    private static Fragment tabShown(Activity hub) {
        return ((FragmentActivity) hub).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentById(R.id.fl_product_actions_container);
    }

    /**
     * The close-account screen of the account shown under this name: actions, management tab,
     * the close row.
     */
    private static Activity closeScreen(String name) throws Exception {
        Activity hub = actions(name);
        tap(hub, R.id.tv_management_tab);
        // On the management tab, the row with id rl_blocked is the one that leads to closing the
        // account.
        tap(hub, R.id.rl_blocked);
        Activity close = next(hub, 5000);
        assertTrue(close instanceof CloseAccountActivity);
        // Waiting for sv_content to show keeps the next taps from landing before the close screen
        // has loaded its data.
        waitUntil(() -> close.findViewById(R.id.sv_content).getVisibility() == View.VISIBLE, 10000);
        return close;
    }

    /**
     * The receiving product picked, the document saved and its code sent: the SMS screen.
     */
    private static Activity closeConfirmation(Activity close, String receiving) throws Exception {
        tap(close, R.id.rl_payment_select_product);
        // The product picker is a DialogFragment, so its list is found with dialogView;
        // findViewById on the activity would not reach it.
        RecyclerView products = (RecyclerView) dialogView(close, R.id.rv_select_product);
        waitUntil(() -> listTexts(products).contains(receiving), 5000);
        tapRow(products, receiving);
        tap(close, R.id.btn_payment_next_step);
        Activity confirm = next(close, 10000);
        assertTrue(confirm instanceof ConfirmCloseAccountActivity);
        return confirm;
    }

    // 5.1
    @Test
    public void myAccountsListsTheAccountsAndDeposits() throws Exception {
        DrawerMenuActivity drawer = myAccounts("Текущий счёт");
        String rows = listTexts(drawer.findViewById(R.id.rv_debit_with_account));
        assertTrue(rows, rows.contains("Накопительный"));
        assertTrue(rows, rows.contains("42305 810 6 0000 0003001"));
        assertTrue(rows, rows.contains("40817 840 5 0000 0002002"));
    }

    // 5.2
    @Test
    public void accountDetailShowsTheStatement() throws Exception {
        Activity detail = accountDetail("Текущий счёт");
        // The statement loads with a delay after the screen settles, hence the wait before a
        // second entry is asserted.
        waitUntil(() -> screenTexts(detail).contains("Зарплата"), 10000);
        assertTrue(screenTexts(detail).contains("Оплата связи"));
    }

    // 5.3
    @Test
    public void aDayFilterLeavesOnlyTheDaysEntries() throws Exception {
        Activity detail = accountDetail("Текущий счёт");
        waitUntil(() -> screenTexts(detail).contains("Зарплата"), 10000);
        tap(detail, R.id.tv_open_filter);
        Activity filter = next(detail, 5000);
        assertTrue(filter instanceof StatementFilterActivity);
        waitUntil(() -> filter.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE, 5000);
        // The filter does not update the detail itself: it finishes with a result, and
        // returnResult hands that result to the detail, which reloads its statement.
        tap(filter, R.id.btn_day_filter);
        tap(filter, R.id.tv_accept);
        assertTrue(filter.isFinishing());
        returnResult(detail, filter);
        View loading = detail.findViewById(R.id.shimmer_view_container);
        // Both conditions are needed: the salary entry also vanishes while the shimmer placeholder
        // covers a reload, so the other entry's absence only counts once the shimmer is gone.
        waitUntil(() -> !screenTexts(detail).contains("Зарплата") && loading.getVisibility() != View.VISIBLE, 10000);
        assertFalse(screenTexts(detail).contains("Оплата связи"));
    }

    // 5.4
    @Test
    public void aStatementEntryOpensItsDetail() throws Exception {
        Activity detail = accountDetail("Текущий счёт");
        RecyclerView statement = detail.findViewById(R.id.rv_operation);
        waitUntil(() -> listTexts(statement).contains("Зарплата"), 10000);
        tapRow(statement, "Зарплата");
        Activity entry = next(detail, 5000);
        assertTrue(entry instanceof ExtractDetailActivity);
        waitUntil(() -> screenTexts(entry).contains("Зарплата"), 5000);
        // The amount goes through Utils.formatMoneyValue so the check follows the app's own money
        // format.
        assertTrue(screenTexts(entry), screenTexts(entry).contains(Utils.formatMoneyValue(50000.0)));
    }

    // 5.5
    @Test
    public void theBonusTabShowsTheBalanceAndItsStatement() throws Exception {
        // The bonus list must show 1250 before its entries are checked, so the tab is known to be
        // loaded.
        DrawerMenuActivity drawer = myProducts(3, R.id.rv_bonus_operation, "1250");
        RecyclerView list = drawer.findViewById(R.id.rv_bonus_operation);
        waitUntil(() -> listTexts(list).contains("Начисление за покупки"), 10000);
        assertTrue(listTexts(list).contains("Оплата баллами"));
    }

    // 5.8
    @Test
    public void closingAnAccountMovesItsRestAndClosesIt() throws Exception {
        // Fresh accounts keep the seeded ones open for the other tests; both are in roubles, so
        // the rest can move from one to the other.
        JsonObject account = testAccount("Счёт к закрытию", "500.00");
        JsonObject receiver = testAccount("Счёт-получатель", "0.00");
        Activity confirm = closeConfirmation(closeScreen("Счёт к закрытию"), "Счёт-получатель");
        type(confirm, R.id.et_code, smsCode(PHONE));
        tap(confirm, R.id.btn_code_confirm);
        waitUntil(() -> account.get("closed").getAsBoolean(), 10000);
        // compareTo is used rather than equals because BigDecimal.equals also compares scale:
        // 500.00 and 500.0 differ by equals but compare as 0.
        assertEquals(0, new BigDecimal("500.00").compareTo(receiver.get("balance").getAsBigDecimal()));
        // signum accepts any zero, such as 0 or 0.00, whatever its scale.
        assertEquals(0, account.get("balance").getAsBigDecimal().signum());
    }

    /**
     * The phone turned on the code screen: the screen is built anew and the code still closes
     * the account.
     */
    @Test
    public void aTurnOnTheCodeScreenStillClosesTheAccount() throws Exception {
        JsonObject account = testAccount("Счёт при повороте", "200.00");
        testAccount("Получатель при повороте", "0.00");
        Activity close = closeScreen("Счёт при повороте");
        tap(close, R.id.rl_payment_select_product);
        RecyclerView products = (RecyclerView) dialogView(close, R.id.rv_select_product);
        waitUntil(() -> listTexts(products).contains("Получатель при повороте"), 5000);
        tapRow(products, "Получатель при повороте");
        tap(close, R.id.btn_payment_next_step);
        // The code screen is built by hand from the intent close started, not taken with next, so
        // that its controller can recreate it as a turn of the phone does.
        waitUntil(() -> shadowOf(close).peekNextStartedActivity() != null, 10000);
        ActivityController<ConfirmCloseAccountActivity> confirm = Robolectric.buildActivity(
                ConfirmCloseAccountActivity.class, shadowOf(close).getNextStartedActivity()).setup();
        // recreate replaces the activity with a new instance built from saved state; confirm.get()
        // is therefore called again below instead of holding the old instance.
        confirm.recreate();
        AppStart.idle(300);
        type(confirm.get(), R.id.et_code, smsCode(PHONE));
        tap(confirm.get(), R.id.btn_code_confirm);
        waitUntil(() -> account.get("closed").getAsBoolean(), 10000);
    }

    @Test
    public void aWrongCodeLeavesTheAccountOpen() throws Exception {
        JsonObject account = testAccount("Счёт с неверным кодом", "100.00");
        testAccount("Получатель остатка", "0.00");
        Activity confirm = closeConfirmation(closeScreen("Счёт с неверным кодом"), "Получатель остатка");
        // Whichever of 000000 and 111111 differs from the code actually sent is typed, so the code
        // can never match by chance.
        type(confirm, R.id.et_code, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        tap(confirm, R.id.btn_code_confirm);
        // The message's placeholder is filled with 2, the count the screen is expected to show
        // after one wrong entry.
        String expected = String.format(FieldConverter.getString(R.string.message_sms_token_invalid), "2");
        waitUntil(() -> screenTexts(confirm).contains(expected), 10000);
        assertFalse(account.get("closed").getAsBoolean());
        assertEquals(0, new BigDecimal("100.00").compareTo(account.get("balance").getAsBigDecimal()));
    }

    @Test
    public void aRestNeedsAReceivingProduct() throws Exception {
        JsonObject account = testAccount("Счёт без получателя", "100.00");
        Activity close = closeScreen("Счёт без получателя");
        tap(close, R.id.btn_payment_next_step);
        AppStart.idle(500);
        // getNextStartedActivity returns null when nothing was started, so no SMS screen opened
        // without a receiving product.
        assertNull(shadowOf(close).getNextStartedActivity());
        assertFalse(account.get("closed").getAsBoolean());
    }

    @Test
    public void aForeignCurrencyAccountWithMoneyIsNotClosedHere() throws Exception {
        Activity hub = actions("40817 840 5 0000 0002002");
        tap(hub, R.id.tv_management_tab);
        tap(hub, R.id.rl_blocked);
        // For this account the error shows in the hub itself, and no close screen is started.
        assertTrue(screenTexts(hub).contains(FieldConverter.getString(R.string.account_close_error)));
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    // 5.9
    @Test
    public void theActionsHubShowsTheDepositsTabs() throws Exception {
        Activity hub = actions("Накопительный");
        tap(hub, R.id.tv_statements_tab);
        // tabShown and the null check come first: rv_references exists only once the statements
        // tab is attached, and listTexts cannot take a null list.
        waitUntil(() -> tabShown(hub) != null && hub.findViewById(R.id.rv_references) != null
                && listTexts(hub.findViewById(R.id.rv_references)).contains("Справка о наличии счетов"), 10000);
        assertFalse(listTexts(hub.findViewById(R.id.rv_references)).contains("Выписка по карте за период"));
        AppStart.idle(300); // the tab settles its scrolling 100 ms after it opens
        tap(hub, R.id.tv_management_tab);
        assertTrue(tabShown(hub) instanceof DebitActionsManagementFragment);
        tap(hub, R.id.tv_info_tab);
        assertTrue(tabShown(hub) instanceof DebitActionsInfoFragment);
    }

    // 5.10
    @Test
    public void theInfoTabShowsTheConditionsAndTheRequisites() throws Exception {
        Activity hub = actions("Накопительный");
        tap(hub, R.id.tv_info_tab);
        // Granted on the application before the requisites screen starts, so that screen runs with
        // storage access allowed.
        shadowOf(App.mInstance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(hub, R.id.rl_requisites);
        Activity requisites = next(hub, 5000);
        assertTrue(requisites instanceof ProductRequisitesActivity);
        // The number is matched in the form Utils.formatAccountNumber gives it, the form the
        // screen shows.
        waitUntil(() -> screenTexts(requisites).contains(Utils.formatAccountNumber("42305810600000003001")), 5000);
        assertTrue(screenTexts(requisites).contains("Иванов Иван Петрович"));

        // The hub is still open under the requisites screen, so rl_info is tapped on it directly,
        // with no result handed back.
        tap(hub, R.id.rl_info);
        Activity info = next(hub, 5000);
        assertTrue(info instanceof ProductInfoActivity);
        waitUntil(() -> screenTexts(info).contains("Накопительный"), 5000);
        assertTrue(screenTexts(info), screenTexts(info).contains("7.5%"));
    }

    /**
     * The QR image of the requisites (the account number and the owner's name) stays out of the
     * public Download folder that other apps read.
     */
    @Test
    public void theRequisitesQrIsNotLeftInThePublicDownloads() throws Exception {
        // Runs the whole info-tab flow first, so the requisites screen has had its chance to write
        // the QR image.
        theInfoTabShowsTheConditionsAndTheRequisites();
        File[] shared = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.startsWith("Product_of_"));
        // listFiles returns null when the folder does not exist, which also counts as nothing left
        // behind.
        assertTrue(shared == null || shared.length == 0);
    }
}
