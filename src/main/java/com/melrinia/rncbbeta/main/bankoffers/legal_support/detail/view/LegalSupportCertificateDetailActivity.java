/*
 * Hosts the certificate detail fragment. It reads the certificate parcelable from its launch
 * intent, copies it into a bundle under the fragment's own key, and places the fragment in the
 * container.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.bankoffer.LegalSupport;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class LegalSupportCertificateDetailActivity extends BaseBackContainerActivity {

    public static final String LEGAL_SUPPORT_CERTIFICATE_DATA = "LegalSupportCertificateDetailActivity.LEGAL_SUPPORT_CERTIFICATE_DATA";

    private LegalSupport mLegalSupport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.legal_support_certificate_detail_screen_title));
        // Extras are read on every creation. The fragment is added only on a fresh start, because
        // after recreation the fragment manager restores the existing one.
        getExtras();
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mLegalSupport = getIntent().getExtras().getParcelable(LEGAL_SUPPORT_CERTIFICATE_DATA);
        }
    }

    private Bundle createBundle() {
        Bundle data = new Bundle();
        data.putParcelable(LegalSupportCertificateDetailFragment.LEGAL_SUPPORT_CERTIFICATE_DATA, mLegalSupport);
        return data;
    }

    protected void openFragment() {
        Fragment fragment = getScreenCreator().newInstance(
                LegalSupportCertificateDetailFragment.class,
                createBundle());
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved, but the change is then lost if that state is restored later.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }
}
