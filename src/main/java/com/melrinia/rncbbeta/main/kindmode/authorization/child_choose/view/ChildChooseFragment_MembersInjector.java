/*
 * Dagger members injector for ChildChooseFragment. Each injectMembers call takes one presenter
 * from the provider and writes it into the fragment's presenter field. That field is
 * package-visible, so this class in the same package can assign it. The fragment's
 * injectDependencies starts this through the fragment component.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.view;

import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.IChildChooseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildChooseFragment_MembersInjector implements MembersInjector<ChildChooseFragment> {
  private final Provider<IChildChooseContract.Presenter> presenterProvider;

  public ChildChooseFragment_MembersInjector(
      Provider<IChildChooseContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChildChooseFragment instance) {
    // The provider is asked once per injection. Whether two injections get the same presenter
    // depends on how the provider is scoped.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ChildChooseFragment> create(
      Provider<IChildChooseContract.Presenter> presenterProvider) {
    return new ChildChooseFragment_MembersInjector(presenterProvider);
  }

  public static void injectMPresenter(ChildChooseFragment instance,
      IChildChooseContract.Presenter presenter) {
    // Set directly into the field, which getPresenter() and tearDown later replace or clear.
    instance.presenter = presenter;
  }
}
