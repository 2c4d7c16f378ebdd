/*
 * Hosts the child money box list: it reads the boxes and card from the intent extras, styles the
 * status bar and toolbar, and on first creation puts a ChildDebitsFragment in the container with
 * those values copied into fragment arguments under the fragment's own keys. On recreation the
 * fragment manager restores the fragment, so no new one is added.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.main.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.ArrayList;

public class ChildDebitsActivity extends BaseAnimatedToolbarActivity {

    /**
     * Intent extra keys for callers; createBundle switches to the fragment's argument keys.
     */
    public static final String MONEY_BOXES = "ChildDebitsActivity.MONEY_BOXES";
    public static final String CARD = "ChildDebitsActivity.CARD";

    private ArrayList<ChildMoneyBox> moneyBoxes;
    private Card card;

    /**
     * Either value may be null when the intent had no extras.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ChildDebitsFragment.MONEY_BOXES, moneyBoxes);
        bundle.putParcelable(ChildDebitsFragment.CARD, card);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            moneyBoxes = getIntent().getExtras().getParcelableArrayList(MONEY_BOXES);
            card = getIntent().getExtras().getParcelable(CARD);
        }
    }

    void initToolbarAndStatusBar() {
        // API 21 to 23 inclusive gets a colored status bar; since 23 already matches here, only
        // API above 23 reaches the else branch, which sets a white bar with dark icons. Below 21
        // the status bar is left as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.wisteria));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setTitle(FieldConverter.getString(R.string.child_mode_money_boxes_title));
        // The navigation icon is tinted only when the toolbar has one.
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.wisteria), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbarAndStatusBar();
        // Skipping on restore keeps a second fragment from being placed over the restored one.
        if (savedInstanceState == null)
            openFragment();
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the transaction commit even after state was saved, at the
        // cost of the change being lost if the activity is later restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ChildDebitsFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
