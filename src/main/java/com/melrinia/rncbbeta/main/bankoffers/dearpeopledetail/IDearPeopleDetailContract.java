package com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;

/**
 * Detail of the "care for relatives" offer: the user pays for it through its provider.
 */
public interface IDearPeopleDetailContract {
    interface View extends IBaseMvpProgressView {

        void openPayment(PaymentProvider provider);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void confirmClicked();
    }
}
