/*
 * Hosts the card-block confirmation fragment. It reads the reason, card number and Confirmation
 * from the launching intent, copies them into a Bundle under the fragment's own keys, and places
 * the fragment in the container. It also colours the status bar and toolbar.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class CardBlockConfirmActivity extends BaseBackContainerActivity {

    public static final String REASON = "CardBlockConfirmActivity.REASON";
    public static final String CARD_NUMBER = "CardBlockConfirmActivity.CARD_NUMBER";
    public static final String CONFIRMATION = "CardBlockConfirmActivity.CONFIRMATION";

    private String mReason;
    private String mCardNumber;
    private Confirmation confirmation;

    /**
     * The fragment is added only on first creation. After recreation the fragment manager restores
     * it with its original arguments, so it is not replaced by a new one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        getExtras();
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    /**
     * Uses commitAllowingStateLoss, so the transaction is not rejected if state has already been
     * saved.
     */
    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(CardBlockConfirmFragment.class,
                        this.createBundle()))
                .commitAllowingStateLoss();
    }

    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putString(CardBlockConfirmFragment.REASON, mReason);
        args.putString(CardBlockConfirmFragment.CARD_NUMBER, mCardNumber);
        args.putParcelable(CardBlockConfirmFragment.CONFIRMATION, confirmation);
        return args;
    }

    /**
     * Without extras all three fields stay null, and the fragment then receives null arguments.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mReason = getIntent().getExtras().getString(REASON);
            mCardNumber = getIntent().getExtras().getString(CARD_NUMBER);
            confirmation = getIntent().getExtras().getParcelable(CONFIRMATION);
        }
    }

    /**
     * API 21 to 23 inclusive get a coloured status bar. The else branch runs only above 23,
     * because 23 already matched the first check, and it gives a white bar with dark icons. Below
     * 21 neither branch runs.
     */
    private void initToolbarAndStatusBar() {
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

}
