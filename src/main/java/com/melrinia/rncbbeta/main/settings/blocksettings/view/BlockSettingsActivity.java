/*
 * Hosts the block settings screen in a back-navigable container activity. It sets the localized
 * title and, on first creation only, places a BlockSettingsFragment into the container.
 */
package com.melrinia.rncbbeta.main.settings.blocksettings.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class BlockSettingsActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.settings_block_settings));
        // A non-null state means the activity is being recreated and the fragment manager restores
        // the earlier fragment, so adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(BlockSettingsFragment.class))
                .commitAllowingStateLoss();
    }
}
