/*
 * Hosts the money-send screen. It reads optional sender and recipient card numbers from its Intent
 * and styles the toolbar and status bar. On a fresh start it places MoneySendNewFragment into
 * R.id.container, with those numbers in a Bundle. In onCreate, getArgs must run before
 * openFragment, since createBundle reads the fields it fills. On recreation the fragment manager
 * restores the fragment, so no second one is added.
 */
package com.melrinia.rncbbeta.main.moneysendnew.main.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseAnimatedToolbarActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

public class MoneySendNewActivity extends BaseAnimatedToolbarActivity {

    /**
     * Intent extra keys that callers use; the fragment reads different keys, set in createBundle.
     */
    public final static String SENDER_CARD_NUMBER = "MoneySendNewActivity.SENDER_CARD_NUMBER";
    public final static String RECIPIENT_CARD_NUMBER = "MoneySendNewActivity.RECIPIENT_CARD_NUMBER";
    private String senderCardNumber;
    private String recipientCardNumber;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // Either value is null if the matching extra was absent.
        bundle.putString("MoneySendNewFragment.SENDER_CARD_NUMBER", senderCardNumber);
        bundle.putString("MoneySendNewFragment.RECIPIENT_CARD_NUMBER", recipientCardNumber);
        return  bundle;
    }

    private void getArgs(){
        // Without extras both numbers stay null and are still put into the Bundle.
        if (getIntent().getExtras() != null) {
            senderCardNumber = getIntent().getExtras().getString(SENDER_CARD_NUMBER);
            recipientCardNumber = getIntent().getExtras().getString(RECIPIENT_CARD_NUMBER);
        }
    }

    void initToolbarAndStatusBar() {
        setTitle(FieldConverter.getString(R.string.money_send_screen_title));
        // API 21 to 23 take the first branch, with a colored bar. Because of the <= bound, 23
        // never reaches the else branch, so the light white bar applies from 24 up, and below 21
        // nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        // Tinting is skipped when the toolbar has no navigation icon.
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        // Closing finishes the activity and then plays the close animation.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            UI.animationCloseActivity(this);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
        initToolbarAndStatusBar();
        if (savedInstanceState == null) {
            openFragment();
        }
    }
    protected void openFragment() {
        // commitAllowingStateLoss still commits if state was already saved, at the cost of this
        // replace being lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(MoneySendNewFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
