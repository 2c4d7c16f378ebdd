/*
 * Activity with a back-enabled container that sets the screen title and places a
 * CardPrivilegeFragment in the container.
 */
package com.melrinia.rncbbeta.main.bankoffers.card_privilege.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class CardPrivilegeActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.card_privilege_screen_title));

        // Runs only on a fresh start. After recreation the fragment manager already restores the
        // previous fragment, so replacing it again would throw away its restored state.
        if (savedInstanceState == null)
            openFragment();
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(CardPrivilegeFragment.class))
                .commitAllowingStateLoss();
    }
}
