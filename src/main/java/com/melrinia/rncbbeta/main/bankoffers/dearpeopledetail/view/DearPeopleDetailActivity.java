/*
 * Hosts DearPeopleDetailFragment in the container and passes it the provider ID taken from the
 * starting intent.
 */
package com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

/**
 * Host of the "care for relatives" detail; hands the offer's provider to the fragment.
 */
public class DearPeopleDetailActivity extends BaseBackContainerActivity {

    /**
     * The extra's key differs from the fragment's argument key, so onCreate copies the value from
     * one key to the other.
     */
    public static final String PROVIDER_ID = "DearPeopleDetailActivity.PROVIDER_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dear_people_activity_title);
        // After a restore the fragment manager brings the fragment back, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // Without extras the fragment still gets an empty bundle, and its PROVIDER_ID then
            // reads as null.
            if (getIntent().getExtras() != null) {
                args.putString(DearPeopleDetailFragment.PROVIDER_ID, getIntent().getExtras().getString(PROVIDER_ID));
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, getScreenCreator().newInstance(DearPeopleDetailFragment.class, args))
                    .commitAllowingStateLoss();
        }
    }
}
