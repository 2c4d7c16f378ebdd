/*
 * Shows the event list screen. On creation it sets the title from a string resource. Only on a
 * first start does it place a new EventListFragment into the container.
 */
package com.melrinia.rncbbeta.main.event.list.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class EventListActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(FieldConverter.getString(R.string.event_list_title));

        // A non-null bundle means the activity is being restored, and the fragment manager
        // restores the fragment already shown, so replacing it here would make a second instance.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(EventListFragment.class))
                .commitAllowingStateLoss();
    }

}
