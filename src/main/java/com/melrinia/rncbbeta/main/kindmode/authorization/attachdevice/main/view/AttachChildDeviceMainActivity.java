/*
 * Hosts the attach-device fragment inside an animated toolbar screen. onCreate reads the
 * change-PIN flag from the launching intent, then styles the status bar and toolbar. Only on first
 * creation does it place the fragment, forwarding the flag in its arguments bundle.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class AttachChildDeviceMainActivity extends BaseAnimatedToolbarActivity {

    public static final String IS_CHANGE_PIN = "AttachChildDeviceMainActivity.IS_CHANGE_PIN";

    private boolean isChangePin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before openFragment, because createBundle copies the flag read here; without
        // extras the flag stays false.
        getExtras();

        initToolbarAndStatusBar();

        // After recreation the fragment manager restores the existing fragment, so placing another
        // one would duplicate it.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            isChangePin = getIntent().getExtras().getBoolean(IS_CHANGE_PIN);
        }
    }

    void initToolbarAndStatusBar() {
        // API 21 to 23 get a solid roseBudCherry bar; because 23 is already taken by the first
        // branch, the second applies from API 24, giving a white bar with dark icons; below 21
        // nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.roseBudCherry));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        setTitle(FieldConverter.getString(R.string.attach_child_device_screen_title));

        // The icon is tinted only if the toolbar has one, which avoids a null dereference.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(
                    FieldConverter.getColor(R.color.roseBudCherry), PorterDuff.Mode.SRC_ATOP);
        }
    }

    protected void openFragment() {
        // replace swaps out whatever is already in the container, and commitAllowingStateLoss lets
        // the commit go through even after state was saved, at the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(AttachChildDeviceMainFragment.class,
                                createBundle()))
                .commitAllowingStateLoss();
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // The key must match the one the fragment reads in getArgs.
        bundle.putBoolean(AttachChildDeviceMainFragment.IS_CHANGE_PIN, isChangePin);
        return bundle;
    }

}
