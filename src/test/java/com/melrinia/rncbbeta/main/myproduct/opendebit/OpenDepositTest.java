/*
 * Robolectric tests that open a deposit through the new flow and a current account through the
 * classic flow, both from the accounts tab of drawer item 3. They also cover refusals on the form,
 * on the SMS code and from the server. Helpers chain together: myAccounts opens the tab,
 * newDepositForm or newAccountForm walks to a form, and payFrom picks the paying account in the
 * form's dialog and returns the SMS screen. depositSms strings these together with a funding
 * account made for the call. The server starts once per class, so the "accounts" and "deposits"
 * arrays of ivanov() keep growing between tests. Tests therefore compare counts before and after,
 * and treat the last element as the newest.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.view.NewDebitListActivity;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.view.NewDebitInfoActivity;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.view.OpenDebitNewActivity;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.view.DebitListActivity;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.view.DebitRateListActivity;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.view.OpenDebitSmsActivity;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.view.OpenDebitSuccessActivity;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.view.OpenDebitActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import static com.melrinia.rncbbeta.main.myproduct.ProductSteps.*;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opening a deposit or an account from the accounts tab of My products, on a
 * bound device against the stand-in server, with the rules the opening rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenDepositTest {

    /**
     * Runs once before any test, so every signedIn call finds the server up.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * Tab 1 of drawer item 3. The list is treated as loaded once any row shows "Накопительный".
     */
    private static DrawerMenuActivity myAccounts() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        openMenu(drawer, 3);
        tapTab(drawer, 1);
        RecyclerView list = drawer.findViewById(R.id.rv_debit_with_account);
        waitUntil(() -> listTexts(list).contains("Накопительный"), 10000);
        return drawer;
    }

    /**
     * The row of the accounts list that holds the given kind of row (6 open a deposit, 7 open an
     * account).
     */
    private static int rowOfType(RecyclerView list, int type) {
        // Returns the first adapter position with the given view type. A missing type fails with
        // an AssertionError that names the type, instead of returning -1.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) return i;
        }
        throw new AssertionError("no row of type " + type);
    }

    private static int count(String kind) throws Exception {
        return ivanov().array(kind).size();
    }

    /**
     * The newest entry of the named array; an empty array throws IndexOutOfBoundsException here.
     */
    private static JsonObject last(String kind) throws Exception {
        return ivanov().array(kind).get(ivanov().array(kind).size() - 1).getAsJsonObject();
    }

    /**
     * The new flow's form for the offer shown under this name: accounts tab, "open a deposit",
     * the offer's "open" button.
     */
    private static Activity newDepositForm(String offer) throws Exception {
        DrawerMenuActivity drawer = myAccounts();
        RecyclerView accounts = drawer.findViewById(R.id.rv_debit_with_account);
        tapInRow(accounts, rowOfType(accounts, 6), R.id.btn_open_debit);
        Activity offers = next(drawer, 5000);
        assertTrue(offers instanceof NewDebitListActivity);
        RecyclerView list = offers.findViewById(R.id.rv_debit_list);
        waitUntil(() -> listTexts(list).contains(offer), 10000);
        tapInRow(list, rowWith(list, offer), R.id.btn_open_debit);
        Activity form = next(offers, 5000);
        assertTrue(form instanceof OpenDebitNewActivity);
        // The content container becomes visible only after the offer's terms arrive, so fields are
        // not typed into an empty form.
        waitUntil(() -> form.findViewById(R.id.ll_content_container).getVisibility() == View.VISIBLE, 10000);
        return form;
    }

    /**
     * The classic flow's form for a current account: accounts tab, "open an account", the offer
     * "Текущий счёт", its rouble rate.
     */
    private static Activity newAccountForm() throws Exception {
        DrawerMenuActivity drawer = myAccounts();
        RecyclerView accounts = drawer.findViewById(R.id.rv_debit_with_account);
        tapInRow(accounts, rowOfType(accounts, 7), R.id.btn_open_account);
        Activity offers = next(drawer, 5000);
        assertTrue(offers instanceof DebitListActivity);
        RecyclerView list = offers.findViewById(R.id.rv_debit_list);
        waitUntil(() -> listTexts(list).contains("Текущий счёт"), 10000);
        tapRow(list, "Текущий счёт");
        Activity rates = next(offers, 5000);
        assertTrue(rates instanceof DebitRateListActivity);
        RecyclerView rateList = rates.findViewById(R.id.rv_debit_rate_list);
        waitUntil(() -> rateList.getAdapter() != null && rateList.getAdapter().getItemCount() > 0, 10000);
        // Taps the first rate in the list, position 0.
        tapRow(rateList, 0);
        Activity form = next(rates, 5000);
        assertTrue(form instanceof OpenDebitActivity);
        return form;
    }

    /**
     * Picks the source in the dialog that the form opened; the document is saved and its code
     * sent: the SMS screen.
     */
    private static Activity payFrom(Activity form, String source) throws Exception {
        // The picker lives in a dialog the form opened, not in the form's own layout, hence
        // dialogView.
        RecyclerView products = (RecyclerView) dialogView(form, R.id.rv_select_product);
        waitUntil(() -> listTexts(products).contains(source), 5000);
        tapRow(products, source);
        // The longer 10 s wait covers the save request and the code being sent before the SMS
        // screen starts.
        Activity sms = next(form, 10000);
        assertTrue(sms instanceof OpenDebitSmsActivity);
        return sms;
    }

    /**
     * An offer's details recreated, as when the phone is turned, still list the offer's terms.
     */
    @Test
    public void anOffersDetailsRecreatedStillListItsTerms() throws Exception {
        DrawerMenuActivity drawer = myAccounts();
        RecyclerView accounts = drawer.findViewById(R.id.rv_debit_with_account);
        tapInRow(accounts, rowOfType(accounts, 6), R.id.btn_open_debit);
        Activity offers = next(drawer, 5000);
        RecyclerView list = offers.findViewById(R.id.rv_debit_list);
        waitUntil(() -> listTexts(list).contains("Накопительный"), 10000);
        tapInRow(list, rowWith(list, "Накопительный"), R.id.tv_info);
        // Robolectric records started activities but does not launch them, so the info screen is
        // built from the recorded intent and driven to resumed by setup().
        ActivityController<NewDebitInfoActivity> info = Robolectric.buildActivity(NewDebitInfoActivity.class,
                shadowOf(offers).getNextStartedActivity()).setup();
        RecyclerView terms = info.get().findViewById(R.id.rv_debit_info_list);
        waitUntil(() -> listTexts(terms).contains("Частичное снятие"), 5000);
        // recreate destroys and rebuilds the activity the way a configuration change does. The
        // list is then fetched again, because the old view belonged to the destroyed instance.
        info.recreate();
        RecyclerView recreated = info.get().findViewById(R.id.rv_debit_info_list);
        waitUntil(() -> listTexts(recreated).contains("Частичное снятие"), 5000);
    }

    private static Activity depositSms(String amount, String days) throws Exception {
        // an alias of its own: the accounts of the earlier tests stay in the list
        String alias = "Счёт для вклада " + count("accounts");
        // Funding balance of 20000.00; after paying 5000 the test expects 15000 left.
        testAccount(alias, "20000.00");
        Activity form = newDepositForm("Накопительный");
        type(form, R.id.et_debit_amount, amount);
        type(form, R.id.et_debit_term, days);
        tap(form, R.id.btn_open_debit);
        return payFrom(form, alias);
    }

    // 5.7
    @Test
    public void aNewDepositIsPaidFromAnAccount() throws Exception {
        int deposits = count("deposits");
        Activity sms = depositSms("5000", "200");
        // Read before confirming; it is the account testAccount just appended, and its object is
        // checked later for the debit.
        JsonObject source = last("accounts");
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        assertTrue(next(sms, 10000) instanceof OpenDebitSuccessActivity);
        assertEquals(deposits + 1, count("deposits"));
        // Amounts are compared with BigDecimal.compareTo, so "5000" equals a stored 5000.00 even
        // though the scales differ.
        assertEquals(0, new BigDecimal("5000").compareTo(last("deposits").get("balance").getAsBigDecimal()));
        assertEquals("Накопительный", last("deposits").get("depositName").getAsString());
        // Source check: 20000 − 5000 = 15000.
        assertEquals(0, new BigDecimal("15000").compareTo(source.get("balance").getAsBigDecimal()));
    }

    // 5.6
    @Test
    public void aCurrentAccountIsOpenedWithMoneyFromAnother() throws Exception {
        // Source of 3000.00; opening with 1000 should leave 2000 and a new account holding 1000.
        JsonObject source = testAccount("Счёт для взноса на счёт", "3000.00");
        // Counted after testAccount, so the expected +1 is the opened account alone.
        int accounts = count("accounts");
        Activity form = newAccountForm();
        typeAmount(form, R.id.et_amount_assignment, "1000");
        tap(form, R.id.btn_open_debit_next_step);
        Activity sms = payFrom(form, "Счёт для взноса на счёт");
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        assertTrue(next(sms, 10000) instanceof OpenDebitSuccessActivity);
        assertEquals(accounts + 1, count("accounts"));
        assertEquals("PCURRENT", last("accounts").get("type").getAsString());
        assertEquals(0, new BigDecimal("1000").compareTo(last("accounts").get("balance").getAsBigDecimal()));
        assertEquals(0, new BigDecimal("2000").compareTo(source.get("balance").getAsBigDecimal()));
    }

    @Test
    public void aWrongCodeOpensNothing() throws Exception {
        Activity sms = depositSms("3000", "200");
        // Counted after depositSms, so the funding account and any earlier deposits are already
        // included.
        int deposits = count("deposits");
        // Chooses a code guaranteed to differ from the real one: "000000", or "111111" when
        // "000000" is the real code.
        type(sms, R.id.et_code, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        tap(sms, R.id.btn_code_confirm);
        // The expected text is the invalid-code message with its placeholder filled with "2".
        String expected = String.format(FieldConverter.getString(R.string.message_sms_token_invalid), "2");
        waitUntil(() -> screenTexts(sms).contains(expected), 10000);
        assertEquals(deposits, count("deposits"));
    }

    @Test
    public void anAmountBelowTheOffersMinimumIsRefusedOnTheForm() throws Exception {
        Activity form = newDepositForm("Накопительный");
        // 500 is typed as an amount below the minimum of the "Накопительный" offer.
        type(form, R.id.et_debit_amount, "500");
        type(form, R.id.et_debit_term, "200");
        tap(form, R.id.btn_open_debit);
        // Only the text before the first format placeholder is compared, since the rest is filled
        // in when the message is shown.
        String error = FieldConverter.getString(R.string.new_open_debit_min_amount_error).split("%")[0].trim();
        // The screen's texts serve as the failure message, so a mismatch shows what was displayed.
        assertTrue(screenTexts(form), screenTexts(form).contains(error));
        // No started activity means the form stayed put and never reached the picker.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void theBankRefusesASourceThatNoLongerHoldsTheAmount() throws Exception {
        JsonObject source = testAccount("Опустевший счёт", "2000.00");
        int accounts = count("accounts");
        Activity form = newAccountForm();
        // The balance drops to 100 on the server after the form is open, so the 1500 asked for
        // goes beyond it only on the server's side.
        source.addProperty("balance", 100);
        typeAmount(form, R.id.et_amount_assignment, "1500");
        tap(form, R.id.btn_open_debit_next_step);
        RecyclerView products = (RecyclerView) dialogView(form, R.id.rv_select_product);
        waitUntil(() -> listTexts(products).contains("Опустевший счёт"), 5000);
        tapRow(products, "Опустевший счёт");
        // The refusal appears on the form; no screen opens, no account is added and the source
        // keeps its 100.
        waitUntil(() -> screenTexts(form).contains("Недостаточно средств"), 10000);
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(accounts, count("accounts"));
        assertEquals(100, source.get("balance").getAsInt());
    }

    @Test
    public void anAmountAboveEveryBalanceIsRefusedBeforeTheSource() throws Exception {
        Activity form = newDepositForm("Накопительный");
        // 9000000 exceeds every balance, and the error appears on the form before any source
        // dialog.
        type(form, R.id.et_debit_amount, "9000000");
        type(form, R.id.et_debit_term, "200");
        tap(form, R.id.btn_open_debit);
        assertTrue(screenTexts(form).contains(FieldConverter.getString(R.string.open_debit_amount_invalid)));
    }

    @Test
    public void aTermOfFiveDigitsPastedIntoTheEmptyFieldIsRefused() throws Exception {
        Activity form = newDepositForm("Накопительный");
        // The field is cleared first, so the five digits go into an empty field; the field must
        // still be empty afterwards.
        type(form, R.id.et_debit_term, "");
        type(form, R.id.et_debit_term, "12345");
        assertEquals("", ((TextView) form.findViewById(R.id.et_debit_term)).getText().toString());
    }
}
