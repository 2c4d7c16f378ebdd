/*
 * Activity that hosts the product actions fragment. It reads the product, operation filter data
 * and credit from its launch intent and styles the toolbar and status bar. On first creation it
 * places the fragment in the container with those values as arguments.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.main.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ProductActionsActivity extends BaseAnimatedToolbarActivity {
    /**
     * Intent extra keys read by getExtras.
     */
    public static final String BASE_PRODUCT = "ProductActionsActivity.BASE_PRODUCT";
    public static final String OPERATION_FILTER_DATA = "ProductActionsActivity.OPERATION_FILTER_DATA";
    public static final String CREDIT = "ProductActionsActivity.CREDIT";

    private BaseProduct baseProduct;
    private OperationFilterData mOperationFilterData;
    private Credit mCredit;

    /**
     * Repackages the intent values under the fragment's own argument keys; any of them may be
     * null.
     */
    private Bundle createBundle() {
        Bundle arguments = new Bundle();
        arguments.putParcelable("ProductActionsFragment.BASE_PRODUCT", baseProduct);
        arguments.putParcelable("ProductActionsFragment.OPERATION_FILTER_DATA", mOperationFilterData);
        arguments.putParcelable("ProductActionsFragment.CREDIT", mCredit);
        return arguments;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            // A missing key leaves the field null.
            baseProduct = getIntent().getExtras().getParcelable(BASE_PRODUCT);
            mOperationFilterData = getIntent().getExtras().getParcelable(OPERATION_FILTER_DATA);
            mCredit = getIntent().getExtras().getParcelable(CREDIT);
        }
    }

    void initToolbarAndStatusBar() {
        // Covers API 21 through 23 inclusive, so on API 23 this branch wins. The else-if runs only
        // from API 24 on, where a white status bar with dark icons is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        setTitle(FieldConverter.getString(R.string.product_actions_title));
        // Tints the navigation icon only if the toolbar has one.
        if (toolbar.getNavigationIcon() != null)
        {

            toolbar
                    .getNavigationIcon()
                    .setColorFilter(
                            FieldConverter.getColor(R.color.turquoiseBlue),
                            PorterDuff.Mode.SRC_ATOP
                    );

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbarAndStatusBar();
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) openFragment();
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ProductActionsFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
