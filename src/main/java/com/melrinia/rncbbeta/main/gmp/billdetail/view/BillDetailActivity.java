/*
 * Hosts the bill detail screen. On creation it reads a bill, a charge and a subscription from the
 * launching intent and styles the status bar and toolbar. On a fresh start it places
 * BillDetailFragment in R.id.container, passing those three values under the fragment's own
 * argument keys. The toolbar's back arrow finishes the activity and plays a closing animation.
 */
package com.melrinia.rncbbeta.main.gmp.billdetail.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.gmp.Bill;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

public class BillDetailActivity extends BaseBackContainerActivity {
    public static final String BILL = "BillDetailActivity.BILL";
    public static final String CHARGE = "BillDetailActivity.CHARGE";
    public static final String SUBSCRIPTION = "BillDetailActivity.SUBSCRIPTION";

    private Bill mBill;
    private StateCharge mStateCharge;
    private GmpSubscription subscription;

    /**
     * Each field stays null when the intent has no extras or lacks that key, and the fragment then
     * receives that null as its argument.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mBill = getIntent().getParcelableExtra(BILL);
            mStateCharge = getIntent().getParcelableExtra(CHARGE);
            subscription = getIntent().getParcelableExtra(SUBSCRIPTION);
        }
    }
    protected void openFragment() {
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, getScreenCreator().newInstance(BillDetailFragment.class, createBundle())).commitAllowingStateLoss();
    }
    void initToolbarAndStatusBar() {
        // API 23 satisfies the first condition, so the second branch only runs from API 24 up,
        // where it also sets a decor-view flag and turns the status bar white.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 23) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(8192);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        toolbar.setBackgroundColor(-1);
        setTitle("");
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            UI.animationCloseActivity(this);
        });
    }
    /**
     * The keys are BillDetailFragment's constants rather than this activity's, so the intent keys
     * and the fragment argument keys can change independently.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BillDetailFragment.BILL, mBill);
        bundle.putParcelable(BillDetailFragment.CHARGE, mStateCharge);
        bundle.putParcelable(BillDetailFragment.SUBSCRIPTION, subscription);
        return bundle;
    }
    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        getExtras();
        initToolbarAndStatusBar();
        // When the activity is recreated from saved state, the fragment manager restores the
        // existing fragment, and replacing it again would discard that state. The fragment is
        // therefore opened only on a fresh start.
        if (paramBundle == null)
            openFragment();
    }
}
