/*
 * Hosts the debit list screen: it sets the title and places NewDebitListFragment in the container.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class NewDebitListActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.open_debit_screen_title));
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would create a second copy.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(NewDebitListFragment.class))
                .commitAllowingStateLoss();
    }
}
