/*
 * Tests the profile screens under Robolectric from the drawer. profile(drawer) opens the profile
 * and waits until the client's full name appears, meaning the bank's data has loaded; each test
 * starts there and moves on with tap and next. Outcomes are checked in the server's data through
 * ivanov() and BankState, or in local storage through AppStorage and SecurePreferences. The
 * driving-licence test removes the subscription it adds in finally.
 */
package com.melrinia.rncbbeta.main.userprofile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.IOUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.view.AttachDeviceMainActivity;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.view.PinCodeActivity;
import com.melrinia.rncbbeta.main.main.unauthorized.view.UnAuthorizedFragment;
import com.melrinia.rncbbeta.main.transfer.Screens;
import com.melrinia.rncbbeta.main.userprofile.main.view.UserProfileFragment;
import com.melrinia.rncbbeta.main.userprofile.security.view.SettingsSecurityActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.securestorage.SecurePreferences;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

import stubs.bankserver.BankState;

import static com.melrinia.rncbbeta.main.moneysendnew.CardToCardSteps.tapInRow;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the profile item of the drawer: the profile, its documents and their
 * GIS GMP subscriptions, the security settings (fingerprint; PIN change after the login and
 * password are checked again) and leaving the session.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    /**
     * One server for the class; its client data is shared by every test below.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * The profile screen once it shows the bank's data (profile, helpdesk profile, subscriptions).
     */
    private static DrawerMenuActivity profile() throws Exception {
        return profile(signedIn());
    }

    /**
     * Asserts that the drawer entry opened the profile fragment. Waiting for the name shows the
     * profile request has answered; the same drawer is returned so callers keep using it.
     */
    private static DrawerMenuActivity profile(DrawerMenuActivity drawer) throws Exception {
        openMenu(drawer, 13);
        assertTrue(AppStart.screen(drawer) instanceof UserProfileFragment);
        TextView name = drawer.findViewById(R.id.tv_user_fio);
        AppStart.waitFor(() -> "Иванов Иван Петрович".equals(name.getText().toString()), 10000);
        return drawer;
    }

    @Test
    public void showsTheClientsProfile() throws Exception {
        profile();
    }

    /**
     * A device the helpdesk did not bind (no api key) gets no helpdesk profile; the profile still
     * shows from the bank's data.
     */
    @Test
    public void showsTheProfileWithoutTheHelpdeskProfile() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        // The "api_key" entry is removed after sign-in but before the profile opens. profile()
        // still finding the name means the bank data alone filled the screen.
        AppStorage.removeDataByKey("api_key", App.mInstance);
        profile(drawer);
    }

    /**
     * Linear search of gmpSubscriptions by both identifier type and value. It returns null when
     * nothing matches, which the cleanup relies on to skip removal.
     */
    private static JsonObject subscription(BankState.Client client, String type, String value) {
        for (JsonElement element : client.array("gmpSubscriptions")) {
            JsonObject identifier = element.getAsJsonObject().getAsJsonObject("identifier");
            if (type.equals(identifier.get("type").getAsString()) && value.equals(identifier.get("value").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The documents list the client's tax number; a driving licence added there becomes a GIS GMP
     * subscription of the client and one of the helpdesk profile's document subscriptions.
     */
    @Test
    public void addsADrivingLicenceToTheDocuments() throws Exception {
        DrawerMenuActivity drawer = profile();
        tap(drawer, R.id.rl_profile_document);
        Activity documents = next(drawer, 5000);
        // Waits for the tax number to appear so the list is filled before a row is taken by its
        // position.
        AppStart.waitFor(() -> shownTexts(documents).contains("910201234567"), 5000);

        RecyclerView list = documents.findViewById(R.id.rv_user_documents);
        // passport, tax number, insurance number, driving licence
        tap(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_change_document));
        Activity detail = next(documents, 5000);
        type(detail, R.id.et_document_number, "9911654321");
        tap(detail, R.id.btn_action);

        BankState.Client ivanov = ivanov();
        try {
            // The detail screen finishing is taken as the sign that the save has completed.
            AppStart.waitFor(() -> detail.isFinishing(), 10000);
            JsonObject added = subscription(ivanov, "driver_license", "9911654321");
            assertNotNull(added);
            String id = added.getAsJsonObject("identifier").get("id").getAsString();
            // The id is matched with its quotes inside the gis_subs JSON text, so it cannot match
            // as part of a longer id.
            assertTrue(ivanov.json().getAsJsonObject("supportProfile").get("gis_subs").toString().contains("\"" + id + "\""));
        } finally {
            // Removes the added subscription so reruns and other tests see the original list. If
            // the save never happened, added is null and nothing is removed.
            JsonObject added = subscription(ivanov, "driver_license", "9911654321");
            if (added != null) ivanov.array("gmpSubscriptions").remove(added);
        }
    }

    /**
     * A document with no number can't be saved: its button stays off until a number is typed.
     */
    @Test
    public void aDocumentWithNoNumberIsNotSaved() throws Exception {
        DrawerMenuActivity drawer = profile();
        tap(drawer, R.id.rl_profile_document);
        Activity documents = next(drawer, 5000);
        // Finds the row by its label instead of by position.
        tapInRow(documents.findViewById(R.id.rv_user_documents), "водительское удостоверение", R.id.tv_change_document);
        Activity detail = next(documents, 5000);
        // Each 100 ms idle lets the text watcher update the button: it is disabled for empty text
        // and enabled once a number is typed.
        type(detail, R.id.et_document_number, "");
        AppStart.idle(100);
        assertFalse(detail.findViewById(R.id.btn_action).isEnabled());
        type(detail, R.id.et_document_number, "99АА123456");
        AppStart.idle(100);
        assertTrue(detail.findViewById(R.id.btn_action).isEnabled());
    }

    /**
     * A picture from the gallery becomes the avatar, which the bank keeps and serves at
     * the avatar host the profile loads it from.
     */
    @Test
    public void anUploadedAvatarIsServed() throws Exception {
        // These bytes are written to a cache file that is returned as the gallery pick, and the
        // served avatar must match them byte for byte.
        byte[] image = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        File picked = new File(App.mInstance.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), image);
        shadowOf(App.mInstance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DrawerMenuActivity drawer = profile();
        tap(drawer, R.id.ic_user_photo);
        Screens.tapInWindows(drawer, R.id.ll_get_from_gallery);
        ShadowActivity.IntentForResult gallery = shadowOf(drawer).getNextStartedActivityForResult();
        while (!Intent.ACTION_CHOOSER.equals(gallery.intent.getAction())) gallery = shadowOf(drawer).getNextStartedActivityForResult();
        shadowOf(drawer).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        TextView initials = drawer.findViewById(R.id.tv_users_initials);
        // The test treats the initials text becoming empty as the avatar being shown. The path
        // saved in supportProfile is then fetched from the address in the bank.url.app property.
        AppStart.waitFor(() -> initials.getText().length() == 0, 10000);
        String avatar = ivanov().json().getAsJsonObject("supportProfile").get("avatar").getAsString();
        try (InputStream served = new URL(System.getProperty("bank.url.app") + avatar).openStream()) {
            assertArrayEquals(image, IOUtils.toByteArray(served));
        }
    }

    private static Activity security(DrawerMenuActivity drawer) throws Exception {
        tap(drawer, R.id.rl_security);
        Activity security = next(drawer, 5000);
        assertTrue(security instanceof SettingsSecurityActivity);
        return security;
    }

    /**
     * Opens the PIN change, which first asks for the login and password again. The check screen is
     * returned so callers can wait either for the next screen or for an error.
     */
    private static Activity checkCredentials(Activity security, String password) throws Exception {
        tap(security, R.id.tv_change_pin);
        Activity check = next(security, 5000);
        assertTrue(check instanceof AttachDeviceMainActivity);
        type(check, R.id.et_login, "ivanov");
        type(check, R.id.et_password, password);
        tap(check, R.id.btn_continue);
        return check;
    }

    /**
     * The PIN lives in SecurePreferences when the keystore flag is set, and in plain AppStorage
     * otherwise. Reading both places lets checks pass wherever the app stored it.
     */
    private static String storedPin() {
        return AppStorage.getBooleanValue("pin_code_is_save_in_keystore", App.mInstance)
                ? SecurePreferences.getStringValue("pin_code", "")
                : AppStorage.getStringValue("pin_code", App.mInstance);
    }

    /**
     * Where the device reads fingerprints, the switch turns fingerprint sign-in on; the PIN is
     * changed after the login and password are checked, by entering the new one twice.
     */
    @Test
    public void securitySwitchesFingerprintOnAndChangesThePin() throws Exception {
        DrawerMenuActivity drawer = profile();
        FingerprintManager fingerprints = (FingerprintManager) App.mInstance.getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager shadow = Shadow.extract(fingerprints);
        // Reports fingerprint hardware with one enrolled fingerprint before the security screen
        // opens, so that screen shows the fingerprint row.
        shadow.setIsHardwareDetected(true);
        shadow.setDefaultFingerprints(1);
        Activity security = security(drawer);
        assertEquals(View.VISIBLE, security.findViewById(R.id.rl_fingerprint).getVisibility());
        tap(security, R.id.sw_fingerprint);
        assertTrue(AppStorage.getBooleanValue("is_established_finger_print", App.mInstance));

        // Uses the client's real password from the server's data, then waits up to 10000 ms for
        // the PIN screen.
        Activity pin = next(checkCredentials(security, ivanov().json().get("password").getAsString()), 10000);
        assertTrue(pin instanceof PinCodeActivity);
        String newPin = "2468";
        enterPin(pin, newPin);
        Activity confirm = next(pin, 5000);
        enterPin(confirm, newPin);
        // The new PIN is entered on two screens, and the test waits until storage holds it.
        AppStart.waitFor(() -> newPin.equals(storedPin()), 5000);
    }

    @Test
    public void pinChangeIsRefusedForAWrongPassword() throws Exception {
        Activity check = checkCredentials(security(profile()), "Wrong1234");
        AppStart.waitFor(() -> shownTexts(check).contains("Неверный логин или пароль"), 10000);
        // No next screen opens and the stored PIN is still the original PIN.
        assertNull(shadowOf(check).getNextStartedActivity());
        assertEquals(PIN, storedPin());
    }

    @Test
    public void exitEndsTheSession() throws Exception {
        DrawerMenuActivity drawer = profile();
        // The token is read before exit so the server can be asked about it afterwards. The wait
        // needs three things: no local token, the unauthorized screen, and a server that no longer
        // maps the token to a client.
        String token = dataManager().getAccessToken().getAccessToken();
        BankState bank = server().state();
        tap(drawer, R.id.rl_exit);
        AppStart.waitFor(() -> dataManager().getAccessToken() == null
                && AppStart.screen(drawer) instanceof UnAuthorizedFragment
                && bank.clientByAccessToken(token) == null, 5000);
    }
}
