/*
 * Declares the MVP contract for the full early credit repayment screen, pairing a progress-capable
 * View with a Presenter. The View shows product selection, reports validation results and opens
 * the SMS confirmation step. The Presenter's check methods take no arguments, while the View's
 * counterparts receive the product or credit detail they judge, so the Presenter supplies that
 * data when it delegates.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.event.AnalyticEventInfo;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditRepaymentCheckData;

public interface IEarlyCreditRepaymentFullContract {

    interface View extends IBaseMvpProgressView {

        void showInfoDialog(String message);
        void initProductData(BaseProduct selectedProduct);
        void showSelectProductView();
        boolean checkProductSelect(BaseProduct selectedProduct);
        boolean checkAmount(CreditDetail creditDetail);
        boolean checkOnMoneyAvailable(BaseProduct selectedProduct);
        void showSmsView(CreditRepaymentCheckData checkData, AnalyticEventInfo eventInfo);
        void initView(CreditDetail creditDetail);

    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void openSelectProductView();
        void setSelectedProduct(BaseProduct product);
        boolean checkProductSelect();
        boolean checkAmount();
        boolean checkOnMoneyAvailable();
        /**
         * Takes the amount as raw field text, so any parsing or formatting is left to the
         * implementation.
         */
        void paymentRequest(String amount);
        void makeCreditDetailRequest();

    }
}
