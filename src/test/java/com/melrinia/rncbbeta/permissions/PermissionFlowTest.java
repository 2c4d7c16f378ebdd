/*
 * Runs the Permission builder chain on a FragmentActivity built with Robolectric and records each
 * listener callback as a string, so a single assertion checks which callback came, with what, and
 * how often. Permissions the app already holds are granted through the shadow application before
 * check() runs. The system's answer is given by calling onRequestPermissionsResult with the
 * request code of the last recorded request, and the main looper is idled so any work the flow
 * posts gets to run.
 */
package com.melrinia.rncbbeta.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Permission.with(..).check() as the profile and document screens use it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionFlowTest {

    /**
     * A fresh list for each test, because JUnit makes a new instance for every test method.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * Denied permissions are recorded in the list's own toString form, for example "denied
     * [android.permission.CAMERA]".
     */
    private final PermissionListener listener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            results.add("granted");
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            results.add("denied " + deniedPermissions);
        }
    };

    @Test
    public void grantedPermissionsPassWithoutAsking() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The grant must come before check(), so the flow finds the permission already held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        Permission.with(activity).setPermissions(Manifest.permission.CAMERA).setPermissionListener(listener).check();

        assertEquals("[granted]", results.toString());
        // No request reached the activity, so no system dialog would have opened.
        assertTrue(shadowOf(activity).getLastRequestedPermission() == null);
    }

    @Test
    public void missingPermissionsAreAskedForAndRefusalsReported() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        Permission.with(activity)
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setPermissionListener(listener)
                .check();
        // The request is read only after the looper has run, so any work posted by check() has
        // already happened.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the permission not yet granted is asked for; the user refuses it.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestedPermissions.length);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The answer goes back under the request's own code, so it reaches whichever component
        // made the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // CAMERA was granted and is not reported; only the refused permission appears, and
        // onPermissionGranted is not called.
        assertEquals("[denied [" + Manifest.permission.WRITE_EXTERNAL_STORAGE + "]]", results.toString());
    }

    @Test
    public void anInterruptedRequestIsReportedAsRefused() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        Permission.with(activity).setPermissions(Manifest.permission.CAMERA).setPermissionListener(listener).check();
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is interrupted: the system answers with empty arrays, granting nothing.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both arrays are empty, so no grant is given for CAMERA, and it must come back as denied.
        activity.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[denied [" + Manifest.permission.CAMERA + "]]", results.toString());
    }
}
