package com.melrinia.rncbbeta.start;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): boots the app, prints the texts of the screen reached and
 * saves a picture of it. Not part of the test run; started with -Dtest=StartCommand.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    @Test
    public void start() throws Exception {
        Activity activity = AppStart.launch();
        // the blocks of the main screen come in one by one: wait until the screen stays the same
        String[] shown = {""};
        long[] since = {System.currentTimeMillis()};
        AppStart.waitFor(() -> {
            String now = String.join("|", AppStart.visibleTexts(activity));
            if (!now.equals(shown[0])) {
                shown[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 2000;
        }, 20000);
        System.out.println("Screen: " + activity.getClass().getSimpleName()
                + (AppStart.screen(activity) != null ? " / " + AppStart.screen(activity).getClass().getSimpleName() : ""));
        for (String text : AppStart.visibleTexts(activity)) {
            System.out.println("  " + text);
        }
        File png = new File(System.getProperty("start.png", "target/start.png"));
        AppStart.savePng(activity, png);
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
