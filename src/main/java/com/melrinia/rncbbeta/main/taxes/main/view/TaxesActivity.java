/*
 * Sets the title and, only on first creation, puts TaxesFragment in the container with a copy of
 * the intent extras as its arguments.
 */
package com.melrinia.rncbbeta.main.taxes.main.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

/**
 * Host of the tax search; passes the preset search data, the QR flag and the source
 * product to TaxesFragment.
 */
public class TaxesActivity extends BaseBackContainerActivity {

    /**
     * Extra keys that TaxesFragment reads back from its arguments.
     */
    public static final String TAXES_DATA = "TaxesActivity.TAXES_DATA";
    public static final String IS_QR_SCAN_RESULT = "TaxesActivity.IS_QR_SCAN_RESULT";
    public static final String SOURCE_PRODUCT = "TaxesActivity.SOURCE_PRODUCT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.taxes_title);
        if (savedInstanceState == null) {
            // A copy, not the intent's own Bundle; with no extras the fragment gets an empty one,
            // so its key lookups return null or false.
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, getScreenCreator().newInstance(TaxesFragment.class, args))
                    .commitAllowingStateLoss();
        }
    }
}
