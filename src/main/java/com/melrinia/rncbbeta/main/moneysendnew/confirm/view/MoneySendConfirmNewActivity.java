/*
 * Hosts the money-send confirmation step. It reads the transfer type, operation object, card
 * object and save flag from the launching intent, then styles the status bar and toolbar. It
 * places MoneySendConfirmNewFragment in R.id.container, passing those values under the fragment's
 * own keys. onCreate runs getArgs before openFragment so that createBundle sees the extras, and
 * the fragment is added only on a fresh start.
 */
package com.melrinia.rncbbeta.main.moneysendnew.confirm.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveCardObject;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveOperationObject;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;

public class MoneySendConfirmNewActivity  extends BaseBackContainerActivity {


    /**
     * Filled from the intent extras by getArgs; without extras they keep null and false.
     */
    private SaveOperationObject saveOperationObject;
    private String transferType;
    private boolean isSaveSender;
    private SaveCardObject saveCardObject;

    /**
     * Intent extra keys callers use to launch this screen; SAVE_CARD_OBJECT's string value differs
     * from its constant name, so callers have to use the constant.
     */
    public static final String TRANSFER_TYPE = "MoneySendConfirmNewActivity.TRANSFER_TYPE";
    public static final String SAVE_OPERATION_OBJECT = "MoneySendConfirmNewActivity.SAVE_OPERATION_OBJECT";

    public static final String SAVE_CARD_OBJECT = "MoneySendConfirmNewActivity.SAVE_OPERATION_CARD_OBJECT";

    public static final String IS_SAVE_SENDER = "MoneySendConfirmNewActivity.IS_SAVE_SENDER";


    private Bundle createBundle() {
        Bundle args = new Bundle();
        // The fragment's getArgs reads these same four keys: the card object travels under
        // IS_SAVE_SENDER and the boolean under IS_SAVED_RECIPIENT, so any renaming must change
        // both classes together.
        args.putString(MoneySendConfirmNewFragment.TRANSFER_TYPE, transferType);
        args.putParcelable(MoneySendConfirmNewFragment.SAVE_OPERATION_OBJECT, saveOperationObject);
        args.putParcelable(MoneySendConfirmNewFragment.IS_SAVE_SENDER, saveCardObject);
        args.putBoolean(MoneySendConfirmNewFragment.IS_SAVED_RECIPIENT, isSaveSender);
        return args;
    }


    private void getArgs() {
        if (getIntent().getExtras() != null) {
            transferType = getIntent().getExtras().getString(TRANSFER_TYPE);
            saveOperationObject = getIntent().getExtras().getParcelable(SAVE_OPERATION_OBJECT);
            saveCardObject = getIntent().getExtras().getParcelable(SAVE_CARD_OBJECT);

            isSaveSender = getIntent().getExtras().getBoolean(IS_SAVE_SENDER);
        }
    }


    private void initToolbarAndStatusBar() {
        // API 21 to 23 inclusive get a turquoise status bar; because M already passes the first
        // test, the else-if runs only on API 24 and up, which get a white bar with dark icons.
        // Below 21 the status bar is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build
                .VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        // The navigation icon can be absent, so it is tinted only when present.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        }
        setToolBarBackground(FieldConverter.getDrawable(R.color.white));
        // The back arrow finishes the activity first and then applies the closing transition.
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

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate on top.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the transaction go through even if the activity state has
        // already been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(MoneySendConfirmNewFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

}
