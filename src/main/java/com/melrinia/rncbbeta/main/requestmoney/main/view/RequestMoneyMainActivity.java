/*
 * Sets the request-money title and, on first creation only, puts the hub fragment into
 * R.id.container through the screen creator.
 */
package com.melrinia.rncbbeta.main.requestmoney.main.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

/**
 * Hosts RequestMoneyMainFragment.
 */
public class RequestMoneyMainActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.payment_category_request_money);
        // After a restore the fragment manager brings the fragment back itself, so replacing it
        // here would swap it for a fresh one and lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, getScreenCreator().newInstance(RequestMoneyMainFragment.class, new Bundle()))
                    .commitAllowingStateLoss();
        }
    }
}
