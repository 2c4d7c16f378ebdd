// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// options of a search (the defaults).
package com.yandex.mapkit.search;

public class SearchOptions {
}
