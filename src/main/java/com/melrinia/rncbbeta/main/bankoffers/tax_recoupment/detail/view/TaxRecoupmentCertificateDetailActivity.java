/*
 * Hosts the tax recoupment certificate detail fragment. The certificate arrives as a parcelable
 * intent extra under TAX_RECOUPMENT_CERTIFICATE_DATA and is kept in mTaxRecoupment. It is then
 * passed on in a fresh bundle under the fragment's own key, and the fragment is placed in
 * R.id.container only on a first start.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.bankoffer.TaxRecoupment;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class TaxRecoupmentCertificateDetailActivity extends BaseBackContainerActivity {

    public static final String TAX_RECOUPMENT_CERTIFICATE_DATA = "TaxRecoupmentCertificateDetailActivity.TAX_RECOUPMENT_CERTIFICATE_DATA";

    private TaxRecoupment mTaxRecoupment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.tax_recoupment_detail_title));
        // Read on every creation, so after recreation the certificate is taken again from the
        // intent extras.
        getExtras();
        // Skipped after recreation because the fragment manager restores the existing fragment;
        // replacing it would reset its state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            // Without the extra, mTaxRecoupment stays null and the fragment later receives a null
            // certificate.
            mTaxRecoupment = getIntent().getExtras().getParcelable(TAX_RECOUPMENT_CERTIFICATE_DATA);
        }
    }

    private Bundle createBundle() {
        Bundle data = new Bundle();
        // The fragment reads its own key, not the activity's key, so the certificate must be put
        // in again under that key.
        data.putParcelable(TaxRecoupmentCertificateDetailFragment.TAX_RECOUPMENT_CERTIFICATE_DATA, mTaxRecoupment);
        return data;
    }

    protected void openFragment() {
        Fragment fragment = getScreenCreator().newInstance(
                TaxRecoupmentCertificateDetailFragment.class,
                createBundle());
        // commitAllowingStateLoss commits even after the activity state was saved, which means
        // this replace can be lost if that state is restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }
}
