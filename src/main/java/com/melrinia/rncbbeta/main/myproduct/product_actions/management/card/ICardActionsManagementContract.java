/*
 * Defines the contract between the card management screen and its presenter: the presenter takes
 * user actions such as rename, block, PIN change, priority and SMS info. It answers by calling
 * View methods that open screens, pass PIN-change check data, or report progress through the
 * inherited progress-view methods.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.card;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.cardblock.CardBlockContent;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.rest.response.ChangePinCheck;

public interface ICardActionsManagementContract {

    interface View extends IBaseMvpProgressView {

        void back();

        void initView(BaseProduct baseProduct);

        /**
         * Receives the result of the PIN-change availability check; the presenter passes null when
         * the check fails or cannot be made.
         */
        void initPinChange(ChangePinCheck data);

        void showRenameCardScreen(BaseProduct product);

        void openBlockCardScreen(Card card, CardBlockContent cardBlockContent);

        void showChangePinScreen(BaseProduct product, ChangePinCheck data);

        void showPriorityScreen(BaseProduct baseProduct);

        void showConnectMirAccept(Card baseProduct);

        void openSmsInfoScreen(Card card);

        void showLogoutDialog();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void openRenameCardScreen();

        void renameCard(String cardName);

        void cardBlockClicked();

        void changePinClicked();

        void mainCardClicked();

        void openConnectMirAccept();

        void onCardSmsInfoClicked();

        void updateCard();
    }

}
