// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// an error reported by MapKit.
package com.yandex.runtime;

public interface Error {
}
