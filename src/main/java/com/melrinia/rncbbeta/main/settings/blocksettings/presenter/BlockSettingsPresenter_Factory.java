/*
 * Supplies presenters for injection. get and newInstance each build a new presenter with the
 * no-argument constructor, while create returns one shared factory that InstanceHolder sets up on
 * first use.
 */
package com.melrinia.rncbbeta.main.settings.blocksettings.presenter;

import dagger.internal.Factory;

public final class BlockSettingsPresenter_Factory implements Factory<BlockSettingsPresenter> {
  @Override
  public BlockSettingsPresenter get() {
    return newInstance();
  }

  public static BlockSettingsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlockSettingsPresenter newInstance() {
    return new BlockSettingsPresenter();
  }

  private static final class InstanceHolder {
    private static final BlockSettingsPresenter_Factory INSTANCE = new BlockSettingsPresenter_Factory();
  }
}
