package com.melrinia.rncbbeta.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.MenuData;
import com.melrinia.rncbbeta.managers.DataManager;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.pinview.PinLockView;

import org.robolectric.Robolectric;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.bankserver.BankServer;
import stubs.bankserver.BankState;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the job tests share: open a screen the way the app does, type and tap, read the code the
 * stand-in server sent by SMS, and start from a device already bound with its PIN.
 */
public final class AppFlow {

    public static final String PHONE = "+79781234567";
    public static final String PIN = "1357";

    private AppFlow() {
    }

    public static BankServer server() throws Exception {
        return AppStart.server();
    }

    public static BankState.Client ivanov() throws Exception {
        return server().state().client(1001);
    }

    public static DataManager dataManager() {
        return App.get(App.mInstance).getComponent().dataManager();
    }

    /**
     * The last code the phone received by SMS, as the user reads it.
     */
    public static String smsCode(String phone) throws Exception {
        Matcher matcher = Pattern.compile("(\\d{6})").matcher(server().state().lastSmsTo(phone));
        matcher.find();
        return matcher.group(1);
    }

    /**
     * Starts the activity the given one asked for (with its extras), as the system would.
     */
    public static Activity next(Activity from, long timeoutMillis) throws Exception {
        Intent[] next = new Intent[1];
        AppStart.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMillis);
        Class<? extends Activity> target = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(target, next[0]).setup().get();
        AppStart.idle(300);
        return activity;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) throws Exception {
        View view = activity.findViewById(id);
        view.setEnabled(true);
        view.performClick();
        AppStart.idle(100);
    }

    /**
     * The texts on screen, the open dialogs' included (errors come in the progress dialog).
     */
    public static String shownTexts(Activity activity) {
        StringBuilder texts = new StringBuilder(String.join("\n", AppStart.visibleTexts(activity)));
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                collect(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), texts);
            }
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append('\n').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void enterPin(Activity activity, String pin) throws Exception {
        ((PinLockView) activity.findViewById(R.id.pin_lock_view)).setPin(pin);
        AppStart.idle(100);
    }

    /**
     * A device bound earlier: the server knows it, the app keeps its credentials and PIN.
     */
    public static void boundDevice() throws Exception {
        BankState.Device device = server().state().bindDevice(ivanov(), "Robolectric");
        App app = App.mInstance;
        AppStorage.setStringValue("username", device.username, app);
        AppStorage.setStringValue("password", devicePassword(device), app);
        AppStorage.setStringValue("pin_code", PIN, app);
        AppStorage.setBooleanValue("is_user_binding", true, app);
        AppStorage.setIntValue("last_onboarded_version", 61, app); // signed in on this version before
    }

    private static String devicePassword(BankState.Device device) throws Exception {
        java.lang.reflect.Field field = BankState.Device.class.getDeclaredField("password");
        field.setAccessible(true);
        return (String) field.get(device);
    }

    /**
     * From the app's start on a bound device: the PIN signs in and the main screen opens.
     */
    public static DrawerMenuActivity signedIn() throws Exception {
        boundDevice();
        DrawerMenuActivity drawer = (DrawerMenuActivity) AppStart.launch();
        enterPin(drawer, PIN);
        AppStart.waitFor(() -> dataManager().getAccessToken() != null, 10000);
        AppStart.idle(500);
        return drawer;
    }

    /**
     * A drawer menu item, tapped.
     */
    public static void openMenu(DrawerMenuActivity drawer, int id) throws Exception {
        drawer.onMenuItemClick(new MenuData(id, "", "", 0));
        AppStart.idle(500);
    }
}
