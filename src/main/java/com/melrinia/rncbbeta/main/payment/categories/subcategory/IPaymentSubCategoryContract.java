/*
 * Defines the two sides of the subcategory screen. The view receives the list to show, plus one
 * call for each destination. The presenter turns a tapped row into exactly one of those
 * destination calls. The presenter reaches the view through getMvpView, so the view must be
 * attached before any call.
 */
package com.melrinia.rncbbeta.main.payment.categories.subcategory;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSubCategory;
import com.melrinia.rncbbeta.dataclasses.payment.SupportPaymentCategory;

import java.util.List;

public interface IPaymentSubCategoryContract {

    interface Presenter extends IBaseMvpPresenter<View> {

        /**
         * The position indexes the same list that was last passed to initView.
         */
        void itemClicked(int position);
    }

    interface View extends IBaseMvpProgressView {

        void initView(List<PaymentSubCategory> subCategories);

        void showTaxScreen(BaseProduct baseProduct);

        void showFineScreen(BaseProduct baseProduct);

        void showTransferScreen(BaseProduct baseProduct, boolean isTemplateMode);

        void showSelectTransferScreen(BaseProduct baseProduct, boolean isTemplateMode);

        void showProvidersScreen(SupportPaymentCategory category, int currentPosition,
                                 BaseProduct baseProduct, boolean isTemplateMode);

        void showTransferClientScreen(BaseProduct baseProduct, boolean isTemplateMode);
    }
}
