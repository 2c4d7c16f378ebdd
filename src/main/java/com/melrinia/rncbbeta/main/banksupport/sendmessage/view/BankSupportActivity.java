/*
 * Hosts the bank-support screen: it sets the title from a string resource and places a
 * BankSupportFragment, built by the screen creator, into the container view.
 */
package com.melrinia.rncbbeta.main.banksupport.sendmessage.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class BankSupportActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.bank_support_title));
        // The fragment is added only on a fresh start; after a restore the fragment manager
        // already holds the restored fragment, and replacing it would throw that state away.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(BankSupportFragment.class))
                .commitAllowingStateLoss();
    }
}
