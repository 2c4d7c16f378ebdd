/*
 * Hosts the insurance calculator. It reads the age list from the intent extras and, on first
 * creation only, places an InsuranceCalculateFragment in R.id.container with that list in its
 * arguments. On recreation no new fragment is added, because the one already restored keeps its
 * saved state.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceAge;

import java.util.ArrayList;

public class InsuranceCalculateActivity extends BaseBackContainerActivity {
    public static final String AGES = "InsuranceCalculateActivity.AGES";
    private ArrayList<InsuranceAge> ages;

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            // ages stays null when the intent has no extras, and the fragment then receives a null
            // list.
            ages = getIntent().getExtras().getParcelableArrayList(AGES);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.insurance_title_insurance_calculate);
        getExtras();
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment(){
        Bundle bundle = new Bundle();
        // The list goes under the fragment's own AGES key, which the fragment's getArgs reads in
        // onCreate.
        bundle.putParcelableArrayList(InsuranceCalculateFragment.AGES, this.ages);

        // Replace runs only on the first onCreate; on recreation the restored fragment is kept
        // with its saved state. commitAllowingStateLoss avoids a crash when state is already
        // saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(InsuranceCalculateFragment.class, bundle))
                .commitAllowingStateLoss();
    }
}
