package com.melrinia.rncbbeta.menu.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melrinia.rncbbeta.R;

/**
 * Asks whether to leave the app; the listener gets Dialog.BUTTON_POSITIVE or
 * Dialog.BUTTON_NEGATIVE.
 */
public class ExitConfirmDialog extends DialogFragment {

    private OnDialogResultListener mListener;

    public static ExitConfirmDialog newInstance() {
        return new ExitConfirmDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.drawermenu_exit_title)
                .setMessage(R.string.drawermenu_exit_message)
                .setPositiveButton(R.string.drawermenu_exit_yes, (dialog, which) -> sendResult(which))
                .setNegativeButton(R.string.drawermenu_exit_no, (dialog, which) -> sendResult(which))
                .create();
    }

    private void sendResult(int result) {
        if (mListener != null) mListener.onResultDialog(result);
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        mListener = listener;
    }

    public interface OnDialogResultListener {
        void onResultDialog(int result);
    }
}
