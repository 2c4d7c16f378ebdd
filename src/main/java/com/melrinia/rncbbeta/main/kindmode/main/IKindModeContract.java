/*
 * Pairs a kind-mode view with its presenter. The presenter loads the card and its limits, and the
 * view shows the main, history or other tab for that card, or a logout dialog.
 */
package com.melrinia.rncbbeta.main.kindmode.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;

public interface IKindModeContract {

    interface View extends IBaseMvpProgressView {

        void showLogoutDialog();

        void showMainTab(KindCardLimits kindCardLimits, Card card);

        void showHistoryTab(Card card);

        void showOtherTab(Card card);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void logout();

        void getLimits();

        void openMainTab();

        void openHistoryTab();

        void openOthersTab();
    }
}
