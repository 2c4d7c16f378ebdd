/*
 * Presenter for the deposit sheet that adds no behaviour beyond BasePresenter. Its injectable
 * no-argument constructor lets Dagger build it under the ConfigPersistent scope.
 */
package com.melrinia.rncbbeta.main.myproduct.card.deposit.presenter;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.deposit.ICardDepositContract;

import javax.inject.Inject;

@ConfigPersistent
public class CardDepositPresenter extends BasePresenter<ICardDepositContract.View>
        implements ICardDepositContract.Presenter {

    @Inject
    public CardDepositPresenter() {
    }
}
