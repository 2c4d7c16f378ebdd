/*
 * Callbacks for a permission check's outcome: either all permissions were granted, or the list of
 * denied ones is reported.
 */
package com.melrinia.rncbbeta.permissions;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
