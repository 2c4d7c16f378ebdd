/*
 * Hosts the first sign-up step. It reads the sign-up type from the launching intent and passes it
 * in the arguments of a SignUpStep1Fragment placed in the container. The fragment is added only on
 * first creation; after recreation the fragment manager restores the existing one.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signupstep1.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.auth.SignUpType;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SignUpStep1Activity extends BaseBackContainerActivity {

    public static final String SIGN_UP_TYPE = "SignUpStep1Activity.SIGN_UP_TYPE";

    private SignUpType mSignUpType;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // The type is moved from the activity's key to the fragment's own key, which the fragment
        // reads in getArgs.
        bundle.putParcelable(SignUpStep1Fragment.SIGN_UP_TYPE, mSignUpType);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            // With no extras the type stays null; the fragment then receives a null parcelable and
            // shows no type-specific field setup.
            mSignUpType = getIntent().getExtras().getParcelable(SIGN_UP_TYPE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.sign_up_screen_title));
        getExtras();
        if (savedInstanceState == null) {
            openFragment();
        }
    }


    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SignUpStep1Fragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
