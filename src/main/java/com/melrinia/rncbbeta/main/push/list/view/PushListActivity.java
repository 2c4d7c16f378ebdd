/*
 * A screen titled as the push list whose container shows PushListFragment.
 */
package com.melrinia.rncbbeta.main.push.list.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts PushListFragment, the inbox of the pushes stored on the device.
 */
public class PushListActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.push_list_title));
        // Only on first creation; on restore the fragment manager brings back the fragment, and
        // replacing it would discard its state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // commitAllowingStateLoss does not throw when state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(PushListFragment.class))
                .commitAllowingStateLoss();
    }
}
