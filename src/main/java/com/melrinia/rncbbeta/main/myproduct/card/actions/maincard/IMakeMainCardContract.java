package com.melrinia.rncbbeta.main.myproduct.card.actions.maincard;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;

/**
 * Contract between the main-card screen and its presenter: the card is made the main (priority)
 * card, or stops being it, after a confirmation dialog.
 */
public interface IMakeMainCardContract {

    interface View extends IBaseMvpProgressView {

        void initView(Card card);

        void showPriorityDialog(boolean isPriority);

        /**
         * The server took the change and the card list is updated.
         */
        void successChangePriority();

        void showLogoutDialog();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void openPriorityDialog();

        /**
         * Sets the card as the main card, or removes it when it already is.
         */
        void changePriority();
    }
}
