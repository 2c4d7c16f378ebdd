/*
 * Holds the credit detail and payment for the tabbed repayment screen and pushes them to the view.
 * They arrive through setArguments and go to the view from onCreate on first creation. On save
 * they are written to StateManager under two keys and read back from there when the view is
 * recreated; destroyObject removes both keys.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Payment;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.IEarlyCreditRepaymentContract;
import com.melrinia.rncbbeta.managers.StateManager;

import javax.inject.Inject;

@ConfigPersistent
public class EarlyCreditRepaymentPresenter extends BasePresenter<IEarlyCreditRepaymentContract.View>
        implements IEarlyCreditRepaymentContract.Presenter {
  private static final String SAVE_CREDIT_DETAIL = "EarlyCreditRepaymentPresenter.SAVE_CREDIT_DETAIL";
  private static final String SAVE_CREDIT_PAYMENT = "EarlyCreditRepaymentPresenter.SAVE_CREDIT_PAYMENT";
  private CreditDetail mCreditDetail;
  private Payment payment;

  @Inject
  public EarlyCreditRepaymentPresenter() {
  }

  /**
   * Метод для удаления сохраненного состояния из хранилища
   */
  @Override
  public void destroyObject() {
    StateManager.getInstance().deleteState(SAVE_CREDIT_DETAIL);
    StateManager.getInstance().deleteState(SAVE_CREDIT_PAYMENT);
  }

  /**
   * Отрисовываем данные на View
   */
  private void initView() {
    getMvpView().initView(mCreditDetail, payment);
  }

  /**
   * Обработчик события при создании view
   *
   * @param savedInstanceState - состояние Bundle
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // On first creation the fields set by setArguments go straight to the view; on recreation they
    // are reloaded first.
    if (savedInstanceState == null) {
      initView();
    } else {
      restoreInstanceState(savedInstanceState);
    }
  }

  /**
   * Востановление состояния вью
   */
  @Override
  public void restoreInstanceState(@NonNull Bundle saveInstanceState) {
    // The Bundle itself is not read; both values come from StateManager under the keys written by
    // saveInstanceState.
    mCreditDetail = StateManager.getInstance().getData(SAVE_CREDIT_DETAIL, CreditDetail.class);
    payment = StateManager.getInstance().getData(SAVE_CREDIT_PAYMENT, Payment.class);
    getMvpView().initView(mCreditDetail, payment);
  }

  /**
   * Сохраненеие состояние вью
   *
   * @param outState - состояние Bundle
   */
  @Override
  public void saveInstanceState(Bundle outState) {
    StateManager.getInstance().setData(SAVE_CREDIT_DETAIL, mCreditDetail);
    StateManager.getInstance().setData(SAVE_CREDIT_PAYMENT, payment);
  }

  /**
   * Запись данных с аргументов
   *
   * @param args - аргументы
   */
  @Override
  public void setArguments(Object... args) {
    // Expects args[0] to be a CreditDetail and args[1] a Payment, and either may be null. A null
    // array leaves the fields unchanged, and fewer than two elements throws
    // ArrayIndexOutOfBoundsException.
    if (args != null) {
      mCreditDetail = (CreditDetail) args[0];
      payment = (Payment) args[1];
    }
  }
}
