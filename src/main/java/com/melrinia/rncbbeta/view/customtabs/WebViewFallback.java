package com.melrinia.rncbbeta.view.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Used when no browser serves Custom Tabs: the link goes to whatever app views it.
 */
public class WebViewFallback implements CustomTabsHelper.CustomTabFallback {

    @Override
    public void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
