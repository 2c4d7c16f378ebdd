/*
 * Contract for the kind-mode other tab: the presenter turns user requests into navigation calls on
 * the view, and hands the view a card to display.
 */
package com.melrinia.rncbbeta.main.kindmode.other_tab;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;

public interface IOtherTabContract {

    interface View extends IBaseMvpView {

        void showAtmScreen();

        void showThemesScreen();

        void initView(Card card);

    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void openAtmScreen();

        void openThemesScreen();

    }
}
