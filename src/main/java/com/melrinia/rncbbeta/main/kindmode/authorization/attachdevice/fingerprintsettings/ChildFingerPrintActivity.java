/*
 * Hosts the child fingerprint setup screen. On first creation it places a ChildFingerPrintFragment
 * into the container and styles the status bar and toolbar for the running API level. It reports
 * RESULT_FINGER_PRINT_INIT_SCREEN to its caller when the user leaves with the system back key.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.fingerprintsettings;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

public class ChildFingerPrintActivity extends BaseContainerActivity {


    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed() finishes the activity, otherwise the
        // caller would receive the default result instead.
        setResult(Constants.RESULT_FINGER_PRINT_INIT_SCREEN);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();

        // After a recreation the fragment manager has already restored the fragment, so the
        // fragment is only added when there is no saved state.
        if (savedInstanceState == null)
            openFragment();
    }

    private void initToolbarAndStatusBar() {
        // Both checks include M, so API 23 takes this branch and gets the cherry status bar; only
        // API 24 and later reach the light-status-bar branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.roseBudCherry));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setToolBarBackground(FieldConverter.getDrawable(R.color.white));

        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.roseBudCherry), PorterDuff.Mode.SRC_ATOP);
        // The toolbar arrow finishes without setting a result, unlike the back key above, and then
        // runs the closing animation.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            UI.animationCloseActivity(ChildFingerPrintActivity.this);
        });
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the replace run even after state has been saved, at the
        // cost that the transaction may be lost if the activity is later restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(ChildFingerPrintFragment.class))
                .commitAllowingStateLoss();
    }
}
