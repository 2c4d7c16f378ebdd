/*
 * Hosts the SMS-confirmation fragment for a client transfer. onCreate styles the status bar and
 * toolbar, then places the fragment into R.id.container only when the activity starts fresh.
 */
package com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ClientTransferSmsActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) openFragment();
    }

    private void initToolbarAndStatusBar() {
        // API 23 passes this first test, so the light-status-bar branch runs only from API 24 up.
        // For example, API 23 gets a turquoise bar, while API 24 gets a white bar with dark icons.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 23) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setTitle(" ");
        toolbar.setBackgroundColor(Color.WHITE);
        // The toolbar may have no navigation icon; when one exists, SRC_ATOP tints it turquoise so
        // it stays visible on the white toolbar.
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the commit go through even after the state has been saved,
        // accepting that such a transaction may be missing after restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(ClientTransferSmsFragment.class))
                .commitAllowingStateLoss();
    }

}
