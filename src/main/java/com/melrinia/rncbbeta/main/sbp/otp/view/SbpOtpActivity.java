/*
 * Hosts the one-time-code step as a single fragment inside the base back-button container.
 * onCreate styles the toolbar and status bar and copies the request content and document id from
 * the launching intent into fields. On a first launch only, it copies those fields into a bundle
 * under the fragment's own keys and places the fragment in R.id.container.
 */
package com.melrinia.rncbbeta.main.sbp.otp.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SbpOtpActivity extends BaseBackContainerActivity {

    /**
     * Intent extra keys read by getExtras. Callers must use these, because the fragment expects
     * different keys, which createBundle fills in.
     */
    public static final String SBP_REQUEST_CONTENT = "SbpOtpActivity.SBP_REQUEST_CONTENT";
    public static final String DOCUMENT_ID = "SbpOtpActivity.DOCUMENT_ID";

    private SbpRequestContent sbpRequestContent;
    private String documentId;


    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SbpOtpFragment.SBP_REQUEST_CONTENT, sbpRequestContent);
        bundle.putString(SbpOtpFragment.DOCUMENT_ID, documentId);
        return bundle;
    }

    private void getExtras() {
        // With no extras both fields stay null, and the fragment still opens with null values in
        // its bundle.
        if(getIntent().getExtras() != null){
            sbpRequestContent = getIntent().getExtras().getParcelable(SBP_REQUEST_CONTENT);
            documentId = getIntent().getExtras().getString(DOCUMENT_ID);
        }
    }

    void initToolbarAndStatusBar() {
        setTitle("");
        // API 21 to 23 get a turquoise status bar. Because 23 already matches here, the white
        // light-icon branch only runs from API 24 up, and below 21 the status bar is left alone.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbarAndStatusBar();
        // Extras must be read before openFragment, because createBundle copies these fields.
        getExtras();
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            openFragment();
        }
    }


    protected void openFragment() {
        // replace removes whatever sits in the container, and commitAllowingStateLoss avoids the
        // exception a plain commit throws once state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SbpOtpFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
