package com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;

/**
 * Контракт для подробностей "Забота о близких": поставщик ищется по ID и открывается оплата.
 */
public interface IDearPeopleDetailContract {

    interface View extends IBaseMvpProgressView {
        void openPayment(PaymentProvider provider);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void confirmClicked();
    }
}
