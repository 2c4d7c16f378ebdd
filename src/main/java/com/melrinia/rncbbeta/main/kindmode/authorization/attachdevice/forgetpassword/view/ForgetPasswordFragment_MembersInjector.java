/*
 * Injects the presenter into a ForgetPasswordFragment. Each injectMembers call takes one presenter
 * from the provider and stores it in the fragment's mPresenter field. Because that field is
 * package-private, this injector must stay in the fragment's package.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.view;

import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.IForgetPasswordContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordFragment_MembersInjector implements MembersInjector<ForgetPasswordFragment> {
  private final Provider<IForgetPasswordContract.Presenter> mPresenterProvider;

  public ForgetPasswordFragment_MembersInjector(Provider<IForgetPasswordContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPasswordFragment> create(Provider<IForgetPasswordContract.Presenter> mPresenterProvider) {
    return new ForgetPasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordFragment instance) {
    // The provider decides whether the presenter is fresh or shared; the injector asks for exactly
    // one per call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ForgetPasswordFragment instance,
      IForgetPasswordContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
