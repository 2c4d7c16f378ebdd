/*
 * Dagger factory that gets the Gson from NetModule.createGson. Both get() and the static
 * provideGson call that method, and a null result throws a NullPointerException carrying the
 * message shown.
 */
package com.melrinia.rncbbeta.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideGsonFactory
    implements Factory<Gson> {
  private final NetModule module;

  public NetModule_ProvideGsonFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static NetModule_ProvideGsonFactory create(NetModule module) {
    return new NetModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(NetModule instance) {
    return Preconditions.checkNotNull(
        instance.createGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
