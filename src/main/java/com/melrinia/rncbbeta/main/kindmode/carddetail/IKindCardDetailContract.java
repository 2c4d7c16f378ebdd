/*
 * Declares the MVP contract for the kind-mode card detail screen. The presenter loads the card's
 * operation history, opens the payment and filter screens and accepts filter choices. The view
 * receives the limits and master card at setup, then loading start, data, completion or error
 * callbacks, plus the current time and a logout dialog request.
 */
package com.melrinia.rncbbeta.main.kindmode.carddetail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.kind_mode.ChildStatementData;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

import java.util.Date;
import java.util.List;

public interface IKindCardDetailContract {

    interface View extends IBaseMvpProgressView {

        void initView(KindCardLimits kindCardLimits, Card masterCard);

        void startOperationLoading(String period);
        void completeOperationLoading();
        void setOperationData(List<ChildStatementData> data);
        /**
         * The two overloads let the view handle either a request-layer exception or an error
         * payload.
         */
        void errorOperationLoading(RequestDataException exception);
        void errorOperationLoading(ErrorData error);

        void showPaymentScreen(Card card, KindCardLimits kindCardLimits);
        void showLogoutDialog();
        void showOperationFilterScreen(Date periodType, Date dateFrom, Date dateTo);
        void setCurrentTime(Date currentTime);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void loadCardOperationHistory();
        void initPaymentScreen();
        void openOperationFilterScreen();
        void setOperationFilterData(int periodType, Date dateFrom, Date dateTo);

    }
}
