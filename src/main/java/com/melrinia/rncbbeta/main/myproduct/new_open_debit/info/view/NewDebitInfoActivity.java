/*
 * Hosts the debit info screen: it reads the debit item passed in its intent and titles the bar
 * with the item's name or a fallback string. On first creation it places NewDebitInfoFragment in
 * the container and passes it that same item as an argument.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.opendebit.DebitListData;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class NewDebitInfoActivity extends BaseBackContainerActivity {
    public static final String DEBIT_DATA = "NewDebitInfoActivity.DEBIT_DATA";

    private DebitListData mDebitListData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();

        // A null or empty name falls back to the screen title string, so an unnamed item still
        // gets a title.
        String title = mDebitListData.getName() != null && !mDebitListData.getName().isEmpty() ? mDebitListData.getName() : FieldConverter.getString(R.string.open_debit_screen_title);
        setTitle(title);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and replacing it again would discard that fragment's restored
        // state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(NewDebitInfoFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(NewDebitInfoFragment.DEBIT_DATA, mDebitListData);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mDebitListData = getIntent().getExtras().getParcelable(DEBIT_DATA);
        }
    }
}
