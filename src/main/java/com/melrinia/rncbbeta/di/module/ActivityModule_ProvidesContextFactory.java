/*
 * Supplies the ActivityContext Context from ActivityModule, which is the wrapped activity itself.
 * get forwards to providesContext, which calls the module's getContext and throws a
 * NullPointerException with the given message if the result is null. The constructor and create
 * only keep the module reference.
 */
package com.melrinia.rncbbeta.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link Context} for the {@link ActivityModule}.
 */
public final class ActivityModule_ProvidesContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvidesContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static ActivityModule_ProvidesContextFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
