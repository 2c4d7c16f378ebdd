/*
 * Hosts the subcategory list. It reads the category, product and template flag from the launching
 * intent and styles the status bar and toolbar with the category name. It then places the list
 * fragment in the container, passing those values on. Extras must be read first, because both the
 * toolbar title and the fragment bundle depend on them.
 */
package com.melrinia.rncbbeta.main.payment.categories.subcategory.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.SupportPaymentCategory;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class PaymentSubCategoryActivity extends BaseBackContainerActivity {

    /**
     * Intent extra keys that callers must use. They differ from the fragment's keys, and
     * createBundle copies the values across to the fragment's keys.
     */
    public static final String CATEGORY = "PaymentSubCategoryActivity.CATEGORY";

    public static final String BASE_PRODUCT = "PaymentSubCategoryActivity.BASE_PRODUCT";

    public static final String IS_TEMPLATE_MODE = "PaymentSubCategoryActivity.IS_TEMPLATE_MODE";

    private SupportPaymentCategory category;

    private BaseProduct baseProduct;

    private boolean isTemplateMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbarAndStatusBar();
        // After recreation, the fragment manager restores the existing fragment, so a new one is
        // only added on first creation.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    /**
     * commitAllowingStateLoss lets the transaction run even after state has been saved, though
     * such a change can be lost if the activity is restored.
     */
    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator()
                        .newInstance(PaymentSubCategoryFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PaymentSubCategoryFragment.CATEGORY, category);
        bundle.putParcelable(PaymentSubCategoryFragment.BASE_PRODUCT, baseProduct);
        bundle.putBoolean(PaymentSubCategoryFragment.IS_TEMPLATE_MODE, isTemplateMode);
        return bundle;
    }

    private void getExtras() {
        // Without extras, all three fields keep their defaults; setTitle below reads category, so
        // the CATEGORY extra is required.
        if (getIntent().getExtras() != null) {
            category = getIntent().getParcelableExtra(CATEGORY);
            baseProduct = getIntent().getParcelableExtra(BASE_PRODUCT);
            isTemplateMode = getIntent().getBooleanExtra(IS_TEMPLATE_MODE, false);
        }
    }

    private void initToolbarAndStatusBar() {

        // API levels 21 to 23 inclusive get a turquoise status bar. Level 23 matches this first
        // branch, so only level 24 and above take the white bar with dark icons. Below 21 the
        // status bar is left alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        setTitle(category.getName());
        toolbar.setBackgroundColor(Color.WHITE);
        setTitleColor(FieldConverter.getColor(R.color.black));
        // The icon is only tinted when the base activity has set a navigation icon.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
