/*
 * Shows the list screen for either opening a deposit or opening an account, chosen by a boolean
 * intent extra. onCreate reads the flag and sets the matching title. Only on a fresh start, with
 * no saved state, does it place DebitListFragment in the container, because a restored activity
 * gets its fragment back from the fragment manager.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class DebitListActivity extends BaseBackContainerActivity {

    public static final String IS_OPEN_DEBIT = "DebitListActivity.IS_OPEN_DEBIT";

    private boolean isOpenDebit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        setTitle(FieldConverter.getString(isOpenDebit ? R.string.open_debit_screen_title : R.string.open_account_screen_title));
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    /**
     * A missing extras bundle leaves isOpenDebit false, so the account title is used.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            isOpenDebit = getIntent().getExtras().getBoolean(IS_OPEN_DEBIT);
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(DebitListFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    /**
     * The flag is passed on under the fragment's own key, not under the activity's key.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(DebitListFragment.IS_OPEN_DEBIT, isOpenDebit);
        return bundle;
    }
}
