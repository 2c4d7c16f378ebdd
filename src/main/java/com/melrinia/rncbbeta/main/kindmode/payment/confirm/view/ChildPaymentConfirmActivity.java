/*
 * Hosts the child phone-payment confirmation screen. It styles the toolbar and status bar, then
 * copies the amount and card from its launching intent into a bundle under the fragment's own keys
 * and puts ChildPaymentConfirmFragment in the container. The fragment is added only on a fresh
 * start.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.confirm.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ChildPaymentConfirmActivity extends BaseBackContainerActivity {

    /**
     * Intent extra keys that callers use to pass the amount (a double) and the card (a
     * Parcelable). openFragment re-keys them for the fragment.
     */
    public static final String PAYMENT_AMOUNT = "ChildPaymentConfirmActivity.PAYMENT_AMOUNT";
    public static final String CARD = "ChildPaymentConfirmActivity.CARD";

    private void initToolbarAndStatusBar() {
        setTitle(FieldConverter.getString(R.string.kind_card_phone_payment_confirm_title));
        setTitleColor(FieldConverter.getColor(R.color.black));

        // API 21 through 23 get a colored status bar. Because API 23 matches this first branch,
        // the light-status-bar branch runs only from API 24 up, and below 21 the status bar is
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.roseBudCherry));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        toolbar.setBackgroundColor(Color.WHITE);
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.roseBudCherry), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        // On restore the fragment manager brings the fragment back itself, and replacing it here
        // would discard that restored instance.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        Bundle ar = new Bundle();
        if (getIntent() != null) {
            // A missing amount extra becomes 0, and a missing card is stored as null.
            ar.putDouble(ChildPaymentConfirmFragment.PAYMENT_AMOUNT, getIntent().getDoubleExtra(PAYMENT_AMOUNT, 0));
            ar.putParcelable(ChildPaymentConfirmFragment.CARD, getIntent().getParcelableExtra(CARD));
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ChildPaymentConfirmFragment.class,ar))
                .commitAllowingStateLoss();
    }
}
