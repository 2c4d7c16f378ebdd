/*
 * Hosts the tax recoupment info fragment in a back-enabled container activity and sets the screen
 * title from a string resource.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class TaxRecoupmentnfoActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.tax_recoupment_screen_title));
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(TaxRecoupmentnfoFragment.class))
                .commitAllowingStateLoss();
    }
}
