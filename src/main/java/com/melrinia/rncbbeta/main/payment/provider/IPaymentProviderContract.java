/*
 * Declares the two sides of the payment provider list screen: the presenter loads providers and
 * hands them to the view through setPaymentProviderData, and when a row position is chosen it
 * calls showPaymentScreen with that provider, the source product, the sum and the template flag.
 */
package com.melrinia.rncbbeta.main.payment.provider;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;

import java.util.List;

public interface IPaymentProviderContract {
    interface View extends IBaseMvpProgressView {
        void setPaymentProviderData(List<PaymentProvider> data);
        void showPaymentScreen(PaymentProvider currentProvider, BaseProduct sourceProduct, int sum, boolean isCreateTemplateMode);
    }

    interface Presenter extends IBaseMvpPresenter<IPaymentProviderContract.View> {
        void loadPaymentProviders();
        void openPaymentScreen(int itemPosition);
    }
}
