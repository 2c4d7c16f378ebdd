/*
 * Hosts the child SMS-code step. It reads a login response parcel from the launching intent,
 * styles the status bar and toolbar, and places ChildSmsCodeFragment in R.id.container with that
 * parcel under the fragment's own key. onCreate reads the extras before the fragment bundle is
 * built, and adds the fragment only on first creation, since on recreation the fragment manager
 * restores the existing one.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.rest.response.LoginResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ChildSmsCodeActivity extends BaseBackContainerActivity {
    /**
     * Intent extra key the launcher must use; createBundle re-keys the value under
     * ChildSmsCodeFragment.LOGIN_RESPONSE_DATA.
     */
    public static final String LOGIN_RESPONSE_DATA = "ChildSmsCodeActivity.LOGIN_RESPONSE_DATA";
    /**
     * Stays null when the intent has no extras or lacks the key, and that null is passed on to the
     * fragment unchanged.
     */
    private LoginResponse mLoginResponseData;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ChildSmsCodeFragment.LOGIN_RESPONSE_DATA, mLoginResponseData);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mLoginResponseData = getIntent().getExtras().getParcelable(ChildSmsCodeActivity.LOGIN_RESPONSE_DATA);
        }
    }


    void initToolbarAndStatusBar() {
        // M itself satisfies this first test, so the light-status-bar branch runs only above M;
        // below Lollipop neither branch runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.wisteria));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status bar flag draws dark icons so they stay visible on the white status
            // bar set next.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        setTitle(FieldConverter.getString(R.string.attach_child_confirm_screen_title));
        toolbar.setBackgroundColor(Color.WHITE);
        setTitleColor(Color.BLACK);

        // A toolbar may have no navigation icon; SRC_ATOP tints only the icon's drawn pixels
        // wisteria.
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.wisteria), PorterDuff.Mode.SRC_ATOP);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbarAndStatusBar();
        if (savedInstanceState == null) openFragment();
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ChildSmsCodeFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
