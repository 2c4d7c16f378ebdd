/*
 * Declares both sides of the regular-payment list screen. The presenter loads the list and handles
 * taps on a row or its delete icon, and the view shows the list, opens details, asks for delete
 * confirmation and removes a row.
 */
package com.melrinia.rncbbeta.main.templates.regular.payment;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;

import java.util.ArrayList;

public interface IRegularPaymentListContract {

    interface View extends IBaseMvpProgressView {
        void showRegularPayment(ArrayList<Operation> data);
        void openRegularPaymentDetailScreen(Operation data);
        void showRegularPaymentDeleteDialog();
        void deleteRegularPayment(int position);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void getRegularPaymentList(boolean isFirstLoading);
        void regularPaymentItemClicked(int position, boolean isDelete);
        void deleteRegularPaymentRequest();
    }
}
