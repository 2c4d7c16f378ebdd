/*
 * Hosts the question list screen. It reads the login response from its intent and passes it to a
 * SelectQuestionFragment placed in its container. On a restart the fragment manager restores the
 * fragment, so a new one is added only when there is no saved state.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.rest.response.LoginDataResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SelectQuestionActivity extends BaseBackContainerActivity {
    public static final String LOGIN_DATA = "SelectQuestionActivity.LOGIN_DATA";

    private LoginDataResponse mLoginDataResponse;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();

        // Uses the fragment's LOGIN_DATA key, not this activity's, because the fragment reads its
        // arguments with that key.
        bundle.putParcelable(SelectQuestionFragment.LOGIN_DATA, mLoginDataResponse);

        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            // A missing extra leaves the response null, and that null is passed on to the
            // fragment.
            mLoginDataResponse = getIntent().getExtras().getParcelable(LOGIN_DATA);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getExtras();

        setTitle(FieldConverter.getString(R.string.sign_up_question_screen_title));

        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // replace swaps out any fragment already in the container. commitAllowingStateLoss lets
        // the commit go through even after state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SelectQuestionFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
