/*
 * Hosts the success fragment in the container and hands a fixed result code back to the calling
 * activity. The code is the same whether the user leaves with Back or with the fragment's button,
 * which finishes this activity.
 */
package com.melrinia.rncbbeta.main.myproduct.account.success_close.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;

public class SuccessCloseAccountActivity extends BaseContainerActivity {
    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would get the default result instead.
        setResult(Constants.RESULT_SUCCESS_CLOSE_ACCOUNT_SCREEN);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // Begin the transaction
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, getScreenCreator().newInstance(SuccessCloseAccountFragment.class)).commitAllowingStateLoss();
    }
}
