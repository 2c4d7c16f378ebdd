/*
 * Shows the success screen and closes its activity with a result code when its button is tapped.
 * In onCreate the bundled flag goes to the presenter through setArguments. In onViewCreated the
 * presenter's onCreate calls back into initView, which picks the title text. onSaveInstanceState
 * lets the presenter store the flag, so after recreation the restored value replaces the argument.
 * getPresenter creates a presenter if none was injected and attaches this view before any
 * presenter call.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.IOpenDebitSuccessContract;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.presenter.OpenDebitSuccessPresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class OpenDebitSuccessFragment extends BaseMvpFragment implements IOpenDebitSuccessContract.View {

  public static final String IS_OPEN_DEBIT = "OpenDebitSuccessFragment.IS_OPEN_DEBIT";

  @BindView(R.id.tv_open_debit_title)
  TextView tvOpenDebitTitle;

  @Inject
  IOpenDebitSuccessContract.Presenter presenter;

  private void doBack() {
    getBaseActivity().setResult(Constants.RESULT_OPEN_DEBIT_SUCCESS_SCREEN);
    getBaseActivity().finish();
  }

  private void getArgs() {
    if(getArguments() != null) {
      // getBoolean returns false when the key is missing, so a bundle without the flag selects the
      // account title.
      getPresenter().setArguments(getArguments().getBoolean(IS_OPEN_DEBIT));
    }
  }

  /**
   * Falls back to direct construction when injection has not set the field or tearDown has cleared
   * it. It also re-attaches on every access, so callers never reach a detached presenter.
   */
  private IOpenDebitSuccessContract.Presenter getPresenter() {
    if(presenter == null) {
      presenter = new OpenDebitSuccessPresenter();
    }
    if(!presenter.isViewAttached()) {
      presenter.attachView(this);
    }
    return presenter;
  }

  @Override
  protected void setUp() {
    if(!getPresenter().isViewAttached()) {
      presenter.attachView(this);
    }
  }

  @Override
  protected void tearDown() {
    if(presenter != null) {
      presenter.detachView();
    }
    // Nulled after detaching, so a later getPresenter builds a fresh presenter instead of reusing
    // this one.
    presenter = null;
  }

  @Override
  protected void injectDependencies(FragmentComponent fragmentComponent) {
    fragmentComponent.inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_open_debit_success;
  }

  @Override
  protected ProgressView createProgressView() {
    return null;
  }

  @Override
  public void initView(boolean isOpenDebit) {
    // true selects open_debit_success_title and false selects open_account_success_title.
    tvOpenDebitTitle.setText(FieldConverter.getString(isOpenDebit ? R.string.open_debit_success_title : R.string.open_account_success_title));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getArgs();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The presenter writes its flag into outState before super saves the fragment's own state.
    getPresenter().saveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  /**
   * Tapping the button sets the same result as back navigation, then finishes the host activity.
   */
  @OnClick(R.id.btn_open_debit_success)
  public void onViewClicked() {
    doBack();
  }

  @Override
  protected void onRetry2() {

  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the layout is bound, because initView writes to tvOpenDebitTitle.
    getPresenter().onCreate(savedInstanceState);
  }

  @Override
  public String getFragmentTag() {
    return OpenDebitSuccessFragment.class.getName();
  }
}
