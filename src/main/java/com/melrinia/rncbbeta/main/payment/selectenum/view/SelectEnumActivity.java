/*
 * Activity that hosts the list fragment in its container and shows a title the caller passes in
 * the SCREEN_TITLE extra. The title is saved under its own key and restored. The fragment is added
 * only on a fresh start, because the fragment manager brings it back after recreation. onCreate
 * also sets the status bar, toolbar and title colours.
 */
package com.melrinia.rncbbeta.main.payment.selectenum.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SelectEnumActivity extends BaseBackContainerActivity {

    public static final String SCREEN_TITLE = "SelectEnumActivity.SCREEN_TITLE";
    private static final String SAVE_SCREEN_TITLE = "SelectEnumActivity.SAVE_SCREEN_TITLE";


    private String mScreenTitle;

    private void getExtras() {
        if (getIntent().getExtras() != null){
            mScreenTitle = getIntent().getExtras().getString(SCREEN_TITLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getExtras();
        // onCreate runs before onRestoreInstanceState, so the title set here always comes from the
        // intent extras; the saved copy only updates the field afterwards.
        setTitle(mScreenTitle);

        initToolbarAndStatusBar();

        // On recreation the fragment manager restores the existing fragment, and replacing it here
        // would discard that restored instance.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.mScreenTitle = savedInstanceState.getString(SAVE_SCREEN_TITLE);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString(SAVE_SCREEN_TITLE, mScreenTitle);
        super.onSaveInstanceState(outState);
    }

    protected void openFragment() {

        SelectEnumFragment selectEnumFragment =
                getScreenCreator().newInstance(SelectEnumFragment.class);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, selectEnumFragment)
                .commitAllowingStateLoss();
    }

    private void initToolbarAndStatusBar() {
        //region Toolbar and statusBar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        //region tool_bar
        toolbar.setBackgroundColor(Color.WHITE);
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        }
        //endregion

        //region Title
        setTitleColor(FieldConverter.getColor(R.color.black));
        //endregion
        //endregion
    }

}
