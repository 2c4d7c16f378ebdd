/*
 * Takes the ChildMoneyBox parcelable from the intent under CHILD_MONEY_BOX and, on first creation
 * only, places a ChildMoneyBoxDetailFragment with that box in the container.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.detail.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;

/**
 * Host of the parent's money box detail; hands the box from the list to the fragment.
 */
public class ChildMoneyBoxDetailActivity extends BaseBackContainerActivity {

    public static final String CHILD_MONEY_BOX = "ChildMoneyBoxDetailActivity.CHILD_MONEY_BOX";

    private ChildMoneyBox childMoneyBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            // With no extras the box stays null, and the fragment receives a null entry.
            childMoneyBox = getIntent().getExtras().getParcelable(CHILD_MONEY_BOX);
        }
        // A recreated activity keeps the fragment the system restored, although the box is still
        // read from the intent each time.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(ChildMoneyBoxDetailFragment.CHILD_MONEY_BOX, childMoneyBox);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, getScreenCreator()
                            .newInstance(ChildMoneyBoxDetailFragment.class, bundle)).commitAllowingStateLoss();
        }
    }
}
