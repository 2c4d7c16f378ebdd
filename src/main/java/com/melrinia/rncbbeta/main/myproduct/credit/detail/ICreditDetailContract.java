/*
 * Defines the contract between the credit detail screen and its presenter. The Presenter gets
 * lifecycle and user events: view creation, option-menu setup, the credit detail request,
 * payment-date checks, a successful top-up, a change of the selected credit, and taps that open
 * other screens. It answers by calling the View's init, set and show methods. Because the
 * Presenter is typed to this View, an implementation can only drive a view that offers these
 * methods and the progress behaviour of IBaseMvpProgressView.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditDetail;

import java.util.ArrayList;

public interface ICreditDetailContract {
    interface View extends IBaseMvpProgressView {
        void setToolbarTitle(String toolbarTitle);

        void initCreditGraph(boolean isEnabled);

        void initCreditAccountView(boolean isCreditAccountTitleShow, Account creditAccount);

        void initCreditReplenish(boolean isReplenish);

        void initCreditActions(boolean isCreditAction);

        /**
         * Same argument shape as CreditDetailView.setCreditDetail, which treats the remainder as
         * the unpaid part and shows the amount minus it as repaid.
         */
        void initCreditDetail(Credit creditDetail, Double remainder);

        void showReplenishScreen(BaseProduct currentProduct);

        /**
         * The list and the selected index travel together so the view can fill its pager and show
         * the chosen credit in one call.
         */
        void setCreditData(ArrayList<Credit> creditList, int currentPosition);

        void showRepayEarlyScreen(CreditDetail data);

        void showActionsScreen(Credit currentProduct);

        void showCreditGraphScreen(Credit currentProduct);

        void showCreditFunctionView(boolean isCreditFunction);

        void showFaqPageDialog(ArrayList<FaqSlide> faqPageSlideList);

        void showFaqPageMenuItem(boolean isVisible);

        void back();

        void showInfoDialog(String message);
    }

    interface Presenter extends IBaseMvpPresenter<ICreditDetailContract.View> {
        void openReplenishScreen();

        void openFaqScreen();

        void openActionsScreen();

        void checkPaymentDate();

        void openCreditGraphScreen();

        void makeCreditDetailRequest();

        void initOptionMenu();

        void onViewCreated();

        void replenishSuccess();

        /**
         * Receives the index of the credit the user switched to, paired with the currentPosition
         * passed to setCreditData.
         */
        void updateCreditItem(int currentPosition);
    }
}
