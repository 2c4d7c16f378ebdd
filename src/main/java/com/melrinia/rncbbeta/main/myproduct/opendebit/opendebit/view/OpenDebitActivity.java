/*
 * Reads three extras from the starting intent: the deposit data object, a child-deposit flag and a
 * child id. It sets the title from the data object when that object is present. On first creation
 * it puts an OpenDebitFragment into the container, with the same three values passed under the
 * fragment's own keys.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDataObject;

/**
 * Hosts the open-deposit form for the deposit and rate chosen on the rate list (or a child's
 * money box deposit); the title is the deposit's name.
 */
public class OpenDebitActivity extends BaseBackContainerActivity {

    public static final String OPEN_DEBIT_DATA_OBJECT = "OpenDebitActivity.OPEN_DEBIT_DATA_OBJECT";
    public static final String OPEN_CHILD_DEBIT = "OpenDebitActivity.OPEN_CHILD_DEBIT";
    public static final String EID_CHILD = "OpenDebitActivity.EID_CHILD";

    private OpenDebitDataObject mOpenDebitDataObject;
    private boolean isOpenChildDebit;
    private String mEidChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        if (mOpenDebitDataObject != null) {
            setTitle(mOpenDebitDataObject.getDebitName());
        }
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // then would throw away the restored one.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private void getExtras() {
        // Without extras the three fields keep their defaults: null, false and null.
        if (getIntent().getExtras() != null) {
            mOpenDebitDataObject = getIntent().getExtras().getParcelable(OPEN_DEBIT_DATA_OBJECT);
            // getBoolean gives false when the key is absent, so the form opens as an ordinary
            // deposit.
            isOpenChildDebit = getIntent().getExtras().getBoolean(OPEN_CHILD_DEBIT);
            mEidChild = getIntent().getExtras().getString(EID_CHILD);
        }
    }

    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putParcelable(OpenDebitFragment.OPEN_DEBIT_DATA_OBJECT, mOpenDebitDataObject);
        args.putBoolean(OpenDebitFragment.IS_OPEN_CHILD_DEBIT, isOpenChildDebit);
        args.putString(OpenDebitFragment.EID_CHILD, mEidChild);
        return args;
    }

    protected void openFragment() {
        // commitAllowingStateLoss still commits when the activity state is already saved, at the
        // cost that this transaction may be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(OpenDebitFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
