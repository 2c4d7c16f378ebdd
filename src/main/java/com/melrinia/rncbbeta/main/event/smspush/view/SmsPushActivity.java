/*
 * Hosts the SMS push screen: it reads the push text from the launching intent and hands it to a
 * SmsPushFragment placed in the container.
 */
package com.melrinia.rncbbeta.main.event.smspush.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;

public class SmsPushActivity extends BaseContainerActivity {

    /**
     * Intent extra key that callers use to pass the push text to this activity.
     */
    public static final String PUSH_BODY = "SmsPushActivity.PUSH_BODY";
    private String mPushBody;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // The value is re-keyed under the fragment's own constant, so the two keys must stay
        // distinct as they are.
        bundle.putString(SmsPushFragment.PUSH_BODY, mPushBody);
        return bundle;
    }

    private void getExtras() {
        // Without extras mPushBody stays null and the fragment gets a null body.
        if (getIntent().getExtras() != null)
            mPushBody = getIntent().getExtras().getString(PUSH_BODY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getExtras();
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null)
            openFragment();
    }

    protected void openFragment() {
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SmsPushFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
