/*
 * Hosts the info fragment in a plain container layout with no progress view, and plays a closing
 * animation when back is pressed.
 */
package com.melrinia.rncbbeta.main.tour_bonus.info.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseActivity;
import com.melrinia.rncbbeta.utils.UI;
import com.melrinia.rncbbeta.view.ProgressView;

public class TourBonusInfoActivity extends BaseActivity {

    private void openFragment() {
        // commitAllowingStateLoss lets the replace go through even after the activity's state was
        // saved; the cost is that the change may be lost if the activity is restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(TourBonusInfoFragment.class))
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate. The fragment is opened only on a fresh start.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UI.animationCloseActivity(this);
    }
}
