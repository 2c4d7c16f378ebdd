/*
 * Hosts the tax document-type picker: it sets the screen title and places the picker fragment in
 * the container view.
 */
package com.melrinia.rncbbeta.main.taxes.selectdata.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SelectTaxesDataActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.document_type));
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.container, getScreenCreator().newInstance(SelectTaxesDataFragment.class)).commitAllowingStateLoss();
    }
}
