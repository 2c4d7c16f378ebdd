/*
 * Hosts the insurance offer screen: on creation it sets the title and places a new
 * InsuranceFragment in the container.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurrance.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

public class InsuranceActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.insurance_title);
        openFragment();
    }


    protected void openFragment() {
        // commitAllowingStateLoss lets the transaction run even after the activity state was
        // saved, where commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, getScreenCreator().newInstance(InsuranceFragment.class)).commitAllowingStateLoss();
    }

}
