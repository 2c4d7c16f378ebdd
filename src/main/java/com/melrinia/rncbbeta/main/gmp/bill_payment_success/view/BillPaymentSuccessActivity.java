/*
 * Hosts the bill-payment success fragment. It reads a subscription and a charge from the launching
 * intent, repacks them under the fragment's own keys, and places the fragment in the container
 * layout. The back button and the fragment's finish path both return the same result code to the
 * caller.
 */
package com.melrinia.rncbbeta.main.gmp.bill_payment_success.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseActivity;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.view.ProgressView;

public class BillPaymentSuccessActivity extends BaseActivity {
    public static final String SUBSCRIPTION = "BillPaymentSuccessActivity.SUBSCRIPTION";
    public static final String CHARGE = "BillPaymentSuccessActivity.CHARGE";

    private GmpSubscription gmpSubscription;
    private StateCharge stateCharge;

    /**
     * Values absent from the intent stay null here and travel into the fragment's arguments as
     * null parcelables.
     */
    private Bundle createBundle() {
        Bundle res = new Bundle();
        res.putParcelable(BillPaymentSuccessFragment.SUBSCRIPTION, gmpSubscription);
        res.putParcelable(BillPaymentSuccessFragment.CHARGE, stateCharge);
        return res;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            gmpSubscription = getIntent().getParcelableExtra(SUBSCRIPTION);
            stateCharge = getIntent().getParcelableExtra(CHARGE);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super, so the caller still receives it when the user leaves
        // without pressing the finish button.
        setResult(Constants.RESULT_BILL_PAYMENT_SUCCESS_SCREEN);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);

        getExtras();

        // On recreation the fragment manager already restores the fragment, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator()
                        .newInstance(BillPaymentSuccessFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

}
