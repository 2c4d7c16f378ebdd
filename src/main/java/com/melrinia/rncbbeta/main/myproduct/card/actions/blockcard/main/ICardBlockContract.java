package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;

import java.util.ArrayList;

public interface ICardBlockContract {

    /**
     * Screen side of card blocking: shows the card and reason, gates the confirm button and opens
     * the confirmation step.
     */
    interface View extends IBaseMvpProgressView {

        /**
         * Method display card info into view
         *
         * @param card card
         */
        void initCard(Card card, String reason);

        /**
         * Methods open screen for confirmation
         *
         * @param reason reason of blocking card
         * @param card   masked card number
         */
        void openConfirmScreen(String reason, String card, Confirmation confirmation);

        /**
         * Method enabled or disabled button confirm
         *
         * @param isEnabled flag of enabled
         */
        void enableBtnConfirm(boolean isEnabled);

        /**
         * @param reason reason
         */
        void setReason(String reason);

        /**
         * Shown only with a non-empty slide list; the presenter skips the call otherwise.
         */
        void showFaqPageDialog(ArrayList<FaqSlide> slides);

        /**
         * Method show/hide app bar FAQ button
         *
         * @param show flag of enabled/disabled button
         */
        void showFaqPageMenuItem(boolean show);
    }

    /**
     * Drives blocking as a chain: save the document, then request the one-time code, then open
     * confirmation.
     */
    interface Presenter extends IBaseMvpPresenter<View> {

        /**
         * <p>Method for processing click button Block</p>
         */
        void btnBlockClicked();

        /**
         * Validation of reason
         *
         * @param reason reason
         */
        void validateReason(String reason);

        /**
         * Method init option menu, shows the FAQ item if the app info contains the FAQ tag
         */
        void initOptionMenu();

        void openFaqPageScreen();
    }
}
