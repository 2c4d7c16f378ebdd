/*
 * Sets the screen title and, on first creation only, places RegularPaymentFragment in the
 * container, forwarding the regular payment data from its own intent extra.
 */
package com.melrinia.rncbbeta.main.regular.payment.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts the regular payment settings; the payment and transfer forms open it with request code
 * 1057 and read the data back from result 10058.
 */
public class RegularPaymentActivity extends BaseBackContainerActivity {

    public static final String REGULAR_PAYMENT_DATA = "RegularPaymentActivity.REGULAR_PAYMENT_DATA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(FieldConverter.getString(R.string.regular_payment_screen_title));

        // After recreation the fragment manager has already restored the fragment with its state,
        // and replacing it would discard that.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        Bundle bundle = new Bundle();
        // The extra is re-keyed from the activity's key to the fragment's key; when the intent
        // lacks it, null is stored and the presenter falls back to its default data.
        bundle.putParcelable(RegularPaymentFragment.REGULAR_PAYMENT_DATA, getIntent().getParcelableExtra(REGULAR_PAYMENT_DATA));
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(RegularPaymentFragment.class, bundle))
                .commitAllowingStateLoss();
    }
}
