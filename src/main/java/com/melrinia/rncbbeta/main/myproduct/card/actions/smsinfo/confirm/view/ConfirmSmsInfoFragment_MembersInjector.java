package com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.view;

import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.IConfirmSmsInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter field from a Provider, taking one value from the provider on each
 * injectMembers call. The static injectMPresenter writes the field directly, which works because
 * the field is package-private and this class is in the same package.
 */
public final class ConfirmSmsInfoFragment_MembersInjector implements MembersInjector<ConfirmSmsInfoFragment> {
  private final Provider<IConfirmSmsInfoContract.Presenter> mPresenterProvider;

  public ConfirmSmsInfoFragment_MembersInjector(
      Provider<IConfirmSmsInfoContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmSmsInfoFragment> create(
      Provider<IConfirmSmsInfoContract.Presenter> mPresenterProvider) {
    return new ConfirmSmsInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmSmsInfoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ConfirmSmsInfoFragment instance, IConfirmSmsInfoContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
