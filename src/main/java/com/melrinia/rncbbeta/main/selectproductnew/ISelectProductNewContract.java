/*
 * Declares both sides of a product picker screen. The view is given card, account and credit lists
 * to show and then reports the chosen product. The presenter receives that choice.
 */
package com.melrinia.rncbbeta.main.selectproductnew;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;

import java.util.List;

public interface ISelectProductNewContract {

    interface Presenter extends IBaseMvpPresenter<View> {

        /**
         * The parameter list mirrors setResult's, so a chosen product can be passed straight
         * through to the view.
         */
        void selectProduct(Account account, Card card, Credit credit);
    }

    interface View extends IBaseMvpView {

        void initView(List<Card> cards, List<Account> accounts, List<Credit> credits);

        void setResult(Account selectedAccount, Card selectedCard, Credit credit);
    }
}
