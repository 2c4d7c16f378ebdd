/*
 * Sets the security title and, on a first creation only, puts a SettingsSecurityFragment into
 * R.id.container.
 */
package com.melrinia.rncbbeta.main.userprofile.security.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts the security settings fragment (PIN change, fingerprint sign-in).
 */
public class SettingsSecurityActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.security_title));
        // After recreation the fragment manager restores the fragment, so replacing it again would
        // discard that one.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // Commits even after the state was saved, though such a change can be lost.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SettingsSecurityFragment.class))
                .commitAllowingStateLoss();
    }
}
