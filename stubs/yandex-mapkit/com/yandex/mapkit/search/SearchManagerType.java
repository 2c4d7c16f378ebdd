// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// which search engine a search manager uses.
package com.yandex.mapkit.search;

public enum SearchManagerType {
    ONLINE,
    OFFLINE,
    COMBINED
}
