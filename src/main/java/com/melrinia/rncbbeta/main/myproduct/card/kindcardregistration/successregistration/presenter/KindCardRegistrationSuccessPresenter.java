/*
 * Presenter for the registration-success screen. It holds no state; confirmClicked only calls the
 * view's finishWithResult.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.presenter;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.IKindCardRegistrationSuccessContract;

import javax.inject.Inject;

@ConfigPersistent
public class KindCardRegistrationSuccessPresenter extends BasePresenter<IKindCardRegistrationSuccessContract.View>
        implements IKindCardRegistrationSuccessContract.Presenter {

    @Inject
    public KindCardRegistrationSuccessPresenter() {
    }

    @Override
    public void confirmClicked() {
        getMvpView().finishWithResult();
    }
}
