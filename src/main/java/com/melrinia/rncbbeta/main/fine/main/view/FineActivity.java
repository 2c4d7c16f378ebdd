/*
 * Sets the screen title and, on first creation only, puts a FineFragment built from the intent
 * extras into the container.
 */
package com.melrinia.rncbbeta.main.fine.main.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

/**
 * Host of the traffic fine search; passes the preset search data, the QR flag and the source
 * product to FineFragment.
 */
public class FineActivity extends BaseBackContainerActivity {

    public static final String FINE_DATA = "FineActivity.FINE_DATA";
    public static final String IS_QR_SCAN_RESULT = "FineActivity.IS_QR_SCAN_RESULT";
    public static final String SOURCE_PRODUCT = "FineActivity.SOURCE_PRODUCT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.fine_title);
        // On recreation the fragment manager restores the earlier fragment. Replacing it here
        // would swap in a fresh one and drop its state.
        if (savedInstanceState == null) {
            // The extras are copied into a new Bundle, or an empty one is used. This way the
            // fragment never gets a null Bundle from here, and its arguments are not the intent's
            // own Bundle object.
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, getScreenCreator().newInstance(FineFragment.class, args))
                    .commitAllowingStateLoss();
        }
    }
}
