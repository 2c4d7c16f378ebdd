/*
 * Hosts the block-success fragment in a back-container activity whose toolbar is white and shows
 * no title and no up button. onCreate styles the status bar and toolbar, then adds the fragment
 * only on a fresh start. After recreation the fragment manager brings back the existing fragment,
 * so adding it again would stack a second copy.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class CardBlockSuccessActivity extends BaseBackContainerActivity {

    private void initToolbarAndStatusBar(){
        // From Lollipop through M the status bar gets a solid turquoise colour. On M itself this
        // first branch wins, so the light-status-bar flag with a white bar below applies only
        // above M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        setTitle("");
        toolbar.setBackgroundColor(Color.WHITE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction().replace(
                R.id.container, getScreenCreator().newInstance(CardBlockSuccessFragment.class)).commitAllowingStateLoss();
    }
}
