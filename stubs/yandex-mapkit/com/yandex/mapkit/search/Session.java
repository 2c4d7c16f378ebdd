// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// a running search, and the listener it answers.
package com.yandex.mapkit.search;

import com.yandex.runtime.Error;

public class Session {

    public interface SearchListener {
        void onSearchResponse(Response response);

        void onSearchError(Error error);
    }
}
