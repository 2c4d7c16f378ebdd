/*
 * Hosts the device-attach screen in a back-navigable container: it reads the change-PIN flag from
 * the launching intent and passes it, under the fragment's own key, to a newly created
 * AttachDeviceMainFragment.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.main.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

public class AttachDeviceMainActivity extends BaseBackContainerActivity {

    public static final String IS_CHANGE_PIN = "AttachDeviceMainActivity.IS_CHANGE_PIN";

    private boolean isChangePin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showIconToolbar(true);
        getExtras();
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would drop that instance's state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(AttachDeviceMainFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(AttachDeviceMainFragment.IS_CHANGE_PIN, isChangePin);

        return bundle;
    }

    private void getExtras() {
        // Without extras isChangePin stays false, so the screen opens in attach mode.
        if (getIntent().getExtras() != null) {
            isChangePin = getIntent().getExtras().getBoolean(IS_CHANGE_PIN);
        }
    }
}
