/*
 * Defines the MVP contract for the certificate detail screen: the view fills itself from one
 * TaxRecoupment, shows messages and opens payment execution for a provider with a request code,
 * while the presenter adds one action, getProviderForCertificate.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.bankoffer.TaxRecoupment;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;

public interface ITaxRecoupmentCertificateDetailContract {
    interface View extends IBaseMvpProgressView {
        void initView(TaxRecoupment tax_recoupment);
        /**
         * The request code is passed in by the caller so that the result of the payment screen can
         * be matched when it returns.
         */
        void showPaymentExecuteScreen(PaymentProvider payProvider, int requestCode);
        void showMsg(String msg);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void getProviderForCertificate();
    }
}
