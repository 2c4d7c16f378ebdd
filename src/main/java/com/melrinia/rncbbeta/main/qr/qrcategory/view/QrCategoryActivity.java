/*
 * Hosts the QR category screen: it sets the title and, on a fresh start only, places the category
 * fragment into the container.
 */
package com.melrinia.rncbbeta.main.qr.qrcategory.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class QrCategoryActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.qr_category_screen_title));
        // On recreation the fragment manager restores the existing fragment; replacing it here
        // would discard that instance and its state.
        if(savedInstanceState==null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, getScreenCreator().newInstance(QrCategoryFragment.class)).commitAllowingStateLoss();
    }

}
