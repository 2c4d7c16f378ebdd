package com.melrinia.rncbbeta.view.customtabs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Empty service a browser binds to while a Custom Tab is open, which keeps the app's process
 * alive (see CustomTabsHelper.addKeepAliveExtra).
 */
public class KeepAliveService extends Service {

    private static final Binder sBinder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return sBinder;
    }
}
