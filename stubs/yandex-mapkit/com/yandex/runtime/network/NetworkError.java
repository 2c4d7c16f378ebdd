// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// a request that could not reach the server.
package com.yandex.runtime.network;

import com.yandex.runtime.Error;

public interface NetworkError extends Error {
}
