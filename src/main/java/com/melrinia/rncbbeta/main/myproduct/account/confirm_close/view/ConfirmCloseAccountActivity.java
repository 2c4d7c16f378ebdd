/*
 * Reads the account from the launching intent, titles the screen from the account's type, and on
 * first creation only puts a ConfirmCloseAccountFragment into the container. The fragment gets the
 * same account under its own argument key. The activity uses the account only for the title and to
 * pass it on; the confirming happens in the fragment.
 */
package com.melrinia.rncbbeta.main.myproduct.account.confirm_close.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts the SMS confirmation of an account or deposit closing; the title follows the account type
 * as on the close screen.
 */
public class ConfirmCloseAccountActivity extends BaseBackContainerActivity {

    /**
     * Intent extra key under which the launcher puts the Parcelable account; if it is absent, no
     * title is set and the fragment receives a null account.
     */
    public static final String ACCOUNT = "ConfirmCloseAccountActivity.ACCOUNT";
    private Account mAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        if (mAccount != null) {
            // A type of PCURRENT in any letter case picks the account title; every other type gets
            // the debit title.
            setTitle(mAccount.getType().equalsIgnoreCase("PCURRENT")
                    ? FieldConverter.getString(R.string.account_close_title)
                    : FieldConverter.getString(R.string.debit_close_title));
        }
        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mAccount = getIntent().getExtras().getParcelable(ACCOUNT);
        }
    }

    private Bundle createBundle() {
        Bundle result = new Bundle();
        result.putParcelable(ConfirmCloseAccountFragment.ACCOUNT, mAccount);
        return result;
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ConfirmCloseAccountFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
