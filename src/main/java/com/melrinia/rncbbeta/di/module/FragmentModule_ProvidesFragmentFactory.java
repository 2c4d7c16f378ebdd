/*
 * Supplies the Fragment held by FragmentModule. get forwards to the static providesFragment, which
 * calls getFragment and throws a NullPointerException with the given message if the module was
 * constructed with a null fragment. The constructor and create only keep the module reference.
 */
package com.melrinia.rncbbeta.di.module;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link Fragment} for the {@link FragmentModule}.
 */
public final class FragmentModule_ProvidesFragmentFactory implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentModule_ProvidesFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return providesFragment(module);
  }

  public static FragmentModule_ProvidesFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProvidesFragmentFactory(module);
  }

  public static Fragment providesFragment(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
