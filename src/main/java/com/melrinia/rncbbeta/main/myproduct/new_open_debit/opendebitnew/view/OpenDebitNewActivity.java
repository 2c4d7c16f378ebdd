/*
 * Hosts the debit-opening screen. onCreate reads a DebitListData parcel from the intent extras and
 * sets the screen title to its name. On first creation only, it places OpenDebitNewFragment into
 * R.id.container, passing the same data in the fragment's arguments.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.opendebit.DebitListData;

public class OpenDebitNewActivity extends BaseBackContainerActivity {

    public static final String OPEN_DEBIT_LIST_DATA = "OpenDebitNewActivity.OPEN_DEBIT_LIST_DATA";

    private DebitListData mDebitListData;

    private Bundle createBundle() {
        Bundle args = new Bundle();
        // This key, not OPEN_DEBIT_LIST_DATA, is the one the fragment's arguments carry, so the
        // reading side must use the same string.
        args.putParcelable("OpenDebitFragment.OPEN_DEBIT_LIST_DATA", mDebitListData);
        return args;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null)
            mDebitListData = getIntent().getExtras().getParcelable(OPEN_DEBIT_LIST_DATA);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        // If the intent had no extras, or no parcel under OPEN_DEBIT_LIST_DATA, mDebitListData is
        // still null here and this call throws NullPointerException.
        setTitle(mDebitListData.getName());

        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would rebuild the screen needlessly.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                getScreenCreator().newInstance(OpenDebitNewFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
