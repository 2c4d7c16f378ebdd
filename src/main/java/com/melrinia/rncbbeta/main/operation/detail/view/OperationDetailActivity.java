/*
 * Starts the operation detail screen. onCreate picks the toolbar title from the regular-payment
 * flag. On first creation only, it copies the intent extras into a new arguments bundle and puts
 * OperationDetailFragment into the container.
 */
package com.melrinia.rncbbeta.main.operation.detail.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts the operation detail fragment for an operation of the history or a regular payment; the
 * callers put the operation and the regular-payment flag under this activity's keys.
 */
public class OperationDetailActivity extends BaseBackContainerActivity {

    public static final String OPERATION_DATA = "OperationDetailActivity.OPERATION_DATA";
    public static final String IS_REGULAR_PAYMENT = "OperationDetailActivity.IS_REGULAR_PAYMENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing flag reads as false, which gives the operation title.
        boolean isRegularPayment = getIntent().getBooleanExtra(IS_REGULAR_PAYMENT, false);
        setTitle(FieldConverter.getString(isRegularPayment ? R.string.regular_payment_screen_title : R.string.operation_screen_title));

        // After recreation the fragment manager brings back the existing fragment with its state,
        // and replacing it again would drop that state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // This is null when the caller put no operation, and the fragment then hands null to its
        // presenter.
        Operation operation = getIntent().getParcelableExtra(OPERATION_DATA);
        bundle.putParcelable(OperationDetailFragment.OPERATION_DATA, operation);
        bundle.putBoolean(OperationDetailFragment.IS_REGULAR_PAYMENT, getIntent().getBooleanExtra(IS_REGULAR_PAYMENT, false));
        return bundle;
    }

    /**
     * commitAllowingStateLoss commits even after the activity's state was saved, at the risk that
     * the change is not restored.
     */
    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(OperationDetailFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
