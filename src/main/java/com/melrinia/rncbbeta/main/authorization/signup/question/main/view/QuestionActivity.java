/*
 * Hosts QuestionFragment. It reads the session and login data from its launching Intent and hands
 * them, under the fragment's own keys, to the fragment it places in the container.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.main.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.rest.response.LoginDataResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class QuestionActivity extends BaseBackContainerActivity {
    public static final String SESSION = "QuestionActivity.SESSION";
    public static final String LOGIN_DATA = "QuestionActivity.LOGIN_DATA";
    private String mSession;
    private LoginDataResponse mLoginDataResponse;

    /**
     * Both fields stay null when the Intent has no extras, and the fragment then gets a Bundle
     * that holds nulls.
     */
    private void getExtras() {
        if(getIntent().getExtras() != null) {
            mSession = getIntent().getExtras().getString(SESSION);
            mLoginDataResponse = getIntent().getExtras().getParcelable(LOGIN_DATA);
        }
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(QuestionFragment.SESSION, mSession);
        bundle.putParcelable(QuestionFragment.LOGIN_DATA, mLoginDataResponse);

        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.sign_up_screen_title));
        getExtras();
        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would throw away that fragment's state.
        if(savedInstanceState == null) {
            openFragment();
        }
    }

    /**
     * commitAllowingStateLoss does not throw if the activity state was already saved, but the
     * transaction may then be lost.
     */
    protected void openFragment() {
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.container, getScreenCreator().newInstance(QuestionFragment.class, createBundle())).
                commitAllowingStateLoss();
    }
}
