/*
 * Hosts the UIN payment screen in an animated-toolbar activity: it styles the status bar and
 * toolbar icon, sets the title, and on a first start places UinPaymentFragment in the container.
 */
package com.melrinia.rncbbeta.main.gmp.uin.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class UinPaymentActivity extends BaseAnimatedToolbarActivity {

    private void initToolbar(){
        // SDK 21 to 23 get a turquoise status bar; from 24 on (23 is caught by the first branch)
        // the bar is white with dark icons via the light status bar flag; below 21 it is left as
        // is.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 23){
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= 23){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setTitle(FieldConverter.getString(R.string.uin_payment_title));

        if (toolbar.getNavigationIcon() != null){
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when there is no saved state.
        if (savedInstanceState == null){
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(UinPaymentFragment.class))
                .commitAllowingStateLoss();
    }
}
