/*
 * Tests the app-update flow under Robolectric against the shared bank server. The first test edits
 * the server's appInfo to give a version number and a download address on that server, then signs
 * in with the PIN and confirms the update dialog. It builds UpdateAppActivity from the intent the
 * drawer started, waits for result code 10109 carrying a file path, and feeds that result back to
 * the drawer to check the install intent. The original appInfo values are put back in finally. The
 * other two tests build UpdateAppActivity directly from an intent: one is recreated from saved
 * state, the other is cancelled.
 */
package com.melrinia.rncbbeta.main.update;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.update.view.UpdateAppActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static com.melrinia.rncbbeta.start.AppFlow.PIN;
import static com.melrinia.rncbbeta.start.AppFlow.boundDevice;
import static com.melrinia.rncbbeta.start.AppFlow.enterPin;
import static com.melrinia.rncbbeta.start.AppFlow.server;
import static com.melrinia.rncbbeta.start.AppFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * When the bank offers a newer version, the signed-in main screen asks to update, the
 * update screen downloads the package the app info points to and the main screen hands it to the
 * installer; the download can be stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppTest {

    /**
     * Started once for the class; the appInfo changes below live in this shared state.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        JsonObject appInfo = server().state().data().getAsJsonObject("appInfo");
        JsonElement version = appInfo.get("appVersionAndroid");
        JsonElement download = appInfo.get("appDownload");
        appInfo.addProperty("appVersionAndroid", 62);
        appInfo.addProperty("appDownload", server().baseUrl() + "update/app.apk");
        try {
            // Storage permissions are granted before launch so the flow does not stop on a
            // permission request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            // signed in with the PIN: the prompt comes instead of the bank's personal notification
            boundDevice();
            DrawerMenuActivity drawer = (DrawerMenuActivity) AppStart.launch();
            enterPin(drawer, PIN);
            // The one-element array lets the lambda keep the fragment it found. The wait also
            // requires getDialog() to be non-null, so the positive button is tapped on a dialog
            // that actually exists.
            DialogFragment[] prompt = new DialogFragment[1];
            AppStart.waitFor(() -> (prompt[0] = (DialogFragment) drawer.getSupportFragmentManager()
                    .findFragmentByTag("UpdateDialog.TAG")) != null && prompt[0].getDialog() != null, 10000);
            tap(drawer, R.id.base_btn_dialog_positive);

            Intent[] request = new Intent[1];
            AppStart.waitFor(() -> (request[0] = shadowOf(drawer).getNextStartedActivity()) != null, 5000);
            assertEquals(UpdateAppActivity.class.getName(), request[0].getComponent().getClassName());
            // Robolectric does not start the activity by itself, so the test builds it from the
            // captured intent to give it the same extras the drawer sent.
            Activity update = Robolectric.buildActivity(UpdateAppActivity.class, request[0]).setup().get();
            AppStart.waitFor(() -> shadowOf(update).getResultCode() == 10109, 10000);
            File apk = new File(shadowOf(update).getResultIntent().getStringExtra("UPDATE_APP_FILE_PATH"));
            // A non-empty file at the returned path shows that the package bytes were written.
            assertTrue(apk.length() > 0);

            // Hands the update result back to the drawer with the same request intent and code,
            // after which the drawer must start the installer with the package-archive MIME type.
            shadowOf(drawer).receiveResult(request[0], 10109, shadowOf(update).getResultIntent());
            Intent install = shadowOf(drawer).getNextStartedActivity();
            assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            appInfo.add("appVersionAndroid", version);
            appInfo.add("appDownload", download);
        }
    }

    /**
     * The update screen brought back from its saved state, after its process was gone, downloads
     * the package from the address it was opened with.
     */
    @Test
    public void aRestoredScreenStillDownloadsThePackage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateAppActivity.class)
                .putExtra(UpdateAppActivity.DOWNLOAD_APP_URL, server().baseUrl() + "update/app.apk");
        Bundle saved = new Bundle();
        // The first instance is set up, its state saved into the bundle and then torn down. The
        // second is built from the same intent and that bundle, and must still reach result 10109.
        Robolectric.buildActivity(UpdateAppActivity.class, intent).setup().saveInstanceState(saved).pause().stop().destroy();
        Activity update = Robolectric.buildActivity(UpdateAppActivity.class, intent).setup(saved).get();
        AppStart.waitFor(() -> shadowOf(update).getResultCode() == 10109, 10000);
    }

    @Test
    public void cancelStopsTheDownload() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateAppActivity.class)
                .putExtra(UpdateAppActivity.DOWNLOAD_APP_URL, server().baseUrl() + "update/none.apk");
        UpdateAppActivity activity = Robolectric.buildActivity(UpdateAppActivity.class, intent).setup().get();
        // Cancel shows a confirmation dialog. The 300 ms idles let it appear and then close, and
        // the result must be 10110 rather than 10109.
        tap(activity, R.id.tv_cancel);
        AppStart.idle(300);
        tap(activity, R.id.btn_dialog_ok);
        AppStart.idle(300);
        assertEquals(10110, shadowOf(activity).getResultCode());
    }
}
