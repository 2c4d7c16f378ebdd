/*
 * MVP contract for the kind-card info screen. The presenter gives the view a list of info items
 * through initView, and openRegistrationScreen makes the presenter pass its card to
 * showRegistrationScreen.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.KindCardInfo;

import java.util.ArrayList;

public interface IKindCardInfoContract {
    //View
    interface View extends IBaseMvpView {
        void initView(ArrayList<KindCardInfo> kindCardInfoList);

        void showRegistrationScreen(Card card);
    }

    //Presenter
    interface Presenter extends IBaseMvpPresenter<View> {
        void openRegistrationScreen();
    }
}
