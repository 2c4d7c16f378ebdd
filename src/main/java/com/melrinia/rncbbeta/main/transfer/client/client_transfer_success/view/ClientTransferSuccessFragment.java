/*
 * Shows the transfer success screen, offers to save the transfer as a template, and finishes the
 * host activity with a success result. Clicks arrive through onViewClicked. Opening the template
 * screen uses APP_REQUEST_CODE, and onActivityResult maps that screen's result to finishing,
 * logging out or handling lost authorization. getPresenter creates or attaches the presenter on
 * demand and tearDown drops it, so the presenter's lifetime follows setUp and tearDown.
 */
package com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.payment.createtemplate.view.CreateTemplateActivity;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.IClientTransferSuccessContract;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.presenter.ClientTransferSuccessPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class ClientTransferSuccessFragment extends BaseMvpFragment
    implements IClientTransferSuccessContract.View {

  @Inject
  IClientTransferSuccessContract.Presenter presenter;

  /**
   * Identifies results coming back from the template screen. It must match the check in
   * onActivityResult.
   */
  private static final int APP_REQUEST_CODE = 1185;

  /**
   * Builds the presenter directly when injection has not set it, for example after tearDown. It
   * also attaches this view before returning.
   */
  private IClientTransferSuccessContract.Presenter getPresenter() {
    if (presenter == null) {
      presenter = new ClientTransferSuccessPresenter();
    }
    if (!presenter.isViewAttached()) {
      presenter.attachView(this);
    }
    return presenter;
  }

  @Override
  protected void setUp() {
    if (!getPresenter().isViewAttached()) {
      presenter.attachView(this);
    }
  }

  @Override
  protected void tearDown() {
    if (presenter != null) {
      presenter.detachView();
    }
    // Nulled so that the next getPresenter call starts from a new, attached presenter.
    presenter = null;
  }

  @Override
  protected void injectDependencies(FragmentComponent fragmentComponent) {
    fragmentComponent.inject(this);
  }

  @Override
  public void clientTransferSuccess() {
    // Reports success to the calling screen before closing the host activity.
    getBaseActivity().setResult(Constants.RESULT_CLIENT_TRANSFER_SUCCESS_SCREEN);
    getBaseActivity().finish();
  }

  @Override
  public String getFragmentTag() {
    return ClientTransferSuccessFragment.class.getName();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results from other request codes, and any other result code for this one, are ignored.
    if (requestCode == APP_REQUEST_CODE) {
      switch (resultCode) {
        case Constants.RESULT_CREATE_TEMPLATE_SCREEN:
          clientTransferSuccess();
          break;
        case Constants.RESULT_EXIT:
          logout();
          break;
        case Constants.RESULT_LOGOUT:
          unAuthorized();
          break;
      }
    }
  }

  @Override
  protected void onRetry2() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_payment_success;
  }

  @Nullable
  @Override
  protected ProgressView createProgressView() {
    return null;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The presenter writes its state into the bundle before super saves the fragment's own state.
    getPresenter().saveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getPresenter().onCreate(savedInstanceState);
  }

  @OnClick({R.id.ll_create_template, R.id.btn_payment_success})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_create_template:
        Bundle bundle = new Bundle();
        // Tells the template screen which operation type to build a template for.
        bundle.putString("CreateTemplateActivity.OPERATION_TYPE", "client_transfer_response");
        getScreenCreator().startActivity(this, getBaseActivity(),
            CreateTemplateActivity.class, bundle,
            APP_REQUEST_CODE);
        break;
      case R.id.btn_payment_success:
        clientTransferSuccess();
        break;
    }
  }
}
