/*
 * View and presenter contract for the tour-bonus success screen, adding nothing to the base MVP
 * interfaces.
 */
package com.melrinia.rncbbeta.main.tour_bonus.success;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface ITourBonusSuccessContract {

    interface View extends IBaseMvpProgressView {

    }

    interface Presenter extends IBaseMvpPresenter<View> {

    }
}
