/*
 * Hosts the virtual card opening screen in a container that has a back action. The only job of
 * this activity is to place OpenVirtualCardFragment into R.id.container.
 */
package com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

public class OpenVirtualCardActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would create a duplicate.
        if(savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        R.id.container,
                        getScreenCreator().newInstance(OpenVirtualCardFragment.class)
                )
                .commitAllowingStateLoss();

    }
}
