/*
 * Declares the contract between the partial early credit repayment screen and its presenter. The
 * view side covers showing credit details, product selection, amount validation and dialogs, and
 * starting the SMS step. The presenter side covers requests and the selected product. The
 * presenter's checkAmount and checkProductSelect take no data, so the credit detail, current debt
 * and product reach the view only through the view-side parameters.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.event.AnalyticEventInfo;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditRepaymentCheckData;

public interface IEarlyCreditRepaymentPartialContract {

    interface View extends IBaseMvpProgressView {

        void initView(CreditDetail creditDetail);

        void showInfoDialog(String msg);

        void continuePayment();

        void showSmsView(CreditRepaymentCheckData creditRepaymentCheckData, AnalyticEventInfo eventInfo);

        void initProductData(BaseProduct initialProduct);

        void showSelectProductView();

        /**
         * Returns whether the entered amount is valid; fromClick true treats an empty field as an
         * error, false accepts it.
         */
        boolean checkAmount(CreditDetail mCreditDetail, Double mCurrentDebt, boolean fromClick);

        boolean checkProductSelect(BaseProduct selectedProduct);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void checkFullAmount(String amountAssignment);

        /**
         * isReductMonthlyPayment is true when the user picked reducing the monthly payment rather
         * than shortening the term.
         */
        void paymentRequest(String amountAssignment, boolean isReductMonthlyPayment);

        void makeCreditDetailRequest();

        void openSelectProductView();

        void setSelectedProduct(BaseProduct selectedProduct);

        boolean checkAmount(boolean fromClick);

        boolean checkProductSelect();
    }

}
