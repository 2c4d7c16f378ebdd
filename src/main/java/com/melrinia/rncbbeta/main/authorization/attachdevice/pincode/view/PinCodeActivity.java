/*
 * Hosts one PinCodeFragment, passing it the first PIN and the change flag taken from the launch
 * intent's extras, and styles the status bar and toolbar. The same activity serves both the first
 * entry and the confirmation; the only difference is whether a PIN extra is present.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class PinCodeActivity extends BaseBackContainerActivity {

    public final static String PIN_CODE = "PinCodeActivity.PIN_CODE";
    public final static String IS_CHANGE_PIN_CODE = "PinCodeActivity.IS_CHANGE_PIN_CODE";

    private String mPinCode;
    private boolean isChangePinCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showIconToolbar(true);
        getExtras();
        initToolbar();
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it here would discard that restored instance.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // Re-keys the extras from the activity's key names to the fragment's, which getArgs reads.
        bundle.putString(PinCodeFragment.PIN_CODE, mPinCode);
        bundle.putBoolean(PinCodeFragment.IS_CHANGE_PIN_CODE, isChangePinCode);

        return bundle;
    }

    private void getExtras() {
        // Without extras both fields keep their defaults (null and false), which the presenter
        // treats as a first entry for a new binding.
        if (getIntent().getExtras() != null) {
            mPinCode = getIntent().getExtras().getString(PIN_CODE);
            isChangePinCode = getIntent().getExtras().getBoolean(IS_CHANGE_PIN_CODE);
        }
    }

    private void initToolbar() {

        // API 21 to 23 get a turquoise status bar; later versions get a white one with the light
        // flag set so its icons draw dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));

            }
        }
        toolbar.setBackgroundColor(Color.WHITE);

        if (toolbar.getNavigationIcon() != null) {
            // SRC_ATOP keeps the icon's shape and alpha but replaces its colour with turquoise.
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        }

    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator()
                                .newInstance(PinCodeFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

}
