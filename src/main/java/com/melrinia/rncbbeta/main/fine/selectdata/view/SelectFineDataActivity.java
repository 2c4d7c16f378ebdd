/*
 * Hosts the fine-data picker: it titles the screen with the document-type string and places a
 * SelectFineDataFragment in the container.
 */
package com.melrinia.rncbbeta.main.fine.selectdata.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SelectFineDataActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(FieldConverter.getString(R.string.document_type));

        // On recreation the fragment manager brings back the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SelectFineDataFragment.class))
                .commitAllowingStateLoss();
    }
}
