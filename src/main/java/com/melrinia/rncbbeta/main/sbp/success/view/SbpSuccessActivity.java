/*
 * Activity that hosts the SBP success fragment. It reads the request content from its launch
 * intent and styles the toolbar and status bar. On first creation it places the fragment in its
 * container, with the content copied into the fragment's arguments. Back presses report
 * RESULT_SBP_SUCCESS_SCREEN, the same result the fragment sets when it finishes the activity.
 */
package com.melrinia.rncbbeta.main.sbp.success.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SbpSuccessActivity extends BaseContainerActivity {

    /**
     * Intent extra key for the incoming content; the fragment uses its own key, so createBundle
     * copies the value across.
     */
    public static final String SBP_REQUEST_CONTENT = "SbpSuccessActivity.SBP_REQUEST_CONTENT";

    private SbpRequestContent sbpRequestContent;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SbpSuccessFragment.SBP_REQUEST_CONTENT, sbpRequestContent);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            sbpRequestContent = getIntent().getExtras().getParcelable(SBP_REQUEST_CONTENT);
        }
    }

    void initToolbarAndStatusBar() {
        setTitle("");
        // API 21 to 23 get a turquoise status bar, and newer levels get a white bar with dark
        // icons. API 23 matches the first branch, so the second runs only from 24 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        }
        setToolBarBackground(FieldConverter.getDrawable(R.color.white));
    }

    @Override
    public void onBackPressed() {
        // The result is set before the base class finishes the activity, so the caller sees the
        // same result as after the success button.
        setResult(Constants.RESULT_SBP_SUCCESS_SCREEN);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        getExtras();
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SbpSuccessFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
