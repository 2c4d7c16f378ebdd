/*
 * A back-button container activity that sets the favourite provider screen title and puts
 * FavoriteProviderListFragment into its container.
 */
package com.melrinia.rncbbeta.main.favoriteprovider.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts the favourite provider list, opened from the main screen with request code 1046.
 */
public class FavoriteProviderListActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(FieldConverter.getString(R.string.favorite_provider_screen_title));

        // Only on a first start; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that restored state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(FavoriteProviderListFragment.class))
                .commitAllowingStateLoss();
    }
}
