/*
 * Dagger factory for StoreHelper: get takes a Store from the provider on each call and passes it
 * to newInstance, which builds the helper, and create only wraps the provider.
 */
package com.melrinia.rncbbeta.store;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StoreHelper_Factory implements Factory<StoreHelper> {

    private final Provider<Store> storeProvider;

    public StoreHelper_Factory(Provider<Store> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public StoreHelper get() {
        return newInstance(storeProvider.get());
    }

    public static StoreHelper_Factory create(Provider<Store> storeProvider) {
        return new StoreHelper_Factory(storeProvider);
    }

    public static StoreHelper newInstance(Store store) {
        return new StoreHelper(store);
    }
}
