/*
 * Hosts one ProductInfoFragment. onCreate reads a product and a credit from the intent extras into
 * fields, then styles the status bar and toolbar. On first creation only, it places the fragment
 * in R.id.container, passing both values under the fragment's own keys. The activity's extra keys
 * differ from the fragment's argument keys, and createBundle translates between them.
 */
package com.melrinia.rncbbeta.main.myproduct.product_info.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;
import com.melrinia.rncbbeta.view.ProgressView;

public class ProductInfoActivity extends BaseAnimatedToolbarActivity {

    /**
     * Intent extra keys for the product and the credit. Either may be absent, which leaves the
     * matching field null.
     */
    public static final String BASE_PRODUCT = "ProductInfoActivity.BASE_PRODUCT";
    public static final String CREDIT = "ProductInfoActivity.CREDIT";

    private Credit mCredit;
    private BaseProduct mBaseProduct;

    /**
     * getExtras must run first; otherwise both entries are null.
     */
    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putParcelable(ProductInfoFragment.BASE_PRODUCT, mBaseProduct);
        args.putParcelable(ProductInfoFragment.CREDIT, mCredit);
        return args;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mBaseProduct = getIntent().getExtras().getParcelable(BASE_PRODUCT);
            mCredit = getIntent().getExtras().getParcelable(CREDIT);
        }
    }

    void initToolbarAndStatusBar() {
        // API 21 through 23 get a turquoise bar, so the second branch only runs from API 24, where
        // it sets a white bar with dark icons. Below API 21 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));

        }
        setTitle(FieldConverter.getString(R.string.product_actions_info_info));

        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter
                    .getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);

        // The back button both finishes the activity and plays the closing animation.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            UI.animationCloseActivity(this);

        });
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbarAndStatusBar();
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would create a second copy.
        if (savedInstanceState == null) {
            openFragment();
        }
    }


    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(ProductInfoFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

}
