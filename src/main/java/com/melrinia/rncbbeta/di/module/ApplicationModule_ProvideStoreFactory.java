/*
 * Supplies a Store from ApplicationModule. Each get goes through provideStore to getStore, which
 * is unscoped, so every call constructs a fresh Store. A null result makes Preconditions throw a
 * NullPointerException with the given message instead of returning null.
 */
package com.melrinia.rncbbeta.di.module;

import com.melrinia.rncbbeta.store.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link Store} for the {@link ApplicationModule}.
 */
public final class ApplicationModule_ProvideStoreFactory implements Factory<Store> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Store get() {
    return provideStore(module);
  }

  public static ApplicationModule_ProvideStoreFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideStoreFactory(module);
  }

  public static Store provideStore(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.getStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
