/*
 * Hosts StatementFilterFragment in its container. The caller's four extras (current start and end,
 * product open date, selection mode) are copied into the fragment's arguments under the fragment's
 * own keys. The result the caller gets back is set by the fragment, not by this activity.
 */
package com.melrinia.rncbbeta.main.myproduct.filter.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;

/**
 * Hosts the statement period filter. Callers pass the current period and the product's open date
 * and get back result 10057 with the chosen kind and dates.
 */
public class StatementFilterActivity extends BaseContainerActivity {

    /**
     * Extra keys the caller sets; createBundle copies each one to the matching
     * StatementFilterFragment key.
     */
    public static final String START_DATE = "StatementFilterActivity.START_DATE";
    public static final String END_DATE = "StatementFilterActivity.END_DATE";
    public static final String OPEN_DATE = "StatementFilterActivity.OPEN_DATE";
    public static final String SELECTION_MODE = "StatementFilterActivity.SELECTION_MODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation. After recreation, the fragment manager restores the fragment
        // with its arguments.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private Bundle createBundle() {
        Bundle args = new Bundle();
        // With no extras the fragment gets an empty bundle, so its setArguments receives four
        // nulls.
        if (getIntent().getExtras() != null) {
            args.putSerializable(StatementFilterFragment.START_DATE, getIntent().getExtras().getSerializable(START_DATE));
            args.putSerializable(StatementFilterFragment.END_DATE, getIntent().getExtras().getSerializable(END_DATE));
            args.putSerializable(StatementFilterFragment.OPEN_DATE, getIntent().getExtras().getSerializable(OPEN_DATE));
            args.putSerializable(StatementFilterFragment.SELECTION_MODE, getIntent().getExtras().getSerializable(SELECTION_MODE));
        }
        return args;
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // at the risk of it being lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(StatementFilterFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
