/*
 * Hosts the own-account transfer screen in a back-container activity. It reads the launch extras
 * into fields, styles the status bar and toolbar, and on a fresh start places a
 * TransferOwnAccountFragment in R.id.container with those values copied into the fragment's
 * arguments. getExtras must run before openFragment, because createBundle reads the fields that
 * getExtras fills.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.main.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferTypeContent;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

public class TransferOwnAccountActivity extends BaseBackContainerActivity {

    /**
     * Intent extra keys read by getExtras; the fragment's bundle uses a separate set of literal
     * keys prefixed with TransferOwnAccountFragment.
     */
    public static final String TRANSFER_TYPE_CONTENT = "TransferOwnAccountActivity.TRANSFER_TYPE_CONTENT";
    public static final String TARGET_SOURCE_PRODUCT = "TransferOwnAccountActivity.TARGET_SOURCE_PRODUCT";
    public static final String SOURCE_PRODUCT = "TransferOwnAccountActivity.SOURCE_PRODUCT";
    public static final String CREATE_TEMPLATE_MODE = "TransferOwnAccountActivity.CREATE_TEMPLATE_MODE";
    public static final String TEMPLATE_NAME = "TransferOwnAccountActivity.TEMPLATE_NAME";

    private TransferTypeContent mTransferTypeContent;
    private BaseProduct mTargetSourceProduct;
    private BaseProduct mSourceProduct;
    private boolean isCreateTemplateMode;
    private String templateName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getExtras();
        initToolbarAndStatusBar();

        // After recreation the fragment manager restores the existing fragment, so replacing only
        // on a fresh start keeps the restored one instead of swapping in a new copy.
        if (savedInstanceState == null) {
            openFragment();
        }

        // Navigation clicks close the activity directly with finish() rather than going through
        // back handling.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            UI.animationCloseActivity(this);
        });
    }

    private void getExtras() {
        // With no extras every field keeps its default: null content and products, false template
        // mode and a null name. These defaults are then passed on to the fragment unchanged.
        if (getIntent().getExtras() != null) {
            mTransferTypeContent = getIntent().getExtras().getParcelable(TRANSFER_TYPE_CONTENT);
            mTargetSourceProduct = getIntent().getExtras().getParcelable(TARGET_SOURCE_PRODUCT);
            mSourceProduct = getIntent().getExtras().getParcelable(SOURCE_PRODUCT);
            isCreateTemplateMode = getIntent().getExtras().getBoolean(CREATE_TEMPLATE_MODE);
            templateName = getIntent().getExtras().getString(TEMPLATE_NAME);
        }
    }

    protected void openFragment() {
        Bundle bundle = createBundle();

        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of losing the change if the activity is then restored from that state.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().<TransferOwnAccountFragment>newInstance(TransferOwnAccountFragment.class, bundle))
                .commitAllowingStateLoss();
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // The keys are literal strings, so a rename on the reading side is not caught by the
        // compiler.
        bundle.putParcelable("TransferOwnAccountFragment.TRANSFER_TYPE_CONTENT", mTransferTypeContent);
        bundle.putParcelable("TransferOwnAccountFragment.TARGET_SOURCE_PRODUCT", mTargetSourceProduct);
        bundle.putParcelable("TransferOwnAccountFragment.SOURCE_PRODUCT", mSourceProduct);
        bundle.putBoolean("TransferOwnAccountFragment.CREATE_TEMPLATE_MODE", isCreateTemplateMode);
        bundle.putString("TransferOwnAccountFragment.TEMPLATE_NAME", templateName);
        return bundle;
    }

    private void initToolbarAndStatusBar() {
        // API 21 to 23 get a turquoise status bar. Because the first branch already takes M, the
        // else-if only runs from API 24 up, where it sets light-status-bar icons over a white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        setTitle(" ");
        // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
        toolbar.setBackgroundColor(-1);

        // The icon may be absent, so it is tinted only when present; SRC_ATOP recolours its opaque
        // pixels turquoise while leaving transparent ones clear.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
