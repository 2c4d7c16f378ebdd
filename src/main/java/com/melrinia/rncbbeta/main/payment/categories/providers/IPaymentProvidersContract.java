/*
 * Pairs a view that shows providers and opens payment screens with a presenter that loads
 * providers and reacts to taps by list position.
 */
package com.melrinia.rncbbeta.main.payment.categories.providers;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;

import java.util.List;

public interface IPaymentProvidersContract {

    interface View extends IBaseMvpProgressView {
        /**
         * Receives the product and template flag the presenter kept from its arguments, alongside
         * the tapped provider.
         */
        void showPaymentScreen(PaymentProvider provider, BaseProduct baseProduct, boolean isTemplateMode);

        void showProviders(List<PaymentProvider> list);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void itemClicked(int position);

        void loadProviderCategories();
    }
}
