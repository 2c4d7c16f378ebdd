/*
 * Defines the two-sided contract for an account detail screen split into MVP roles. The View side
 * holds only display commands: data setters, visibility toggles, callbacks for loading an
 * operation list and calls that move to other screens. The Presenter side holds only lifecycle and
 * user events. A presenter is tied to a View through the IBaseMvpPresenter type parameter, and
 * most of its open... methods mirror a show... method on the View.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface IAccountDetailContract {

    interface View extends IBaseMvpProgressView {

        /**
         * Each of the three init methods gets only the closed-account flag, so the screen can
         * adapt those sections without receiving the Account itself.
         */
        void initAccountActions(boolean isAccountClosed);

        void initAccountPayments(boolean isAccountClosed);

        void initAccountReplenish(boolean isAccountClosed);

        void setOperationData(List<Extract> operationList, Account account);

        void setOperationFilterData(OperationFilterData filterData);

        void setAccountData(ArrayList<Account> listAccount, int position);

        void setCurrentTime(Date time);

        void setToolbarTitle(String toolbarTitle);

        void back();

        void startOperationLoading(String productNumber);

        void errorOperationLoading(ErrorData errorData);

        /**
         * Overload of the previous method, so a loading failure can arrive either as ErrorData or
         * as a RequestDataException.
         */
        void errorOperationLoading(RequestDataException exception);

        void completeOperationLoading();

        void showAccountBlockedView(boolean isVisible);

        void showAccountFunctionView(boolean isVisible);

        void showAccountOperationView(boolean isVisible);

        void showAccountOfferView(boolean isVisible);

        void showAccountActionsScreen(Account account);

        void showOperationFilterScreen(Date currentTime, Date pastDate, Date currentDate);

        void showReplenishScreen(BaseProduct item, int position);

        void showPaymentCategoryScreen(BaseProduct item);

        void showExtractDetailScreen(Extract extract, Account account);

        void setAccountBlockedViewStatus(String accountStatus);

        void showFaqPageMenuItem(boolean isVisible);

        void showFaqPageDialog(ArrayList<FaqSlide> listFaqSlide);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void onViewCreated();

        void loadAccountOperationHistory();

        void initOptionMenu();

        void setOperationFilterData(int accountNumber, Date from, Date to);

        void setOperationsFilterKind(int operation, boolean isSelected);

        void updateData();

        void updateAccountItem(int itemPosition);

        void openAccountActionsScreen();

        void openPaymentCategoryScreen();

        /**
         * Takes only a position, while showReplenishScreen also needs the BaseProduct, so the
         * product for that position has to be found on the presenter side.
         */
        void openReplenishScreen(int itemPosition);

        void openExtractDetailScreen(Extract extract);

        void openFaqScreen();

        void openOperationFilterScreen();
    }
}
