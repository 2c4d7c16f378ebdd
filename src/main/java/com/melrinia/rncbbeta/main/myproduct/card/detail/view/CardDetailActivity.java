/*
 * Opens the card detail screen. `onCreate` styles the toolbar and status bar and reads the card
 * position from the intent extras into `cardPosition`. On a first start only, it puts
 * CardDetailFragment into the container with that position under the fragment's own key. No title
 * is set here.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts CardDetailFragment; the position indexes the cached card list of the data source.
 */
public class CardDetailActivity extends BaseBackContainerActivity {

    public static final String CARD_POSITION = "CardDetailActivity.CARD_POSITION";

    /**
     * Stays 0 when the intent has no extras, so the fragment then receives position 0.
     */
    private int cardPosition;

    /**
     * Copies the position from the activity's extra key to `CardDetailFragment.CARD_POSITION`.
     */
    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putInt(CardDetailFragment.CARD_POSITION, cardPosition);
        return args;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            // `getInt` yields 0 when the key is absent, so a missing extra also points at position
            // 0.
            cardPosition = getIntent().getExtras().getInt(CARD_POSITION);
        }
    }

    private void initToolbarAndStatusBar() {
        // Lollipop through M gets a turquoise status bar. Later versions get a white bar with dark
        // icons through the light-status-bar flag. Older versions keep the theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        toolbar.setBackgroundColor(Color.WHITE);
        // The navigation icon can be null, so it is tinted only when present.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        getExtras();
        // The fragment manager restores the fragment after recreation; opening it again would
        // replace that restored instance.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // `commitAllowingStateLoss` permits the commit after state was saved, at the risk of
        // losing the change if the activity is recreated.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(CardDetailFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
