package com.melrinia.rncbbeta.main.sbp.phone.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

/**
 * Hosts the SBP transfer: SbpPhoneFragment first, then SbpMainFragment in the same container. The
 * source product and default-bank flag come in the intent under BASE_PRODUCT and IS_DEFAULT_BANK.
 */
public class SbpPhoneActivity extends BaseBackContainerActivity {

    public static final String BASE_PRODUCT = "SbpPhoneActivity.BASE_PRODUCT";
    public static final String IS_DEFAULT_BANK = "SbpPhoneActivity.IS_DEFAULT_BANK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.payment_category_sbp);
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            if (getIntent().getExtras() != null) {
                bundle.putParcelable(SbpPhoneFragment.BASE_PRODUCT, getIntent().getExtras().getParcelable(BASE_PRODUCT));
                bundle.putBoolean(SbpPhoneFragment.IS_DEFAULT_BANK, getIntent().getExtras().getBoolean(IS_DEFAULT_BANK, true));
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, getScreenCreator().newInstance(SbpPhoneFragment.class, bundle))
                    .commitAllowingStateLoss();
        }
    }
}
