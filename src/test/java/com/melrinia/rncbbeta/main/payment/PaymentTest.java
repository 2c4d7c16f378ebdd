/*
 * The tests walk from the signed-in drawer to a provider's payment form, fill the phone, card, and
 * amount, and confirm with the code that smsCode(PHONE) returns. They then check the outcome on
 * the server, through balance(CARD) and the last entry of the client's docs. mobileForm builds on
 * payments(), and codeScreen builds on goOn, so each test starts from a fresh sign-in and a fresh
 * form. The session tests revoke the current access token on the server, so the next request is
 * refused and the screen must end with the logout result. mtsForm and lastDoc are public static so
 * other test classes can reuse them.
 */
package com.melrinia.rncbbeta.main.payment;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.main.fine.main.view.FineActivity;
import com.melrinia.rncbbeta.main.payment.categories.providers.view.PaymentProvidersActivity;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.main.payment.paymentsms.view.PaymentSmsActivity;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.view.PaymentSuccessActivity;
import com.melrinia.rncbbeta.main.taxes.main.view.TaxesActivity;
import com.melrinia.rncbbeta.main.transfer.Screens;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.FieldConverter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.melrinia.rncbbeta.main.transfer.Screens.balance;
import static com.melrinia.rncbbeta.main.transfer.Screens.fillField;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start against the stand-in server: the payment categories, a
 * category's providers and the search, then a payment to a provider confirmed by the code sent by
 * SMS, and the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * The card whose last digits appear as "•• 5678" in the card picker. Its balance is read
     * before and after each payment.
     */
    static final String CARD = "2200020010345678";

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    @Before
    public void touchMode() {
        Screens.touchMode();
    }

    /**
     * Main screen, payments.
     */
    public static Activity payments() throws Exception {
        // Signs in and taps the payments item. The result is whatever screen that tap opens next.
        DrawerMenuActivity drawer = signedIn();
        Screens.tapWhenShown(drawer, R.id.ll_payments);
        return Screens.next(drawer);
    }

    /**
     * Payments, "Мобильная связь", "МТС": the payment form.
     */
    public static Activity mtsForm() throws Exception {
        return mobileForm("МТС");
    }

    /**
     * Payments, "Мобильная связь", the provider: its payment form.
     */
    private static Activity mobileForm(String provider) throws Exception {
        // Each call signs in again and goes through the payments screen, the mobile category, and
        // the named provider. It asserts that the form is the payment screen.
        Activity payments = payments();
        Screens.tapText(payments, "Мобильная связь");
        Activity providers = Screens.next(payments);
        Screens.tapText(providers, provider);
        Activity form = Screens.next(providers);
        assertTrue(form instanceof PaymentExecuteActivity);
        return form;
    }

    /**
     * Walks the whole docs array and keeps the final element, so it relies on new documents being
     * appended at the end. If the array is empty, last stays null and the call fails with a
     * NullPointerException.
     */
    public static JsonObject lastDoc() throws Exception {
        JsonElement last = null;
        for (JsonElement doc : ivanov().json().getAsJsonArray("docs")) last = doc;
        return last.getAsJsonObject();
    }

    @Test
    public void showsTheCategoriesTheirProvidersAndFindsOne() throws Exception {
        Activity payments = payments();
        Screens.tapText(payments, "Мобильная связь");
        Activity providers = Screens.next(payments);
        assertTrue(providers instanceof PaymentProvidersActivity);
        Screens.waitForText(providers, "МТС");
        Screens.waitForText(providers, "Волна мобайл");

        // The search field sits on the payments screen, not on the providers screen opened above
        // it.
        EditText search = (EditText) Screens.editTextIn(payments.findViewById(R.id.sv_search));
        tap(search);
        AppStart.idle(300);
        // The edit text is looked up again after the tap and the pause, and the query is set on
        // that instance.
        EditText query = (EditText) Screens.editTextIn(payments.findViewById(R.id.sv_search));
        // "крым" must find a provider from another category and must hide the home internet
        // provider. This shows the search covers all categories and filters by name.
        query.setText("крым");
        Screens.waitForText(payments, "Крымэнерго");
        assertTrue(!shownTexts(payments).contains("Домашний интернет"));
    }

    /**
     * The session ended at the bank while the payments are open: the category's providers are
     * refused, and the screen leaves as for an ended session instead of showing an error.
     */
    @Test
    public void aCategoryOpenedAfterTheSessionEndedLeavesAsUnauthorized() throws Exception {
        Activity payments = payments();
        // Revoking the token the app currently holds makes its next request to the bank fail as
        // unauthorized.
        server().state().revoke(dataManager().getAccessToken().getAccessToken());
        Screens.tapText(payments, "Мобильная связь");
        Activity providers = Screens.next(payments);
        AppStart.waitFor(providers::isFinishing, 10000);
        // RESULT_LOGOUT is the result the calling screen receives to treat the session as ended,
        // in place of an error message.
        assertEquals(Constants.RESULT_LOGOUT, shadowOf(providers).getResultCode());
    }

    /**
     * The same for the search: the refused search leaves the payments as for an ended session.
     */
    @Test
    public void aSearchAfterTheSessionEndedLeavesAsUnauthorized() throws Exception {
        Activity payments = payments();
        server().state().revoke(dataManager().getAccessToken().getAccessToken());
        EditText search = (EditText) Screens.editTextIn(payments.findViewById(R.id.sv_search));
        tap(search);
        AppStart.idle(300);
        ((EditText) Screens.editTextIn(payments.findViewById(R.id.sv_search))).setText("крым");
        AppStart.waitFor(payments::isFinishing, 10000);
        assertEquals(Constants.RESULT_LOGOUT, shadowOf(payments).getResultCode());
    }

    /**
     * The fine and tax searches from the payments screen: "Штрафы и налоги" lists the fine and the tax
     * searches.
     */
    @Test
    public void finesAndTaxesOpenTheirSearchesFromThePayments() throws Exception {
        Activity payments = payments();
        Screens.tapText(payments, "Штрафы и налоги");
        Activity group = Screens.next(payments);
        Screens.tapText(group, "Штрафы ГИБДД");
        // Each search is opened from the same group screen, one after the other.
        assertTrue(Screens.next(group) instanceof FineActivity);
        Screens.tapText(group, "Налоги");
        assertTrue(Screens.next(group) instanceof TaxesActivity);
    }

    @Test
    public void paysAProviderWithTheSmsCode() throws Exception {
        double card = balance(CARD);
        Activity form = mtsForm();
        Activity sms = codeScreen(form, "100");
        assertTrue(sms instanceof PaymentSmsActivity);
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        assertTrue(Screens.next(sms) instanceof PaymentSuccessActivity);
        // The whole 100 leaves the card, because this provider takes no fee. The 0.001 delta
        // absorbs double rounding.
        assertEquals(card - 100, balance(CARD), 0.001);
        JsonObject doc = lastDoc();
        assertEquals("doc/struct_payment", doc.get("type").getAsString());
        assertEquals("EXECUTED", doc.get("stateCode").getAsString());
        assertEquals("МТС", doc.getAsJsonObject("content").get("RCPT_NAME").getAsString());
    }

    /**
     * A provider with a fee: "Волна мобайл" takes 2%, at least 5 ₽, so paying 100 ₽ costs 105 ₽.
     */
    @Test
    public void paysAProviderWithItsFee() throws Exception {
        double card = balance(CARD);
        Activity form = mobileForm("Волна мобайл");
        // The form shows the provider's fee before anything is sent.
        Screens.waitForText(form, "Комиссия 2%");
        Activity sms = codeScreen(form, "100");
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        assertTrue(Screens.next(sms) instanceof PaymentSuccessActivity);
        // 2% of 100 is 2, which is below the 5 minimum, so the fee is 5 and the card loses 105.
        assertEquals(card - 105, balance(CARD), 0.001);
    }

    @Test
    public void anEmptyFieldAndAnAmountUnderTheMinimumStopOnTheScreen() throws Exception {
        Activity form = mtsForm();
        // The phone field is left empty on purpose, so the compulsory-field message must show.
        tap(form, R.id.v_add_product);
        Screens.tapText(form, "•• 5678");
        typeAmount(form, R.id.et_amount_assignment, "5");
        tap(form, R.id.btn_payment_next_step);
        Screens.waitForText(form, FieldConverter.getString(R.string.payment_compulsory_field));
        // 5 is under this provider's minimum of 10, which the message formats as "10.0 ₽".
        Screens.waitForText(form, String.format(FieldConverter.getString(R.string.payment_amount_min_sum), "10.0 ₽"));
        AppStart.idle(300);
        // The short pause gives the form time to start a next screen. Finding none proves that
        // both errors stopped it.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void anAmountOverTheProvidersMaximumStopsOnTheScreen() throws Exception {
        double card = balance(CARD);
        Activity form = mtsForm();
        fillField(form, "Номер телефона", "9781112233");
        tap(form, R.id.v_add_product);
        Screens.tapText(form, "•• 5678");
        // 20000 is over this provider's 15000 maximum. That limit can only be learned from the
        // bank's answer, which the status line shows after the tap.
        typeAmount(form, R.id.et_amount_assignment, "20000");
        Screens.tapBeforeTheBankAnswers(form, R.id.btn_payment_next_step);
        // The check polls the amount status for up to 10 s until it equals the formatted maximum
        // message. Unlike the minimum message, this one has no space before the ruble sign.
        Screens.await(() -> String.format(FieldConverter.getString(R.string.payment_amount_max_sum), "15000.0₽").equals(
                ((TextView) form.findViewById(R.id.tv_amount_status)).getText().toString()), 10000);
        assertNull(shadowOf(form).getNextStartedActivity());
        // The balance is unchanged, so nothing was charged.
        assertEquals(card, balance(CARD), 0.001);
    }

    @Test
    public void aWrongSmsCodeTellsTheAttemptsLeftAndPaysNothing() throws Exception {
        double card = balance(CARD);
        Activity form = mtsForm();
        Activity sms = codeScreen(form, "40");
        // Whichever of the two codes is not the real one is typed, so the code is always wrong.
        type(sms, R.id.et_code, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        tap(sms, R.id.btn_code_confirm);
        // After one failed try, the message reports 2 attempts left.
        Screens.waitForText(sms, String.format(FieldConverter.getString(R.string.message_sms_token_invalid), "2"));
        assertNull(shadowOf(sms).getNextStartedActivity());
        assertEquals(card, balance(CARD), 0.001);
        // The payment document stays NEW, not EXECUTED, after a rejected code.
        assertEquals("NEW", lastDoc().get("stateCode").getAsString());
    }

    /**
     * The code screen recreated, as when the phone is turned, shows the payment again and takes the
     * code.
     */
    @Test
    public void theCodeScreenRecreatedStillTakesTheCode() throws Exception {
        double card = balance(CARD);
        Activity form = mtsForm();
        goOn(form, "100");
        Intent[] intent = new Intent[1];
        // The code screen is not started through Screens.next. Its intent is captured here
        // instead, so the test owns the activity's controller and can recreate it.
        AppStart.waitFor(() -> (intent[0] = shadowOf(form).getNextStartedActivity()) != null, 10000);
        ActivityController<PaymentSmsActivity> sms = Robolectric.buildActivity(PaymentSmsActivity.class, intent[0]).setup();
        Screens.waitForText(sms.get(), "МТС");
        // recreate tears the activity down and rebuilds it as a configuration change does. The
        // payment must then come back from the saved state or the intent.
        sms.recreate();
        Activity screen = sms.get();
        Screens.waitForText(screen, "МТС");
        type(screen, R.id.et_code, smsCode(PHONE));
        tap(screen, R.id.btn_code_confirm);
        assertTrue(Screens.next(screen) instanceof PaymentSuccessActivity);
        // The code is accepted after recreation, and the card is charged exactly once.
        assertEquals(card - 100, balance(CARD), 0.001);
    }

    /** Fills the phone, pays from •• 5678 and goes on to the code screen. */
    private static Activity codeScreen(Activity form, String amount) throws Exception {
        // The step fills the form, then returns the screen that the «Далее» tap opened.
        goOn(form, amount);
        return Screens.next(form);
    }

    /** Fills the phone, pays from •• 5678 and taps «Далее». */
    private static void goOn(Activity form, String amount) throws Exception {
        fillField(form, "Номер телефона", "9781112233");
        // Opens the card picker, and the tap on "•• 5678" selects CARD as the source.
        tap(form, R.id.v_add_product);
        Screens.tapText(form, "•• 5678");
        typeAmount(form, R.id.et_amount_assignment, amount);
        tap(form, R.id.btn_payment_next_step);
    }
}
