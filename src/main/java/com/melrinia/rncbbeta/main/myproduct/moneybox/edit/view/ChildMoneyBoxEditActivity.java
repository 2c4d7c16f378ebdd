/*
 * Hosts the money box edit screen by styling the status bar and toolbar and reading the
 * ChildMoneyBox from the launching intent. It then places a ChildMoneyBoxEditFragment in the
 * container, with that box re-packed under the fragment's own argument key. The fragment is added
 * only on a fresh start, so a recreated activity keeps the fragment the system restores.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.edit.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ChildMoneyBoxEditActivity extends BaseBackContainerActivity {

    /**
     * Intent extra key the caller uses for the parcelable ChildMoneyBox; the fragment reads a
     * different key, which createBundle bridges.
     */
    public static final String CHILD_MONEY_BOX = "ChildMoneyBoxEditActivity.CHILD_MONEY_BOX";
    private ChildMoneyBox childMoneyBox;

    /**
     * If no extras arrived, childMoneyBox is null and the fragment receives a null argument.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ChildMoneyBoxEditFragment.CHILD_MONEY_BOX, childMoneyBox);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null)
            childMoneyBox = getIntent().getExtras().getParcelable(CHILD_MONEY_BOX);

    }

    private void initToolbarAndStatusBar() {

        // SDK 21 through 23 get a turquoise status bar. Because 23 already matches this first
        // test, only SDK 24 and above reach the light-status-bar branch with dark icons on white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= 23) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        setTitle(FieldConverter.getString(R.string.child_money_box_list_screen_title));
        setTitleColor(FieldConverter.getColor(R.color.black));
        setToolBarBackground(FieldConverter.getDrawable(R.color.white));
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        getExtras();
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate on top.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator()
                        .newInstance(ChildMoneyBoxEditFragment.class, createBundle())).commitAllowingStateLoss();
    }
}
