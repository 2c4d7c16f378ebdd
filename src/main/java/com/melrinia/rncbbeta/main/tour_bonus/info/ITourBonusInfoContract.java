/*
 * Pairs the info screen's view and presenter interfaces; neither adds any members to its base MVP
 * type.
 */
package com.melrinia.rncbbeta.main.tour_bonus.info;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface ITourBonusInfoContract {
    interface View extends IBaseMvpProgressView {
    }

    interface Presenter extends IBaseMvpPresenter<View> {
    }
}
