/*
 * Hosts CreateTemplateFragment under a white toolbar and forwards the operation type it received
 * as an Intent extra into the fragment's arguments. onCreate styles the status bar and toolbar,
 * reads the extra, and adds the fragment only on a fresh start. After recreation the fragment
 * manager restores the existing fragment, and adding it again would replace it.
 */
package com.melrinia.rncbbeta.main.payment.createtemplate.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class CreateTemplateActivity extends BaseAnimatedToolbarActivity {

    public static final String OPERATION_TYPE = "CreateTemplateActivity.OPERATION_TYPE";

    private String operationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        getExtras();
        // A non-null state means the fragment manager already holds the restored fragment.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // Re-keys the value under the fragment's own constant, which is the key
        // CreateTemplateFragment reads.
        bundle.putString(CreateTemplateFragment.OPERATION_TYPE, operationType);
        return bundle;
    }

    private void getExtras(){
        if (getIntent().getExtras() != null){
            // operationType stays null when the Intent has no extras.
            operationType = getIntent().getExtras().getString(OPERATION_TYPE);
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(CreateTemplateFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    private void initToolbarAndStatusBar() {
        // API 21 to 23 get a turquoise status bar. API 23 also meets the condition below, but this
        // branch is checked first, so only API 24 and up get a white bar with dark icons. Below 21
        // the status bar is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else {
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
            }
        }
        setTitle(FieldConverter.getString(R.string.transfer_client_template_create));
        toolbar.setBackgroundColor(Color.WHITE);
        if (toolbar.getNavigationIcon() != null) {
            // Tints the back arrow turquoise so it stays visible on the white toolbar.
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
