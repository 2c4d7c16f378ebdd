/*
 * Hosts the sign-up SMS code step. It reads two session strings from the launching intent and
 * passes them to a SignUpSmsCodeFragment placed in the container, re-keyed under the fragment's
 * own argument names. The fragment is added only on a fresh creation.
 */
package com.melrinia.rncbbeta.main.authorization.signup.smscode.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SignUpSmsCodeActivity extends BaseBackContainerActivity {

    /**
     * Callers put their values under these keys on the intent. They differ from the fragment's
     * argument keys, so createBundle maps each value across.
     */
    public static final String SESSION = "SignUpSmsCodeActivity.SESSION";
    public static final String SMS_CODE_SESSION = "SignUpSmsCodeActivity.SMS_CODE_SESSION";

    private String mSession;
    private String mSmsCodeSession;

    /* --- BUNDLE SYSTEMS --- */
    private Bundle createBundle() {
        // The bundle gets whatever the fields hold, so it carries null strings if the intent had
        // no extras.
        Bundle args = new Bundle();
        args.putString(SignUpSmsCodeFragment.SESSION, mSession);
        args.putString(SignUpSmsCodeFragment.SMS_CODE_SESSION, mSmsCodeSession);
        return args;
    }

    /**
     * With no extras, both fields keep their previous values, which are null on first creation.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mSession = getIntent().getExtras().getString(SESSION);
            mSmsCodeSession = getIntent().getExtras().getString(SMS_CODE_SESSION);
        }
    }
    /* --- END BUNDLE SYSTEMS --- */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.sign_up_screen_title));
        // Extras must be read before openFragment, because createBundle copies the fields at that
        // moment.
        getExtras();
        // On recreation the fragment manager restores the existing fragment, so replacing it here
        // would discard its state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        R.id.container,
                        getScreenCreator().newInstance(SignUpSmsCodeFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
