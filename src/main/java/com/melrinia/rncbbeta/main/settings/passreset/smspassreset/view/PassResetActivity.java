/*
 * Colours the status bar and toolbar for this step and adds the fragment only on first creation.
 * After recreation, the fragment manager restores the existing fragment with its saved state.
 */
package com.melrinia.rncbbeta.main.settings.passreset.smspassreset.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts PassResetFragment, the SMS code step of the password reset.
 */
public class PassResetActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showIconToolbar(true);
        initToolbar();
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private void initToolbar() {
        // API 21 to 23 take this branch, 23 included, so the light status bar branch below runs
        // only from API 24; below 21 neither branch runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        toolbar.setBackgroundColor(Color.WHITE);
        // The toolbar may have no navigation icon, so the icon is tinted only when present.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        }
    }

    protected void openFragment() {
        // Commits even after state has been saved, accepting that the change may be lost in that
        // case.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(PassResetFragment.class))
                .commitAllowingStateLoss();
    }
}
