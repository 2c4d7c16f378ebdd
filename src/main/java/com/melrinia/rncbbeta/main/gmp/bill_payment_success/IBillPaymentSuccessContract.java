/*
 * Pairs the success screen's presenter and view: the view sends its finish button to closeScreen,
 * and the presenter answers by calling finish.
 */
package com.melrinia.rncbbeta.main.gmp.bill_payment_success;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface IBillPaymentSuccessContract {

    interface Presenter extends IBaseMvpPresenter<View> {

        void closeScreen();
    }

    interface View extends IBaseMvpProgressView {

        void finish();
    }
}
