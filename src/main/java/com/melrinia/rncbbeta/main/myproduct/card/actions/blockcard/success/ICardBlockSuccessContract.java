/*
 * Pairs the block-success screen's presenter and view: the presenter takes the confirm click and
 * the view closes itself with a result.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;

public interface ICardBlockSuccessContract {
    interface Presenter extends IBaseMvpPresenter<View> {
        void confirmClicked();
    }

    interface View extends IBaseMvpView {
        void finishWithResult();
    }
}
