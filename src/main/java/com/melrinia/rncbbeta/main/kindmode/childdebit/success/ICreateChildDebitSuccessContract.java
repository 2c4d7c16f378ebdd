/*
 * Pairs the child-debit success screen's view and presenter interfaces, so that each side is typed
 * only against the other's contract.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.success;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface ICreateChildDebitSuccessContract {


    interface View extends IBaseMvpProgressView {

    }

    interface Presenter extends IBaseMvpPresenter<View> {

    }

}
