/*
 * Hosts the SMS-code step of device attachment. It takes a LoginResponse from the launching
 * intent, colours the status bar and toolbar, and on first creation puts SmsCodeFragment in the
 * container with that response stored under the fragment's own key. When the activity is recreated
 * with saved state, the fragment manager restores the existing fragment, so openFragment is not
 * called again.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.rest.response.LoginResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SmsCodeActivity extends BaseBackContainerActivity {
    /**
     * Intent extra key for the LoginResponse. It differs from the fragment's key, which is why
     * createBundle stores the value again under SmsCodeFragment.LOGIN_RESPONSE_DATA.
     */
    public static final String LOGIN_RESPONSE_DATA = "SmsCodeActivity.LOGIN_RESPONSE_DATA";

    /**
     * Stays null when the intent has no extras or no value under the key; the fragment then
     * receives a null parcelable.
     */
    private LoginResponse mLoginResponseData;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SmsCodeFragment.LOGIN_RESPONSE_DATA, mLoginResponseData);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mLoginResponseData = getIntent().getExtras().getParcelable(LOGIN_RESPONSE_DATA);
        }
    }

    private void initToolbar() {
        // API 21 through 23 (M included) gets a turquoise status bar. The else-if therefore runs
        // only above M, where a light-status-bar flag with a white colour keeps the icons
        // readable. Below 21 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        toolbar.setBackgroundColor(Color.WHITE);
        // The navigation icon can be absent, so it is tinted turquoise only when present, to stand
        // out on the white toolbar.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showIconToolbar(true);
        // Must run before openFragment, because createBundle reads mLoginResponseData.
        getExtras();
        initToolbar();
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the replace go through even after state was saved, at the
        // risk of that change not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, getScreenCreator().newInstance(SmsCodeFragment.class, createBundle())).commitAllowingStateLoss();
    }

}
