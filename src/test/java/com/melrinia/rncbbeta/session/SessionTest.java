/*
 * Checks what the session alarm's work does after a PIN sign-in through AppFlow on a bound device,
 * against one shared bank server. Each test sets the "is_app_in_foreground" flag in AppStorage and
 * then runs SessionControlService's work directly, as the alarm would. When the app is in the
 * background, the work refreshes the token; if the server refuses the refresh, the session ends
 * and the unauthorized screen opens. In the foreground, the session ends at once and no refresh is
 * made.
 */
package com.melrinia.rncbbeta.session;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.main.main.unauthorized.view.UnAuthorizedFragment;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melrinia.rncbbeta.start.AppFlow.dataManager;
import static com.melrinia.rncbbeta.start.AppFlow.ivanov;
import static com.melrinia.rncbbeta.start.AppFlow.server;
import static com.melrinia.rncbbeta.start.AppFlow.signedIn;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session alarm that sign-in sets: in the background it refreshes the token, otherwise or on a
 * refusal the session ends.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * AppFlow.server() returns AppStart.server() too, so these tests and AppFlow's steps use the
     * same server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * The alarm's work, as the job queue runs it when the alarm fires.
     */
    private static void alarmFires() throws Exception {
        // create() followed by a direct onHandleWork runs the work on the test thread and skips
        // the alarm and the job queue.
        Robolectric.buildService(SessionControlService.class).create().get().onHandleWork(new Intent(AlarmReceiver.CUSTOM_INTENT));
    }

    @Test
    public void theAlarmRefreshesTheTokenInTheBackground() throws Exception {
        signedIn();
        AlarmManager alarms = (AlarmManager) App.mInstance.getSystemService(Context.ALARM_SERVICE);
        // Proves that sign-in scheduled an alarm before the test runs the alarm's work by hand.
        assertNotNull("sign-in sets the session alarm", shadowOf(alarms).getNextScheduledAlarm());
        String before = dataManager().getAccessToken().getAccessToken();
        // A false flag selects the path that refreshes the token.
        AppStorage.setBooleanValue("is_app_in_foreground", false, App.mInstance);

        alarmFires();
        // The refresh finishes asynchronously, so the test waits up to 10 seconds for the stored
        // access token to change.
        AppStart.waitFor(() -> !before.equals(dataManager().getAccessToken().getAccessToken()), 10000);
        // The new token must belong to the same client object the server holds for the signed-in
        // login.
        assertSame(ivanov(), server().state().clientByAccessToken(dataManager().getAccessToken().getAccessToken()));
    }

    @Test
    public void theSessionEndsWhenTheRefreshIsRefused() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        String token = dataManager().getAccessToken().getAccessToken();
        // The server revokes the session's token, so the refresh that follows is refused.
        server().state().revoke(token);
        AppStorage.setBooleanValue("is_app_in_foreground", false, App.mInstance);

        alarmFires();
        AppStart.waitFor(() -> AppStart.screen(drawer) instanceof UnAuthorizedFragment, 10000);
        assertTrue(AppStorage.getBooleanValue("is_session_over", App.mInstance));
    }

    @Test
    public void theAlarmEndsTheSessionInTheForegroundWithoutARefresh() throws Exception {
        signedIn();
        String token = dataManager().getAccessToken().getAccessToken();
        AppStorage.setBooleanValue("is_app_in_foreground", true, App.mInstance);

        alarmFires();
        assertTrue(AppStorage.getBooleanValue("is_session_over", App.mInstance));
        // The server still accepts the old token, so no refresh ran, since a refresh makes the
        // server drop the previous access token.
        assertNotEquals(null, server().state().clientByAccessToken(token));
    }
}
