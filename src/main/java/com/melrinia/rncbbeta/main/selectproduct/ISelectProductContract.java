/*
 * Defines the MVP contract for choosing a card or account: the view receives the card and account
 * lists through initView and reports the chosen product through setResult, while the presenter is
 * told which list item the user tapped.
 */
package com.melrinia.rncbbeta.main.selectproduct;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProductItem;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;

import java.util.ArrayList;

public interface ISelectProductContract {
    interface View extends IBaseMvpView {
        void initView(ArrayList<Card> card, ArrayList<Account> accounts);

        void setResult(BaseProduct selectedProduct);
    }

    interface Presenter extends IBaseMvpPresenter<ISelectProductContract.View> {
        void cardOrAccountSelected(BaseProductItem baseProduct);
    }
}
