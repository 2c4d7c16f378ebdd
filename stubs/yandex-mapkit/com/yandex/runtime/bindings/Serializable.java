// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// an object that writes itself to and reads itself from an archive.
package com.yandex.runtime.bindings;

public interface Serializable {

    void serialize(Archive archive);
}
