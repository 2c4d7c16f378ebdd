/*
 * Hosts the ATM screen. It picks the title from a stored flag and, on first creation only, puts
 * one AtmFragment in the container with a child-mode flag taken from the launching intent. Back
 * presses are gated by a flag that other code sets through onBackPressed(boolean).
 */
package com.melrinia.rncbbeta.main.atm.main.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

public class AtmActivity extends BaseBackContainerActivity {
    /**
     * While false, a system back press is swallowed and the activity stays open.
     */
    private boolean backState = false;

    public static final String CHILD_MODE = "AtmActivity.CHILD_MODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Устанавливаем заголовок в зависимости от подтипа приложения
        if (AppStorage.getBooleanValue("is_enable_kind_mode", AtmActivity.this)) {
            setTitle(FieldConverter.getString(R.string.atm_screen_atm_title));
        } else {
            setTitle(FieldConverter.getString(R.string.atm_screen_title));
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            openFragment();
        }

    }

    protected void openFragment() {
        Bundle bundle = new Bundle();

        if (getIntent() != null) {
            // The value is copied under the fragment's own key and defaults to false when the
            // intent has no such extra.
            bundle.putBoolean("AtmFragment.CHILD_MODE", getIntent().getBooleanExtra(CHILD_MODE, false));
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(AtmFragment.class,  bundle))
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if (backState) {
            super.onBackPressed();
            UI.animationCloseActivity(this);
        }
    }

    public void onBackPressed(boolean backState) {
        this.backState = backState;
    }
}
