/*
 * Declares the presenter and view pair for a bill detail screen. Every presenter method returns
 * void, so outcomes reach the screen only through View callbacks. For example, openConfirmScreen
 * receives a SaveRurTransferDocumentResponse together with the subscription and charge, and
 * confirmationSuccess carries the same subscription and charge types that the success screen takes
 * as extras.
 */
package com.melrinia.rncbbeta.main.gmp.billdetail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;

import java.util.ArrayList;
import java.util.Calendar;

public interface IBillDetailContract {

    interface Presenter extends IBaseMvpPresenter<View> {

        void checkPayment();

        void transferRequest();

        void setSelectedProduct(BaseProduct product);

        void getServerTime();

        void getBillDetail();

        void initOptionMenu();

        void openFaqPageScreen();

        void openSelectProductView();
    }

    interface View extends IBaseMvpProgressView {

        void openConfirmScreen(SaveRurTransferDocumentResponse response, GmpSubscription gmpSubscription, StateCharge stateCharge);

        void initCard(BaseProduct lastProduct);

        void initView(StateCharge stateCharge, Calendar calendar);

        void confirmationSuccess(GmpSubscription gmpSubscription, StateCharge stateCharge);

        void showEmptyCardBlock();

        void showFaqPageDialog(ArrayList<FaqSlide> faqSlides);

        void showFaqPageMenuItem(boolean isVisible);

        /**
         * The sum is a boxed Double, so implementations may receive null.
         */
        void showSelectProductView(Double blockSum);
    }
}
