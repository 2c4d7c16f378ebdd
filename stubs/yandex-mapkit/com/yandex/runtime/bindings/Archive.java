// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// reads or writes values in order; each add returns the value read or the one written.
package com.yandex.runtime.bindings;

import java.nio.ByteBuffer;

public interface Archive {

    boolean isReader();

    ByteBuffer add(ByteBuffer value);

    String add(String value, boolean optional);

    <T> T add(T value, boolean optional, Class<T> type);
}
