/*
 * Reads a Card from the launching intent, styles the status bar and toolbar, and on first creation
 * puts KindCardInfoFragment into the container with that card in its arguments. getExtras must run
 * before openFragment, because createBundle reads the card field.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.view;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

public class KindCardInfoActivity extends BaseBackContainerActivity {


    private Card card;

    /**
     * Extra key the caller uses for the card. createBundle stores the same card again under the
     * fragment's own key.
     */
    public static final String CARD = "KindCardInfoActivity.CARD";

    private Bundle createBundle() {
        Bundle args = new Bundle();

        args.putParcelable(KindCardInfoFragment.CARD, card);

        return args;
    }

    private void getExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // With no extras, card stays null and the fragment receives a null card.
        if (extras != null)
            card =  extras.getParcelable(CARD);
    }

    /* Настраиваем состояния статус бара и тулбара */
    void initToolbarAndStatusBar() {
        // меняем цвет StatusBar
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
            // This branch covers API 21 through 23, M included, so the else branch runs only on
            // API 24 and later. Below API 21 neither branch runs.
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)) {
            // The light status bar flag draws dark icons, so they stay visible on the white bar
            // set next.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        // меняем цвет тулбара
        setToolBarBackground(FieldConverter.getDrawable(R.color.white));
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        // click на бек
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            // The closing animation is applied right after finish so it replaces the default
            // transition.
            UI.animationCloseActivity(this);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getExtras();
        initToolbarAndStatusBar();

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(KindCardInfoFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }


}
