/*
 * Presenter for the tour-bonus success screen; it keeps no state and its onCreate does nothing, so
 * the screen's behaviour lives in the fragment and activity, and Dagger builds it through the
 * injectable constructor.
 */
package com.melrinia.rncbbeta.main.tour_bonus.success.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.tour_bonus.success.ITourBonusSuccessContract;

import javax.inject.Inject;

@ConfigPersistent
public class TourBonusSuccessPresenter extends BasePresenter<ITourBonusSuccessContract.View> implements ITourBonusSuccessContract.Presenter {

    @Inject
    public TourBonusSuccessPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }
}
