/*
 * Reuses the base_dialog_confirm layout for the exit question: onCreateDialog fills its title,
 * message and button labels and wires both buttons to onResult, which closes the dialog and then
 * passes the button code to the listener given to setOnResultListener.
 */
package com.melrinia.rncbbeta.menu.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

/**
 * Asks whether to leave the app; reports Dialog.BUTTON_POSITIVE or Dialog.BUTTON_NEGATIVE and
 * closes itself.
 */
public class ExitConfirmDialog extends BaseDialogFragment {

    private OnDialogResultListener mListener;

    public static ExitConfirmDialog newInstance() {
        return new ExitConfirmDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_dialog_confirm;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The text and button views are found on the dialog the base class built, so its content
        // must come from this layout.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        ((TextView) dialog.findViewById(R.id.base_tv_dialog_title)).setText(R.string.base_exit_title);
        ((TextView) dialog.findViewById(R.id.base_tv_dialog_message)).setText(R.string.base_exit_message);
        Button positive = dialog.findViewById(R.id.base_btn_dialog_positive);
        Button negative = dialog.findViewById(R.id.base_btn_dialog_negative);
        positive.setText(R.string.base_yes);
        negative.setText(R.string.base_no);
        positive.setOnClickListener(v -> onResult(Dialog.BUTTON_POSITIVE));
        negative.setOnClickListener(v -> onResult(Dialog.BUTTON_NEGATIVE));
        return dialog;
    }

    private void onResult(int result) {
        // Dismissing first means the dialog closes even when no listener is set; the listener then
        // runs with the dialog already closing.
        dismiss();
        if (mListener != null) mListener.onResultDialog(result);
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        mListener = listener;
    }

    public interface OnDialogResultListener {
        void onResultDialog(int result);
    }
}
