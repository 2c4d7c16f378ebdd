/*
 * Hosts ExchangeFragment in the container layout under the exchange title.
 */
package com.melrinia.rncbbeta.main.exchange.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

public class ExchangeActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.exchange_title));

        // On recreation the fragment manager already restores the previous fragment into the
        // container, and replacing it here would discard that instance and its state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, getScreenCreator().newInstance(ExchangeFragment.class));
        // The commit goes ahead even if the activity's state was already saved, and the
        // transaction may then be lost.
        ft.commitAllowingStateLoss();
    }
}
