package com.melrinia.rncbbeta.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

/**
 * Offers the new version of the app: RESULT_OK to update, RESULT_CANCELED for later. The caller
 * opens the download itself; the listener closes the dialog.
 */
public class UpdateDialog extends BaseDialogFragment {

    private OnDialogResultListener mListener;

    /**
     * @param downloadUrl where the new version is; the caller keeps it for the update screen
     */
    public static UpdateDialog newInstance(String downloadUrl) {
        return new UpdateDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_dialog_confirm;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setCancelable(false);
        ((TextView) dialog.findViewById(R.id.base_tv_dialog_title)).setText(R.string.base_update_title);
        ((TextView) dialog.findViewById(R.id.base_tv_dialog_message)).setText(R.string.base_update_message);
        Button positive = dialog.findViewById(R.id.base_btn_dialog_positive);
        Button negative = dialog.findViewById(R.id.base_btn_dialog_negative);
        positive.setText(R.string.base_update_positive);
        negative.setText(R.string.base_later);
        positive.setOnClickListener(v -> {
            if (mListener != null) mListener.onResultDialog(Activity.RESULT_OK);
        });
        negative.setOnClickListener(v -> {
            if (mListener != null) mListener.onResultDialog(Activity.RESULT_CANCELED);
        });
        return dialog;
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        mListener = listener;
    }

    public interface OnDialogResultListener {
        void onResultDialog(int result);
    }
}
