/*
 * Sets the bank-list title and, only on first creation, puts SbpBankListFragment into
 * R.id.container. That fragment later sets this activity's result and finishes it.
 */
package com.melrinia.rncbbeta.main.sbp.banklist.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

/**
 * Hosts SbpBankListFragment, which sets the chosen bank as this activity's result.
 */
public class SbpBankListActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.sbp_bank_list_title);
        // After a restore the fragment manager brings the fragment back, so it is not added again.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, getScreenCreator().newInstance(SbpBankListFragment.class, new Bundle()))
                    .commitAllowingStateLoss();
        }
    }
}
