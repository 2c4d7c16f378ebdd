/*
 * Holds one flag for the success screen. The flag is set through setArguments, written to and read
 * from a Bundle across recreation, and handed to the view in onCreate. setArguments must run
 * before onCreate, because onCreate only reads the field. When a saved bundle exists, its value
 * replaces the argument.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.IOpenDebitSuccessContract;

import javax.inject.Inject;

@ConfigPersistent
public class OpenDebitSuccessPresenter extends BasePresenter<IOpenDebitSuccessContract.View>
    implements IOpenDebitSuccessContract.Presenter {

  /**
   * Bundle key, prefixed with the class name so it does not clash with other keys in the same
   * state bundle.
   */
  private static final String SAVE_IS_OPEN_DEBIT = "OpenDebitSuccessPresenter.SAVE_IS_OPEN_DEBIT";

  private boolean isOpenDebit;

  @Inject
  public OpenDebitSuccessPresenter() {
    super();
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    // On restore the flag is read back from the bundle before initView is called.
    if(savedInstance != null) {
      restoreInstanceState(savedInstance);
    }
    // Requires an attached view. With no arguments and no saved state the flag stays false, so the
    // view is initialised as false.
    getMvpView().initView(isOpenDebit);
  }

  @Override
  public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        isOpenDebit = savedInstanceState.getBoolean(SAVE_IS_OPEN_DEBIT);
  }

  @Override
  public void saveInstanceState(Bundle outState) {
        outState.putBoolean(SAVE_IS_OPEN_DEBIT, isOpenDebit);
  }

  @Override
  public void setArguments(Object... arguments) {
        if(arguments != null) {
          // Only the first element is read, and it must be a Boolean. Example: setArguments(true)
          // leaves isOpenDebit true. A null array leaves the flag unchanged.
          isOpenDebit = (Boolean) arguments[0];
        }
  }
}
