/*
 * Reads a flag and two parcelables from the launching intent, titles the screen with the deposit's
 * name, and on first creation places a DebitRateListFragment in R.id.container. The same three
 * values are passed on to the fragment under the fragment's own keys. getExtras must run before
 * setTitle and openFragment, because both read the fields it fills.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.DepositsName;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebit;

public class DebitRateListActivity extends BaseBackContainerActivity {

    public static final String IS_OPEN_DEBIT = "DebitRateListActivity.IS_OPEN_DEBIT";
    public static final String DEPOSIT_DATA = "DebitRateListActivity.DEPOSIT_DATA";
    public static final String OPEN_DEBIT = "DebitRateListActivity.OPEN_DEBIT";
    private boolean isOpenDebit;

    private DepositsName mDepositData;

    private OpenDebit mOpenDebit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        // Requires the intent to carry a DEPOSIT_DATA parcelable, since mDepositData stays null
        // when there are no extras.
        setTitle(mDepositData.getName());
        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would discard the restored instance.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            isOpenDebit = getIntent().getExtras().getBoolean(IS_OPEN_DEBIT);
            mDepositData = getIntent().getExtras().getParcelable(DEPOSIT_DATA);
            mOpenDebit = getIntent().getExtras().getParcelable(OPEN_DEBIT);
        }
    }


    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(DebitRateListFragment.class,
                        createBundle()))
                .commitAllowingStateLoss();
    }

    /**
     * The activity and fragment key strings differ, so each value is copied under
     * DebitRateListFragment's constants.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(DebitRateListFragment.IS_OPEN_DEBIT, isOpenDebit);
        bundle.putParcelable(DebitRateListFragment.DEPOSIT_DATA, mDepositData);
        bundle.putParcelable(DebitRateListFragment.OPEN_DEBIT, mOpenDebit);
        return bundle;
    }
}
