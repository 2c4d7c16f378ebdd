/*
 * Reads the card from the launching intent, styles the status bar and a white toolbar titled for
 * the main-card action, and on first creation puts the fragment into R.id.container with the card
 * under the fragment's own key. The replace transaction is committed even after state is saved, in
 * which case it may be lost on restore.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts MakeMainCardFragment for the card given in the intent.
 */
public class MakeMainCardActivity extends BaseBackContainerActivity {

    /**
     * Intent extra key the caller puts the Card under.
     */
    public static final String BASE_PRODUCT = "MakeMainCardActivity.BASE_PRODUCT";

    private Card mCard;

    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putParcelable(MakeMainCardFragment.CARD, mCard);
        return args;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            // Without extras mCard stays null and the fragment gets a null card.
            mCard = getIntent().getExtras().getParcelable(BASE_PRODUCT);
        }
    }

    private void initToolbarAndStatusBar() {
        // API 21 to 23 gets a turquoise bar, and anything above 23 gets a white bar with dark
        // icons, because 23 already matches the first test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setTitle(FieldConverter.getString(R.string.product_actions_management_main_card));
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
        // A recreated activity gets its fragment back from the fragment manager, so adding it
        // again is skipped.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(MakeMainCardFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
