/*
 * A stateless presenter for the card-privilege screen. Its one action hands a fixed web address to
 * the attached view, which opens it.
 */
package com.melrinia.rncbbeta.main.bankoffers.card_privilege.presenter;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.bankoffers.card_privilege.ICardPrivilegeContract;

import javax.inject.Inject;

@ConfigPersistent
public class CardPrivilegePresenter extends BasePresenter<ICardPrivilegeContract.View>
        implements ICardPrivilegeContract.Presenter {

    @Inject
    public CardPrivilegePresenter() {
    }

    @Override
    public void openCardPrivilegeScreen() {
        // Needs an attached view; the fragment's getPresenter attaches one before calling this.
        getMvpView().showCardPrivilegeWeb("https://www.bank.example/fizicheskkim-litsam/bankovskie-karty/karta-privilegiya/");
    }

}
