/*
 * Hosts the legal support info screen. It sets the title from a string resource and places
 * LegalSupportInfoFragment into the container view.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.info.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class LegalSupportInfoActivity extends BaseBackContainerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.legal_support_info_screen_title));
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, where a plain commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(LegalSupportInfoFragment.class))
                .commitAllowingStateLoss();
    }
}
