package com.melrinia.rncbbeta.main.kindmode.authorization.child_choose;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;

import java.util.ArrayList;

/**
 * Choice of the child whose card this device is bound to, when the parent has several.
 */
public interface IChildChooseContract {

    interface View extends IBaseMvpProgressView {

        void initView(ArrayList<Card> childCards);

        void openRegisterScreen(Card card);

        void openSetPin();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void onChildCardClick(Card card);
    }
}
