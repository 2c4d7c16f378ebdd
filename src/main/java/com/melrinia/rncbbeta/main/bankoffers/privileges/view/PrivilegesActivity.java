/*
 * Container activity for the privileges screen that sets the title and adds PrivilegesFragment,
 * copying the PROVIDER_ID extra from its intent into the fragment's arguments.
 */
package com.melrinia.rncbbeta.main.bankoffers.privileges.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

public class PrivilegesActivity extends BaseBackContainerActivity {

    public static final String PROVIDER_ID = "PrivilegesActivity.PROVIDER_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.privileges_title);
        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // a first start.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        Bundle args = new Bundle();
        // Without extras the fragment gets an empty bundle; a missing key puts null.
        if (getIntent().getExtras() != null) {
            args.putString(PrivilegesFragment.PROVIDER_ID,getIntent().getExtras().getString(PROVIDER_ID));
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(PrivilegesFragment.class, args))
                .commitAllowingStateLoss();
    }
}
