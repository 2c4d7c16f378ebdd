package com.melrinia.rncbbeta.main.operation.detail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.operation.OperationDetailData;
import com.melrinia.rncbbeta.dataclasses.operation.ShareEventObject;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentTypeContent;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientTypeContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferTypeContent;

import java.util.ArrayList;

/**
 * Contract between the operation detail screen and its presenter: the presenter loads the
 * document and turns it into rows, the view shows them and opens the screen that repeats the
 * operation (or creates a template from it) and shares its receipt.
 */
public interface IOperationDetailContract {

    interface View extends IBaseMvpProgressView {
        void initView(Operation operation, ArrayList<OperationDetailData> operationDetailData, boolean isRegularPayment);

        /**
         * Shows or hides the receipt (share) action; only executed operations have a receipt.
         */
        void showRequisiteIcon(boolean isShow);

        /**
         * isCheckDraft opens the form in template mode: the filled form is saved as a template
         * instead of being executed.
         */
        void showPaymentScreen(PaymentTypeContent paymentTypeContent, boolean isCheckDraft);

        void showTransferOwnAccountScreen(TransferTypeContent transferTypeContent, boolean isCheckDraft);

        void showTransferClientScreen(TransferClientTypeContent transferClientTypeContent, boolean isCheckDraft);

        void showBudgetTransferScreen(RubleTypeContent rubleTypeContent, boolean isCheckDraft);

        void showLegalTransferScreen(RubleTypeContent rubleTypeContent, boolean isCheckDraft);

        void showIndividualTransferScreen(RubleTypeContent rubleTypeContent, boolean isCheckDraft);

        void shareToEmail(ShareEventObject shareEventObject);

        void successCreateTemplate();

        void showError();
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void initOptionMenu(boolean isCreate);

        void loadOperationDetail();

        void repayment(boolean isCheckDraft);

        void share();

        void createTemplate();
    }
}
