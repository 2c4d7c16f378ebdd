/*
 * Hosts the KIB code step of device attachment in a back-enabled container. On every creation it
 * restyles the status bar and toolbar to a light theme. On first creation it places
 * KibCodeFragment into the container, built with the empty Bundle from createBundle.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.kib.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class KibCodeActivity extends BaseBackContainerActivity {

    private void initToolbar() {
        // On API 21 through 23 the status bar turns turquoise. Only above M does it become white
        // with dark icons, because M falls into the first branch.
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

    private void getExtras() {
        getIntent().getExtras();
    }

    private Bundle createBundle() {
        return new Bundle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbar();
        // The fragment is added only when there is no saved state; after recreation the fragment
        // manager restores the existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(KibCodeFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
