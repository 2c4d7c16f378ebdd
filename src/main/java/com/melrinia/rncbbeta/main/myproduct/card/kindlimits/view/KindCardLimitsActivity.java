/*
 * Hosts the card-limits screen. It reads a Card from the launching Intent, styles the title,
 * status bar and toolbar icon, and places KindCardLimitsFragment in R.id.container with that Card
 * as its argument. onCreate runs these steps in that order, so the card is read before the
 * fragment's bundle is built.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindlimits.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class KindCardLimitsActivity extends BaseAnimatedToolbarActivity {
    /**
     * Key under which callers put the Card extra; getArgs reads it back.
     */
    public static final String CARD = "CardLimitsActivity.CARD";

    private Card card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
        initToolbarAndStatusBar();
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) openFragment();
    }

    void initToolbarAndStatusBar() {
        setTitle(FieldConverter.getString(R.string.kind_card_limits_screen_title));

        // API 23 passes this first test, so the light status bar below applies only above 23.
        // Below 21 the status bar is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                getScreenCreator().newInstance(KindCardLimitsFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // The fragment must read the card under this same key. card is null when the Intent had no
        // extras or no CARD extra.
        bundle.putParcelable("KindCardLimitsFragment.CARD", card);
        return bundle;
    }

    private void getArgs() {
        if (getIntent().getExtras() != null) {
            card = getIntent().getExtras().getParcelable(CARD);
        }
    }
}
