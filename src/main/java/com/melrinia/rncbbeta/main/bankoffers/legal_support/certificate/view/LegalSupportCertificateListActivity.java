/*
 * Hosts the legal support certificate list. It sets the screen title from a string resource and
 * places LegalSupportCertificateListFragment into R.id.container, inside the back-navigation
 * container base activity.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class LegalSupportCertificateListActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.legal_support_certificate_list_screen_title));
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one already in the container and replacing it would drop that
        // restored instance.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(LegalSupportCertificateListFragment.class))
                .commitAllowingStateLoss();
    }
}
