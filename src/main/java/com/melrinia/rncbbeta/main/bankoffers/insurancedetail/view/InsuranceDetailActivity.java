/*
 * Hosts the insurance detail screen. It reads the sum and age count from the launching intent and
 * places an InsuranceDetailFragment carrying them into the container.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurancedetail.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceSum;

public class InsuranceDetailActivity extends BaseBackContainerActivity {

    public static final String SUM = "InsuranceDetailActivity.SUM";
    public static final String AGE = "InsuranceDetailActivity.AGES";

    private InsuranceSum sum;
    private int ages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.insurance_title_insurance_detail);

        // Must run before openFragment, which copies sum and ages into the fragment's arguments.
        getExtras();

        openFragment();
    }

    protected void openFragment() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(InsuranceDetailFragment.SUM, sum);
        bundle.putInt(InsuranceDetailFragment.AGES, ages);
        // commitAllowingStateLoss lets the replace go through even after state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(InsuranceDetailFragment.class, bundle))
                .commitAllowingStateLoss();
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            sum = getIntent().getExtras().getParcelable(SUM);
            // A missing age extra gives -1; with no extras at all, ages stays 0 and sum stays
            // null.
            ages = getIntent().getExtras().getInt(AGE, -1);
        }
    }
}
