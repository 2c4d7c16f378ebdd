/*
 * Hosts the operation list screen. It sets the screen title and, on a fresh start only, puts a new
 * OperationListFragment into the container view.
 */
package com.melrinia.rncbbeta.main.operation.list.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class OperationListActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(FieldConverter.getString(R.string.operation_screen_title));

        // After recreation the fragment manager has already restored the earlier fragment, so
        // replacing it again would drop its state. Only a fresh start opens the fragment.
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        } else {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(OperationListFragment.class))
                .commitAllowingStateLoss();
    }
}
