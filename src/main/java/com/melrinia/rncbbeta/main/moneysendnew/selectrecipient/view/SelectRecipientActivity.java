/*
 * Hosts the recipient list. It reads the sender flag and bank list from the intent extras and
 * styles the toolbar and status bar. On first creation it places `SelectRecipientFragment` in the
 * container, passing the same values under the fragment's own argument keys. When the activity is
 * recreated, the fragment manager restores the existing fragment instead of a second one being
 * added.
 */
package com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewBanks;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

import java.util.ArrayList;

public class SelectRecipientActivity extends BaseAnimatedToolbarActivity {
    public static final String IS_SENDER_CARD = "SelectRecipientActivity.IS_SENDER_CARD";
    public static final String BANKS_DATA = "SelectRecipientActivity.BANKS_DATA";

    private boolean isSenderCard;
    private ArrayList<MoneySendNewBanks> moneySendNewBanksArrayList;

    /**
     * The keys are the fragment's constants, not this activity's extra keys, because the fragment
     * reads only its own.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SelectRecipientFragment.IS_SENDER_CARD, isSenderCard);
        bundle.putParcelableArrayList(SelectRecipientFragment.BANKS_DATA, moneySendNewBanksArrayList);

        return bundle;
    }

    /**
     * Without extras the flag stays false and the list stays null, and both are forwarded to the
     * fragment that way.
     */
    private void getArgs() {
        if (getIntent().getExtras() != null) {
            isSenderCard = getIntent().getExtras().getBoolean(IS_SENDER_CARD);
            moneySendNewBanksArrayList = getIntent().getExtras().getParcelableArrayList(BANKS_DATA);
        }
    }

    void initToolbarAndStatusBar() {
        setTitle(FieldConverter.getString(R.string.money_send_select_recipient_screen_title));

        // On API 21 through 23 the status bar is turquoise. Higher levels use the light-status-bar
        // flag, which draws dark icons, over a white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue),
                    PorterDuff.Mode.SRC_ATOP);
        }

        // Back navigation finishes the activity first, then applies the closing animation to it.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            UI.animationCloseActivity(this);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArgs();
        initToolbarAndStatusBar();

        // A non-null state means the fragment manager will restore the fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            openFragment();
        }
    }


    /**
     * `commitAllowingStateLoss` lets the commit go through even after state has been saved, at the
     * cost that the transaction may not survive a restore.
     */
    protected void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SelectRecipientFragment.class,
                        createBundle()))
                .commitAllowingStateLoss();
    }

}
