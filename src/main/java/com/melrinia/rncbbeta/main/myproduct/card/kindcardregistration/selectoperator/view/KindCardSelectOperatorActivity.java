/*
 * Hosts the operator-selection fragment under a styled toolbar. onCreate applies the title and
 * status-bar colours, then adds the fragment only on a fresh start, because after recreation the
 * fragment manager restores it.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class KindCardSelectOperatorActivity extends BaseAnimatedToolbarActivity {

    void initToolbarAndStatusBar() {
        setTitle(FieldConverter.getString(R.string.kind_card_register_select_operator_screen_title));
        // API 23 satisfies this first branch, so the light-status-bar branch below runs only from
        // API 24 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        // getNavigationIcon returns null when no icon is set, and then the tint is skipped.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbarAndStatusBar();

        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {

        // commitAllowingStateLoss lets the transaction run even after state was saved, at the cost
        // of it being lost if the activity is then restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(KindCardSelectOperatorFragment.class))
                .commitAllowingStateLoss();
    }
}
