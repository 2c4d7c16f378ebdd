/*
 * Pairs a view that can show progress with a presenter typed to attach only that view; neither
 * adds members of its own.
 */
package com.melrinia.rncbbeta.main.payment.paymentsuccess;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface IPaymentSuccessContract {

    interface View extends IBaseMvpProgressView {

    }

    interface Presenter extends IBaseMvpPresenter<IPaymentSuccessContract.View> {

    }
}
