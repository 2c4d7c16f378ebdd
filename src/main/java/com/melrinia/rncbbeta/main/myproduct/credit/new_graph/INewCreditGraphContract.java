/*
 * Declares the contract between the new credit-schedule screen and its presenter. The view shows
 * progress, messages, errors and the credit with its payments, and hands off share data for email.
 * The presenter is bound to that view and exposes a share action.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.new_graph;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Payment;
import com.melrinia.rncbbeta.dataclasses.operation.ShareEventObject;

import java.util.ArrayList;

public interface INewCreditGraphContract {
    interface View extends IBaseMvpProgressView {
        void showMessage(String message);

        void showError();

        void shareToEmail(ShareEventObject shareEventObject);

        void initView(Credit credit, ArrayList<Payment> paymentList, String currency, Double friendlyPercent);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void share();
    }
}
