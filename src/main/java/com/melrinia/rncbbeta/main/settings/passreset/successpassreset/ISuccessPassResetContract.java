/*
 * Pairs a progress-capable view with a presenter typed to that view for the password-reset success
 * screen; neither adds its own methods.
 */
package com.melrinia.rncbbeta.main.settings.passreset.successpassreset;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface ISuccessPassResetContract {

    interface View extends IBaseMvpProgressView {

    }

    interface Presenter extends IBaseMvpPresenter<View> {

    }
}
