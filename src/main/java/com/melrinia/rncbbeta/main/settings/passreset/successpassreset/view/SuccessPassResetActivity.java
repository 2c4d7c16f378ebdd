/*
 * Hosts the password-reset success fragment in a container activity with a white toolbar, and
 * overrides the back button so a back press does not close the screen.
 */
package com.melrinia.rncbbeta.main.settings.passreset.successpassreset.view;

import android.graphics.Color;
import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;

public class SuccessPassResetActivity extends BaseContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundColor(Color.WHITE);
        getExtras();
        // Non-null saved state means the fragment manager is already restoring the existing
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // commitAllowingStateLoss lets the replace go through even when it runs after state has
        // been saved, at the cost of the transaction not being kept in that saved state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SuccessPassResetFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // програмно не обрабатываем
    }

    private void getExtras() {
        Bundle args = getIntent().getExtras();
    }

    private Bundle createBundle() {
        return new Bundle();
    }

}
