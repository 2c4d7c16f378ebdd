/*
 * Hosts the registration-success fragment in the base activity's container. The screen has an
 * empty title, a white toolbar and no home or up button, so the toolbar offers no way back.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Host activity for the registration-success fragment, with a plain white toolbar and no back
 * arrow.
 */
public class KindCardRegistrationSuccessActivity extends BaseBackContainerActivity {

    private void initToolbarAndStatusBar() {
        // On API 21 to 23, the status bar is painted turquoise. Because the first test includes M,
        // the light-status-bar branch with a white bar runs only from API 24 up. Below API 21,
        // neither branch runs, which matches setStatusBarColor being available only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        setTitle("");
        toolbar.setBackgroundColor(Color.WHITE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        // On recreation the fragment manager restores the fragment that is already there.
        // Replacing only when savedInstanceState is null avoids building a second instance.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // commitAllowingStateLoss commits even after the state was saved. A transaction made that
        // late is not kept if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(
                R.id.container, getScreenCreator().newInstance(KindCardRegistrationSuccessFragment.class)).commitAllowingStateLoss();
    }
}
