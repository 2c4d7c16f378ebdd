/*
 * Dagger member injector that takes a presenter from a provider and assigns it to a
 * BlockSettingsFragment's presenter field.
 */
package com.melrinia.rncbbeta.main.settings.blocksettings.view;

import com.melrinia.rncbbeta.main.settings.blocksettings.IBlockSettingsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockSettingsFragment_MembersInjector implements MembersInjector<BlockSettingsFragment> {
  private final Provider<IBlockSettingsContract.Presenter> mPresenterProvider;

  public BlockSettingsFragment_MembersInjector(Provider<IBlockSettingsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlockSettingsFragment> create(
      Provider<IBlockSettingsContract.Presenter> mPresenterProvider) {
    return new BlockSettingsFragment_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(BlockSettingsFragment instance,
      IBlockSettingsContract.Presenter presenter) {
    // Writes the field directly, which works only because the field is not private and this class
    // is in the same package.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(BlockSettingsFragment instance) {
    // Asks the provider on each call, so whether a fragment receives a shared or a new presenter
    // depends on the provider's scoping.
    injectMPresenter(instance, mPresenterProvider.get());
  }
}
