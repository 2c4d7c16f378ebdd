package com.melrinia.rncbbeta.start;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.MenuData;
import com.melrinia.rncbbeta.managers.DataManager;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melrinia.rncbbeta.view.pinview.PinLockView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.bankserver.BankInfoRoutes;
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

    /**
     * Taps the view with the id in the newest window that holds one (a dialog over the screen
     * first), as a finger does: see tap(View).
     */
    public static void tap(Activity activity, int id) throws Exception {
        View view = null;
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0 && view == null; i--) {
            if (ownedBy(roots.get(i), activity)) view = roots.get(i).findViewById(id);
        }
        if (view == null) view = activity.findViewById(id);
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on screen");
        tap(view);
    }

    /**
     * Taps the view as a finger does: the window that holds it laid out at 1080x1920 (the test
     * display), ACTION_DOWN and ACTION_UP at the centre of the view's place in that window, sent
     * to the window's decor view. Fails, naming the view, when it is not shown, has no size, is
     * disabled, or the touch lands on another view. A view below the window's edge is scrolled
     * into sight first, as the user scrolls to it.
     */
    public static void tap(View view) throws Exception {
        String name = name(view);
        AppStart.idle(20);
        if (!view.isShown()) throw new AssertionError(name + " is not shown");
        View root = view.getRootView();
        // also a window sized by its texts (a dialog's) that left the view no room: the test's
        // text metrics give a letter one pixel, where a phone's give it ten or more
        if (root.getWidth() == 0 || root.isLayoutRequested() || view.getWidth() == 0 || view.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError(name + " has no size");
        if (!view.isEnabled()) throw new AssertionError(name + " is disabled");
        int[] at = new int[2];
        settle(root, view, at);
        if (at[1] < 0 || at[1] + view.getHeight() > root.getHeight() || at[0] < 0 || at[0] + view.getWidth() > root.getWidth()) {
            if (pullUpSheet(view)) settle(root, view, at);
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            AppStart.idle(20);
            view.getLocationInWindow(at);
        }
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (x >= root.getWidth() || y >= root.getHeight() || x < 0 || y < 0) {
            throw new AssertionError(name + " is off the screen at " + (int) x + "," + (int) y);
        }
        View cover = coveringDialog(view, root);
        if (cover != null) throw new AssertionError("a tap on " + name + " lands on the dialog over it: " + texts(cover));
        View target = touched(root, x, y);
        boolean ours = target == view || (target != null && !view.isClickable() && isAncestor(target, view));
        if (!ours) {
            throw new AssertionError("a tap on " + name + " lands on " + (target == null ? "nothing that takes taps" : name(target)));
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        down.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0);
        up.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        AppStart.idle(100);
    }

    /**
     * Types the amount on the app's own keypad (utils/CustomKeyboard) of the newest window that
     * shows one: a tap on the key of each digit or sign.
     */
    public static void typeOnKeyboard(Activity activity, String amount) throws Exception {
        for (char c : amount.toCharArray()) {
            String key = Character.isDigit(c) ? String.valueOf(c) : c == '.' || c == ',' ? "dot"
                    : c == '+' ? "add" : c == '-' ? "sub" : c == '*' ? "mul" : c == '/' ? "div" : null;
            if (key == null) continue; // a space between thousands is not typed
            tap(activity, activity.getResources().getIdentifier("rl_cell_" + key, "id", activity.getPackageName()));
        }
    }

    /**
     * Types the amount into a field that the app's keypad serves, as a user does: a tap on the
     * field shows the keypad, C clears it, the keys type the amount, OK closes the keypad.
     */
    public static void typeAmount(Activity activity, int fieldId, String amount) throws Exception {
        tap(activity, fieldId);
        View keypad = activity.findViewById(R.id.keyboard);
        AppStart.waitFor(keypad::isShown, 5000);
        tap(activity, R.id.rl_cell_clear);
        typeOnKeyboard(activity, amount);
        tap(activity, R.id.rl_cell_ok);
        AppStart.waitFor(() -> !keypad.isShown(), 5000);
        AppStart.idle(100);
    }

    /**
     * The view that a touch at the point in the window goes to, as ViewGroup dispatches it: the
     * children under the point, the top one first, then the group itself when it takes taps.
     */
    private static View touched(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = touched(children.get(i), x, y);
                if (found != null) return found;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /**
     * The window of a dialog that shows over the activity window holding the view (a dialog is
     * modal: a touch goes to it), or null.
     */
    private static View coveringDialog(View view, View root) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity) || root != ((Activity) context).getWindow().getDecorView()) return null;
        return dialogIn(((FragmentActivity) context).getSupportFragmentManager());
    }

    private static View dialogIn(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
            View found = fragment.isAdded() ? dialogIn(fragment.getChildFragmentManager()) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString().trim().replace('\n', ' ');
    }

    /**
     * Lets the view come to rest where the screen shows it, its place left in at: a shown window
     * draws frames, and each frame moves a running scroll on (a pager turning to the tapped tab's
     * page, a smooth scroll, a sheet sliding up); Robolectric draws none, so they run here.
     */
    private static void settle(View root, View view, int[] at) throws InterruptedException {
        int[] was = new int[2];
        for (int i = 0; i < 50; i++) {
            view.getLocationInWindow(was);
            frame(root);
            view.getLocationInWindow(at);
            if (was[0] == at[0] && was[1] == at[1]) break;
            AppStart.idle(20);
        }
    }

    /**
     * Pulls up the bottom sheet that holds the view when it is not yet open in full, as the user
     * drags a sheet up to reach its lower rows; false when no such sheet holds it.
     */
    private static boolean pullUpSheet(View view) throws InterruptedException {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            ViewGroup.LayoutParams params = ((View) p).getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
                BottomSheetBehavior<?> sheet = (BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
                if (sheet.getState() == BottomSheetBehavior.STATE_EXPANDED) return false;
                sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                AppStart.idle(20);
                return true;
            }
        }
        return false;
    }

    /**
     * What a drawn frame does to the scrolls of the window's views: computeScroll on each.
     */
    private static void frame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) frame(((ViewGroup) view).getChildAt(i));
        }
    }

    private static boolean ownedBy(View root, Activity activity) {
        if (root == activity.getWindow().getDecorView()) return true;
        Context context = root.getContext();
        while (context instanceof ContextWrapper && context != activity) context = ((ContextWrapper) context).getBaseContext();
        return context == activity;
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p == ancestor) return true;
        }
        return false;
    }

    private static String name(View view) {
        // an id the code gave the view (a menu item's, a generated one) names no resource
        String id = view.getId() == View.NO_ID || (view.getId() & 0xff000000) == 0 ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + " " + id + text;
    }

    /**
     * The roots of the shown windows (the activity's, a dialog's, a popup's), the newest last.
     */
    @SuppressWarnings("unchecked")
    public static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>();
        for (View root : (List<View>) views.get(instance)) {
            if (root.isShown()) roots.add(root);
        }
        return roots;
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
        PinLockView keypad = activity.findViewById(R.id.pin_lock_view);
        for (char digit : pin.toCharArray()) tap(withText(keypad, String.valueOf(digit))); // its key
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
        if (BankInfoRoutes.pendingNotification(ivanov()) != null) {
            // the bank's personal notification opens over the main screen until the client closes it
            AppStart.waitFor(() -> AppStart.screen(drawer) != null && AppStart.screen(drawer).isAdded()
                    && AppStart.screen(drawer).getChildFragmentManager().findFragmentByTag("PubNotificationDialog.TAG") != null, 10000);
            AppStart.idle(100);
            tap(drawer, R.id.base_btn_dialog_negative);
        }
        return drawer;
    }

    /**
     * A drawer menu item, tapped: the toolbar's menu button opens the drawer, the item's row is
     * tapped (the menu scrolled down to it), and the drawer slides shut.
     */
    public static void openMenu(DrawerMenuActivity drawer, int id) throws Exception {
        ViewGroup toolbar = drawer.findViewById(R.id.tb_drawer_menu);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) tap(toolbar.getChildAt(i));
        }
        frames(drawer, 500);
        String title = null;
        for (MenuData item : dataManager().getMenuList(true)) {
            if (item.getId() == id && item.getType() == MenuData.ITEM_TYPE) title = item.getTitle();
        }
        RecyclerView menu = drawer.findViewById(R.id.rv_drawer_menu);
        View row = null;
        for (int tries = 0; row == null && tries < 20; tries++) {
            for (int i = 0; i < menu.getChildCount() && row == null; i++) {
                row = id == MenuData.AUTH ? menu.getChildAt(i).findViewById(R.id.tv_auth) // the header's sign-in link
                        : withText(menu.getChildAt(i), title);
            }
            if (row == null) {
                menu.scrollBy(0, menu.getHeight() / 2);
                AppStart.idle(20);
            }
        }
        if (row == null) throw new AssertionError("no drawer item " + id);
        tap(row);
        frames(drawer, 500);
    }

    /**
     * The frames the phone draws meanwhile: the drawer slides in and out while it is drawn.
     */
    public static void frames(Activity activity, long millis) throws Exception {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (long drawn = 0; drawn < millis; drawn += 20) {
            AppStart.idle(20);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text != null && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
