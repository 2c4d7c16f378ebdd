/*
 * Fills the fragment's presenter field from a Provider. injectMembers fetches a presenter on every
 * call and assigns it through the static injectMPresenter. That method writes the package-visible
 * field directly, which is why this class sits in the fragment's package.
 */
package com.melrinia.rncbbeta.main.payment.createtemplate.view;

import com.melrinia.rncbbeta.main.payment.createtemplate.ICreateTemplateContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTemplateFragment_MembersInjector implements MembersInjector<CreateTemplateFragment> {
  private final Provider<ICreateTemplateContract.Presenter> mPresenterProvider;

  public CreateTemplateFragment_MembersInjector(
      Provider<ICreateTemplateContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateTemplateFragment> create(
      Provider<ICreateTemplateContract.Presenter> mPresenterProvider) {
    return new CreateTemplateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateTemplateFragment instance) {
    // The provider is asked on each injection rather than once in the constructor.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CreateTemplateFragment instance,
      ICreateTemplateContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
