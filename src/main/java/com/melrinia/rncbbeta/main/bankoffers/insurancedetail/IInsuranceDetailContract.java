/*
 * Defines the insurance detail screen's two sides: the view shows an InsuranceSum, reports
 * progress and opens the payment screen, and the presenter reacts to the confirm button.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurancedetail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceSum;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;

public interface IInsuranceDetailContract {
    interface View extends IBaseMvpProgressView {
        void initView(InsuranceSum sum);

        void openInsurance(PaymentProvider provider, BaseProduct sourceProduct, int summ, int ages);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void confirmClicked();
    }
}
