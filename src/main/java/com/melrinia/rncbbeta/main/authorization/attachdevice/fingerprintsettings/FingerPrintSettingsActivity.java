/*
 * Hosts the fingerprint setup step of device attachment. On every creation it restyles the status
 * bar and toolbar to a light theme, and on first creation it places FingerPrintSettingsFragment
 * into the container. Back navigation reports RESULT_FINGER_PRINT_INIT_SCREEN to the caller. The
 * fragment reports the same code when it finishes the activity, so the caller sees one result
 * whichever way the screen closes.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.fingerprintsettings;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class FingerPrintSettingsActivity extends BaseContainerActivity {

    private void initToolbar() {
        // The ranges overlap at M. On API 21 through 23 the first branch wins and paints the
        // status bar turquoise, so the white light-status-bar branch only runs above M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        toolbar.setBackgroundColor(Color.WHITE);
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().
                    setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Constants.RESULT_FINGER_PRINT_INIT_SCREEN);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(FingerPrintSettingsFragment.class))
                .commitAllowingStateLoss();
    }
}
