/*
 * Sets the sign-up screen title and, on first creation only, puts SignUpTypeFragment into
 * R.id.container through the screen creator.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signuptype.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SignUpTypeActivity extends BaseBackContainerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.sign_up_screen_title));
        // After recreation the fragment manager brings the fragment back by itself, so replacing
        // it again would throw away its restored state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SignUpTypeFragment.class))
                .commitAllowingStateLoss();
    }
}
