/*
 * Wraps ViewModule.provideView as a Dagger Factory: get() forwards to the static provideView,
 * which returns the module's View and throws NullPointerException if it is null, as when the
 * module was built with null.
 */
package com.melrinia.rncbbeta.di.module;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideViewFactory implements Factory<View> {
  private final ViewModule module;

  public ViewModule_ProvideViewFactory(ViewModule module) {
    this.module = module;
  }

  public static ViewModule_ProvideViewFactory create(ViewModule module) {
    return new ViewModule_ProvideViewFactory(module);
  }

  public static View provideView(ViewModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public View get() {
    return provideView(module);
  }
}
