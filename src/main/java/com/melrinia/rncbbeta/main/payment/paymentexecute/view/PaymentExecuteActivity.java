package com.melrinia.rncbbeta.main.payment.paymentexecute.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts the provider payment fragment. The callers put the provider (or a filled payment content
 * from a template, QR code or offer), the source product, the sum, the template mode, the template
 * name and the payer's age under this activity's keys; they are passed on under the fragment's.
 */
public class PaymentExecuteActivity extends BaseBackContainerActivity {

    public static final String PROVIDER = "PaymentExecuteActivity.PROVIDER";
    public static final String PAYMENT_TYPE_CONTENT = "PaymentExecuteActivity.PAYMENT_TYPE_CONTENT";
    public static final String SOURCE_PRODUCT = "PaymentExecuteActivity.SOURCE_PRODUCT";
    public static final String SUM = "PaymentExecuteActivity.SUM";
    public static final String CREATE_TEMPLATE_MODE = "PaymentExecuteActivity.CREATE_TEMPLATE_MODE";
    public static final String TEMPLATE_NAME = "PaymentExecuteActivity.TEMPLATE_NAME";
    public static final String AGES = "PaymentExecuteActivity.AGES";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(FieldConverter.getString(R.string.payment_category_title_screen));
        toolbar.setBackgroundColor(Color.WHITE);
        setTitleColor(FieldConverter.getColor(R.color.black));
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }

        // After recreation the fragment manager restores the fragment with its saved state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bundle.putParcelable(PaymentExecuteFragment.PROVIDER, extras.getParcelable(PROVIDER));
            bundle.putParcelable(PaymentExecuteFragment.PAYMENT_TYPE_CONTENT, extras.getParcelable(PAYMENT_TYPE_CONTENT));
            bundle.putParcelable(PaymentExecuteFragment.SOURCE_PRODUCT, extras.getParcelable(SOURCE_PRODUCT));
            bundle.putInt(PaymentExecuteFragment.SUM, extras.getInt(SUM));
            bundle.putBoolean(PaymentExecuteFragment.CREATE_TEMPLATE_MODE, extras.getBoolean(CREATE_TEMPLATE_MODE));
            bundle.putString(PaymentExecuteFragment.TEMPLATE_NAME, extras.getString(TEMPLATE_NAME));
            // -1: no age limit given, the same default the presenter keeps.
            bundle.putInt(PaymentExecuteFragment.AGES, extras.getInt(AGES, -1));
        } else {
            bundle.putInt(PaymentExecuteFragment.AGES, -1);
        }
        return bundle;
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(PaymentExecuteFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
