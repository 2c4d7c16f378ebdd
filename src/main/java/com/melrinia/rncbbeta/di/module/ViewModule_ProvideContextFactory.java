/*
 * Wraps ViewModule.provideContext as a Dagger Factory; every get() calls the module again and
 * caches nothing, and a null result throws NullPointerException with the message below instead of
 * entering the graph.
 */
package com.melrinia.rncbbeta.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideContextFactory implements Factory<Context> {
  private final ViewModule module;

  public ViewModule_ProvideContextFactory(ViewModule module) {
    this.module = module;
  }

  public static ViewModule_ProvideContextFactory create(ViewModule module) {
    return new ViewModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ViewModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
