/*
 * Hosts the notification settings screen: it sets the title and places
 * NotificationSettingsFragment in R.id.container on first creation.
 */
package com.melrinia.rncbbeta.main.settings.notification.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Активити.
 */
public class NotificationSettingsActivity extends BaseBackContainerActivity {
    /**************************************************************** #################### LIFE CYCLE ####################  ****************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.settings_notification_title));
        // After recreation the fragment manager restores the existing fragment, and replacing it
        // again would discard that fragment's state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    /**
     * Открыть фрагмент.
     */
    protected void openFragment() {
        // commitAllowingStateLoss lets the transaction proceed even if the activity state has
        // already been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(NotificationSettingsFragment.class))
                .commitAllowingStateLoss();
    }
}
