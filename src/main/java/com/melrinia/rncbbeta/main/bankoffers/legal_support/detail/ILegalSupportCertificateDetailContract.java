/*
 * Declares the MVP contract for the legal support certificate detail screen. The presenter, bound
 * to this View type through IBaseMvpPresenter, exposes one action, getProviderForCertificate. The
 * progress-capable view can show a message, open payment execution with a PaymentProvider and an
 * integer amount, or initialise itself from a LegalSupport.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.detail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.bankoffer.LegalSupport;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;

public interface ILegalSupportCertificateDetailContract {

    interface Presenter extends IBaseMvpPresenter<View> {
        void getProviderForCertificate();
    }

    interface View extends IBaseMvpProgressView {
        void showMsg(String msg);
        void showPaymentExecuteScreen(PaymentProvider paymentProvider, int paymentAmount);
        void initView(LegalSupport legalSupport);
    }
}
