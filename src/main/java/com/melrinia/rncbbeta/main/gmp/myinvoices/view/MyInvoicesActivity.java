/*
 * Hosts MyInvoicesFragment in its container under the invoices title, adding the fragment only on
 * a fresh start.
 */
package com.melrinia.rncbbeta.main.gmp.myinvoices.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;

/**
 * Host of the invoices screen opened from the main screen.
 */
public class MyInvoicesActivity extends BaseBackContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.my_invoices_title);
        // On recreation the fragment manager restores the fragment itself, so replacing it again
        // would create a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, getScreenCreator().newInstance(MyInvoicesFragment.class))
                    .commitAllowingStateLoss();
        }
    }
}
