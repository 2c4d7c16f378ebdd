/*
 * Reads a credit position from the launching Intent and opens a CreditDetailFragment in the
 * container with that position as its argument.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

/**
 * Hosts the detail of the credit at the given position of the credit list.
 */
public class CreditDetailActivity extends BaseBackContainerActivity {

    public static final String CREDIT_POSITION = "CreditDetailActivity.CREDIT_POSITION";

    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private void getExtras() {
        // Without extras, position stays 0 and the fragment opens on the first credit.
        if (getIntent().getExtras() != null) {
            position = getIntent().getExtras().getInt(CREDIT_POSITION);
        }
    }

    private Bundle createBundle() {
        Bundle args = new Bundle();
        // The activity and the fragment use different key strings, so the value is copied across
        // under the fragment's key.
        args.putInt(CreditDetailFragment.CREDIT_POSITION, position);
        return args;
    }

    protected void openFragment() {
        // commitAllowingStateLoss does not throw if state was already saved, but the transaction
        // can then be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(CreditDetailFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
