/*
 * Hosts the payment success fragment, styles the status bar and toolbar by platform version, and
 * reports RESULT_PAYMENT_SUCCESS_SCREEN to its caller when the user backs out.
 */
package com.melrinia.rncbbeta.main.payment.paymentsuccess.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class PaymentSuccessActivity extends BaseContainerActivity {

    @Override
    public void onBackPressed() {
        // Set before super, so the result is in place when the activity finishes.
        setResult(Constants.RESULT_PAYMENT_SUCCESS_SCREEN);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbarAndStatusBar();

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private void initToolbarAndStatusBar() {
        // API 21 to 23 get a turquoise bar. Because that range includes M, the white bar with the
        // light-status-bar flag applies only from API 24, and below 21 neither branch runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        toolbar.setBackgroundColor(Color.WHITE);
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(PaymentSuccessFragment.class))
                .commitAllowingStateLoss();
    }
}
