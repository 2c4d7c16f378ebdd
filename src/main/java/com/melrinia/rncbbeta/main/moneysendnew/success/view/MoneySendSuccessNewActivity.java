/*
 * Hosts the success screen. onCreate reads the card object and the sender flag from the intent
 * extras, repacks them under the fragment's own argument keys, and places the fragment in the
 * container. Leaving with Back reports the same success result code as the fragment's success
 * button.
 */
package com.melrinia.rncbbeta.main.moneysendnew.success.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveCardObject;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class MoneySendSuccessNewActivity extends BaseContainerActivity {
    public static final String SAVE_CARD_OBJECT = "MoneySendSuccessNewActivity.SAVE_CARD_OBJECT";
    public static final String IS_SAVE_SENDER = "MoneySendSuccessNewActivity.IS_SAVE_SENDER";
    private SaveCardObject saveCardObject;
    private boolean isSaveSender;

    /**
     * The activity and the fragment use different key strings, so the values are copied across
     * instead of passing the intent extras straight through.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(MoneySendSuccessNewFragment.SAVE_CARD_OBJECT, saveCardObject);
        bundle.putBoolean(MoneySendSuccessNewFragment.IS_SAVE_SENDER, isSaveSender);
        return bundle;
    }

    private void getExtras() {
        // With no extras the fields keep their defaults of null and false, and the presenter then
        // hides the save-card row.
        if (getIntent().getExtras() != null) {
            saveCardObject = getIntent().getExtras().getParcelable(SAVE_CARD_OBJECT);
            isSaveSender = getIntent().getExtras().getBoolean(IS_SAVE_SENDER);
        }
    }

    @Override
    public void onBackPressed() {
        // money send success result code
        setResult(Constants.RESULT_MONEY_SEND_SUCCESS_NEW_SCREEN);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        setToolBarBackground(FieldConverter.getDrawable(R.color.white));
        // After recreation the fragment manager brings back the existing fragment, so the fragment
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                getScreenCreator().newInstance(MoneySendSuccessNewFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
