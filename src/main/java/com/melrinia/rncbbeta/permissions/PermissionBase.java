package com.melrinia.rncbbeta.permissions;

/**
 * Common parent of the permission entry points ({@link Permission}).
 */
public abstract class PermissionBase {
}
