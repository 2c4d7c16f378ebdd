/*
 * Pairs a view that adds only initView to the base progress view with a presenter typed to that
 * view.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface ITaxRecoupmentInfoContract {

    interface View extends IBaseMvpProgressView {
        void initView();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

    }
}
