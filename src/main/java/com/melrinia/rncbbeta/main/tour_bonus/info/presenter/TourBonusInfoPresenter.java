/*
 * Stateless presenter for the info screen, built through its injectable no-argument constructor.
 * Its onCreate does nothing, so attaching and detaching the view is all it gets from its base
 * class.
 */
package com.melrinia.rncbbeta.main.tour_bonus.info.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.tour_bonus.info.ITourBonusInfoContract;

import javax.inject.Inject;

@ConfigPersistent
public class TourBonusInfoPresenter
        extends BasePresenter<ITourBonusInfoContract.View> implements ITourBonusInfoContract.Presenter {

    @Inject
    public TourBonusInfoPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }
}
