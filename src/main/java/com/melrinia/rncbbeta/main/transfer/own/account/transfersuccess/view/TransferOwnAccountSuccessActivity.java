/*
 * Hosts the success screen for a transfer between own accounts: onCreate styles the status bar and
 * toolbar, then puts the success fragment into R.id.container on first launch only. Pressing back
 * reports the same result code that the fragment's finish button sets.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Контейнер для фрагмента экрана успешного перевода между своими счетами.
 */
public class TransferOwnAccountSuccessActivity extends BaseContainerActivity {

    /**
     * Метод инициализации Toolbar и StatusBar.
     */
    private void initToolbarAndStatusBar() {
        // From API 21 through 23 inclusive only the status bar colour changes. Because API 23
        // matches here, the light-status-bar branch below runs only from API 24, and below API 21
        // neither branch runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setTitle(" ");
        toolbar.setBackgroundColor(Color.WHITE);
        // The navigation icon may be absent, so it is tinted only when present.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super handles back, so it is already in place if the activity
        // finishes.
        setResult(Constants.RESULT_TRANSFER_OWN_ACCOUNT_SUCCESS_SCREEN);
        super.onBackPressed();
    }

    /**
     * Метод, который вызывается при создании активити.
     *
     * @param savedInstanceState - если savedInstanceState не равен null, то активити создана повторно, иначе - впервые
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();

        // On recreation the fragment manager restores the existing fragment, so replacing it here
        // would throw away that restored instance.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    /**
     * Метод для открытия фрагмента
     */
    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(TransferOwnAccountSuccessFragment.class))
                .commitAllowingStateLoss();
    }

}
