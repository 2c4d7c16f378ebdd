/*
 * Hosts the screen that shows a card's 3-D Secure state: it reads a Card from the launching
 * Intent, styles the status bar and toolbar, and on a fresh start places a
 * ConnectMirAcceptFragment in R.id.container with that card under the fragment's own key. The card
 * is also written to the saved state and read back, so it survives recreation. onCreate must call
 * getExtras before openFragment, because createBundle reads mCardData.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ConnectMirAcceptActivity extends BaseBackContainerActivity {

    /**
     * Key under which callers put the Card as a Parcelable extra in the Intent that starts this
     * activity.
     */
    public static final String CARD_DATA = "ConnectMirAcceptActivity.NEWS_DATA";

    private static final String SAVE_CARD_DATA = "ConnectMirAcceptActivity.SAVE_CARD_DATA";

    /**
     * Stays null if the Intent had no extras or nothing under CARD_DATA, and the fragment then
     * receives a null card.
     */
    private Card mCardData;

    private Bundle createBundle() {
        Bundle args = new Bundle();

        args.putParcelable(ConnectMirAcceptFragment.CARD_DATA, mCardData);

        return args;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mCardData = (Card) getIntent().getExtras().getParcelable(CARD_DATA);
        }
    }

    private void initToolbarAndStatusBar() {
        // API 21 through 23 get a turquoise status bar. Because the first branch already covers
        // 23, the else branch runs only above 23, where a light status bar with dark icons allows
        // a white background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setTitle("");
        toolbar.setBackgroundColor(Color.WHITE);
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();

        getExtras();

        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // existing one, and replacing it would throw away its restored state.
        if (savedInstanceState == null) {
            openFragment();
        } else {
            onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Replaces the card read from the Intent in onCreate with the one saved before recreation.
        mCardData = (Card) savedInstanceState.getParcelable(SAVE_CARD_DATA);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable(SAVE_CARD_DATA, mCardData);

        super.onSaveInstanceState(outState);
    }

    protected void openFragment() {
        // commitAllowingStateLoss still commits if state was already saved, but the change can be
        // lost if the activity is killed right after.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(ConnectMirAcceptFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
