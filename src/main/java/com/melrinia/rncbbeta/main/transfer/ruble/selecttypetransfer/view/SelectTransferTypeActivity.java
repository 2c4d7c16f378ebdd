/*
 * Hosts the transfer-type picker: it reads the source product and template flag from its launch
 * intent, styles the status bar and toolbar, and on a fresh start places a
 * SelectTransferTypeFragment in the container with both values copied under the fragment's own
 * argument keys. The values are kept across recreation through onSaveInstanceState and read back
 * in onRestoreInstanceState.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SelectTransferTypeActivity extends BaseBackContainerActivity {
    /**
     * Extra keys callers put on the launch intent; CREATE_TEMPLATE_MODE is also reused as the
     * saved-state key for the flag.
     */
    public static final String SOURCE_PRODUCT = "TransferActivity.SOURCE_PRODUCT";
    private static final String SAVE_SOURCE_PRODUCT = "TransferActivity.SAVE_SOURCE_PRODUCT";
    public static final String CREATE_TEMPLATE_MODE = "TransferActivity.CREATE_TEMPLATE_MODE";

    private BaseProduct mSourceProduct;
    private boolean isCreateTemaplateMode;

    protected void openFragment() {
        // commitAllowingStateLoss lets the commit go through even after state was saved, at the
        // cost of the change being lost if the activity is then recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SelectTransferTypeFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    private Bundle createBundle(){
        Bundle arguments = new Bundle();
        arguments.putParcelable(SelectTransferTypeFragment.SOURCE_PRODUCT, mSourceProduct);
        arguments.putBoolean(SelectTransferTypeFragment.CREATE_TEMPLATE_MODE, isCreateTemaplateMode);
        return arguments;
    }

    private void getExtras(){
        // Without extras both fields keep their defaults, null and false, and those are what the
        // fragment receives.
        if (getIntent().getExtras() != null) {
            mSourceProduct = getIntent().getExtras().getParcelable(SOURCE_PRODUCT);
            isCreateTemaplateMode = getIntent().getExtras().getBoolean(CREATE_TEMPLATE_MODE);
        }
    }

    private void initToolbarAndStatusBar() {
        // Versions 21 to 23 get a turquoise status bar; since 23 is caught here, the light-icon
        // branch below only runs from 24 up, e.g. 23 gives turquoise, 24 gives white with dark
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M){
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        // A single space leaves the toolbar title visually blank.
        setTitle(" ");
        toolbar.setBackgroundColor(Color.WHITE);
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbarAndStatusBar();
        // The fragment is added only on a fresh start; on recreation the fragment manager brings
        // back the existing one, which keeps its own arguments.
        if (savedInstanceState == null) {
            openFragment();
        } else {
            onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mSourceProduct = savedInstanceState.getParcelable(SAVE_SOURCE_PRODUCT);
        isCreateTemaplateMode = savedInstanceState.getBoolean(CREATE_TEMPLATE_MODE);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable(SAVE_SOURCE_PRODUCT, mSourceProduct);
        outState.putBoolean(CREATE_TEMPLATE_MODE, isCreateTemaplateMode);
        super.onSaveInstanceState(outState);
    }

}
