/*
 * Hosts the tax recoupment certificate list screen: onCreate sets the title from a string resource
 * and, on a fresh start only, puts a TaxRecoupmentCertificateListFragment into R.id.container.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class TaxRecoupmentCertificateListActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.tax_recoupment_certificate_screen_title));
        // A non-null bundle means the activity is being restored and its fragment manager brings
        // back the earlier fragment, so replacing it here would throw that restored instance away.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(TaxRecoupmentCertificateListFragment.class))
                .commitAllowingStateLoss();
    }
}
