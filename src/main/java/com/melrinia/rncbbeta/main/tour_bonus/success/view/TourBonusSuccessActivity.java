/*
 * Hosts TourBonusSuccessFragment in the container layout and reports
 * RESULT_TOUR_BONUS_SUCCESS_SCREEN to its caller whether the user taps finish or presses back.
 */
package com.melrinia.rncbbeta.main.tour_bonus.success.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseActivity;
import com.melrinia.rncbbeta.view.ProgressView;

public class TourBonusSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On restore the fragment manager brings the fragment back itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    @Override
    protected ProgressView createProgressView() {
        // No progress view is created for this screen.
        return null;
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(TourBonusSuccessFragment.class))
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Same result code as the fragment's finish button, so back and finish look the same to
        // the caller.
        this.setResult(Constants.RESULT_TOUR_BONUS_SUCCESS_SCREEN);
        super.onBackPressed();
    }
}
