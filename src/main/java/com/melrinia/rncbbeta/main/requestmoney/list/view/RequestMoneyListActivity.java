/*
 * Hosts the money-request list: it reads the incoming/outgoing flag from the intent extras, sets
 * the matching title, and on first creation places RequestMoneyListFragment in R.id.container,
 * passing the flag on under the fragment's own key.
 */
package com.melrinia.rncbbeta.main.requestmoney.list.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class RequestMoneyListActivity extends BaseBackContainerActivity {

    public static final String IS_INPUT_REQUEST = "RequestMoneyListActivity.IS_INPUT_REQUEST";

    private boolean isInputRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setTitle and openFragment, since both read isInputRequest; without
        // extras the flag stays false and the outgoing title is used.
        getExtras();
        setTitle(
                isInputRequest ?
                        FieldConverter.getString(R.string.request_money_input_screen_title) :
                        FieldConverter.getString(R.string.request_money_output_screen_title));

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(RequestMoneyListFragment.IS_INPUT_REQUEST, isInputRequest);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            isInputRequest = getIntent().getExtras().getBoolean(IS_INPUT_REQUEST);
        }
    }

    /**
     * Uses replace rather than add, so any fragment already in the container is swapped out.
     */
    protected void openFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, getScreenCreator().newInstance(RequestMoneyListFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
