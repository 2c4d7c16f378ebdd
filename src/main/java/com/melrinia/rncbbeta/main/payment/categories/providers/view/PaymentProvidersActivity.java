/*
 * Hosts the provider list screen. It reads the category, position, template flag and product from
 * its launching intent, styles the status bar and toolbar, and passes the same values to the
 * fragment under the fragment's own keys. The fragment is added only on first creation, so after
 * recreation the restored fragment is kept.
 */
package com.melrinia.rncbbeta.main.payment.categories.providers.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentCategory;
import com.melrinia.rncbbeta.dataclasses.payment.SupportPaymentCategory;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class PaymentProvidersActivity extends BaseBackContainerActivity {

    /**
     * Intent keys used by callers; the fragment reads different keys, and createBundle maps these
     * values onto them.
     */
    public static final String IS_TEMPLATE_MODE = "PaymentProvidersActivity.IS_TEMPLATE_MODE";
    public static final String CATEGORY = "PaymentProviderActivity.CATEGORY";
    public static final String BASE_PRODUCT = "PaymentProvidersActivity.BASE_PRODUCT";
    public static final String POSITION = "PaymentProvidersActivity.POSITION";

    private boolean isTemplateMode;
    private SupportPaymentCategory category;
    private PaymentCategory paymentCategory;
    private BaseProduct baseProduct;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getExtras();
        initToolbarAndStatusBar();
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private void initToolbarAndStatusBar() {
        // API 21 to 23 get a turquoise status bar. Later versions get a white one with dark icons,
        // since the else branch is reached only above 23.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 23){
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        }else if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        // The title falls back from the supported category's name to the payment category's name,
        // then to a generic string resource.
        setTitle(category != null
                ? category.getName()
                : (paymentCategory != null ? paymentCategory.getName() : FieldConverter.getString(R.string.payment_category_title_screen)));
        toolbar.setBackgroundColor(Color.WHITE);
        setTitleColor(FieldConverter.getColor(R.color.black));
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {

            // When extras exist, a missing position reads as -1; without any extras, the field
            // stays at 0.
            position = getIntent().getIntExtra(POSITION, -1);
            // The category extra can be either type. The type that matches decides which field is
            // set, and the other stays null.
            if (getIntent().getParcelableExtra(CATEGORY) instanceof SupportPaymentCategory){
                category = getIntent().getParcelableExtra(CATEGORY);
            }else if (getIntent().getParcelableExtra(CATEGORY) instanceof PaymentCategory){
                paymentCategory= getIntent().getParcelableExtra(CATEGORY);
            }
            isTemplateMode = getIntent().getBooleanExtra(IS_TEMPLATE_MODE, false);
            baseProduct = getIntent().getParcelableExtra(BASE_PRODUCT);
        }
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // Only one category is written, with the supported category taking priority.
        if (null !=category) bundle.putParcelable(PaymentProvidersFragment.CATEGORY, category);
        else if (null != paymentCategory) bundle.putParcelable(PaymentProvidersFragment.CATEGORY, paymentCategory);
        bundle.putInt(PaymentProvidersFragment.POSITION, position);
        bundle.putBoolean(PaymentProvidersFragment.IS_TEMPLATE_MODE, isTemplateMode);
        bundle.putParcelable(PaymentProvidersFragment.BASE_PRODUCT, baseProduct);
        return bundle;
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost that the change may be lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(PaymentProvidersFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
