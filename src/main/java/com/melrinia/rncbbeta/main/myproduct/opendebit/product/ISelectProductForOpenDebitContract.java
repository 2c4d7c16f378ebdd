/*
 * Defines the view and presenter contract for picking a card or account: the view is given the
 * card and account lists and a source flag, the presenter receives the tapped item, and the view
 * gets a product back through setResult.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.product;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProductItem;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;

import java.util.ArrayList;

public interface ISelectProductForOpenDebitContract {

    interface View extends IBaseMvpView {

        void initView(boolean isSourceProduct, ArrayList<Card> cards, ArrayList<Account> accounts);

        void setResult(BaseProduct product);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void cardOrAccountSelected(BaseProductItem resultProduct);
    }
}
