package com.melrinia.rncbbeta.main.userprofile;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.TextView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.view.AttachDeviceMainActivity;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.view.PinCodeActivity;
import com.melrinia.rncbbeta.main.userprofile.main.view.UserProfileFragment;
import com.melrinia.rncbbeta.main.userprofile.security.view.SettingsSecurityActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 3.9, 3.11-3.13 from the profile item of the drawer: the profile, its documents, the
 * security settings (PIN change after the login and password are checked again) and leaving the
 * session.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    private static DrawerMenuActivity profile() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        openMenu(drawer, 13);
        assertTrue(AppStart.screen(drawer) instanceof UserProfileFragment);
        return drawer;
    }

    @Test
    public void showsTheClientsProfile() throws Exception {
        DrawerMenuActivity drawer = profile();
        AppStart.waitFor(() -> "Иванов Иван Петрович".equals(((TextView) drawer.findViewById(R.id.tv_user_fio)).getText().toString()), 10000);
    }

    @Test
    public void documentsListTheClientsTaxNumber() throws Exception {
        DrawerMenuActivity drawer = profile();
        AppStart.idle(1500);
        tap(drawer, R.id.rl_profile_document);
        Activity documents = next(drawer, 5000);
        AppStart.waitFor(() -> shownTexts(documents).contains("910201234567"), 5000);
    }

    @Test
    public void fingerprintSignInIsSwitchedOn() throws Exception {
        DrawerMenuActivity drawer = profile();
        FingerprintManager fingerprints = (FingerprintManager) App.mInstance.getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager shadow = Shadow.extract(fingerprints);
        shadow.setIsHardwareDetected(true);
        shadow.setDefaultFingerprints(1);
        tap(drawer, R.id.rl_security);
        Activity security = next(drawer, 5000);
        assertEquals(View.VISIBLE, security.findViewById(R.id.rl_fingerprint).getVisibility());
        security.findViewById(R.id.sw_fingerprint).performClick();
        assertTrue(AppStorage.getBooleanValue("is_established_finger_print", App.mInstance));
    }

    private static Activity changePin(DrawerMenuActivity drawer, String password) throws Exception {
        tap(drawer, R.id.rl_security);
        Activity security = next(drawer, 5000);
        assertTrue(security instanceof SettingsSecurityActivity);
        tap(security, R.id.tv_change_pin);
        Activity check = next(security, 5000);
        assertTrue(check instanceof AttachDeviceMainActivity);
        type(check, R.id.et_login, "ivanov");
        type(check, R.id.et_password, password);
        tap(check, R.id.btn_continue);
        return check;
    }

    @Test
    public void pinChangeStartsAfterTheCredentialsCheck() throws Exception {
        Activity check = changePin(profile(), ivanov().json().get("password").getAsString());
        assertTrue(next(check, 10000) instanceof PinCodeActivity);
    }

    @Test
    public void pinChangeIsRefusedForAWrongPassword() throws Exception {
        Activity check = changePin(profile(), "Wrong1234");
        AppStart.waitFor(() -> shownTexts(check).contains("Неверный логин или пароль"), 10000);
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    @Test
    public void exitEndsTheSession() throws Exception {
        DrawerMenuActivity drawer = profile();
        tap(drawer, R.id.rl_exit);
        AppStart.idle(1000);
        assertNull(dataManager().getAccessToken());
    }
}
