/*
 * Hosts the budget transfer screen and passes its launch data to BudgetTransferFragment. It reads
 * the payment type content, source product, fine parameters, template-mode flag and template name
 * from the launching intent, and keeps them across recreation through the saved-state bundle. It
 * hands them to the fragment under the fragment's own argument keys. onCreate reads extras first
 * and styles the status bar and toolbar, then either attaches the fragment on a fresh start or
 * reloads the fields from saved state. The toolbar back arrow finishes the activity with a closing
 * animation.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.fine.FineAdditinaParams;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

public class BudgetTransferActivity  extends BaseBackContainerActivity {

    /**
     * Intent extra keys read by getExtras; the CREATE_TEMPLATE_MODE, FINE_ADDITIONALS_PARAMS and
     * TEMPLATE_NAME strings are also reused as keys in the saved-state bundle.
     */
    public static final String CREATE_TEMPLATE_MODE = "PaymentCategoryActivity.CREATE_TEMPLATE_MODE";
    public static final String RUBLE_TYPE_CONTENT = "BudgetTransferActivity.RUBLE_TYPE_CONTENT";
    public static final String TEMPLATE_NAME = "PaymentCategoryActivity.TEMPLATE_NAME";
    public static final String SOURCE_PRODUCT = "BudgetTransferActivity.SOURCE_PRODUCT";
    public static final String FINE_ADDITIONALS_PARAMS = "BudgetTransferActivity.FINE_ADDITIONALS_PARAMS";

    /**
     * Saved-state keys used only by onSaveInstanceState and onRestoreInstanceState, for the two
     * parcelable fields that get a key separate from their intent key.
     */
    private static final String SAVE_RUBLE_TYPE_CONTENT = "BudgetTransferActivity.SAVE_RUBLE_TYPE_CONTENT";
    private static final String SAVE_SOURCE_PRODUCT = "BudgetTransferActivity.SAVE_SOURCE_PRODUCT";

    private RubleTypeContent mRubleTypeContent;
    private BaseProduct mSourceProduct;
    private FineAdditinaParams fineAdditinaParams;
    private boolean isCreateTemplateMode;
    private String templateName;

    /**
     * Packs the current fields under BudgetTransferFragment.* keys, which differ from this
     * activity's intent keys; a field that was never set goes in as null, or false for the flag.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BudgetTransferFragment.RUBLE_TYPE_CONTENT", mRubleTypeContent);
        bundle.putParcelable("BudgetTransferFragment.SOURCE_PRODUCT", mSourceProduct);
        bundle.putParcelable("BudgetTransferFragment.FINE_ADDITIONALS_PARAMS", fineAdditinaParams);
        bundle.putBoolean("BudgetTransferFragment.CREATE_TEMPLATE_MODE", isCreateTemplateMode);
        bundle.putString("BudgetTransferFragment.TEMPLATE_NAME", templateName);
        return bundle;
    }

    /**
     * When the intent carries no extras, every field keeps its default of null or false;
     * getBoolean also yields false when only CREATE_TEMPLATE_MODE is missing.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mRubleTypeContent = getIntent().getExtras().getParcelable(RUBLE_TYPE_CONTENT);
            mSourceProduct = getIntent().getExtras().getParcelable(SOURCE_PRODUCT);
            fineAdditinaParams = getIntent().getExtras().getParcelable(FINE_ADDITIONALS_PARAMS);
            isCreateTemplateMode = getIntent().getExtras().getBoolean(CREATE_TEMPLATE_MODE);
            templateName = getIntent().getExtras().getString(TEMPLATE_NAME);
        }
    }

    /**
     *  Метод настройки отображения цветов статус-бара и тулбара
     */
    private void initToolbarAndStatusBar() {
        // API 21 to 23 get a turquoise status bar; because this first branch already covers 23,
        // the white light-bar branch runs only from API 24 up.
        if ((Build.VERSION.SDK_INT >= 21) && (Build.VERSION.SDK_INT <= 23))
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        else if (Build.VERSION.SDK_INT >= 23) {
            // The light status bar flag switches the status icons to dark so they stay visible on
            // the white bar set next.
            getWindow().
                    getDecorView().
                    setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().
                    setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        // A single space leaves the toolbar title visually blank.
        setTitle(" ");
        toolbar.setBackgroundColor(Color.WHITE);
        // The toolbar may have no navigation icon, so it is tinted only when present.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before openFragment, because createBundle copies these fields into
        // the fragment arguments.
        getExtras();
        initToolbarAndStatusBar();
        // On a fresh start the fragment is attached. After recreation the fragment manager brings
        // back the existing fragment itself, so only this activity's fields are reloaded.
        if (savedInstanceState == null) {
            openFragment();
        }
        else {
            onRestoreInstanceState(savedInstanceState);
        }
        // Back navigation finishes the activity first, then runs the closing transition.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            UI.animationCloseActivity(this);
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // These reads overwrite whatever getExtras took from the intent, so the saved values win
        // after recreation.
        mRubleTypeContent = savedInstanceState.getParcelable(SAVE_RUBLE_TYPE_CONTENT);
        mSourceProduct = savedInstanceState.getParcelable(SAVE_SOURCE_PRODUCT);
        fineAdditinaParams = savedInstanceState.getParcelable(FINE_ADDITIONALS_PARAMS);
        isCreateTemplateMode = savedInstanceState.getBoolean(CREATE_TEMPLATE_MODE);
        templateName = savedInstanceState.getString(TEMPLATE_NAME);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Every field is written to outState before super, so all five travel with the framework's
        // own saved state.
        outState.putParcelable(SAVE_RUBLE_TYPE_CONTENT, mRubleTypeContent);
        outState.putParcelable(SAVE_SOURCE_PRODUCT, mSourceProduct);
        outState.putParcelable(FINE_ADDITIONALS_PARAMS, fineAdditinaParams);
        outState.putBoolean(CREATE_TEMPLATE_MODE, isCreateTemplateMode);
        outState.putString(TEMPLATE_NAME, templateName);
        super.onSaveInstanceState(outState);
    }

    /**
     *  Opens the budget transfer fragment with the collected arguments.
     */
    protected void openFragment() {
        // replace removes any fragment already in R.id.container. commitAllowingStateLoss lets the
        // commit go ahead even after state was saved, but such a change can then be lost if the
        // activity is recreated.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.container, getScreenCreator().newInstance(BudgetTransferFragment.class, createBundle())).
                commitAllowingStateLoss();
    }
}
