/*
 * Declares the MVP pair for the transfer success screen, where the view can only be told to finish
 * with success.
 */
package com.melrinia.rncbbeta.main.transfer.client.client_transfer_success;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface IClientTransferSuccessContract {


  interface View extends IBaseMvpProgressView {

    void clientTransferSuccess();
  }

  interface Presenter extends IBaseMvpPresenter<View> {

  }

}
