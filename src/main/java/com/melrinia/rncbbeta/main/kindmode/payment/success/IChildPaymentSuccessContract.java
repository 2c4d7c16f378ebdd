/*
 * Pairs an empty view contract and an empty presenter contract for the child payment success
 * screen, adding nothing beyond the base MVP interfaces.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.success;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;

public interface IChildPaymentSuccessContract {

    public interface View extends IBaseMvpView {

    }

    public interface Presenter extends IBaseMvpPresenter<View> {

    }
}
