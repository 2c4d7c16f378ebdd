package com.melrinia.rncbbeta.progressdialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrinia.rncbbeta.R;

/**
 * Modal dialog shown while a request runs; on failure it turns into an error message with an OK
 * button that reports the action code of the failed request.
 */
public class ProgressDialog extends DialogFragment {

    ProgressBar pbLoad;
    ImageView ivErrorLogo;
    TextView tvDialogProgressErrorTitle;
    TextView tvDialogProgressError;
    TextView tvProgressErrorSettings;
    LinearLayout llDialogProgressError;
    RelativeLayout rlDialogProgress;

    private Unbinder mUnbinder;
    private String mErrorMessage;
    private int mActionCode;
    private OnOkButtonClickCallbackListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A turned screen keeps this instance, so a shown error keeps its message and OK listener.
        setRetainInstance(true);
        if (savedInstanceState != null) ProgressDialogManager.getInstance().restored(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(requireContext(), R.layout.base_dialog_progress, null);
        mUnbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        // An error reported before the dialog was created is shown as soon as the views exist.
        if (mErrorMessage != null) showError();
        return dialog;
    }

    /**
     * Switches the dialog from the spinner to the error message.
     */
    void error(int actionCode, OnOkButtonClickCallbackListener listener, String message) {
        mActionCode = actionCode;
        mListener = listener;
        mErrorMessage = message == null ? "" : message;
        if (llDialogProgressError != null) showError();
    }

    private void showError() {
        rlDialogProgress.setVisibility(View.GONE);
        llDialogProgressError.setVisibility(View.VISIBLE);
        tvDialogProgressError.setText(mErrorMessage);
    }

    void okClick(View view) {
        dismissAllowingStateLoss();
        if (view.getId() == R.id.tv_progress_error_settings) {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        } else if (mListener != null) {
            mListener.onOkButtonClick(mActionCode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public interface OnOkButtonClickCallbackListener {
        void onOkButtonClick(int actionCode);
    }
}
