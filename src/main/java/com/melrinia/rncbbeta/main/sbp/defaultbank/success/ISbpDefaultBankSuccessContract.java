/*
 * Declares the success screen's view and presenter types; neither adds methods to its base
 * interface.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.success;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface ISbpDefaultBankSuccessContract {
    interface View extends IBaseMvpProgressView {

    }

    interface Presenter extends IBaseMvpPresenter<View> {

    }
}
