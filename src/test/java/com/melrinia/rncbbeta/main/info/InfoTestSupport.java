package com.melrinia.rncbbeta.main.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.start.AppFlow;
import com.melrinia.rncbbeta.start.AppStart;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in bank server (AppStart's, one per JVM) for the bank information tests, the two ways they reach
 * a screen (from the app's start through a view of the window the splash opens, or opened with the
 * intent its caller builds), a menu item tapped and a view found by what it holds.
 */
public abstract class InfoTestSupport {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * Starts the app from its launcher, taps the view with the id on the window the splash opens
     * (a block of the main screen) and opens the screen that the tap starts.
     */
    static Activity fromStart(int viewId) throws Exception {
        Activity main = AppStart.launch();
        AppStart.waitFor(() -> main.findViewById(viewId) != null && main.findViewById(viewId).isShown(), 10000);
        AppFlow.tap(main.findViewById(viewId));
        return AppFlow.next(main, 5000);
    }

    /**
     * Taps the item of the screen's menu as the user does: the toolbar's overflow button, then the
     * item's row in the list that it opens.
     */
    static void tapMenu(Activity screen, int title) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(screen.getResources()
                .getIdentifier("abc_action_menu_overflow_description", "string", screen.getPackageName())),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        AppFlow.tap(found.get(0));
        List<View> windows = AppFlow.windows();
        found.clear();
        windows.get(windows.size() - 1).findViewsWithText(found, screen.getString(title), View.FIND_VIEWS_WITH_TEXT);
        AppFlow.tap(found.get(0));
        AppStart.idle(300); // the list takes the tap once the row has shown pressed
    }

    /**
     * The first view with the id under the root whose texts hold the text, shown or not.
     */
    static View viewWith(View root, int id, String text) {
        if (root.getId() == id && holds(root, text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWith(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(App.mInstance, screen);
    }
}
