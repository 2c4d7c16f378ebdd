package com.melrinia.rncbbeta.main.tour_bonus.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

import io.reactivex.Observable;

/**
 * Контракт заявки на тур-бонус: телефон, карта и имя проверяются, затем отправляется СМС-код.
 */
public interface ITourBonusContract {

    interface View extends IBaseMvpProgressView {
        void updateEnableButton(boolean enable);

        void showCardNumberError(boolean show, String message);

        void openConfirmScreen();
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        /**
         * Phone, card number and name validity, in that order.
         */
        void setValidationFields(Observable<Boolean>... observables);

        void sendRequest(String phone);

        String getMaskedCard(String pan);

        Boolean isValidCardNumber(String pan);

        String getCardNumberHash(String pan);
    }
}
