/*
 * Reads the map's filter from the launching intent and opens FilterAtmFragment with it as the
 * fragment's argument, stored under the fragment's own key.
 */
package com.melrinia.rncbbeta.main.atm.filteratm.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.atm.FilterAtm;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts FilterAtmFragment and passes it the map's current filter.
 */
public class FilterAtmActivity extends BaseBackContainerActivity {

    public static final String FILTER_ATM = "FilterAtmActivity.FILTER_ATM";

    private FilterAtm mFilterAtm;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(FilterAtmFragment.FILTER_ATM, mFilterAtm);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            // The field stays null if the extra is absent, and the fragment's presenter then
            // starts from a default filter.
            mFilterAtm = getIntent().getExtras().getParcelable(FILTER_ATM);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        setTitle(FieldConverter.getString(R.string.filter_atm_screen_title));
        // On recreation the fragment manager brings back the existing fragment, so replacing it
        // again would rebuild the screen and lose its restored state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(FilterAtmFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
