/*
 * Declares the presenter and view contract for the payment category screen. The presenter side
 * takes requests to load categories, to open the next screen for a chosen category of either
 * category type, and to check the SBP default bank. The view side offers the show methods that
 * open each destination screen, initView and initProviders to fill the list with sections, and
 * showEmpty.
 */
package com.melrinia.rncbbeta.main.payment.categories.categorynew;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentCategory;
import com.melrinia.rncbbeta.dataclasses.payment.SupportPaymentCategory;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.adapter.PaymentCategoriesSections;

import java.util.List;

public interface IPaymentCategoryNewContract {


    interface Presenter extends IBaseMvpPresenter<View>{
        void getMelriniaCategories();
        /**
         * There are two overloads, one per category type. Which one runs is fixed at compile time
         * by the declared type of the argument.
         */
        void openNextScreen(SupportPaymentCategory category);
        void openNextScreen(PaymentCategory category);
        void checkSbpDefaultBank();
    }

    interface View extends IBaseMvpProgressView{
        /**
         * defaultBank is a boxed Boolean, so it can be null as well as true or false.
         */
        void showSbpScreen(BaseProduct sourceProduct, Boolean defaultBank);
        void showTransferScreen(BaseProduct sourceProduct, boolean isFromTemplate);
        void showQrScreen();
        void showTaxScreen(BaseProduct sourceProduct);
        void showFineScreen(BaseProduct sourceProduct);
        void showSelectTransferScreen(BaseProduct sourceProduct, boolean isFromTemplate);

        void showNextScreen(SupportPaymentCategory category, BaseProduct baseProduct, boolean isFromTemplate);

        void showProviderScreen(PaymentCategory category, BaseProduct baseProduct, boolean isFromTemplate);

        void showTransferClientScreen(BaseProduct sourceProduct, boolean isFromTemplate);
        void showEmpty(boolean isEmpty);
        /**
         * initView and initProviders take the same section list type.
         */
        void initView(List<PaymentCategoriesSections> sections);
        void initProviders(List<PaymentCategoriesSections> sections);
    }
}
