/*
 * Declares the empty view and presenter roles that connect the card deposit bottom sheet to its
 * presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.card.deposit;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;

public interface ICardDepositContract {

    interface View extends IBaseMvpView {
    }

    interface Presenter extends IBaseMvpPresenter<ICardDepositContract.View> {
    }

}
