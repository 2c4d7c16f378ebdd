/*
 * Presenter for the transfer success screen. It ignores every event-bus event and keeps no state,
 * so restoring from a bundle does nothing.
 */
package com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.IClientTransferSuccessContract;

import javax.inject.Inject;

@ConfigPersistent
public class ClientTransferSuccessPresenter
    extends BaseEventBusPresenter<IClientTransferSuccessContract.View>
    implements IClientTransferSuccessContract.Presenter {


  @Inject
  public ClientTransferSuccessPresenter() {
  }

  @Override
  public void onEvent(Event event) {

  }

  @Override
  public void detachView() {
    super.detachView();
  }

  /**
   * Restores only on recreation, when the bundle is non-null. A fresh start skips it.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      restoreInstanceState(savedInstanceState);
    }
  }

  @Override
  public void restoreInstanceState(@NonNull Bundle savedInstanceState) {

  }
}
