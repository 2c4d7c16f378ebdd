/*
 * Declares the screen's view and presenter pair: the presenter adds nothing to the base presenter
 * type, and the view only takes the credit detail and payment to show.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Payment;

public interface IEarlyCreditRepaymentContract {

    interface View extends IBaseMvpProgressView {
        void initView(CreditDetail creditDetail, Payment payment);
    }

    interface Presenter extends IBaseMvpPresenter<IEarlyCreditRepaymentContract.View> {

    }
}
