/*
 * Reads a list position and a transition type from the launching intent and, on first creation
 * only, hands both to an AccountDetailFragment under the fragment's own keys. If the extras are
 * missing, both ints stay at zero.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

/**
 * Hosts the detail of the account or deposit at the given position of the account list; the
 * transition type tells which list order the position belongs to.
 */
public class AccountDetailActivity extends BaseBackContainerActivity {

    public static final String CREDIT_POSITION = "AccountDetailActivity.CREDIT_POSITION";
    public static final String TRANSITION_TYPE = "AccountDetailActivity.TRANSITION_TYPE";

    private int position;
    private int transitionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        // On recreation the fragment manager brings the fragment back with its arguments, so it is
        // not replaced again.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            // getInt returns 0 for an absent key, so a launch without this extra opens position 0.
            position = getIntent().getExtras().getInt(CREDIT_POSITION);
            transitionType = getIntent().getExtras().getInt(TRANSITION_TYPE);
        }
    }

    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putInt(AccountDetailFragment.ACCOUNT_POSITION, position);
        args.putInt(AccountDetailFragment.TRANSITION_TYPE, transitionType);
        return args;
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(AccountDetailFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
