/*
 * Supplies the FragmentContext Context from FragmentModule, which is the fragment's host activity.
 * get forwards to providesContext, which throws a NullPointerException with the given message when
 * the module returns null, for example while the fragment is detached.
 */
package com.melrinia.rncbbeta.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link Context} for the {@link FragmentModule}.
 */
public final class FragmentModule_ProvidesContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentModule_ProvidesContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static FragmentModule_ProvidesContextFactory create(FragmentModule module) {
    return new FragmentModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
