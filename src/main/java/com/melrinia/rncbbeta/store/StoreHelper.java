package com.melrinia.rncbbeta.store;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's single access point to its {@link Store}.
 */
@Singleton
public class StoreHelper {

    private final Store mStore;

    @Inject
    public StoreHelper(Store store) {
        mStore = store;
    }
}
