/*
 * Sets the change-password title and, on first creation only, puts the change-password fragment
 * into the container.
 */
package com.melrinia.rncbbeta.main.settings.change_password.main.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts the change-password fragment.
 */
public class ChangePasswordActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.change_password_title));
        // After recreation the fragment manager restores the fragment already shown, so replacing
        // it again would throw away its restored state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // Commits even after state has been saved, so the transaction can be lost if the activity
        // is already stopping.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ChangePasswordFragment.class))
                .commitAllowingStateLoss();
    }
}
