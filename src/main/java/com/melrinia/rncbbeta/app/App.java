package com.melrinia.rncbbeta.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.melrinia.rncbbeta.database.AppDatabase;
import com.melrinia.rncbbeta.di.component.ApplicationComponent;
import com.melrinia.rncbbeta.di.component.DaggerApplicationComponent;
import com.melrinia.rncbbeta.di.module.ApplicationModule;
import com.melrinia.rncbbeta.di.module.LogNetModule;
import com.melrinia.rncbbeta.di.module.NetModule;
import com.melrinia.rncbbeta.menu.event.AppInBackgroundEvent;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.Executors;

/**
 * The application: holds the one application component and the instance that code without a
 * Context of its own reaches through {@link #mInstance}.
 */
public class App extends Application {

    public static App mInstance;

    private ApplicationComponent mApplicationComponent;

    /**
     * Number of activities between onStart and onStop; the app is in the foreground while it is
     * above zero.
     */
    private int mStartedActivities;

    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built: NetModule and the managers read App.mInstance.
        mInstance = this;

        initFresco();

        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .netModule(new NetModule())
                .logNetModule(new LogNetModule())
                .build();

        registerActivityLifecycleCallbacks(new ForegroundTracker());

        // Opens the database while the splash shows: on a fresh install its creation seeds the
        // main screen's default blocks, which the main screen reads once when it opens.
        Executors.newSingleThreadExecutor().execute(
                () -> AppDatabase.getInstance(this).getOpenHelper().getWritableDatabase());
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    /**
     * Fresco without its native libraries: Java memory chunks, the Java transcoder and no native
     * code.
     */
    private void initFresco() {
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(this, config, null, false);
    }

    /**
     * Keeps the "is_app_in_foreground" flag that the session alarm and the drawer menu read, and
     * posts AppInBackgroundEvent when the last visible activity stops.
     */
    private class ForegroundTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityStarted(Activity activity) {
            if (mStartedActivities++ == 0) {
                AppStorage.setBooleanValue(Constants.IS_APP_IN_FOREGROUND, true, App.this);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--mStartedActivities == 0) {
                AppStorage.setBooleanValue(Constants.IS_APP_IN_FOREGROUND, false, App.this);
                EventBus.getDefault().post(new AppInBackgroundEvent());
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
