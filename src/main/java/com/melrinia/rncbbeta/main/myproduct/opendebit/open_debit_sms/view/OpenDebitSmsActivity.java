/*
 * Hosts the SMS confirmation screen for opening a debit product. It reads a title and an
 * open-debit flag from the launching intent, sets the title, and puts OpenDebitSmsFragment into
 * R.id.container with the flag passed as its argument.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

public class OpenDebitSmsActivity extends BaseBackContainerActivity {


    public static final String SCREEN_TITLE = "OpenDebitSmsActivity.SCREEN_TITLE";
    public static final String IS_OPEN_DEBIT = "OpenDebitSmsActivity.IS_OPEN_DEBIT";

    private String title;
    private boolean isOpenDebit;


    /**
     * Stores the flag under the fragment's own IS_OPEN_DEBIT key, which is the key
     * OpenDebitSmsFragment reads its argument from.
     */
    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putBoolean(OpenDebitSmsFragment.IS_OPEN_DEBIT, isOpenDebit);
        return args;
    }

    /**
     * With no extras, title stays null and isOpenDebit stays false.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString(SCREEN_TITLE);
            isOpenDebit = getIntent().getExtras().getBoolean(IS_OPEN_DEBIT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        setTitle(title);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would put a second one in the container.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(OpenDebitSmsFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

}
