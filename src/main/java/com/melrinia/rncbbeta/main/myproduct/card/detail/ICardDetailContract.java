/*
 * Defines the contract between the card detail screen and its presenter. The view sends user
 * actions to the Presenter: opening sub-screens, changing the operation filter, selecting a card
 * or refreshing. The presenter answers through View methods that fill in data, toggle sections or
 * open screens for a given Card. View also has loading callbacks for operation history: a start
 * that takes a token, a completion, and two error overloads.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDataObject;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface ICardDetailContract {

    /**
     * Most open methods here have a View show counterpart, and each of those counterparts takes a
     * Card.
     */
    interface Presenter extends IBaseMvpPresenter<View> {

        void onViewCreated();

        void initOptionMenu();

        void openKindCardInfoScreen();

        void openMoneyBoxScreen();

        void openCardLimitsScreen();

        void openCardActionsScreen();

        void loadCardOperationHistory();

        void openPaymentCategoryScreen();

        void openOpenAccountScreen();

        void openOperationFilterScreen();

        void openExtractDetailScreen(Extract extract);

        void openReplenishScreen(int type);

        /**
         * Two ways to change the operation filter: this one sets kind and date range together,
         * while setOperationsFilterKind changes a single kind by its checked state.
         */
        void setOperationFilterData(int kind, Date dateFrom, Date dateTo);

        void setOperationsFilterKind(int kind, boolean isChecked);

        void openFaqPageScreen();

        void updateCardItem(int position);

        void updateData();
    }

    interface View extends IBaseMvpProgressView {

        /**
         * Reports a load failure as a request exception; the overload below takes ErrorData
         * instead.
         */
        void errorOperationLoading(RequestDataException exception);

        void errorOperationLoading(ErrorData errorData);

        void completeOperationLoading();

        void startOperationLoading(String token);

        void showFaqPageDialog(ArrayList<FaqSlide> imageList);

        /**
         * selectedPosition marks which entry of cardList is current.
         */
        void setCardData(ArrayList<Card> cardList, int selectedPosition);

        /**
         * Each section init method (payments, limits, money box, actions, replenish) takes the
         * same two flags, visibility and connection state, and pairs with a show method that
         * receives the Card.
         */
        void initCardPayments(boolean isVisible, boolean connectionState);

        void showPaymentCategoryScreen(Card card);

        void initCardLimits(boolean isVisible, boolean connectionState);

        void showLimitsScreen(Card card);

        void initMoneyBox(boolean isVisible, boolean connectionState);

        void showMoneyBoxScreen(Card card);

        void initCardActions(boolean isVisible, boolean connectionState);

        /**
         * Besides the Card, the actions screen also receives the operation filter data.
         */
        void showActionsScreen(Card card, OperationFilterData dataFilter);

        void initCardReplenish(boolean isVisible, boolean connectionState);

        void showReplenishScreen(Card card, int type);

        void setOperationData(List<Extract> extractList, List<Date> limitDates);

        void showExtractDetailScreen(Extract extract, Card card);

        void setToolbarTitle(String title);

        void showFaqPageMenuItem(boolean isFaqPageExist);

        void showKindCardBindingView(boolean show);

        void showCardBlockedView(boolean show);

        void setCardBlockedViewStatus(String status);

        void initCurrentDebt(Card card);

        void setCurrentTime(Date currentTime);

        void showOpenChildDebitDialog();

        void showCardOperationView(boolean show);

        void showCardFunctionView(boolean show);

        void showCardOfferView(boolean show);

        void showKindCardInfoScreen(Card card);

        /**
         * Receives the chosen range together with a current date, matching the value passed to
         * setCurrentTime.
         */
        void showOperationFilterScreen(Date dateFrom, Date dateTo, Date currentDate);

        void setOperationFilterData(OperationFilterData filterData);

        void showOpenDebitScreen(OpenDebitDataObject dataObject, String productId);

        void resetCardList();

        void back();
    }
}
