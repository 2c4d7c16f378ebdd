/*
 * Fills the fragment's presenter field from a Provider. This runs when the fragment's
 * injectDependencies calls the component's inject method.
 */
package com.melrinia.rncbbeta.main.faq.view;

import com.melrinia.rncbbeta.main.faq.IFaqCategoriesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqCategoriesFragment_MembersInjector implements MembersInjector<FaqCategoriesFragment> {
  private final Provider<IFaqCategoriesContract.Presenter> presenterProvider;

  public FaqCategoriesFragment_MembersInjector(
      Provider<IFaqCategoriesContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaqCategoriesFragment> create(
      Provider<IFaqCategoriesContract.Presenter> presenterProvider) {
    return new FaqCategoriesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FaqCategoriesFragment instance) {
    // Each injection takes a fresh value from the provider, so whether fragments share a presenter
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FaqCategoriesFragment instance,
      IFaqCategoriesContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
