// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// an error answered by the server.
package com.yandex.runtime.network;

import com.yandex.runtime.Error;

public interface RemoteError extends Error {
}
