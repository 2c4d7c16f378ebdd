/*
 * Robolectric tests that drive the credit screens from a signed-in start: the credits tab, the
 * credit's detail, its schedule, the actions hub and the partial and full early repayment forms
 * through SMS confirmation. Each test checks the screens against the JSON the server holds, which
 * the helpers here look up by id and which some tests change. The server is started once for the
 * class, so state such as credit 7001's debt carries over between tests. For that reason the tests
 * compare before and after values rather than fixed amounts.
 */
package com.melrinia.rncbbeta.main.myproduct.credit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.view.CreditDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.view.EarlyCreditRepaymentActivity;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.view.CreditRepaymentSmsActivity;
import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.view.NewCreditGraphActivity;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.view.CreditActionsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.view.ProductActionsActivity;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.view.CreditActionsManagementFragment;
import com.melrinia.rncbbeta.main.myproduct.product_info.view.ProductInfoActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Calendar;

import static com.melrinia.rncbbeta.main.myproduct.ProductSteps.*;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The credits from the app's start on a bound device against the stand-in
 * server (client 1001: credit 7001 on credit account 6110, repaid from account 6101), with the
 * rules the early repayment rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {

    /**
     * Runs once before any test, so every test sees one server whose state builds up over the
     * whole class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * Scans the credits array on each call, so the values it returns are read at call time, such
     * as the debt after a repayment.
     */
    private static JsonObject serverCredit() throws Exception {
        for (JsonElement element : ivanov().array("credits")) {
            if (element.getAsJsonObject().get("id").getAsLong() == 7001) return element.getAsJsonObject();
        }
        // Fails the test with a named cause instead of letting a later field read throw on null.
        throw new AssertionError("no credit 7001");
    }

    private static JsonObject serverAccount(long id) throws Exception {
        for (JsonElement element : ivanov().array("accounts")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) return element.getAsJsonObject();
        }
        throw new AssertionError("no account " + id);
    }

    /**
     * The array name is passed in, so one lookup serves any array with id and balance fields;
     * balance is read as BigDecimal so comparisons stay exact.
     */
    private static BigDecimal balance(String kind, long id) throws Exception {
        for (JsonElement element : ivanov().array(kind)) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject().get("balance").getAsBigDecimal();
            }
        }
        throw new AssertionError("no " + kind + " " + id);
    }

    /**
     * A credit that only the calling test uses: its credit account holds the debt, it is repaid
     * from account 6101, and its next payment falls on the given day.
     */
    private static JsonObject newCredit(long id, String name, String debt, long paymentDate) throws Exception {
        // The credit's own account gets id - 1000, so credit 7091 has account 6091 with number
        // "45507810000000" + "6091", and its balance is the debt.
        JsonObject account = new JsonObject();
        account.addProperty("id", id - 1000);
        account.addProperty("number", "45507810000000" + (id - 1000));
        account.addProperty("currencyCode", "RUR");
        account.addProperty("balance", new BigDecimal(debt));
        account.addProperty("type", "PCREDIT");
        account.addProperty("depositName", "");
        account.addProperty("depositTypeId", 1);
        account.addProperty("closed", false);
        account.addProperty("canDebit", false);
        account.addProperty("canCredit", true);
        ivanov().array("accounts").add(account);
        // Copying credit 7001 with deepCopy keeps every other field valid while the new credit's
        // nested objects, such as localizedTypeNames, stay separate from 7001's.
        JsonObject credit = serverCredit().deepCopy();
        credit.addProperty("id", id);
        credit.addProperty("creditId", id);
        credit.addProperty("creditName", name);
        credit.addProperty("contractNumber", "К-" + id);
        // The original amount is ten times the debt, so a debt of "3000.00" gives an amount of
        // 30000.00.
        credit.addProperty("amount", new BigDecimal(debt).multiply(BigDecimal.TEN));
        credit.addProperty("currentCreditDebts", new BigDecimal(debt));
        credit.addProperty("paymentDate", paymentDate);
        credit.addProperty("accountId", id - 1000);
        credit.addProperty("partialPrepaymentMinAmount", 100);
        credit.getAsJsonObject("localizedTypeNames").addProperty("ru", name);
        // Appended last, which is why the tests open it as row size() - 1.
        ivanov().array("credits").add(credit);
        return credit;
    }

    /**
     * Midnight of the given moment in the default time zone, so 14:30 of a day becomes 00:00 of
     * that day; the tests set payment dates from this to land on whole days.
     */
    private static long dayStart(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /**
     * My products (drawer item 3), the credits tab, with the list loaded.
     */
    private static DrawerMenuActivity myCredits() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        openMenu(drawer, 3);
        tapTab(drawer, 2);
        RecyclerView list = drawer.findViewById(R.id.rv_credit_list);
        // More than one row is awaited because the last row holds the open-credit button, so a
        // single row means no credit has loaded yet.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 10000);
        return drawer;
    }

    private static Activity creditDetail() throws Exception {
        return creditDetail(0);
    }

    /**
     * The row index is the credit's position in the list; the no-argument form opens row 0.
     */
    private static Activity creditDetail(int row) throws Exception {
        DrawerMenuActivity drawer = myCredits();
        tapRow(drawer.findViewById(R.id.rv_credit_list), row);
        // Waits up to five seconds for the activity the tap started and returns it.
        Activity detail = next(drawer, 5000);
        assertTrue(detail instanceof CreditDetailActivity);
        return detail;
    }

    private static Activity creditActions() throws Exception {
        return creditActions(0);
    }

    private static Activity creditActions(int row) throws Exception {
        Activity detail = creditDetail(row);
        tap(detail, R.id.rl_actions);
        Activity hub = next(detail, 5000);
        assertTrue(hub instanceof ProductActionsActivity);
        return hub;
    }

    /**
     * The hub's first fragment hosts the tabs, and its child manager's container holds the tab on
     * screen now.
     */
    private static Fragment tabShown(Activity hub) {
        return ((FragmentActivity) hub).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentById(R.id.fl_product_actions_container);
    }

    /**
     * The partial repayment form: actions, management tab, partial repayment row.
     */
    private static Activity partialRepayment() throws Exception {
        Activity hub = creditActions();
        tap(hub, R.id.tv_management_tab);
        tap(hub, R.id.rl_partial_repayment);
        Activity repayment = next(hub, 10000);
        assertTrue(repayment instanceof EarlyCreditRepaymentActivity);
        // The form loads after the screen opens, so the partial section must be visible before any
        // field is touched.
        waitUntil(() -> repayment.findViewById(R.id.sv_early_credit_repayment_partial) != null
                && repayment.findViewById(R.id.sv_early_credit_repayment_partial).getVisibility() == View.VISIBLE, 10000);
        return repayment;
    }

    /**
     * The amount typed, the source picked, next: the repayment's SMS screen.
     */
    private static Activity repaymentSms(Activity repayment, String amount, String source) throws Exception {
        // The source list is in a dialog and fills later, so the row is tapped only once its text
        // appears.
        tap(repayment, R.id.rl_payment_select_product);
        RecyclerView products = (RecyclerView) dialogView(repayment, R.id.rv_select_product);
        waitUntil(() -> listTexts(products).contains(source), 5000);
        tapRow(products, source);
        typeAmount(repayment, R.id.et_amount_assignment, amount);
        tap(repayment, R.id.btn_payment_next_step);
        Activity sms = next(repayment, 10000);
        assertTrue(sms instanceof CreditRepaymentSmsActivity);
        return sms;
    }

    // 6.1
    @Test
    public void myCreditsListsTheCreditsDebtAndOffersANewOne() throws Exception {
        DrawerMenuActivity drawer = myCredits();
        RecyclerView list = drawer.findViewById(R.id.rv_credit_list);
        // The debt is formatted the way the list formats money, so the texts match exactly.
        String debt = Utils.formatMoneyValue(serverCredit().get("currentCreditDebts").getAsDouble());
        // The list's texts serve as the failure message, showing what was on screen instead.
        assertTrue(listTexts(list), listTexts(list).contains(debt));
        // The last row's button opens the credit application as a web page, checked by the start
        // of its URL.
        tapInRow(list, list.getAdapter().getItemCount() - 1, R.id.btn_open_credit);
        Intent web = shadowOf(drawer).getNextStartedActivity();
        assertTrue(String.valueOf(web), web.getDataString().startsWith("https://appweb.bank.example/web/webView/credits?FIO="));
    }

    // 6.2
    @Test
    public void creditDetailShowsTheNextPaymentAndTheRepaymentAccount() throws Exception {
        Activity detail = creditDetail();
        // The repayment account number appears only once the detail has loaded, so the payment
        // amount is checked after it.
        waitUntil(() -> screenTexts(detail).contains(Utils.formatAccountNumber("40817810900000002001")), 10000);
        String texts = screenTexts(detail);
        assertTrue(texts, texts.contains(Utils.formatMoneyValue(serverCredit().get("paymentAmount").getAsDouble())));
    }

    // 6.3
    @Test
    public void theScheduleListsThePaymentsAndSharesItsPdf() throws Exception {
        // Granted first because the schedule's PDF is written into the public Downloads directory.
        shadowOf(App.mInstance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity detail = creditDetail();
        tap(detail, R.id.rl_graph);
        Activity graph = next(detail, 5000);
        assertTrue(graph instanceof NewCreditGraphActivity);
        RecyclerView payments = graph.findViewById(R.id.rv_credit_graph);
        // More than two rows means the payments, not only the first rows, have loaded.
        waitUntil(() -> payments.getAdapter() != null && payments.getAdapter().getItemCount() > 2, 10000);
        String texts = screenTexts(graph);
        assertTrue(texts, texts.contains(Utils.formatMoneyValue(serverCredit().get("paymentAmount").getAsDouble()) + " ₽"));
        deviceStorage();
        tap(graph, R.id.btn_share);
        // The share starts a chooser after the file is written, so the test waits for it before
        // reading.
        waitUntil(() -> shadowOf(graph).peekNextStartedActivity() != null, 10000);
        Intent chooser = shadowOf(graph).getNextStartedActivity();
        // The chooser wraps the email intent, which carries the type and the attached file.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", email.getType());
        assertTrue(String.valueOf(email.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("Details_of_credit_7001.pdf"));
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Details_of_credit_7001.pdf");
        // ISO-8859-1 maps each byte to one character, so the file's first bytes can be compared
        // with the PDF header.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-"));
    }

    // 6.4
    @Test
    public void aPartialRepaymentLowersTheDebt() throws Exception {
        // The debt and the source balance are read before paying, because earlier tests may
        // already have changed them.
        BigDecimal debt = serverCredit().get("currentCreditDebts").getAsBigDecimal();
        BigDecimal account = balance("accounts", 6101);
        Activity sms = repaymentSms(partialRepayment(), "2000", "Текущий счёт");
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        // The supplier cannot throw checked exceptions, so a failed lookup is rethrown as an
        // AssertionError.
        waitUntil(() -> {
            try {
                return serverCredit().get("currentCreditDebts").getAsBigDecimal().compareTo(debt) != 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000);
        // compareTo ignores scale, so 2000 and 2000.00 count as equal; a debt of 50000.00 must
        // become 48000.00, and the source must lose the same 2000.
        assertEquals(0, debt.subtract(new BigDecimal("2000")).compareTo(serverCredit().get("currentCreditDebts").getAsBigDecimal()));
        assertEquals(0, account.subtract(new BigDecimal("2000")).compareTo(balance("accounts", 6101)));
    }

    @Test
    public void aWrongCodeLeavesTheDebt() throws Exception {
        BigDecimal debt = serverCredit().get("currentCreditDebts").getAsBigDecimal();
        Activity sms = repaymentSms(partialRepayment(), "1500", "Текущий счёт");
        // Whichever of the two codes differs from the real one is typed, so the code is wrong
        // whatever smsCode returns.
        type(sms, R.id.et_code, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        tap(sms, R.id.btn_code_confirm);
        // The expected message is the invalid-token string resource formatted with "2".
        String expected = String.format(FieldConverter.getString(R.string.message_sms_token_invalid), "2");
        waitUntil(() -> screenTexts(sms).contains(expected), 10000);
        // Only the debt is checked, since a refused code must leave it as it was.
        assertEquals(0, debt.compareTo(serverCredit().get("currentCreditDebts").getAsBigDecimal()));
    }

    @Test
    public void theFormRefusesAnAmountUnderTheMinimumOrOverTheSourcesBalance() throws Exception {
        Activity repayment = partialRepayment();
        tap(repayment, R.id.rl_payment_select_product);
        RecyclerView products = (RecyclerView) dialogView(repayment, R.id.rv_select_product);
        waitUntil(() -> listTexts(products).contains("Текущий счёт"), 5000);
        tapRow(products, "Текущий счёт");
        // 500 is below the minimum partial repayment, so the form must refuse it.
        typeAmount(repayment, R.id.et_amount_assignment, "500");
        tap(repayment, R.id.btn_payment_next_step);
        // The minimum is rendered from a double, so a value of 100 shows as "100.0" followed by
        // the currency.
        String minimum = String.format(FieldConverter.getString(R.string.payment_amount_min_sum),
                serverCredit().get("partialPrepaymentMinAmount").getAsDouble() + " " + FieldConverter.getCurrency("RUR"));
        assertTrue(screenTexts(repayment), screenTexts(repayment).contains(minimum));

        // One more than the source's balance; toPlainString keeps the amount in plain digits for
        // typing.
        String overBalance = balance("accounts", 6101).add(BigDecimal.ONE).toPlainString();
        typeAmount(repayment, R.id.et_amount_assignment, overBalance);
        tap(repayment, R.id.btn_payment_next_step);
        assertTrue(screenTexts(repayment).contains(FieldConverter.getString(R.string.payment_amount_more_in_the_product_card)));
        // No activity was started, so neither refused amount led on to the SMS screen.
        assertNull(shadowOf(repayment).getNextStartedActivity());
    }

    @Test
    public void aFullRepaymentClosesTheCredit() throws Exception {
        // The payment falls ten days after today's start, so early repayment is allowed, unlike
        // the test below.
        JsonObject credit = newCredit(7091, "Кредит к погашению", "3000.00", dayStart(server().state().now()) + 10 * 86_400_000L);
        JsonObject source = testAccount("Счёт для погашения", "5000.00");
        // The new credit is the last one added, so it is the last row of the list.
        Activity hub = creditActions(ivanov().array("credits").size() - 1);
        tap(hub, R.id.tv_management_tab);
        tap(hub, R.id.rl_full_repayment);
        Activity repayment = next(hub, 10000);
        assertTrue(repayment instanceof EarlyCreditRepaymentActivity);
        waitUntil(() -> repayment.findViewById(R.id.sv_early_credit_repayment_full) != null
                && repayment.findViewById(R.id.sv_early_credit_repayment_full).getVisibility() == View.VISIBLE, 10000);
        tap(repayment, R.id.rl_payment_select_product);
        RecyclerView products = (RecyclerView) dialogView(repayment, R.id.rv_select_product);
        waitUntil(() -> listTexts(products).contains("Счёт для погашения"), 5000);
        tapRow(products, "Счёт для погашения");
        tap(repayment, R.id.btn_payment_next_step);
        Activity sms = next(repayment, 10000);
        assertTrue(sms instanceof CreditRepaymentSmsActivity);
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        // A full repayment removes the credit from the server's list, which is what the wait
        // watches for.
        waitUntil(() -> {
            try {
                return !ivanov().array("credits").contains(credit);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000);
        // The source held 5000.00 and the debt was 3000.00, so 2000.00 must remain.
        assertEquals(0, new BigDecimal("2000.00").compareTo(source.get("balance").getAsBigDecimal()));
        // Account 6091 is the credit's own account, 7091 - 1000, which a full repayment closes.
        assertTrue(serverAccount(6091).get("closed").getAsBoolean());
    }

    @Test
    public void noEarlyRepaymentOnThePaymentDay() throws Exception {
        // The next payment falls on today's start, the day on which early repayment is refused.
        JsonObject credit = newCredit(7092, "Кредит с платежом сегодня", "5000.00", dayStart(server().state().now()));
        try {
            Activity hub = creditActions(ivanov().array("credits").size() - 1);
            tap(hub, R.id.tv_management_tab);
            tap(hub, R.id.rl_partial_repayment);
            String refusal = FieldConverter.getString(R.string.credit_repayment_not_repayment_in_this_date);
            waitUntil(() -> screenTexts(hub).contains(refusal), 10000);
            // The refusal appears on the hub itself and no repayment form is started.
            assertNull(shadowOf(hub).getNextStartedActivity());
        } finally {
            // The credit is removed even if the test fails, so it does not stay in the shared
            // server state for later tests.
            ivanov().array("credits").remove(credit);
        }
    }

    // 6.5
    @Test
    public void theCreditsActionsHubShowsItsTabs() throws Exception {
        Activity hub = creditActions();
        tap(hub, R.id.tv_management_tab);
        assertTrue(tabShown(hub) instanceof CreditActionsManagementFragment);
        // Full repayment must be offered on the management tab for this credit.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.rl_full_repayment).getVisibility());
        tap(hub, R.id.tv_info_tab);
        assertTrue(tabShown(hub) instanceof CreditActionsInfoFragment);
        tap(hub, R.id.rl_info);
        Activity info = next(hub, 5000);
        assertTrue(info instanceof ProductInfoActivity);
        String contract = serverCredit().get("contractNumber").getAsString();
        // The info screen fills after it opens, so the contract number marks that its data has
        // loaded.
        waitUntil(() -> screenTexts(info).contains(contract), 5000);
        // the credit's values under their own captions, none of the deposit's
        assertTrue(screenTexts(info).contains(FieldConverter.getString(R.string.info_credit_contract)));
        assertFalse(screenTexts(info).contains("Вклад"));
    }
}
