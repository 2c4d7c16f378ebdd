/*
 * Holds the outcome of a permission check. granted is fixed at construction from
 * ObjectUtils.isEmpty on the denied list. The list is kept by reference, so later edits to it do
 * not change isGranted.
 */
package com.melrinia.rncbbeta.permissions;

import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;

import java.util.ArrayList;

public class PermissionResult {

    private boolean granted;

    private ArrayList<String> deniedPermissions;

    public PermissionResult(ArrayList<String> deniedPermissions) {
        granted = ObjectUtils.isEmpty(deniedPermissions);
        this.deniedPermissions = deniedPermissions;
    }

    public ArrayList<String> getDeniedPermissions() {
        return deniedPermissions;
    }

    public boolean isGranted() {
        return granted;
    }
}
