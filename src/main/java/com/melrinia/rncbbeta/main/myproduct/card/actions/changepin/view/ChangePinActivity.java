/*
 * Reads a product and a PIN-check result from the launching intent, styles the status bar and a
 * white toolbar for the PIN screen, and on first creation puts the PIN fragment into
 * R.id.container with both values in its arguments. The activity's own extra keys differ from the
 * fragment's argument keys, so createBundle copies each value across under the fragment's keys.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.rest.response.ChangePinCheck;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts ChangePinFragment; passes the card and the result of the PIN check on to it.
 */
public class ChangePinActivity extends BaseBackContainerActivity {

    /**
     * Intent extra keys; callers must use these, not the fragment's keys.
     */
    public static final String BASE_PRODUCT = "ChangePinActivity.BASE_PRODUCT";
    public static final String CHANGE_PIN_CHECK = "ChangePinActivity.CHANGE_PIN_CHECK";

    private BaseProduct mBaseProduct;
    private ChangePinCheck mChangePinCheck;

    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putParcelable(ChangePinFragment.BASE_PRODUCT, mBaseProduct);
        args.putParcelable(ChangePinFragment.CHANGE_PIN_CHECK, mChangePinCheck);
        return args;
    }

    private void getExtras() {
        // Without extras both fields stay null and the fragment receives null values.
        if (getIntent().getExtras() != null) {
            mBaseProduct = getIntent().getExtras().getParcelable(BASE_PRODUCT);
            mChangePinCheck = getIntent().getExtras().getParcelable(CHANGE_PIN_CHECK);
        }
    }

    private void initToolbarAndStatusBar() {
        // On API 21 to 23 the bar is tinted turquoise; above that it turns white with dark icons.
        // API 23 already matches the first test, so the light bar is used only from API 24 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setTitle(FieldConverter.getString(R.string.card_change_pin));
        toolbar.setBackgroundColor(Color.WHITE);
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        getExtras();
        // After a recreate the fragment manager restores the fragment itself, so it is added only
        // on first creation.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ChangePinFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
