/*
 * Hosts the selection list screen: it reads a selection type code from the launching intent and
 * places a ListFragment carrying that code in the container. The code is also kept in the saved
 * state so it survives recreation. On recreation the fragment manager restores the existing
 * fragment, and openFragment is skipped.
 */
package com.melrinia.rncbbeta.main.transfer.list.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class ListActivity extends BaseBackContainerActivity {

    public static final String SELECTION_TYPE = "ListActivity.SELECTION_TYPE";
    private static final String SAVE_SELECTION_TYPE = "ListActivity.SAVE_SELECTION_TYPE";
    private int mSelectionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(FieldConverter.getString(R.string.transfer_screen_title));

        initToolbarAndStatusBar();
        getExtras();
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the saved value overwrites the one read from the intent
        // extras.
        mSelectionType = savedInstanceState.getInt(SAVE_SELECTION_TYPE);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(SAVE_SELECTION_TYPE, mSelectionType);
        super.onSaveInstanceState(outState);
    }

    private void initToolbarAndStatusBar() {
        // API 23 matches this first branch, so the light status bar branch applies only from 24
        // upward; for 21 to 23 the bar is turquoise.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 23) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
         }

        toolbar.setBackgroundColor(Color.WHITE);
        // The navigation icon may be absent, so it is tinted only when present.
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(ListFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(ListFragment.SELECTION_TYPE, mSelectionType);
        return bundle;
    }

    private void getExtras() {
        // Without extras the type stays 0.
        if (getIntent().getExtras() != null)
            mSelectionType = getIntent().getExtras().getInt(SELECTION_TYPE);
    }
}
