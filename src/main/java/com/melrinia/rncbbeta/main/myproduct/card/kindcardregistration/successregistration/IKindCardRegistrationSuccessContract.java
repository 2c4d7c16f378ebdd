package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;

/**
 * Contract for the screen shown after a kid's card was registered: one confirm action that closes
 * the registration flow.
 */
public interface IKindCardRegistrationSuccessContract {
    interface Presenter extends IBaseMvpPresenter<View> {
        void confirmClicked();
    }

    interface View extends IBaseMvpView {
        void finishWithResult();
    }
}
