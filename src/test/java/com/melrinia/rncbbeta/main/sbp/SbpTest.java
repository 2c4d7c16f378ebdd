/*
 * Robolectric tests of the fast-payment (SBP) flows against a bank server that is started once per
 * class and shared by all tests. sbpPhoneScreen builds the SBP phone activity directly, with the
 * default-bank flag read from server state. toOtp then walks that screen: recipient lookup,
 * product pick, amount, and finally the OTP activity. funds sums ruble balances so that debits can
 * be checked as a before/after difference, and smsCode reads the code the server sent to PHONE.
 * Each wrong-code test picks a code that cannot equal the real one. defaultBankConfirmScreen
 * resets the server flag and accepts the offer dialog first.
 */
package com.melrinia.rncbbeta.main.sbp;

import android.app.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.view.SbpDefaultBankConfirmActivity;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.view.SbpDefaultBankSuccessActivity;
import com.melrinia.rncbbeta.main.sbp.main.view.SbpMainFragment;
import com.melrinia.rncbbeta.main.sbp.otp.view.SbpOtpActivity;
import com.melrinia.rncbbeta.main.sbp.phone.view.SbpPhoneActivity;
import com.melrinia.rncbbeta.main.sbp.selectproduct.view.SbpSelectProductDialog;
import com.melrinia.rncbbeta.main.sbp.success.view.SbpSuccessActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.FieldConverter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.bankserver.BankState;

import static com.melrinia.rncbbeta.main.moneysendnew.CardToCardSteps.tapRow;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signed in from the app's start: a fast payment (SBP) by phone, confirmed by a
 * code sent by SMS and kept as a template; this bank made the default SBP bank with a code; the
 * recipient refused by the bank and wrong codes.
 */
@RunWith(RobolectricTestRunner.class)
public class SbpTest {

    /** Registered for SBP at another bank (the seed's sbpDirectory). */
    private static final String PETROV = "9787654321";

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * What the client holds on his cards and accounts.
     */
    static double funds(BankState.Client client) {
        // Adds the balance of every card and account whose currencyCode starts with "RU". For
        // example, a "RUB" card holding 1000 and a "RUB" account holding 500 give 1500, while a
        // "USD" card and products without currencyCode are left out.
        double sum = 0;
        for (String kind : new String[]{"cards", "accounts"}) {
            for (JsonElement product : client.array(kind)) {
                JsonObject json = product.getAsJsonObject();
                if (json.has("currencyCode") && json.get("currencyCode").getAsString().startsWith("RU")) {
                    sum += json.get("balance").getAsDouble();
                }
            }
        }
        return sum;
    }

    /**
     * The phone step, signed in, opened as the payments screen opens it
     * (PaymentCategoryNewFragment.showSbpScreen): no source product, and the bank's answer whether
     * it is the client's default SBP bank.
     */
    static Activity sbpPhoneScreen() throws Exception {
        signedIn();
        // A missing flag counts as false, which makes the screen offer to become the default bank.
        JsonElement isDefault = ivanov().json().get("sbpDefaultBank");
        Intent intent = new Intent(App.mInstance, SbpPhoneActivity.class)
                .putExtra("SbpPhoneActivity.IS_DEFAULT_BANK", isDefault != null && isDefault.getAsBoolean());
        // setup() runs the activity through create, start and resume; idle(300) lets work queued
        // at start-up run before typing begins.
        Activity phone = Robolectric.buildActivity(SbpPhoneActivity.class, intent).setup().get();
        AppStart.idle(300);
        return phone;
    }

    private static Activity toOtp(String recipient, String amount) throws Exception {
        Activity phone = sbpPhoneScreen();
        type(phone, R.id.et_sbp_phone, recipient);
        tap(phone, R.id.btn_sbp_next);
        // Reaching SbpMainFragment means the recipient lookup succeeded; a refusal keeps the phone
        // step on screen.
        AppStart.waitFor(() -> AppStart.screen(phone) instanceof SbpMainFragment, 10000);
        AppStart.idle(300);
        // The recipient's bank name must appear among the shown texts.
        assertTrue(shownTexts(phone).contains("Сбербанк"));
        assertTrue("the bank's logo loads without an error",
                !shownTexts(phone).contains(FieldConverter.getString(R.string.message_error_bad_request)));
        assertTrue("the bank's logo is shown",
                ((SimpleDraweeView) phone.findViewById(R.id.sdv_bank_logo)).hasController());
        // Opens the product picker, found by SbpSelectProductDialog.TAG, and picks the "Для
        // переводов" product as the source.
        tap(phone, R.id.tv_change_product);
        DialogFragment products = (DialogFragment) ((FragmentActivity) phone).getSupportFragmentManager()
                .findFragmentByTag(SbpSelectProductDialog.TAG);
        tapRow(products.getDialog().findViewById(R.id.rv_select_product), "Для переводов");
        type(phone, R.id.et_amount, amount);
        tap(phone, R.id.btn_next);
        // The OTP activity must start within 10000 ms of tapping next.
        Activity otp = next(phone, 10000);
        assertTrue(otp instanceof SbpOtpActivity);
        return otp;
    }

    /**
     * An amount of thousands with kopecks after a decimal comma, as a Russian keyboard gives them,
     * which the app sends grouped ("1 111.50").
     */
    @Test
    public void transferByPhoneIsConfirmedBySmsAndDebitsTheClient() throws Exception {
        double before = funds(ivanov());
        // The amount is typed with a decimal comma. The debit check below expects exactly 1111.50
        // to leave the client's funds.
        Activity otp = toOtp(PETROV, "1111,50");
        type(otp, R.id.et_code, smsCode(PHONE));
        tap(otp, R.id.btn_code_confirm);
        Activity success = next(otp, 10000);
        assertTrue(success instanceof SbpSuccessActivity);
        // Doubles are compared with a 0.001 tolerance.
        assertEquals(before - 1111.50, funds(ivanov()), 0.001);

        // nanoTime keeps the template name unique among templates left by other tests.
        String name = "СБП Петрову " + System.nanoTime();
        tap(success, R.id.rl_create_template);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) success).getSupportFragmentManager()
                .findFragmentByTag("CreateTemplateDialog.TAG");
        ((EditText) dialog.getDialog().findViewById(R.id.et_template_name)).setText(name);
        tap(dialog.getDialog().findViewById(R.id.btn_dialog_ok));
        // The client is fetched once outside the lambda, and the wait reads the server's templates
        // array until the new name appears.
        BankState.Client client = ivanov();
        AppStart.waitFor(() -> client.array("templates").toString().contains(name), 10000);
    }

    @Test
    public void wrongCodeIsRefusedAndMovesNothing() throws Exception {
        double before = funds(ivanov());
        Activity otp = toOtp(PETROV, "300");
        // Uses "000000" unless that happens to be the real code, then "111111", so the typed code
        // is always wrong.
        type(otp, R.id.et_code, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        tap(otp, R.id.btn_code_confirm);
        // After one wrong code the screen must report two attempts left.
        AppStart.waitFor(() -> shownTexts(otp).contains("Неверный код. Осталось попыток: 2"), 10000);
        // Nothing may be started after a wrong code.
        assertNull(shadowOf(otp).getNextStartedActivity());
        // The balance must stay exactly as before.
        assertEquals(before, funds(ivanov()), 0.001);
    }

    /**
     * The phone step offers to make this bank the default one; the code sent by SMS
     * confirms it and the bank keeps it.
     */
    @Test
    public void thisBankBecomesTheDefaultSbpBankWithTheSmsCode() throws Exception {
        Activity confirm = defaultBankConfirmScreen();
        type(confirm, R.id.et_sbp_code, smsCode(PHONE));
        tap(confirm, R.id.btn_sbp_confirm);
        assertTrue(next(confirm, 10000) instanceof SbpDefaultBankSuccessActivity);
        // The server must now hold sbpDefaultBank as true for the client.
        assertTrue(ivanov().json().get("sbpDefaultBank").getAsBoolean());
    }

    @Test
    public void wrongCodeLeavesTheDefaultBankAsItWas() throws Exception {
        Activity confirm = defaultBankConfirmScreen();
        type(confirm, R.id.et_sbp_code, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        tap(confirm, R.id.btn_sbp_confirm);
        AppStart.waitFor(() -> shownTexts(confirm).contains("Неверный код. Осталось попыток: 2"), 10000);
        assertNull(shadowOf(confirm).getNextStartedActivity());
        // The flag set to false in defaultBankConfirmScreen must still be false.
        assertTrue(!ivanov().json().get("sbpDefaultBank").getAsBoolean());
    }

    private static Activity defaultBankConfirmScreen() throws Exception {
        // Forcing the flag to false makes the phone screen offer the default-bank dialog, even if
        // an earlier test set it to true.
        ivanov().json().addProperty("sbpDefaultBank", false);
        Activity phone = sbpPhoneScreen();
        String offerText = FieldConverter.getString(R.string.sbp_default_bank_description);
        // Taps the positive button only on a still-showing AlertDialog whose message equals the
        // offer text; any other dialog is skipped.
        for (android.app.Dialog dialog : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && offerText.equals(String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText()))) {
                tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
            }
        }
        // Accepting the offer must open the default-bank confirm activity within 10 s.
        Activity confirm = next(phone, 10000);
        assertTrue(confirm instanceof SbpDefaultBankConfirmActivity);
        return confirm;
    }

    /**
     * A phone no bank registered for SBP, and the client's own phone.
     */
    @Test
    public void unknownOrOwnPhoneIsRefused() throws Exception {
        Activity phone = sbpPhoneScreen();
        // A number registered with no SBP bank; the server refuses it.
        type(phone, R.id.et_sbp_phone, "9000000000");
        tap(phone, R.id.btn_sbp_next);
        AppStart.waitFor(() -> shownTexts(phone).contains("Получатель не найден в СБП"), 10000);
        // Answers the refusal prompt so the second number can be tried on the same screen.
        tap(phone, R.id.btn_yes);
        // The own phone is typed without its first two characters, in the same form as PETROV.
        type(phone, R.id.et_sbp_phone, PHONE.substring(2));
        tap(phone, R.id.btn_sbp_next);
        AppStart.waitFor(() -> shownTexts(phone).contains("Нельзя перевести самому себе"), 10000);
        // After either refusal the flow stays on the phone step.
        assertTrue(!(AppStart.screen(phone) instanceof SbpMainFragment));
    }
}
