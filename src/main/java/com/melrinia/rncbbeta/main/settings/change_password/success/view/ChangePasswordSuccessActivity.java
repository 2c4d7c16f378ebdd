/*
 * Gives the toolbar a white background and, on first creation, puts the password-change success
 * fragment into the container.
 */
package com.melrinia.rncbbeta.main.settings.change_password.success.view;

import android.graphics.Color;
import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;

/**
 * Hosts the password-change success fragment.
 */
public class ChangePasswordSuccessActivity extends BaseContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundColor(Color.WHITE);
        // Skipped on recreation, where the fragment manager restores the fragment already shown.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    /**
     * Uses replace, so any fragment already in the container is removed first.
     */
    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ChangePasswordSuccessFragment.class))
                .commitAllowingStateLoss();
    }
}
