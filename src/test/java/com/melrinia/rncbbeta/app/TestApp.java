package com.melrinia.rncbbeta.app;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The app as the tests start it (robolectric.properties): Robolectric builds a new application for
 * each test but keeps the classes, so the singletons that the app holds in static fields would
 * outlive the test that made them (a response handler keeping the first test's token, a database
 * in the first test's folder). Each test starts as a new process would: without them.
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
