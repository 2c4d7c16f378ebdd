/*
 * Hosts sign-up step 2. It reads the registration data from the launching intent and, on first
 * creation, places a new SignUpStep2Fragment in the container with that data under the fragment's
 * own key.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signupstep2.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.auth.RegistrationData;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SignUpStep2Activity extends BaseBackContainerActivity {

    public static final String REGISTRATION_DATA = "SignUpStep2Activity.REGISTRATION_DATA";

    private RegistrationData mRegistrationData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.sign_up_screen_title));
        getExtras();
        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would discard that fragment's state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            // Stays null when the intent has no extras; the fragment then receives a null value
            // under its key.
            mRegistrationData = getIntent().getExtras().getParcelable(REGISTRATION_DATA);
        }
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SignUpStep2Fragment.REGISTRATION_DATA, mRegistrationData);
        return bundle;
    }

    protected void openFragment() {
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.container, getScreenCreator().newInstance(SignUpStep2Fragment.class, createBundle()))
            .commitAllowingStateLoss();
    }
}
