package com.melrinia.rncbbeta.progressdialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrinia.rncbbeta.rest.error.RequestDataException;

import java.lang.ref.WeakReference;

/**
 * Keeps the one progress dialog of the app: shows it on the screen that starts a request, turns
 * it into an error message or closes it when the request ends.
 */
public class ProgressDialogManager {

    private static final String TAG = "ProgressDialogManager.TAG";

    private static ProgressDialogManager mInstance;

    private ProgressDialog mDialog;
    private WeakReference<FragmentActivity> mHost = new WeakReference<>(null);

    private ProgressDialogManager() {
    }

    public static ProgressDialogManager getInstance() {
        if (mInstance == null) mInstance = new ProgressDialogManager();
        return mInstance;
    }

    public void startLoading(Fragment fragment) {
        if (fragment.getActivity() != null) startLoading(fragment.getActivity());
    }

    public void startLoading(FragmentActivity activity) {
        mHost = new WeakReference<>(activity);
        if (mDialog != null) return;
        mDialog = new ProgressDialog();
        mDialog.show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * A screen recreated by the system from its saved state (a turn keeps the instance) brings back
     * a new instance of the running dialog; it takes the place of the old, detached one.
     */
    void restored(ProgressDialog dialog) {
        if (mDialog != null && !mDialog.isAdded()) {
            mDialog = dialog;
            mHost = new WeakReference<>(dialog.getActivity());
        }
    }

    public void completeLoading() {
        if (mDialog != null) {
            mDialog.dismissAllowingStateLoss();
            mDialog = null;
        }
    }

    public void errorLoading(ProgressDialog.OnOkButtonClickCallbackListener listener, String message) {
        errorLoading(0, listener, message);
    }

    public void errorLoading(ProgressDialog.OnOkButtonClickCallbackListener listener, RequestDataException exception) {
        errorLoading(0, listener, exception);
    }

    public void errorLoading(int actionCode, ProgressDialog.OnOkButtonClickCallbackListener listener, RequestDataException exception) {
        errorLoading(actionCode, listener, exception == null ? null : exception.getMessage());
    }

    public void errorLoading(int actionCode, ProgressDialog.OnOkButtonClickCallbackListener listener, String message) {
        ProgressDialog dialog = mDialog;
        if (dialog == null) {
            // An error without a running dialog opens one on the last screen that used it.
            FragmentActivity host = mHost.get();
            if (host == null || host.isFinishing()) return;
            dialog = new ProgressDialog();
            dialog.show(host.getSupportFragmentManager(), TAG);
        }
        // The dialog leaves the manager once it shows an error: OK closes it.
        mDialog = null;
        dialog.error(actionCode, listener, message);
    }
}
