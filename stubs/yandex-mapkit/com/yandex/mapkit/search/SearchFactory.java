// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// makes search managers.
package com.yandex.mapkit.search;

import android.content.Context;

public class SearchFactory {

    private static SearchFactory instance;

    private SearchFactory() {
    }

    public static void initialize(Context context) {
        if (instance == null) {
            instance = new SearchFactory();
        }
    }

    public static SearchFactory getInstance() {
        initialize(null);
        return instance;
    }

    public SearchManager createSearchManager(SearchManagerType searchManagerType) {
        return new SearchManager(searchManagerType);
    }
}
