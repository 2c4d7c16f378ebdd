package com.melrinia.rncbbeta.main.info;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.auth.AccessToken;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import com.melrinia.rncbbeta.start.AppStart;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.bankserver.BankServer;
import stubs.bankserver.BankState;

/**
 * The stand-in bank server (AppStart's, one per JVM) with the app pointed at it; helpers to reach
 * a screen from the app's start or open it as its caller does, wait for the answers and read what
 * the screen shows.
 */
public abstract class InfoTestSupport {

    static final String DEVICE_ID = "p12-test-device";

    static BankServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.server();
    }

    @Before
    public void deviceId() {
        Settings.Secure.putString(App.mInstance.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
    }

    /**
     * The seeded client, signed in on this device: the device is bound (api-token) and holds an
     * access token, as after the sign-in screens.
     */
    static BankState.Client signIn() {
        BankState.Client client = server.state().client(1001);
        AppStorage.setStringValue("api_key", server.state().bind(client, DEVICE_ID, "Robolectric").apiToken, App.mInstance);
        BankState.Token token = server.state().issueToken(client);
        App.mInstance.getComponent().dataManager().setAccessToken(new Gson().fromJson(
                "{\"access_token\":\"" + token.accessToken + "\",\"token_type\":\"Bearer\",\"refresh_token\":\""
                        + token.refreshToken + "\",\"expires_in\":900}", AccessToken.class));
        return client;
    }

    /**
     * Starts the app from its launcher, taps the view with the id on the window the splash opens
     * (a block of the main screen) and opens the screen that the tap starts.
     */
    static Activity fromStart(int viewId) throws Exception {
        Activity main = AppStart.launch();
        waitUntil(() -> main.findViewById(viewId) != null && main.findViewById(viewId).isShown());
        main.findViewById(viewId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(App.mInstance, screen);
    }

    /**
     * Lets the main thread run, frames included, until the condition holds (the server answers on
     * a worker thread).
     */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached");
    }

    static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
