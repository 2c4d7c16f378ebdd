/*
 * Hosts the save-card screen. It styles the status bar and toolbar, reads the card from the
 * launching intent, and on first creation places a SaveCardFragment in the container with that
 * card as its argument. On recreation the fragment manager brings the fragment back, so no second
 * one is added.
 */
package com.melrinia.rncbbeta.main.moneysendnew.save.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveCardObject;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class SaveCardActivity extends BaseBackContainerActivity {

    public static final String SAVE_CARD_OBJECT = "SaveCardActivity.SAVE_CARD_OBJECT";

    private SaveCardObject saveCardObject;

    /**
     * Re-keys the card under the fragment's argument key, since the intent carries it under the
     * activity's own key.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SaveCardFragment.SAVE_CARD_OBJECT, saveCardObject);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            this.saveCardObject = getIntent().getExtras().getParcelable(SAVE_CARD_OBJECT);
        }
    }

    void initToolbarAndStatusBar() {
        setTitle("");
        // Versions 21 through 23 get a turquoise status bar; the white bar with dark icons applies
        // only above 23, because version 23 already matches the first branch.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP &&
                android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        }
        setToolBarBackground(FieldConverter.getDrawable(R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        getExtras();
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the transaction go through even after the activity state is
        // saved, where a plain commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SaveCardFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
