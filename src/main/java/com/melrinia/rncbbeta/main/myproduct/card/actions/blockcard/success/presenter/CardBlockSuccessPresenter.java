/*
 * Presenter for the block-success screen that holds no state; its one job is to forward the
 * confirm click to the attached view, which finishes the screen with a result.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.presenter;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.ICardBlockSuccessContract;

import javax.inject.Inject;

@ConfigPersistent
public class CardBlockSuccessPresenter extends BasePresenter<ICardBlockSuccessContract.View>
    implements ICardBlockSuccessContract.Presenter {

    @Inject
    public CardBlockSuccessPresenter() {

    }

    @Override
    public void confirmClicked() {
        // The fragment's click path attaches the view before calling here, so a view is present
        // when this runs.
        getMvpView().finishWithResult();
    }
}
