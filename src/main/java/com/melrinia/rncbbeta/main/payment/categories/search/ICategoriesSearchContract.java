/*
 * Defines the contract for the search screen. The presenter receives a query or a chosen provider.
 * It answers through the view with provider sections, an empty state, or a request to open the
 * payment screen with the source product and template-mode flag.
 */
package com.melrinia.rncbbeta.main.payment.categories.search;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.adapter.PaymentCategoriesSections;

import java.util.List;

public interface ICategoriesSearchContract {
    interface View extends IBaseMvpProgressView {
        void initProviders(List<PaymentCategoriesSections> providerSections);

        void showEmpty();

        void showPaymentScreen(PaymentProvider searchableProvider, BaseProduct sourceProduct, boolean isCreateTemplateMode);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void openPaymentScreen(PaymentProvider searchableProvider);

        void search(String query);
    }
}
