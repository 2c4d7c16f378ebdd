/*
 * Hosts the bank offers list: sets the screen title and places BankOffersFragment in the
 * container.
 */
package com.melrinia.rncbbeta.main.bankoffers.offers.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

public class BankOffersActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setTitle(R.string.bank_offers_title);
        // Runs on every creation, recreation included; because the fragment is added with replace,
        // whatever is already in the container is swapped out rather than stacked.
        openFragment();
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the transaction go through even after state was saved, at
        // the cost of that change possibly not being restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(BankOffersFragment.class))
                .commitAllowingStateLoss();
    }
}
