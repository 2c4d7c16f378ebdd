/*
 * Declares the view and presenter contract for this success screen; neither interface adds any
 * method to the base MVP interfaces.
 */
package com.melrinia.rncbbeta.main.myproduct.account.success_close;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface ISuccessCloseAccountContract {
    interface View extends IBaseMvpProgressView {

    }

    interface Presenter extends IBaseMvpPresenter<View> {

    }
}
