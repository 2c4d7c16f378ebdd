/*
 * Pairs a progress-capable view that can start the payment flow with a presenter whose single
 * action triggers that flow.
 */
package com.melrinia.rncbbeta.main.bankoffers.privileges_detail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;

public interface IPrivilegesDetailContract {

    interface View extends IBaseMvpProgressView {
        /**
         * sourceProduct may be null, and the shown presenter always passes null for it.
         */
        void openInsurance(PaymentProvider provider, BaseProduct sourceProduct, int amount);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void confirmClicked();
    }
}
