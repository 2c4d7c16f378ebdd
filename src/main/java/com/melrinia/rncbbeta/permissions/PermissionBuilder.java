/*
 * Checks a set of runtime permissions and sends the ones not yet granted through the system
 * request, using a headless fragment added to the calling activity, then reports either granted or
 * the denied list to one listener. Subclasses pass the Context and name themselves as T, so setter
 * chains keep the subclass type. doCheckPermission is protected, so a subclass decides when the
 * check starts. With a context that is not a FragmentActivity, nothing is requested and the
 * missing permissions go straight to onPermissionDenied.
 */
package com.melrinia.rncbbeta.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Collects the permissions to check and the listener; {@link #doCheckPermission()} asks the user
 * for the ones not yet granted and reports the outcome.
 */
public abstract class PermissionBuilder<T extends PermissionBuilder<T>> {

    private static final String FRAGMENT_TAG = "PermissionBuilder.FRAGMENT_TAG";

    private final Context context;
    /**
     * Empty by default, so a check with no permissions set reports granted at once.
     */
    private String[] permissions = new String[0];
    private PermissionListener listener;

    protected PermissionBuilder(Context context) {
        this.context = context;
    }

    /**
     * The unchecked cast to T holds only when each subclass names itself as T.
     */
    @SuppressWarnings("unchecked")
    public T setPermissions(String... permissions) {
        this.permissions = permissions;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return (T) this;
    }

    protected void doCheckPermission() {
        ArrayList<String> denied = getDeniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            if (listener != null) listener.onPermissionGranted();
        } else if (context instanceof FragmentActivity) {
            // The request needs an activity; a headless fragment receives its result.
            RequestFragment fragment = new RequestFragment();
            // Kept only on this instance: a fragment recreated by the system has no listener, so
            // its result is dropped at the null check in onRequestPermissionsResult.
            fragment.listener = listener;
            Bundle args = new Bundle();
            // Only the denied subset is requested; for example, with CAMERA granted and
            // RECORD_AUDIO not, the dialog asks only for RECORD_AUDIO.
            args.putStringArray(RequestFragment.PERMISSIONS, denied.toArray(new String[0]));
            fragment.setArguments(args);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        } else if (listener != null) {
            listener.onPermissionDenied(denied);
        }
    }

    private static ArrayList<String> getDeniedPermissions(Context context, String[] permissions) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Asks for the permissions once it is added and removes itself when the answer comes.
     */
    public static class RequestFragment extends Fragment {

        private static final String PERMISSIONS = "RequestFragment.PERMISSIONS";
        /**
         * Lets onRequestPermissionsResult ignore results that belong to other requests.
         */
        private static final int REQUEST_CODE = 1221;

        private PermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                // Not repeated when the fragment is restored from saved state, so the user is not
                // asked twice for the same request.
                requestPermissions(requireArguments().getStringArray(PERMISSIONS), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // A result array shorter than the permission array counts the missing entries as
                // denied; permissions [A, B] with grantResults [GRANTED] gives denied [B].
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            // An interrupted dialog delivers empty arrays: each requested permission counts as denied.
            if (permissions.length == 0) denied.addAll(Arrays.asList(requireArguments().getStringArray(PERMISSIONS)));
            // The fragment is removed whether or not a listener is set, so it does not outlive its
            // request.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) return;
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
    }
}
