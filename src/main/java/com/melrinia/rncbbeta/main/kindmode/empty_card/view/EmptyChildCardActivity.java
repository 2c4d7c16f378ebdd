/*
 * Hosts the empty child card fragment in a container activity that supports going back. On
 * creation it styles the status bar and toolbar according to the Android version and adds the
 * fragment only on a first start; going back reports a fixed result code.
 */
package com.melrinia.rncbbeta.main.kindmode.empty_card.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class EmptyChildCardActivity extends BaseBackContainerActivity {

    void initToolbarAndStatusBar() {

        // API 21 to 23 inclusive gets a rose bud cherry status bar. API 23 already matches this
        // branch, so the next branch runs only above 23, where a white bar with dark icons is
        // used; below 21 the bar is left alone.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP
                && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.roseBudCherry));
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        setTitle("");
        toolbar.setBackgroundColor(Color.WHITE);
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.roseBudCherry), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before the base back handling runs, so it is already in place if that
        // handling finishes the activity.
        setResult(Constants.RESULT_CHILD_EMPTY_CARD_SCREEN);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        // On recreation the fragment manager restores the fragment itself, so it is added only
        // when there is no saved state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(EmptyChildCardFragment.class))
                .commitAllowingStateLoss();
    }
}
