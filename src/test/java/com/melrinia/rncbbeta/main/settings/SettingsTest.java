/*
 * Robolectric tests of the settings flows, run against a bank server that is started once per
 * class. Most tests sign in and open drawer item 5, which must show SettingsFragment. Password
 * change and reset alter the client's password in server state, so the value is read before each
 * test and written back after it. Block tests read the app's local database through dataManager.
 * The device test edits the server's device list under the state's monitor.
 */
package com.melrinia.rncbbeta.main.settings;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.main.settings.change_password.success.view.ChangePasswordSuccessActivity;
import com.melrinia.rncbbeta.main.settings.main.view.SettingsFragment;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.view.SuccessPassResetActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.PhoneDataUtils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.schedulers.Schedulers;
import stubs.bankserver.BankState;

import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the settings item of the drawer: password change and reset by SMS,
 * main screen blocks, push settings, the bound devices.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The client's password before the test, put back after it.
     */
    private String password;

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    @Before
    public void keepPassword() throws Exception {
        // Taken from server state before each test, so tests can pass it as the current password
        // and compare against it.
        password = ivanov().json().get("password").getAsString();
    }

    @After
    public void restorePassword() throws Exception {
        // Written back after each test, so a change or reset does not leave later tests with a
        // different password.
        ivanov().json().addProperty("password", password);
    }

    private static DrawerMenuActivity settings() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        // Item 5 of the drawer is expected to be settings; the assertion fails fast if the order
        // differs.
        openMenu(drawer, 5);
        assertTrue(AppStart.screen(drawer) instanceof SettingsFragment);
        return drawer;
    }

    private static Activity changePasswordScreen() throws Exception {
        DrawerMenuActivity drawer = settings();
        tap(drawer, R.id.tv_settings_change_password);
        return next(drawer, 5000);
    }

    /**
     * Fills the current, new and confirmation fields in order, then submits.
     */
    private static void changePassword(Activity change, String old, String password, String confirm) throws Exception {
        type(change, R.id.et_old_password, old);
        type(change, R.id.et_new_password, password);
        type(change, R.id.et_confirm_password, confirm);
        tap(change, R.id.btn_change_password);
    }

    @Test
    public void changesThePassword() throws Exception {
        Activity change = changePasswordScreen();
        changePassword(change, password, "Newpass2024", "Newpass2024");
        assertTrue(next(change, 10000) instanceof ChangePasswordSuccessActivity);
        // The server must now store the new password.
        assertEquals("Newpass2024", ivanov().json().get("password").getAsString());
    }

    /**
     * A confirmation that differs is refused on the screen, a wrong current password by the bank.
     */
    @Test
    public void passwordChangeIsRefusedForAMismatchOrAWrongCurrentPassword() throws Exception {
        Activity change = changePasswordScreen();
        // The mismatch is caught on the screen: the shown error appears and nothing is started.
        changePassword(change, password, "Newpass2024", "Newpass2025");
        assertTrue(shownTexts(change).contains(FieldConverter.getString(R.string.sign_up_confirm_password_invalid)));
        assertNull(shadowOf(change).getNextStartedActivity());

        // Retried on the same screen with a wrong current password; the server refuses it and the
        // stored password stays unchanged.
        changePassword(change, "Wrong1234", "Newpass2024", "Newpass2024");
        AppStart.waitFor(() -> shownTexts(change).contains("Неверный текущий пароль"), 10000);
        assertNull(shadowOf(change).getNextStartedActivity());
        assertEquals(password, ivanov().json().get("password").getAsString());
    }

    private static Activity passwordReset() throws Exception {
        DrawerMenuActivity drawer = settings();
        tap(drawer, R.id.tv_settings_pass_reset);
        Activity info = next(drawer, 5000);
        tap(info, R.id.btn_reset);
        Activity sms = next(info, 5000);
        // Returns only once the SMS step shows a text containing "***", so callers type the code
        // after the screen has loaded.
        AppStart.waitFor(() -> shownTexts(sms).contains("***"), 10000);
        return sms;
    }

    @Test
    public void resetsThePasswordBySms() throws Exception {
        Activity sms = passwordReset();
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        assertTrue(next(sms, 10000) instanceof SuccessPassResetActivity);
        // A reset replaces the password, and the new value must be in the last SMS sent to PHONE.
        assertNotEquals(password, ivanov().json().get("password").getAsString());
        assertTrue(server().state().lastSmsTo(PHONE).contains(ivanov().json().get("password").getAsString()));
    }

    @Test
    public void wrongResetCodeTellsTheAttemptsLeft() throws Exception {
        Activity sms = passwordReset();
        // Always differs from the real code: "000000", unless that is the real code, then
        // "111111".
        type(sms, R.id.et_code, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        tap(sms, R.id.btn_code_confirm);
        AppStart.waitFor(() -> shownTexts(sms).contains("осталось попыток: 2"), 10000);
        assertEquals(password, ivanov().json().get("password").getAsString());
    }

    private static List<Block> mainScreenBlocks() {
        // Runs the database query on the io scheduler and blocks until it returns, so tests get
        // the list synchronously; the true argument is passed as it stands.
        return dataManager().getDatabaseManager().getPresentAuthorizedBlockList(true)
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Returns the on flag of the first block of that type; throws AssertionError when no block of
     * that type exists.
     */
    private static boolean isOn(int blockType) {
        for (Block block : mainScreenBlocks()) {
            if (block.getBlockType() == blockType) return block.isAuthBlockOn();
        }
        throw new AssertionError("no block " + blockType);
    }

    @Test
    public void switchesAMainScreenBlock() throws Exception {
        DrawerMenuActivity drawer = settings();
        tap(drawer, R.id.tv_settings_block_settings);
        Activity blocks = next(drawer, 5000);
        RecyclerView list = blocks.findViewById(R.id.rv_block_settings);
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        // Snapshot taken before the tap, on the assumption that adapter row 0 is the same block as
        // the first database entry.
        Block first = mainScreenBlocks().get(0);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        // Passes once that block's stored flag differs from the snapshot, meaning the tap switched
        // it.
        AppStart.waitFor(() -> isOn(first.getBlockType()) != first.isAuthBlockOn(), 5000);
    }

    /**
     * Saving a change needs Google Play services and a push token, which a Robolectric device
     * has not; what the server keeps for this device is shown.
     */
    @Test
    public void pushSettingsShowWhatTheBankKeepsForTheDevice() throws Exception {
        DrawerMenuActivity drawer = settings();
        // Settings seeded on the server with main on and news off, so the screen's switches can
        // only reach that state by loading them.
        JsonObject kept = new JsonObject();
        kept.addProperty("send_general", true);
        kept.addProperty("send_news", false);
        kept.addProperty("send_product", true);
        kept.addProperty("send_course", true);
        JsonObject devices = new JsonObject();
        // Keyed by this device's id from PhoneDataUtils; under any other key the server holds
        // nothing for this device.
        devices.add(PhoneDataUtils.getPhoneData().getDeviceId(), kept);
        ivanov().json().add("pushSettings", devices);
        tap(drawer, R.id.tv_settings_notification);
        Activity push = next(drawer, 5000);
        SwitchCompat news = push.findViewById(R.id.sw_notification_news);
        SwitchCompat main = push.findViewById(R.id.sw_notification_main);
        // Passes once the main switch is checked and the news switch is not, as seeded.
        AppStart.waitFor(() -> main.isChecked() && !news.isChecked(), 10000);
    }

    /**
     * The client's other devices (those that earlier tests bound) are dropped first, so the list
     * holds this one and a tablet; the tablet is unbound.
     */
    @Test
    public void unbindsABoundDevice() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        BankState state = server().state();
        BankState.Device tablet;
        // Holds the state's monitor while devices are removed and the tablet is bound, so code
        // locking the same object sees the list before or after the whole change.
        synchronized (state) {
            // The username the app stored identifies this device; every other device of the client
            // is unbound.
            String mine = AppStorage.getStringValue("username", App.mInstance);
            for (BankState.Device device : state.devicesOf(ivanov())) {
                if (!device.username.equals(mine)) state.unbindDevice(device);
            }
            // The returned device's username is what the final assertion looks up.
            tablet = state.bindDevice(ivanov(), "Планшет");
        }
        openMenu(drawer, 5);
        LinearLayout rows = drawer.findViewById(R.id.ll_attach_devices);
        // Two rows are expected: this device and the tablet.
        AppStart.waitFor(() -> rows.getChildCount() == 2, 10000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Taps the row whose text is exactly the tablet's name.
            if ("Планшет".contentEquals(((TextView) rows.getChildAt(i)).getText())) tap(rows.getChildAt(i));
        }
        AppStart.idle(300);
        // Confirms the unbinding in the dialog that the tap opened.
        tap(drawer, R.id.btn_dialog_ok);
        AppStart.waitFor(() -> rows.getChildCount() == 1, 10000);
        // The server must no longer know the tablet's username.
        assertNull(state.device(tablet.username));
    }
}
