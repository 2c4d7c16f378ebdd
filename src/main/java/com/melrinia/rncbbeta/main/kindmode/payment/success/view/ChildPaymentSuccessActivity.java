/*
 * Hosts the child payment success fragment. On creation it colours the status bar and toolbar to
 * match the screen, then places ChildPaymentSuccessFragment in the container view. It adds the
 * fragment only on a fresh start, not when restoring.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.success.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ChildPaymentSuccessActivity extends BaseContainerActivity{

    private void initToolbarAndStatusBar() {
        // API 21 to 23 get a rose status bar; API 23 also passes this first test, so only API 24
        // and up reach the white bar with dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.roseBudCherry));
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setTitle("");
        toolbar.setBackgroundColor(Color.WHITE);
        // The toolbar may have no navigation icon, so tinting is done only when one is present.
        if(toolbar.getNavigationIcon()!=null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.roseBudCherry), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null)
            openFragment();
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the transaction run even after state has been saved,
        // accepting that it may be lost if the activity is then restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ChildPaymentSuccessFragment.class))
                .commitAllowingStateLoss();
    }
}
