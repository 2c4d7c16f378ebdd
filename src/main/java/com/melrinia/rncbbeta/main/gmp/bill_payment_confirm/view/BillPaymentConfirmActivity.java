/*
 * Hosts the screen where a GMP bill payment is confirmed with an SMS code by putting a single
 * BillPaymentConfirmFragment into the toolbar container. onCreate styles the status bar and
 * toolbar, copies three parcelables from the launching intent into fields, and then opens the
 * fragment with them as arguments. The fragment is added only on a fresh start, because after
 * recreation the fragment manager restores it.
 */
package com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class BillPaymentConfirmActivity extends BaseBackContainerActivity {

    /**
     * Intent extra keys that callers must use. They differ from the fragment's argument keys, and
     * createBundle maps one set onto the other.
     */
    public static final String GMP_SUBSCRIPTION = "BillPaymentConfirmActivity.GMP_SUBSCRIPTION";
    public static final String CHARGE = "BillPaymentConfirmActivity.CHARGE";
    public static final String RUR_TRANSFER_DOCUMENT =
            "BillPaymentConfirmActivity.RUR_TRANSFER_DOCUMENT";

    private SaveRurTransferDocumentResponse mSaveRurTransferDocumentResponse;
    private GmpSubscription gmpSubscription;
    private StateCharge stateCharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        initToolbarAndStatusBar();
        getExtras();
        // On recreation the restored fragment already holds its arguments, so replacing it would
        // discard its state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    /**
     * Any field left null because the intent had no extras is passed on as a null argument.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();

        bundle.putParcelable(BillPaymentConfirmFragment.TRANSFER_DOCUMENT, mSaveRurTransferDocumentResponse);
        bundle.putParcelable(BillPaymentConfirmFragment.GMP_SUBSCRIPTION, gmpSubscription);
        bundle.putParcelable(BillPaymentConfirmFragment.CHARGE, stateCharge);

        return bundle;
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the transaction proceed even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator()
                        .newInstance(BillPaymentConfirmFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    private void getExtras() {
        // With no extras the three fields stay null.
        if (getIntent().getExtras() != null) {
            mSaveRurTransferDocumentResponse = getIntent()
                    .getParcelableExtra(RUR_TRANSFER_DOCUMENT);
            gmpSubscription = getIntent()
                    .getParcelableExtra(GMP_SUBSCRIPTION);
            stateCharge = getIntent()
                    .getParcelableExtra(CHARGE);
        }
    }

    private void initToolbarAndStatusBar() {
        // API 21 to 23 inclusive takes this branch, so the light status bar branch below runs only
        // above API 23. Below API 21 the status bar is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(
                    FieldConverter.getColor(R.color.white));
        }
        setTitle("");
        toolbar.setBackgroundColor(Color.WHITE);
        // The navigation icon may be absent, so it is tinted only when present.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon()
                    .setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
