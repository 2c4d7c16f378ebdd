/*
 * Starting point for permission checks. with(context) is the only way to get a Builder because its
 * constructor is private. check() starts the check through PermissionBuilder's doCheckPermission.
 */
package com.melrinia.rncbbeta.permissions;

import android.content.Context;

public class Permission extends PermissionBase {
    public static final String TAG = "Permission";


    public static class Builder extends PermissionBuilder<Builder> {
        private Builder(final Context context) {
            super(context);
        }

        /**
         * Start checking permissions
         */
        public void check() {
            doCheckPermission();
        }

    }

    public static Builder with(final Context context) {
        return new Builder(context);
    }
}
