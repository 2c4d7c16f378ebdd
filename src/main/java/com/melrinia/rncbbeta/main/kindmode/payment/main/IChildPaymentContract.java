/*
 * Defines the MVP contract for the child payment amount screen. The view shows the operator,
 * reports amount errors and opens confirmation. The presenter validates the typed amount and
 * triggers the confirm screen.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;

public interface IChildPaymentContract {
    interface View extends IBaseMvpView{
        void initView(PhoneOperator card);

        void showConfirmScreen(Card card);

        void showError();

        void clearError();
    }

    interface Presenter extends IBaseMvpPresenter<View>{
        /**
         * Takes the raw typed text, and the result comes back through showError or clearError.
         */
        void checkAmount(String amount);

        void openConfirmScreen();
    }
}
