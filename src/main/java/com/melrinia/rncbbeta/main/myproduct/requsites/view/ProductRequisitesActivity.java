/*
 * Shows the requisites screen for one product. It reads a BaseProduct and a Credit from the
 * launching intent and styles the status bar and toolbar. On first creation it places a
 * ProductRequisitesFragment into R.id.container and copies both objects into the fragment's
 * arguments under the fragment's own keys. When the activity is recreated, savedInstanceState is
 * non-null and the fragment manager restores the existing fragment, so openFragment is skipped and
 * no second copy is stacked.
 */
package com.melrinia.rncbbeta.main.myproduct.requsites.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ProductRequisitesActivity extends BaseAnimatedToolbarActivity {
    /**
     * These are the intent extra keys that callers put. They differ from the fragment's argument
     * keys, so createBundle re-keys the values.
     */
    public static final String BASE_PRODUCT = "ProductRequisitesActivity.BASE_PRODUCT";
    public static final String CREDIT = "ProductRequisitesActivity.CREDIT";

    private BaseProduct mBaseProduct;
    private Credit mCredit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbarAndStatusBar();
        getExtras();

        // Recreation restores the fragment that is already present. Replacing it again would throw
        // away its restored state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    /**
     * A value missing from the intent is still put into the bundle, as null, so the fragment's
     * presenter can receive a null product or credit.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();

        bundle.putParcelable(ProductRequisitesFragment.BASE_PRODUCT, mBaseProduct);
        bundle.putParcelable(ProductRequisitesFragment.CREDIT, mCredit);

        return bundle;
    }

    /**
     * If the intent has no extras bundle at all, both fields stay null.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mBaseProduct = getIntent().getExtras().getParcelable(BASE_PRODUCT);
            mCredit = getIntent().getExtras().getParcelable(CREDIT);
        }
    }

    @SuppressWarnings("ConstantConditions")
    void initToolbarAndStatusBar() {
        // VERSION_CODES.M is API 23 and falls in this first range. That gives a turquoise status
        // bar on API 21 to 23, and the else-if only runs on API 24 and up. Below 21 nothing is
        // changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 24 and up the light-status-bar flag draws dark icons, so they stay visible on
            // the white bar set next.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        setTitle(FieldConverter.getString(R.string.requisites_screen_title));

        // Tints the back arrow turquoise. The check skips the tint when the toolbar has no
        // navigation icon.
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
    }

    protected void openFragment() {
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // commitAllowingStateLoss does not throw if the activity state has already been saved. If
        // that happens, the replacement can be lost on restore.
        ft.replace(R.id.container, getScreenCreator().newInstance(ProductRequisitesFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
