/*
 * Gives a SmsInfoFragment its presenter. `injectMembers` fetches a presenter from the provider
 * each time it runs and `injectMPresenter` stores it straight into the fragment's package-visible
 * `presenter` field. The fragment falls back to building its own only when that field is still
 * null.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.view;

import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.ISmsInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsInfoFragment_MembersInjector implements MembersInjector<SmsInfoFragment> {
  private final Provider<ISmsInfoContract.Presenter> mPresenterProvider;

  public SmsInfoFragment_MembersInjector(Provider<ISmsInfoContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmsInfoFragment> create(
      Provider<ISmsInfoContract.Presenter> mPresenterProvider) {
    return new SmsInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmsInfoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SmsInfoFragment instance,
      ISmsInfoContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
