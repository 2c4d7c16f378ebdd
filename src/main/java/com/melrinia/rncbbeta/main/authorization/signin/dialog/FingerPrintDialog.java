/*
 * Dialog that runs fingerprint authentication through the Fingerprint view and shows its state as
 * colored status text. onResume starts authentication and onPause cancels it and dismisses, so
 * scanning runs only while the dialog is in the foreground. Results arrive at fingerprintCallback:
 * errors and failures show a message, then after the view's delay the handler restores the
 * scanning status. Success shows the success status, then dismisses and notifies the
 * FingerprintDialogCallback. The cancel button reports cancel to that callback and dismisses.
 */
package com.melrinia.rncbbeta.main.authorization.signin.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;
import com.melrinia.rncbbeta.main.authorization.fingerprint.Fingerprint;
import com.melrinia.rncbbeta.main.authorization.fingerprint.callback.FingerprintCallback;

public class FingerPrintDialog extends BaseDialogFragment {

    public final static String TAG = "FingerPrintDialog.TAG";

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.fingerprint_dialog_fp)
    Fingerprint fingerprintDialogFp;
    @BindView(R.id.fingerprint_dialog_status)
    TextView fingerprintDialogStatus;
    @BindView(R.id.fingerprint_dialog_cancel)
    AppCompatButton fingerprintDialogUsePassword;

    /**
     * Created in onCreateDialog, and the result callbacks post delayed work to it, so it must
     * exist before any result arrives.
     */
    private Handler handler;

    /**
     * Optional hook fired from onActivityCreated, before the initial scanning status is set.
     */
    private DialogIsCreate mDialogIsCreate;
    private FingerprintDialogCallback mFingerprintDialogCallback;

    private Runnable returnToScanning = new Runnable() {
        @Override
        public void run() {

            // The null check skips the reset if unbind cleared the view before this delayed post
            // ran.
            if (fingerprintDialogFp != null) {
                setStatus(R.string.sign_in_fingerprint_state_scanning, fingerprintDialogFp.getCircleScanning());
            }
        }
    };

    private FingerprintCallback fingerprintCallback = new FingerprintCallback() {

        @Override
        public void onAuthenticationError(int errorCode, final String errString) {

            if (fingerprintDialogFp != null) {
                setStatus(errString, fingerprintDialogFp.getCircleError());

                //After the message is shown, returnToScanning restores the scanning status
                handler.postDelayed(returnToScanning, fingerprintDialogFp.getDelayAfterError());
            }
        }

        @Override
        public void onAuthenticationFailed() {

            if (fingerprintDialogFp != null) {
                setStatus(R.string.sign_in_fingerprint_state_failure, fingerprintDialogFp.getCircleError());

                //After the message is shown, returnToScanning restores the scanning status
                handler.postDelayed(returnToScanning, fingerprintDialogFp.getDelayAfterError());
            }
        }

        @Override
        public void onAuthenticationSucceeded() {

            if (fingerprintDialogFp != null) {
                // Drops any pending return to scanning so it cannot overwrite the success status
                // during the delay.
                handler.removeCallbacks(returnToScanning);
                setStatus(R.string.sign_in_fingerprint_state_success, fingerprintDialogFp.getCircleSuccess());

                // Reuses getDelayAfterError so the success status stays visible for that delay
                // before the dialog closes and the caller is told.
                handler.postDelayed(() -> {
                    FingerPrintDialog.this.dismiss();

                    if (mFingerprintDialogCallback != null)
                        mFingerprintDialogCallback.onAuthenticationSucceeded();
                }, fingerprintDialogFp.getDelayAfterError());
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fingerprint;
    }

    public static FingerPrintDialog newInstance(){
        return new FingerPrintDialog();
    }

    /**
     * Resolves a string resource and forwards it to the String overload, so the fragment must be
     * attached because getActivity supplies the resources.
     */
    private void setStatus(int resourceId, int color) {

        setStatus(getActivity().getResources().getString(resourceId), color);
    }

    private void setStatus(String message, int color) {

        // color is a color resource id, resolved against the activity's theme.
        fingerprintDialogStatus.setTextColor(ResourcesCompat.getColor(getActivity().getResources(), color, getActivity().getTheme()));
        fingerprintDialogStatus.setText(message);
    }

    public void authenticate() {
        // Starts scanning and passes a lambda that attaches fingerprintCallback, the same call
        // onResume makes.
        fingerprintDialogFp.authenticate(getActivity(), () -> fingerprintDialogFp.callback(fingerprintCallback));
    }

    /**
     * Stores the outer listener and attaches fingerprintCallback, so the views must already be
     * bound since fingerprintDialogFp is not null-checked.
     */
    public void callback(FingerprintDialogCallback fingerprintDialogCallback) {
        mFingerprintDialogCallback = fingerprintDialogCallback;
        fingerprintDialogFp.callback(fingerprintCallback);
    }

    public void cancel() {
        fingerprintDialogFp.cancel();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mDialogIsCreate != null)
            mDialogIsCreate.dialogIsCreate();

        // Sets the initial scanning status, which needs fingerprintDialogFp to be bound by this
        // point.
        setStatus(R.string.sign_in_fingerprint_state_scanning, fingerprintDialogFp.getCircleScanning());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        handler = new Handler();
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels scanning unless already canceled, then dismisses, so pausing ends the dialog
        // instead of leaving it to resume.
        if (fingerprintDialogFp != null && !fingerprintDialogFp.isCanceled())
            fingerprintDialogFp.cancel();
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (fingerprintDialogFp != null) {
            // Restarts authentication each time the dialog resumes, attaching fingerprintCallback
            // again.
            fingerprintDialogFp.authenticate(getActivity(), () -> fingerprintDialogFp.callback(fingerprintCallback));
        }
    }

    @OnClick(R.id.fingerprint_dialog_cancel)
    public void onViewClicked() {
        // Reports cancel to the caller first, then dismisses.
        if (mFingerprintDialogCallback != null)
            mFingerprintDialogCallback.onAuthenticationCancel();

        dismiss();
    }

    public void setDialogIsCreate(DialogIsCreate dialogIsCreate) {
        mDialogIsCreate = dialogIsCreate;
    }

    public interface DialogIsCreate {
        void dialogIsCreate();
    }
}
