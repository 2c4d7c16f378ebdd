/*
 * Drives the app from launch against the server started once for the class, covering device
 * binding, PIN sign-in and sign-up. It asserts both on the screens reached and on the server's
 * state: devices, logs and client records. Helpers from AppFlow type into fields, tap views and
 * return the next started activity within a time limit, and AppStart.waitFor polls a condition, so
 * each step waits for the app's asynchronous work. All tests share the server's state, so counts
 * such as devices or logs are read first and compared as differences.
 */
package com.melrinia.rncbbeta.main.authorization;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.view.AttachDeviceMainFragment;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.view.PinCodeActivity;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.view.SmsCodeActivity;
import com.melrinia.rncbbeta.main.authorization.signin.view.SignInFragment;
import com.melrinia.rncbbeta.main.main.authorized.view.AuthorizedFragment;
import com.melrinia.rncbbeta.main.transfer.Screens;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.bankserver.BankState;

import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start against the stand-in server: binding the device (login and
 * password, SMS code, PIN; demo; internet-bank code), signing in with the PIN and signing up.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * The card sign-up test sets client 1002's login, so after each test the login and password go
     * back to empty and that test starts from the same record every time.
     */
    @After
    public void restoreClients() throws Exception {
        BankState.Client sidorov = server().state().client(1002);
        sidorov.json().addProperty("login", "");
        sidorov.json().addProperty("password", "");
    }

    /**
     * Opens menu item 1 from a fresh launch and checks that it lands on the device attach screen;
     * each binding and sign-up flow starts here.
     */
    private static DrawerMenuActivity attachScreen() throws Exception {
        DrawerMenuActivity drawer = (DrawerMenuActivity) AppStart.launch();
        openMenu(drawer, 1);
        assertTrue(AppStart.screen(drawer) instanceof AttachDeviceMainFragment);
        return drawer;
    }

    /**
     * Types the password read from the server's record, so this helper follows whatever password
     * the state holds, and returns the SMS code screen that the bank's acceptance opens.
     */
    private static Activity login(DrawerMenuActivity drawer) throws Exception {
        type(drawer, R.id.et_login, "ivanov");
        type(drawer, R.id.et_password, ivanov().json().get("password").getAsString());
        tap(drawer, R.id.btn_continue);
        Activity sms = next(drawer, 10000);
        assertTrue(sms instanceof SmsCodeActivity);
        return sms;
    }

    @Test
    public void bindsTheDeviceWithLoginSmsCodeAndPin() throws Exception {
        // Read before binding, so the check below asks for exactly one new device whatever earlier
        // tests bound.
        int devices = server().state().devicesOf(ivanov()).size();
        Activity sms = login(attachScreen());
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        Activity pin = next(sms, 10000);
        assertTrue(pin instanceof PinCodeActivity);
        // The device already counts as bound right after the SMS code, before any PIN is set.
        assertEquals(devices + 1, server().state().devicesOf(ivanov()).size());

        // The PIN is entered twice, first to set it and then on the confirmation screen that
        // follows; the storage flag shows when binding has finished.
        enterPin(pin, PIN);
        Activity confirm = next(pin, 5000);
        enterPin(confirm, PIN);
        AppStart.waitFor(() -> AppStorage.getBooleanValue("is_user_binding", App.mInstance), 5000);
    }

    /**
     * With an empty login the screen keeps its button off, so nothing is asked of the bank; the
     * bank refuses a wrong SMS code and tells the attempts left.
     */
    @Test
    public void emptyLoginAndWrongSmsCodeBindNothing() throws Exception {
        int devices = server().state().devicesOf(ivanov()).size();
        DrawerMenuActivity drawer = attachScreen();
        type(drawer, R.id.et_password, ivanov().json().get("password").getAsString());
        // With only the password filled in, the continue button stays disabled and no activity has
        // been started.
        assertFalse(drawer.findViewById(R.id.btn_continue).isEnabled());
        assertNull(shadowOf(drawer).getNextStartedActivity());

        Activity sms = login(drawer);
        // Types "000000" unless that is the real code, and "111111" otherwise, so the code typed
        // is always wrong.
        type(sms, R.id.et_code, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        tap(sms, R.id.btn_code_confirm);
        // The refusal text is formatted with "2", the attempts left after this one wrong code.
        String expected = String.format(FieldConverter.getString(R.string.message_sms_token_invalid), "2");
        AppStart.waitFor(() -> shownTexts(sms).contains(expected), 10000);
        // The device count is unchanged, so the wrong code bound nothing.
        assertEquals(devices, server().state().devicesOf(ivanov()).size());
    }

    /**
     * The bank's refusal of a wrong password goes to the log host as one log of the
     * refused address and code.
     */
    @Test
    public void aRefusedSignInLeavesOneLogAtTheBank() throws Exception {
        BankState bank = server().state();
        int logs = bank.logs().size();
        DrawerMenuActivity drawer = attachScreen();
        type(drawer, R.id.et_login, "ivanov");
        type(drawer, R.id.et_password, "Wrong1234");
        tap(drawer, R.id.btn_continue);
        // Waits for the first new log, then idles another 500 so that a second log sent late would
        // still break the equality check below.
        AppStart.waitFor(() -> bank.logs().size() > logs, 10000);
        AppStart.idle(500);
        assertEquals(logs + 1, bank.logs().size());
        // The new log sits at the index equal to the old count; it records the address the request
        // went to and the status it got.
        JsonObject log = bank.logs().get(logs).getAsJsonObject();
        assertTrue(log.get("origin").getAsString().endsWith("auth-client/mobile/login"));
        assertEquals("400", log.get("http_status_code").getAsString());
    }

    @Test
    public void demoEntrySignsInWithTheDemoAccount() throws Exception {
        DrawerMenuActivity drawer = attachScreen();
        tap(drawer, R.id.btn_demo);
        // Both must hold together: the demo flag in storage and the signed-in screen shown.
        AppStart.waitFor(() -> AppStorage.getBooleanValue("is_demo", App.mInstance)
                && AppStart.screen(drawer) instanceof AuthorizedFragment, 10000);
    }

    /**
     * The internet bank gave the client a one-time code (the server forgets it once used); a
     * wrong code is refused, the right one leads to the SMS step.
     */
    @Test
    public void internetBankCodeStartsTheSmsStep() throws Exception {
        // Set on the server record in each run because the server drops the code once used;
        // "12121212" differs from it, so the first attempt below is wrong.
        ivanov().json().addProperty("kibCode", "55554444");
        DrawerMenuActivity drawer = attachScreen();
        tap(drawer, R.id.btn_kib);
        Activity kib = next(drawer, 5000);
        type(kib, R.id.et_kib_code, "12121212");
        tap(kib, R.id.btn_code_confirm);
        AppStart.waitFor(() -> shownTexts(kib).contains(FieldConverter.getString(R.string.message_error_kib_code)), 10000);
        assertNull("a wrong code opens nothing", shadowOf(kib).getNextStartedActivity());

        type(kib, R.id.et_kib_code, "55554444");
        tap(kib, R.id.btn_code_confirm);
        assertTrue(next(kib, 10000) instanceof SmsCodeActivity);
    }

    @Test
    public void pinSignsInOnABoundDevice() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        assertTrue(AppStart.screen(drawer) instanceof AuthorizedFragment);
        // After the PIN sign-in an API key must be stored; an empty value means the sign-in
        // produced none.
        assertTrue(!AppStorage.getStringValue("api_key", App.mInstance).isEmpty());
    }

    /**
     * The signed-in main screen shows the bank's banner and the client's personal
     * notification; closing it tells the bank, which sends it no more.
     */
    @Test
    public void signInShowsTheBannerAndThePersonalNotification() throws Exception {
        BankState.Client ivanov = ivanov();
        com.google.gson.JsonArray feedback = ivanov.array("crmFeedback"); // not yet answered at an earlier sign-in
        // Walks from the end so each removal leaves the unvisited indices unchanged. It clears any
        // earlier answer to CRM-7 so the notification is offered again.
        for (int i = feedback.size() - 1; i >= 0; i--) if (feedback.get(i).toString().contains("CRM-7")) feedback.remove(i);
        boundDevice();
        DrawerMenuActivity drawer = (DrawerMenuActivity) AppStart.launch();
        enterPin(drawer, PIN);
        AppStart.waitFor(() -> drawer.findViewById(R.id.sdv_banner_image) != null, 10000);
        AppStart.waitFor(() -> Screens.dialogTexts(drawer).contains("Кешбэк за покупки"), 10000);
        // Tapping the dialog's negative button is the closing that the bank must then record among
        // the client's feedback.
        Screens.tapInWindows(drawer, R.id.base_btn_dialog_negative);
        AppStart.waitFor(() -> ivanov.array("crmFeedback").toString().contains("CRM-7"), 10000);
    }

    @Test
    public void wrongPinKeepsTheSignInScreen() throws Exception {
        boundDevice();
        DrawerMenuActivity drawer = (DrawerMenuActivity) AppStart.launch();
        // Picks "1111" when PIN is "0000" and "0000" otherwise, so the PIN entered is always
        // wrong.
        enterPin(drawer, "0000".equals(PIN) ? "1111" : "0000");
        // A fixed idle rather than a wait, because the test checks that nothing changes: no token
        // and the same screen.
        AppStart.idle(1000);
        assertNull(dataManager().getAccessToken());
        assertTrue(AppStart.screen(drawer) instanceof SignInFragment);
        ViewGroup dots = drawer.findViewById(R.id.indicator_dots); // red until the next digit
        // Every dot of the indicator must carry the red background.
        for (int i = 0; i < dots.getChildCount(); i++) {
            assertEquals(Color.RED, ((GradientDrawable) dots.getChildAt(i).getBackground()).getColor().getDefaultColor());
        }
    }

    /**
     * The attach screen's sign-up link, then the type offered at that position (1 by card, 2 by
     * account; PHONE is left out: three types and the header).
     */
    private static Activity signUpBy(int position) throws Exception {
        DrawerMenuActivity drawer = attachScreen();
        tap(drawer, R.id.tv_sign_up);
        Activity types = next(drawer, 5000);
        RecyclerView list = types.findViewById(R.id.rv_sign_up_type_list);
        // The list must hold four items, the header plus three types, before the position passed
        // in points at the intended type.
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4, 10000);
        // A short idle lets the rows be laid out; findViewHolderForAdapterPosition gives null for
        // a position with no bound holder.
        AppStart.idle(100);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
        return next(types, 5000);
    }

    @Test
    public void clientOfTheBankSignsUpByCard() throws Exception {
        Activity step1 = signUpBy(1);
        type(step1, R.id.et_sign_up_data, "2200020087654325");
        tap(step1, R.id.btn_sign_up_next);
        Activity step2 = next(step1, 10000);
        type(step2, R.id.et_sign_up_email, "sidorov@mail.example");
        type(step2, R.id.et_sign_up_password, "Sidorov2024");
        type(step2, R.id.et_sign_up_confirm_password, "Sidorov2024");
        tap(step2, R.id.btn_sign_up_next);
        Activity sms = next(step2, 10000);
        type(sms, R.id.et_code, smsCode("+79785550011"));
        tap(sms, R.id.btn_code_confirm);

        stubs.bankserver.BankState.Client sidorov = server().state().client(1002);
        // The finished sign-up shows on the server as client 1002's login set to the e-mail typed;
        // the after-hook resets it.
        AppStart.waitFor(() -> "sidorov@mail.example".equals(sidorov.login()), 10000);
        // The SMS screen ends with this result code once the sign-up completes.
        assertEquals(10064, shadowOf(sms).getResultCode());
    }

    @Test
    public void unknownCardIsRefusedBySignUp() throws Exception {
        Activity step1 = signUpBy(1);
        type(step1, R.id.et_sign_up_data, "2200020000000002");
        tap(step1, R.id.btn_sign_up_next);
        AppStart.waitFor(() -> shownTexts(step1).contains("Клиент с такими данными не найден"), 10000);
        // The refusal is shown on the first step and no next screen was started.
        assertNull(shadowOf(step1).getNextStartedActivity());
    }

    /**
     * Sign-up by account number: a seeded account passes the app's control key check against the
     * bank's BIC and reaches the bank, which finds its client (already signed up).
     */
    @Test
    public void ownAccountNumberPassesTheSignUpCheck() throws Exception {
        Activity step1 = signUpBy(2);
        type(step1, R.id.et_sign_up_data, "40817810900000002001");
        tap(step1, R.id.btn_sign_up_next);
        AppStart.waitFor(() -> shownTexts(step1).contains("Вы уже зарегистрированы в мобильном банке"), 10000);
        // The app's own invalid-account message must not appear, so the refusal shown came from
        // the bank and not from the local check.
        assertFalse(shownTexts(step1).contains(FieldConverter.getString(R.string.sign_up_account_invalid)));
    }
}
