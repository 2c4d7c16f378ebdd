/*
 * Sets the request-money title and, on first creation only, opens AddRequestMoneyFragment in the
 * container with the card taken from the intent.
 */
package com.melrinia.rncbbeta.main.requestmoney.add.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

/**
 * Hosts AddRequestMoneyFragment; the card to receive on comes in the intent under CARD.
 */
public class AddRequestMoneyActivity extends BaseBackContainerActivity {

    public static final String CARD = "AddRequestMoneyActivity.CARD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.payment_category_request_money);
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            // The extra is re-keyed from this activity's CARD to the fragment's CARD; with no
            // extras the bundle goes out empty and the fragment passes no product to its
            // presenter.
            if (getIntent().getExtras() != null) {
                bundle.putParcelable(AddRequestMoneyFragment.CARD, getIntent().getExtras().getParcelable(CARD));
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, getScreenCreator().newInstance(AddRequestMoneyFragment.class, bundle))
                    .commitAllowingStateLoss();
        }
    }
}
