// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// a handle to an object of the native library (there is none here).
package com.yandex.runtime;

public class NativeObject {
}
