/*
 * Hosts the tour bonus application: sets the screen title from a string resource and places
 * TourBonusFragment in R.id.container.
 */
package com.melrinia.rncbbeta.main.tour_bonus.main.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts TourBonusFragment, the application form of the tour bonus.
 */
public class TourBonusActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.tour_bonus_screen_title));
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and a second replace would rebuild the form.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, getScreenCreator().newInstance(TourBonusFragment.class, new Bundle()))
                    .commitAllowingStateLoss();
        }
    }
}
