/*
 * Hosts the success screen of the default-bank flow in a container activity. onCreate styles the
 * toolbar and status bar, reads the intent extras, and on a fresh start puts
 * SbpDefaultBankSuccessFragment into R.id.container with an empty argument bundle. A back press
 * sets RESULT_SBP_DEFAULT_BANK_SUCCESS_SCREEN before the default back handling. The fragment's
 * finish button sets the same code, so the caller gets one result either way.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.success.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SbpDefaultBankSuccessActivity extends BaseContainerActivity {

    /**
     * Необходимо наличие конструктора без параметров!
     */
    public SbpDefaultBankSuccessActivity() {
    }

    private Bundle createBundle() {
        return new Bundle();
    }

    private void getExtras() {
        getIntent().getExtras();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        getExtras();

        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, and replacing again would build a second instance.
        if (savedInstanceState == null) {
            openFragment();
        }

    }

    void initToolbarAndStatusBar() {
        setTitle("");
        // Because the first range includes M, API 23 gets the turquoise bar, and the
        // light-status-bar branch runs only from API 24 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        // Some toolbars have no navigation icon, so it is tinted only when present.
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        setToolBarBackground(FieldConverter.getDrawable(R.color.white));
    }

    protected void openFragment() {
        // Committing with state loss allowed avoids an exception if state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SbpDefaultBankSuccessFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        setResult(Constants.RESULT_SBP_DEFAULT_BANK_SUCCESS_SCREEN);
        super.onBackPressed();
    }
}
