package com.melrinia.rncbbeta.app;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * The app as the tests start it (robolectric.properties): Robolectric builds a new application for
 * each test but keeps the classes, so the singletons that the app holds in static fields would
 * outlive the test that made them (a response handler keeping the first test's token, a database
 * in the first test's folder, the file provider's folders). Each test starts as a new process would: without them.
 */
public class TestApp extends App {

    private static final String[] SINGLETONS = {
            "com.melrinia.rncbbeta.base.response.handler.MelriniaResponseHandler",
            "com.melrinia.rncbbeta.base.response.handler.SupportApiResponseHandler",
            "com.melrinia.rncbbeta.base.response.handler.PushResponseHandler",
            "com.melrinia.rncbbeta.base.screen.creator.ScreenCreator",
            "com.melrinia.rncbbeta.progressdialog.ProgressDialogManager",
            "com.melrinia.rncbbeta.database.AppDatabase",
            "com.melrinia.rncbbeta.managers.StateManager",
            "com.melrinia.rncbbeta.location.CustomPreferenceUtil",
            "com.melrinia.rncbbeta.rest.downloader.DownloadFileInstance",
            "com.melrinia.rncbbeta.azbuka.utils.ErrorHandlerAdapter",
            "com.ralrarex.azbuka.api.ApiClient",
            "com.ralrarex.azbuka.api.ErrorHandler",
    };

    @Override
    public void onCreate() {
        try {
            for (String name : SINGLETONS) {
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && field.getType().getName().equals(name)) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
            // ButterKnife's click debouncer turns clicks back on by a post to the main looper, which
            // is lost when a test ends right after a click; a new process starts with them on.
            Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
            // the file provider keeps the folders of the first test that shared a file
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
