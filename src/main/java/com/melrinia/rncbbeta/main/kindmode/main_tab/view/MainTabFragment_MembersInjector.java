/*
 * Dagger members injector for MainTabFragment: each injectMembers call takes one presenter from
 * the provider and stores it in the fragment's presenter field.
 */
package com.melrinia.rncbbeta.main.kindmode.main_tab.view;

import com.melrinia.rncbbeta.main.kindmode.main_tab.IMainTabContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
	"unchecked",
	"rawtypes"
})
public final class MainTabFragment_MembersInjector implements MembersInjector<MainTabFragment> {
  private final Provider<IMainTabContract.Presenter> mPresenterProvider;

  public MainTabFragment_MembersInjector(Provider<IMainTabContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainTabFragment> create(
      Provider<IMainTabContract.Presenter> mPresenterProvider) {
    return new MainTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainTabFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Writes the field directly, so the field must stay non-private and this class must stay in the
  // fragment's package.
  public static void injectMPresenter(MainTabFragment instance,
      IMainTabContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
