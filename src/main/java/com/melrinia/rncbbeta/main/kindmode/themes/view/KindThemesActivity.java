/*
 * Hosts the theme picker fragment in R.id.container under a titled toolbar with a white
 * background, tinting the status bar and navigation icon first.
 */
package com.melrinia.rncbbeta.main.kindmode.themes.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class KindThemesActivity extends BaseAnimatedToolbarActivity {

    void initToolbarAndStatusBar() {
        setTitle(FieldConverter.getString(R.string.kind_card_themes_title));

        // Because this check includes M, API 23 gets the turquoise status bar and the branch below
        // only runs from API 24 up; below API 21 the status bar is left alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // Для версий Android с 5.0 по 6.0
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //для версии андройд выше, чем 6, делаем цвет верхней области окрашенной в белый цвет, а иконки сделаем темными, что бы были видны на белом фоне
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        // The icon is tinted and the toolbar background set only when a navigation icon exists;
        // without one the toolbar keeps its default background.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.roseBudCherry),
                    PorterDuff.Mode.SRC_ATOP);
            toolbar.setBackground(FieldConverter.getDrawable(R.color.white));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();

        // After recreation the fragment manager has already restored the fragment, so it is only
        // added on a fresh start and its state is not replaced.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    /**
     * commitAllowingStateLoss lets the replace go through even if the activity state was already
     * saved, instead of throwing.
     */
    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(KindThemesFragment.class))
                .commitAllowingStateLoss();
    }
}
