/*
 * Opens the individual ruble transfer screen. onCreate reads four values from the launching
 * intent, styles the status bar and toolbar, and on first creation places
 * IndividualTransferFragment in R.id.container with a bundle built from those values. The values
 * also go into the saved state and come back in onRestoreInstanceState, so the fields stay filled
 * after the activity is recreated. In that case the fragment manager restores the fragment and it
 * is not replaced.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

/**
 * Hosts IndividualTransferFragment and passes it the intent extras under the fragment's own
 * "IndividualTransferFragment." keys.
 */
public class IndividualTransferActivity extends BaseBackContainerActivity {

    /**
     * Callers use these keys as intent extra names, and this activity also uses them as its
     * saved-state keys.
     */
    public static final String RUBLE_TYPE_CONTENT = "IndividualTransferActivity.RUBLE_TYPE_CONTENT";
    public static final String SOURCE_PRODUCT = "IndividualTransferActivity.SOURCE_PRODUCT";
    public static final String CREATE_TEMPLATE_MODE = "IndividualTransferActivity.CREATE_TEMPLATE_MODE";
    public static final String TEMPLATE_NAME = "IndividualTransferActivity.TEMPLATE_NAME";

    private RubleTypeContent mRubleTypeContent;
    private BaseProduct mSourceProduct;
    private boolean isCreateTemplateMode;
    private String templateName;

    /**
     * Fields that were never set pass through as null or false, so the fragment can receive no
     * product or content at all.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(IndividualTransferFragment.RUBLE_TYPE_CONTENT, mRubleTypeContent);
        bundle.putParcelable(IndividualTransferFragment.SOURCE_PRODUCT, mSourceProduct);
        bundle.putBoolean(IndividualTransferFragment.CREATE_TEMPLATE_MODE, isCreateTemplateMode);
        bundle.putString(IndividualTransferFragment.TEMPLATE_NAME, templateName);
        return bundle;
    }

    /**
     * Without extras, all four fields keep their defaults: null, null, false and null.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mRubleTypeContent = getIntent().getExtras().getParcelable(RUBLE_TYPE_CONTENT);
            mSourceProduct = getIntent().getExtras().getParcelable(SOURCE_PRODUCT);
            isCreateTemplateMode = getIntent().getExtras().getBoolean(CREATE_TEMPLATE_MODE);
            templateName = getIntent().getExtras().getString(TEMPLATE_NAME);
        }
    }

    private void initToolbarAndStatusBar() {
        // API 23 matches this first test, so the light status bar branch below runs only from API
        // 24; below 21 the status bar is left as it is.
        if ((Build.VERSION.SDK_INT >= 21) && (Build.VERSION.SDK_INT <= 23))
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        else if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setTitle(" ");
        toolbar.setBackgroundColor(Color.WHITE);
        // Tinted only when an icon is set, because getNavigationIcon returns null otherwise.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation; after recreation, onRestoreInstanceState runs after onCreate and
        // overwrites these fields with the saved values.
        getExtras();
        initToolbarAndStatusBar();
        // A recreated activity already has its restored fragment, and replacing it would drop that
        // fragment's state.
        if (savedInstanceState == null) {
            openFragment();
        }
        // The toolbar back arrow finishes the activity and then plays the close animation.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            UI.animationCloseActivity(this);
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Android calls this only with a non-null bundle.
        super.onRestoreInstanceState(savedInstanceState);
        mRubleTypeContent = savedInstanceState.getParcelable(RUBLE_TYPE_CONTENT);
        mSourceProduct = savedInstanceState.getParcelable(SOURCE_PRODUCT);
        isCreateTemplateMode = savedInstanceState.getBoolean(CREATE_TEMPLATE_MODE);
        templateName = savedInstanceState.getString(TEMPLATE_NAME);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Written before super so they go into the same bundle that onRestoreInstanceState later
        // reads.
        outState.putParcelable(RUBLE_TYPE_CONTENT, mRubleTypeContent);
        outState.putParcelable(SOURCE_PRODUCT, mSourceProduct);
        outState.putBoolean(CREATE_TEMPLATE_MODE, isCreateTemplateMode);
        outState.putString(TEMPLATE_NAME, templateName);
        super.onSaveInstanceState(outState);
    }

    /**
     * commitAllowingStateLoss does not throw when state has already been saved, but the change can
     * then be lost on recreation.
     */
    protected void openFragment() {
        getSupportFragmentManager().beginTransaction().
                replace(R.id.container, getScreenCreator().newInstance(IndividualTransferFragment.class, createBundle())).
                commitAllowingStateLoss();
    }
}
