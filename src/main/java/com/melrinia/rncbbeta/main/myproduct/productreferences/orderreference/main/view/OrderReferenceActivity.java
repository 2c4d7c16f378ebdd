/*
 * Hosts the order-references screen. On creation it reads a product, a credit and a
 * reference-types string from the launching intent, then styles a white toolbar and the status
 * bar. Only on first creation does it place an OrderReferenceFragment in R.id.container. The
 * intent extras are copied into the fragment's argument bundle under the fragment's own keys, so
 * the two sets of key constants must stay paired.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Отображение справок по заказу
 */
public class OrderReferenceActivity extends BaseAnimatedToolbarActivity {
    /**
     * Intent extra keys read by getExtras; createBundle forwards each value under the matching
     * OrderReferenceFragment key.
     */
    public static final String BASE_PRODUCT = "OrderReferenceActivity.BASE_PRODUCT";
    public static final String CREDIT = "OrderReferenceActivity.CREDIT";
    public static final String REFERENCES_TYPES = "OrderReferenceActivity.REFERENCES_TYPES";

    private BaseProduct baseProduct;
    private Credit credit;
    private String jsonReferences;

    /**
     * Null fields are put into the bundle as they are, so the fragment may receive null product,
     * credit or references.
     */
    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putParcelable(OrderReferenceFragment.BASE_PRODUCT, baseProduct);
        args.putString(OrderReferenceFragment.REFERENCES, jsonReferences);
        args.putParcelable(OrderReferenceFragment.CREDIT, credit);
        return args;
    }

    /**
     * When the intent carries no extras at all, the three fields stay null.
     */
    private void getExtras(){
        if (getIntent().getExtras() != null) {
            baseProduct = getIntent().getParcelableExtra(BASE_PRODUCT);
            credit = getIntent().getParcelableExtra(CREDIT);
            jsonReferences = getIntent().getStringExtra(REFERENCES_TYPES);
        }
    }

    void initToolbarAndStatusBar() {
        setTitle(FieldConverter.getString(R.string.reference_order));
        // API 21 to 23 gets a turquoise status bar, so the else branch runs only above 23. For
        // example, API 23 takes the first branch and API 26 the second, with dark icons on white.
        // Below API 21 the status bar is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= 23) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        toolbar.setBackgroundColor(Color.WHITE);
        // The navigation icon may be absent, and tinting it is skipped in that case.
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(
                    FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbarAndStatusBar();
        // On recreation the fragment manager restores the existing fragment, and replacing it
        // again would discard the restored one and its state.
        if (savedInstanceState == null) openFragment();
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the transaction commit even after state has been saved, at
        // the cost of it possibly not being restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(OrderReferenceFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
