/*
 * Hosts kind card registration: it reads a Card and a child-choice flag from the launching intent,
 * styles the toolbar and status bar, and on first creation places KindCardRegistrationFragment in
 * the container. The intent uses this activity's own extra keys, while the fragment reads its
 * arguments under the fragment's keys, so createBundle copies the values from one set of keys to
 * the other. getExtras must run before openFragment, or the fragment receives a null card and a
 * false flag.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Screen for kind card registration
 */
public class KindCardRegistrationActivity extends BaseAnimatedToolbarActivity {

    /**
     * Intent extra key for the Card parcelable read in getExtras; IS_FROM_CHILD_CHOSE is the key
     * for the boolean flag.
     */
    public static final String CARD = "KindCardRegistrationActivity.CARD";
    public static final String IS_FROM_CHILD_CHOSE = "KindCardRegistrationActivity.IS_FROM_CHILD_CHOSE";

    private Card card;
    private boolean isFromChildChoose = false;

    /**
     * Copies the values taken from the intent into a bundle under the fragment's argument keys.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KindCardRegistrationFragment.CARD, card);
        bundle.putBoolean(KindCardRegistrationFragment.IS_FROM_CHILD_CHOOSE, isFromChildChoose);
        return bundle;
    }

    /**
     * If the intent has no extras bundle, card stays null and the flag stays false.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            card = getIntent().getExtras().getParcelable(CARD);
            isFromChildChoose = getIntent().getBooleanExtra(IS_FROM_CHILD_CHOSE, false);
        }
    }

    void initToolbarAndStatusBar() {
        setTitle(FieldConverter.getString(R.string.kind_card_registration_screen_title));

        // API levels 21 through 23 get a turquoise status bar, and later levels get a white bar
        // with the light-status-bar flag so its icons draw dark. Below 21 the status bar is left
        // as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        // toolbar comes from the base activity; the tint is applied only when it already has a
        // navigation icon.
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon()
                    .setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbarAndStatusBar();
        // On recreation the fragment manager restores the existing fragment, so it is only added
        // on a fresh start; replacing it again would discard the restored instance.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    /**
     * commitAllowingStateLoss lets the commit go through even after state has been saved, at the
     * cost of that transaction being lost on restore.
     */
    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(KindCardRegistrationFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
