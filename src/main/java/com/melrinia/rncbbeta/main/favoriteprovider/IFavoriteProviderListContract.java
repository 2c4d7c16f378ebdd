/*
 * Defines the MVP contract for the favourite payment providers list. The presenter loads the list
 * and opens payment for a tapped position. The view shows sections with providers, a payment
 * screen or a logout dialog, and it inherits progress handling.
 */
package com.melrinia.rncbbeta.main.favoriteprovider;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.adapter.PaymentCategoriesSections;

import java.util.List;

public interface IFavoriteProviderListContract {

    interface View extends IBaseMvpProgressView {
        void setPaymentProviderData(List<PaymentCategoriesSections> paymentCategoriesSections, List<PaymentProvider> paymentProviderList);

        void showPaymentScreen(PaymentProvider paymentProvider);

        void showLogoutDialog();
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void loadFavoriteProviderList();

        void openPaymentScreen(int position);
    }
}
