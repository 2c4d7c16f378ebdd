/*
 * Declares an empty view contract that extends the progress view, plus a presenter typed to that
 * view; neither adds methods.
 */
package com.melrinia.rncbbeta.main.settings.passreset.infopassreset;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface IInfoPassResetContract {
    interface View extends IBaseMvpProgressView {

    }

    interface Presenter extends IBaseMvpPresenter<IInfoPassResetContract.View> {

    }
}
