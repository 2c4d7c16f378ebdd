/*
 * Sets the screen title and copies two parcelables from the launching Intent into fields. On first
 * creation it opens a CreditRepaymentSmsFragment with them under the fragment's own keys. The
 * fields are filled before openFragment reads them through createBundle, which is why getExtras
 * runs first in onCreate.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.event.AnalyticEventInfo;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditRepaymentCheckData;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts the SMS confirmation of an early repayment; passes the check built by the repayment form
 * and its analytics info to the fragment.
 */
public class CreditRepaymentSmsActivity extends BaseBackContainerActivity {

    public static final String REPAYMENT_CHECK_DATA = "CreditRepaymentSmsActivity.REPAYMENT_CHECK_DATA";
    /**
     * This value differs from the fragment's EVENT_INFO key, and createBundle maps one to the
     * other.
     */
    public static final String EVENT_INFO = "EVENT_INFO_KEY";

    private CreditRepaymentCheckData checkData;
    private AnalyticEventInfo eventInfo;

    private void getExtras() {
        // Without extras both fields stay null and are passed on as nulls. The fragment still
        // receives a non-null argument bundle.
        if (getIntent().getExtras() != null) {
            checkData = getIntent().getExtras().getParcelable(REPAYMENT_CHECK_DATA);
            eventInfo = getIntent().getExtras().getParcelable(EVENT_INFO);
        }
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CreditRepaymentSmsFragment.REPAYMENT_CHECK_DATA, checkData);
        bundle.putParcelable(CreditRepaymentSmsFragment.EVENT_INFO, eventInfo);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set on every creation, including recreation, when no new fragment is
        // opened.
        setTitle(FieldConverter.getString(R.string.credit_repayment_title));
        getExtras();
        // On recreation the restored fragment keeps its arguments, so nothing is added again.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(CreditRepaymentSmsFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
