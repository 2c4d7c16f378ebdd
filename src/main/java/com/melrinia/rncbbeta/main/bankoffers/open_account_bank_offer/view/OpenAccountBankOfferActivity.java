/*
 * Hosts OpenAccountBankOfferFragment in the back-button container with an empty argument bundle.
 */
package com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

/**
 * Hosts OpenAccountBankOfferFragment; the offer needs no extras.
 */
public class OpenAccountBankOfferActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.open_account_title);
        // On a restore the fragment manager brings the fragment back, so the new one is added only
        // on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container,
                            getScreenCreator().newInstance(OpenAccountBankOfferFragment.class, new Bundle()))
                    .commitAllowingStateLoss();
        }
    }
}
