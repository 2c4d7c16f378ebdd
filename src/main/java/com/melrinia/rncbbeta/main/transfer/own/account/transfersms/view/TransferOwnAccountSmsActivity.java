/*
 * Hosts the SMS confirmation step of a transfer between the user's own accounts. On creation it
 * restyles the status bar and toolbar. On first creation only, it places the confirmation fragment
 * into the container.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.transfersms.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class TransferOwnAccountSmsActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        // A null bundle means first creation. After recreation the fragment manager restores the
        // existing fragment, so replacing again would rebuild it and drop its state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private void initToolbarAndStatusBar() {

        final int sdkVersion = Build.VERSION.SDK_INT;
        // API 21 to 23 gets a turquoise status bar. API 23 matches this branch first, so the
        // light-status-bar branch runs only from API 24 up. Below 21 nothing changes.
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP && sdkVersion <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        // A single space makes the toolbar show no visible title text.
        setTitle(" ");

        toolbar.setBackgroundColor(Color.WHITE);
        // Tints the navigation icon only when one is set. SRC_ATOP keeps the icon's shape and
        // replaces its colour.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }


    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(TransferOwnAccountSmsFragment.class))
                .commitAllowingStateLoss();
    }
}
