/*
 * Sets the receipt title and, on first creation only, copies the content parcelable from the
 * intent key SBP_REQUEST_CONTENT into the fragment arguments under the fragment's own key, then
 * shows SbpCheckFragment.
 */
package com.melrinia.rncbbeta.main.sbp.check.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

/**
 * Hosts SbpCheckFragment and passes it the content from the intent under SBP_REQUEST_CONTENT.
 */
public class SbpCheckActivity extends BaseBackContainerActivity {

    /**
     * Callers put the content on the intent under this key; it differs from the fragment's key, so
     * the content is copied across.
     */
    public static final String SBP_REQUEST_CONTENT = "SbpCheckActivity.SBP_REQUEST_CONTENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.sbp_check_title);
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            // Without extras the fragment gets an empty bundle and shows no receipt text.
            if (getIntent().getExtras() != null) {
                bundle.putParcelable(SbpCheckFragment.SBP_REQUEST_CONTENT,
                        getIntent().getExtras().getParcelable(SBP_REQUEST_CONTENT));
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, getScreenCreator().newInstance(SbpCheckFragment.class, bundle))
                    .commitAllowingStateLoss();
        }
    }
}
