/*
 * Activity with a back-enabled container that sets the screen title and hosts a
 * DearPeopleFragment, passing on the provider id it was started with.
 */
package com.melrinia.rncbbeta.main.bankoffers.dearpeople.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

public class DearPeopleActivity extends BaseBackContainerActivity {

    public static final String PROVIDER_ID = "DearPeopleActivity.PROVIDER_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dear_people_activity_title);

        if (savedInstanceState == null)
            openFragment();
    }

    protected void openFragment() {
        Bundle bundle = new Bundle();
        // Moves the id from the activity's extra key to the fragment's own key. With no extras the
        // bundle stays empty, and the fragment then reads null.
        if (getIntent().getExtras() != null) {
            String contractNumber = getIntent().getExtras().getString(PROVIDER_ID);
            bundle.putString(DearPeopleFragment.PROVIDER_ID, contractNumber);
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(DearPeopleFragment.class, bundle))
                .commitAllowingStateLoss();
    }
}
