/*
 * Pairs the success screen's view and presenter. The view needs only initView with a flag choosing
 * its title, and the presenter adds nothing to the base presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface IOpenDebitSuccessContract {
  interface View extends IBaseMvpProgressView {
    void initView(boolean isOpenDebit);
  }
  interface Presenter extends IBaseMvpPresenter<IOpenDebitSuccessContract.View> {

  }
}
