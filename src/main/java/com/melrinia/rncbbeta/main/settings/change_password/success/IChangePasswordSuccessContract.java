package com.melrinia.rncbbeta.main.settings.change_password.success;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

/**
 * Contract between the password-change success screen and its presenter; neither side declares
 * members beyond the base MVP ones.
 */
public interface IChangePasswordSuccessContract {

    interface View extends IBaseMvpProgressView {

    }

    interface Presenter extends IBaseMvpPresenter<View> {

    }
}
