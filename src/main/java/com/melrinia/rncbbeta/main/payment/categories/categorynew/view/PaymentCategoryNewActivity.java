/*
 * Hosts the new payment category screen. On first creation it reads the source product and
 * template-mode flag from the launching intent and styles the status bar and toolbar. It then
 * places a PaymentCategoryNewFragment into R.id.container, repackaging the two values under the
 * fragment's own argument keys. The activity keeps these values only to pass them on to the
 * fragment.
 */
package com.melrinia.rncbbeta.main.payment.categories.categorynew.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class PaymentCategoryNewActivity extends BaseAnimatedToolbarActivity {
    /**
     * Intent extra keys that callers use to hand in the product and the template flag.
     * createBundle copies the values to the fragment's differently named keys.
     */
    public static final String SOURCE_PRODUCT = "PaymentCategoryNewActivity.SOURCE_PRODUCT";
    public static final String IS_TEMPLATE_MODE = "PaymentCategoryNewActivity.IS_TEMPLATE_MODE";

    private BaseProduct mSourceProduct;
    private boolean isCreateTemplateMode;

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(PaymentCategoryNewFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putParcelable(PaymentCategoryNewFragment.SOURCE_PRODUCT, mSourceProduct);
        args.putBoolean(PaymentCategoryNewFragment.IS_TEMPLATE_MODE, isCreateTemplateMode);
        return args;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            // With no extras at all, both fields keep their defaults: a null product and template
            // mode off.
            mSourceProduct = getIntent().getParcelableExtra(SOURCE_PRODUCT);
            isCreateTemplateMode = getIntent().getBooleanExtra(IS_TEMPLATE_MODE, false);
        }
    }

    private void initToolbarAndStatusBar() {
        // API 21 through 23 take this first branch, API 23 included, so the light status bar
        // branch below runs only from API 24 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setTitle(FieldConverter.getString(R.string.payment_category_title_screen));
        toolbar.setBackgroundColor(Color.WHITE);
        // The toolbar may have no navigation icon, so it is tinted only when one is present.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbarAndStatusBar();
        // After recreation the fragment manager restores the existing fragment, so opening another
        // here would stack a duplicate in the container.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

}
