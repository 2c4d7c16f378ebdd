/*
 * Hosts one early repayment screen, chosen by type. onCreate reads the intent extras into fields.
 * On first creation openFragment picks the type from the credit detail, or from the repay type
 * extra when there is no detail, and places the partial, full or tabbed fragment into the
 * container with arguments built from those fields. The toolbar back button closes the activity
 * with its close animation.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Payment;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.view.EarlyCreditRepaymentFullFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.view.EarlyCreditRepaymentPartialFragment;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

public class EarlyCreditRepaymentActivity extends BaseBackContainerActivity {

    /**
     * Intent extra keys a caller must use: CREDIT_DETAIL and CREDIT_PAYMENT hold parcelables,
     * CREDIT_ID a long and CREDIT_REPAY_TYPE an int.
     */
    public static final String CREDIT_DETAIL = "EarlyCreditRepaymentActivity.CREDIT_DETAIL";
    public static final String CREDIT_ID = "EarlyCreditRepaymentActivity.CREDIT_ID";
    public static final String CREDIT_REPAY_TYPE = "EarlyCreditRepaymentActivity.CREDIT_REPAY_TYPE";
    public static final String CREDIT_PAYMENT = "EarlyCreditRepaymentActivity.CREDIT_PAYMENT";

    private CreditDetail mCreditDetail;
    private long creditId;
    private int creditRepayType;
    private Payment mPayment;

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mCreditDetail = getIntent().getExtras().getParcelable(CREDIT_DETAIL);
            creditId = getIntent().getExtras().getLong(CREDIT_ID);
            mPayment = getIntent().getExtras().getParcelable(CREDIT_PAYMENT);
            // An absent repay type reads as -1, which matches no case in openFragment; an absent
            // id reads as 0.
            creditRepayType = getIntent().getExtras().getInt(CREDIT_REPAY_TYPE, -1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.credit_repayment_title));
        getExtras();
        // Only on first creation; after recreation the fragment manager restores the fragment that
        // was in the container.
        if (savedInstanceState == null) {
            openFragment();
        }
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            UI.animationCloseActivity(this);
        });
    }

    protected void openFragment() {
        int type;
        // A present credit detail takes priority: if the detail's prepayment type is 2, the full
        // screen opens even when the extra says 1.
        if (mCreditDetail != null) {
            type = mCreditDetail.getPrepaymentType();
        } else {
            type = creditRepayType;
        }
        // 1 opens the partial screen, 2 the full screen and 3 the tabbed fragment, which keeps the
        // general title and gets no credit id. Any other value, such as -1, leaves the container
        // empty.
        switch (type) {
            case 1: {
                setTitle(FieldConverter.getString(R.string.credit_repayment_partial));
                Bundle bundle = new Bundle();
                bundle.putParcelable("EarlyCreditRepaymentPartialFragment.CREDIT_DETAIL", mCreditDetail);
                bundle.putLong("EarlyCreditRepaymentPartialFragment.CREDIT_ID", creditId);
                // commitAllowingStateLoss lets the transaction go through even if the activity
                // state has already been saved.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(
                                R.id.container, getScreenCreator().newInstance(
                                        EarlyCreditRepaymentPartialFragment.class,
                                        bundle
                                )
                        )
                        .commitAllowingStateLoss();
                break;
            }
            case 2: {
                setTitle(FieldConverter.getString(R.string.credit_repayment_full));
                Bundle bundle = new Bundle();
                bundle.putParcelable("EarlyCreditRepaymentFullFragment.CREDIT_DETAIL", mCreditDetail);
                bundle.putParcelable("EarlyCreditRepaymentFullFragment.CREDIT_PAYMENT", mPayment);
                bundle.putLong("EarlyCreditRepaymentFullFragment.CREDIT_ID", creditId);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(
                                R.id.container, getScreenCreator().newInstance(
                                        EarlyCreditRepaymentFullFragment.class,
                                        bundle
                                )
                        )
                        .commitAllowingStateLoss();
                break;
            }
            case 3: {
                Bundle bundle = new Bundle();
                // Uses the tabbed fragment's own key constants, while the partial and full
                // branches use literal key strings.
                bundle.putParcelable(EarlyCreditRepaymentFragment.CREDIT_DETAIL, mCreditDetail);
                bundle.putParcelable(EarlyCreditRepaymentFragment.CREDIT_PAYMENT, mPayment);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(
                                R.id.container, getScreenCreator().newInstance(
                                        EarlyCreditRepaymentFragment.class,
                                        bundle
                                )
                        )
                        .commitAllowingStateLoss();
                break;
            }
        }
    }
}
