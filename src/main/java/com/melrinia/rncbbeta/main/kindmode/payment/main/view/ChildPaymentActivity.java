/*
 * Hosts the child payment screen. It styles the status bar and toolbar, then on first creation
 * places ChildPaymentFragment in the container. The card and limits are copied from the Intent
 * extras under this activity's keys into fragment arguments under the fragment's keys. The back
 * arrow finishes the activity with the close animation.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.main.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

public class ChildPaymentActivity extends BaseBackContainerActivity {

    public static final String CARD = "ChildPaymentActivity.CARD";
    public static final String LIMITS = "ChildPaymentActivity.LIMITS";

    @SuppressWarnings("deprecation")
    private void initToolbarAndStatusBar() {
        // API 21 to 23 take the first branch, since M is 23 and this test includes it. Only API 24
        // and up reach the white bar with light-status-bar icons, and older versions keep the
        // default colour.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.roseBudCherry));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setTitle("");
        toolbar.setBackgroundColor(Color.WHITE);

        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.roseBudCherry), PorterDuff.Mode.SRC_ATOP);

        toolbar.setNavigationOnClickListener(v -> {
            finish();
            UI.animationCloseActivity(this);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        // On recreation the fragment manager has already restored the fragment, and replacing it
        // would discard its restored state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        Bundle arg = new Bundle();
        arg.putParcelable(ChildPaymentFragment.CARD, getIntent().getParcelableExtra(CARD));
        arg.putParcelable(ChildPaymentFragment.LIMITS, getIntent().getParcelableExtra(LIMITS));

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ChildPaymentFragment.class, arg))
                .commitAllowingStateLoss();
    }
}
