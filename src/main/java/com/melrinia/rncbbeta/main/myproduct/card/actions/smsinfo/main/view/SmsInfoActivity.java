/*
 * Opens the SMS-info screen. `onCreate` styles the toolbar and status bar and reads the Card from
 * the intent extras into `mCard`. On a first start only, it puts SmsInfoFragment into the
 * container with that card under the fragment's own argument key.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.view;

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
 * Hosts SmsInfoFragment for the card given in the intent.
 */
public class SmsInfoActivity extends BaseBackContainerActivity {

    public static final String SMS_INFO_ACTIVITY_CARD = "SmsInfoActivity.SMS_INFO_ACTIVITY_CARD";

    private Card mCard;

    /**
     * Moves the card from the activity's extra key to `SmsInfoFragment.CARD`. When the intent has
     * no card, the fragment receives null.
     */
    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putParcelable(SmsInfoFragment.CARD, mCard);
        return args;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mCard = getIntent().getExtras().getParcelable(SMS_INFO_ACTIVITY_CARD);
        }
    }

    private void initToolbarAndStatusBar() {
        // Lollipop through M gives a turquoise status bar. Later versions get a white bar with
        // dark icons from the light-status-bar flag. Below Lollipop nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        setTitle(FieldConverter.getString(R.string.sms_info_screen_title));
        toolbar.setBackgroundColor(Color.WHITE);
        // A toolbar without a navigation icon is skipped, avoiding a null drawable.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        getExtras();
        // On recreation the restored fragment is kept; opening it again would replace the restored
        // instance with a fresh one.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // Replaces whatever is in the container. `commitAllowingStateLoss` allows the commit after
        // state was saved, but the change may then be lost on recreation.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SmsInfoFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
