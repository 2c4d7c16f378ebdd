/*
 * Declares the contract between a payment-category screen and its presenter. The presenter loads,
 * searches and clears the payment items and picks the next screen from a clicked position. The
 * view shows progress, takes the resulting list and opens the screen the presenter chose. Most
 * navigation methods carry the chosen product and a single-product payment flag; the tax and fine
 * screens take only the product.
 */
package com.melrinia.rncbbeta.main.payment.categories.category;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentCategory;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentItem;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;

import java.util.ArrayList;

public interface IPaymentCategoryContract {
  interface View extends IBaseMvpProgressView{

    /**
     * One list holds both categories and providers as PaymentItem, so the screen can show a mix of
     * the two kinds.
     */
    void setPaymentData(final ArrayList<PaymentItem> _items);

    void showPaymentScreen(
        final PaymentProvider paymentProvider,
        final BaseProduct product,
        final boolean isPaymentWithOneProduct);

    void showPaymentProviderScreen(
        final PaymentCategory paymentCategory,
        final BaseProduct product,
        final boolean isPaymentWithOneProduct);

    void showTransferScreen(
        final BaseProduct product,
        final boolean isPaymentWithOneProduct);

    void showSelectTransferScreen(
        final BaseProduct product,
        final boolean isPaymentWithOneProduct);

    void showTransferClientScreen(BaseProduct product,
            boolean isPaymentWithOneProduct
    );

    void showTaxScreen(final BaseProduct product);

    void showFineScreen(final BaseProduct product);

  }

  interface Presenter extends IBaseMvpPresenter<View> {
    void getPaymentCategories();

    void loadPaymentCategories();

    void searchProviders(final String providerName);

    void clearSearch();

    void initOptionMenu(final boolean isSharePhoneSupport);

    /**
     * Receives the position of the clicked row, as reported by the adapter's click listener.
     */
    void openNextPaymentScreen(final int adapterPosition);
  }
}
