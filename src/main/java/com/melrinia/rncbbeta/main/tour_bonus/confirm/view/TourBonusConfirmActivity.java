/*
 * Hosts the tour bonus confirmation screen. It reads a parcelable confirm body from the launching
 * intent under its own key and sets the screen title. On first creation it puts a
 * TourBonusConfirmFragment into the container, passing the same body under the fragment's key.
 */
package com.melrinia.rncbbeta.main.tour_bonus.confirm.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.TurBonusConfirmBody;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class TourBonusConfirmActivity extends BaseBackContainerActivity {
    public static final String TOUR_BONUS_CONFIRM_DATA = "TourBonusConfirmActivity.TOUR_BONUS_CONFIRM_DATA";
    private TurBonusConfirmBody turBonusConfirmBody;

    /**
     * With no extras the body stays null, and createBundle then stores a null value, so the
     * fragment still receives an arguments bundle.
     */
    private void getExtras() {
        if(getIntent().getExtras() != null) {
            turBonusConfirmBody = (TurBonusConfirmBody) getIntent().getExtras().getParcelable(TOUR_BONUS_CONFIRM_DATA);
        }
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(TourBonusConfirmFragment.TOUR_BONUS_CONFIRM_DATA, turBonusConfirmBody);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        setTitle(FieldConverter.getString(R.string.tour_bonus_screen_title));
        // The fragment is added only on first creation. After a restore the fragment manager
        // brings back the existing fragment, and replacing it again would discard its restored
        // state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, getScreenCreator().newInstance(TourBonusConfirmFragment.class, createBundle())).commitAllowingStateLoss();
    }
}
