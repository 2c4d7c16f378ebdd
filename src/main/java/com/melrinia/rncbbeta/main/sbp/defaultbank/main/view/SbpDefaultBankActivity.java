/*
 * Hosts the default-bank screen: onCreate styles the toolbar and status bar, reads the boolean
 * extra IS_DEFAULT_BANK from the launching intent, and on a first creation puts
 * SbpDefaultBankFragment into R.id.container with that flag copied under the fragment's own key.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.main.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SbpDefaultBankActivity extends BaseBackContainerActivity {

    /**
     * Intent extra key used by callers; it differs from the fragment's argument key, so
     * createBundle copies the value under the other key.
     */
    public static final String IS_DEFAULT_BANK = "SbpDefaultBankActivity.IS_DEFAULT_BANK";

    private Boolean isDefaultBank;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SbpDefaultBankFragment.IS_DEFAULT_BANK, isDefaultBank);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            isDefaultBank = getIntent().getExtras().getBoolean(IS_DEFAULT_BANK);
        }
    }

    void initToolbarAndStatusBar() {
        setTitle("");

        // API 21 to 23 get a turquoise status bar; 23 already matches this test, so only API 24
        // and up reach the else branch and get a white bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        setToolBarBackground(FieldConverter.getDrawable(R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbarAndStatusBar();
        getExtras();
        // A non-null state means the fragment manager has already restored the fragment, so adding
        // another would replace it and lose its state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,
                        getScreenCreator()
                                .newInstance(SbpDefaultBankFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

}
