package com.melrinia.rncbbeta.main.onboarding.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;

/**
 * Hosts OnBoardingFragment in R.id.container and hands it the slides from the launching intent.
 */
public class OnBoardingActivity extends BaseContainerActivity {

    /**
     * Intent extra key for the ArrayList of OnBoardItem. Callers must use this exact string.
     */
    public static final String ONBOARD_ITEMS = "OnBoardingActivity.ONBOARD_ITEMS";

    private Bundle createBundle() {
        Bundle args = new Bundle();
        if (getIntent().getExtras() != null) {
            args.putParcelableArrayList(OnBoardingFragment.ONBOARD_ITEMS,
                    getIntent().getExtras().getParcelableArrayList(ONBOARD_ITEMS));
        }
        return args;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, getScreenCreator().newInstance(OnBoardingFragment.class, createBundle()))
                    .commitAllowingStateLoss();
        }
    }
}
