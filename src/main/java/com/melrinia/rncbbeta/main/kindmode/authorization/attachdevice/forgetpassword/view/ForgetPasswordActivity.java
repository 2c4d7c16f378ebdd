/*
 * Hosts the forgot-password screen. It titles and colours the toolbar and status bar, and on first
 * creation places a ForgetPasswordFragment into the container, which handles the screen's actions.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

public class ForgetPasswordActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();

        // Saved state means the fragment manager has already restored the fragment, so it is not
        // added twice.
        if (savedInstanceState == null)
            openFragment();
    }

    void initToolbarAndStatusBar() {
        setTitle(FieldConverter.getString(R.string.attach_child_forget_password));
        setTitleColor(FieldConverter.getColor(R.color.black));

        // API 21 to 23, including M, get a plain white status bar without the light flag; only API
        // 24 and later also get the light-status-bar flag from the branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setToolBarBackground(FieldConverter.getDrawable(R.color.white));

        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.roseBudCherry), PorterDuff.Mode.SRC_ATOP);
        // The toolbar arrow closes the screen directly and then runs the closing animation.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            UI.animationCloseActivity(ForgetPasswordActivity.this);
        });
    }

    /**
     * Using replace rather than add keeps a single fragment in the container.
     * commitAllowingStateLoss avoids an exception if state was already saved.
     */
    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(ForgetPasswordFragment.class))
                .commitAllowingStateLoss();
    }
}
