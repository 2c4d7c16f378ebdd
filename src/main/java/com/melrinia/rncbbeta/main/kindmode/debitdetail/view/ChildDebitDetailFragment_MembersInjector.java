/*
 * Dagger members injector for ChildDebitDetailFragment. Each injectMembers call writes one
 * presenter from the provider straight into the fragment's package-visible presenter field. The
 * fragment's injectDependencies starts this through the fragment component.
 */
package com.melrinia.rncbbeta.main.kindmode.debitdetail.view;

import com.melrinia.rncbbeta.main.kindmode.debitdetail.IChildDebitDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildDebitDetailFragment_MembersInjector implements MembersInjector<ChildDebitDetailFragment> {
  private final Provider<IChildDebitDetailContract.Presenter> presenterProvider;

  public ChildDebitDetailFragment_MembersInjector(
      Provider<IChildDebitDetailContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChildDebitDetailFragment instance) {
    // The provider is asked once per injection. Whether two injections share a presenter depends
    // on the provider's scope.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ChildDebitDetailFragment> create(
      Provider<IChildDebitDetailContract.Presenter> presenterProvider) {
    return new ChildDebitDetailFragment_MembersInjector(presenterProvider);
  }

  public static void injectMPresenter(ChildDebitDetailFragment instance,
      IChildDebitDetailContract.Presenter presenter) {
    // Set directly into the field, which getPresenter() and tearDown later replace or clear.
    instance.presenter = presenter;
  }
}
