/*
 * Sets up a white toolbar and status bar and reads the saved document and the charge flag from the
 * intent. It then puts the code entry fragment into the container and passes both values on under
 * that fragment's own keys. When the code is confirmed, openSuccessFragment replaces the container
 * with the success fragment, again under that fragment's keys. Pressing back from the success
 * fragment sets RESULT_RUR_TRANSFER_SMS_SCREEN; pressing back from the code entry sets no result
 * here.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.view.RurTransferSuccessFragment;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts the code confirmation of a saved ruble transfer (individual, legal or budget) and, once
 * confirmed, its success screen. The callers put the saved document under RUR_TRANSFER_DOCUMENT.
 */
public class RurTransferSmsActivity extends BaseBackContainerActivity {

    public static final String RUR_TRANSFER_DOCUMENT = "TransferOwnAccountSmsActivity.RUR_TRANSFER_DOCUMENT";
    public static final String IS_CHARGE = "RurTransferSmsActivity.IS_CHARGE";

    private SaveRurTransferDocumentResponse mSaveRurTransferDocumentResponse;
    private boolean isCharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        // Must run before openFragment because createBundle reads the fields it fills. With no
        // extras the document stays null and the flag stays false.
        getExtras();
        // On recreation the fragment manager restores the fragment already in the container, so a
        // new one is added only on first creation.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mSaveRurTransferDocumentResponse = getIntent().getExtras().getParcelable(RUR_TRANSFER_DOCUMENT);
            isCharge = getIntent().getExtras().getBoolean(IS_CHARGE);
        }
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(RurTransferSmsFragment.TRANSFER_DOCUMENT, mSaveRurTransferDocumentResponse);
        bundle.putBoolean(RurTransferSmsFragment.IS_CHARGE, isCharge);
        return bundle;
    }

    private void initToolbarAndStatusBar() {
        // API 21 to 23 take this branch, so API 23 gets the turquoise bar. The light status bar on
        // white applies only from API 24 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        // A single space leaves the toolbar with no visible title.
        setTitle(" ");
        toolbar.setBackgroundColor(Color.WHITE);
        // The back icon is tinted turquoise so it stays visible on the white toolbar.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }

    protected void openFragment() {
        // Replacing rather than adding keeps only one fragment in the container.
        // commitAllowingStateLoss does not throw if state was already saved, but this change may
        // then be lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(RurTransferSmsFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    /**
     * Shows the success screen in place of the code entry once the transfer is confirmed.
     */
    public void openSuccessFragment(SaveRurTransferDocumentResponse response, boolean charge) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(RurTransferSuccessFragment.TRANSFER_DOCUMENT, response);
        bundle.putBoolean(RurTransferSuccessFragment.IS_CHARGE, charge);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(RurTransferSuccessFragment.class, bundle))
                .commitAllowingStateLoss();
    }

    /**
     * After a confirmed transfer, leaving the screen reports the success to the form as well.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof RurTransferSuccessFragment) {
            setResult(Constants.RESULT_RUR_TRANSFER_SMS_SCREEN);
        }
        super.onBackPressed();
    }
}
