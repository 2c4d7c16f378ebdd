/*
 * Hosts the contact-bank fragment in a container activity with a back-enabled bar and the bank
 * support title.
 */
package com.melrinia.rncbbeta.main.banksupport.contactbank.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ContactBankActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.bank_support_title));
            // Only on a fresh start, because after recreation the fragment manager restores the
            // fragment itself and a new one is not built over it.
            if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the commit go through even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                getScreenCreator().<ContactBankFragment>newInstance(ContactBankFragment.class)).commitAllowingStateLoss();
    }
}
