/*
 * Hosts the child money-box form. onCreate reads a ChildMoneyBox and an Account from the launching
 * intent and styles the status bar and toolbar. On first creation it places
 * CreateChildDebitFragment into R.id.container, with both values re-packed under the fragment's
 * own keys.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.create.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class CreateChildDebitActivity extends BaseBackContainerActivity {

    /**
     * These intent extra keys differ from the fragment's BOX and ACCOUNT, so createBundle copies
     * the values across instead of forwarding the extras bundle.
     */
    public static final String BOX = "CreateChildDebitActivity.BOX";
    public static final String ACCOUNT = "CreateChildDebitActivity.ACCOUNT";

    private ChildMoneyBox childMoneyBox;
    private Account account;

    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putParcelable(CreateChildDebitFragment.BOX, childMoneyBox);
        args.putParcelable(CreateChildDebitFragment.ACCOUNT, account);
        return args;
    }

    /**
     * With no extras, both fields stay null and the fragment receives null values.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            childMoneyBox = getIntent().getParcelableExtra(BOX);
            account = getIntent().getParcelableExtra(ACCOUNT);
        }
    }

    void initToolbarAndStatusBar() {
        // API 21 to 23 get a solid wisteria status bar. Only API 24 and above reach the inner
        // branch, because M is already caught by the first condition, and they get dark icons on a
        // white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.wisteria));
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
            }
        }

        // The toolbar comes from the base activity. The icon null check covers screens whose
        // toolbar has no navigation icon.
        toolbar.setBackgroundColor(Color.WHITE);
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.wisteria), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbarAndStatusBar();
        // After recreation the fragment manager restores the existing fragment, so opening it
        // again would stack a second copy or reset the form.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, getScreenCreator().newInstance(CreateChildDebitFragment.class, createBundle())).commitAllowingStateLoss();
    }
}
