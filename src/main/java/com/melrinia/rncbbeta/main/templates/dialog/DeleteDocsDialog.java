/*
 * Shows a two-button confirmation dialog and reports the pressed button to a listener set through
 * setOnResultListener. Cancel reports 0 and OK reports Dialog.BUTTON_POSITIVE, so a caller checks
 * for BUTTON_POSITIVE to detect confirmation.
 */
package com.melrinia.rncbbeta.main.templates.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class DeleteDocsDialog extends BaseDialogFragment {

    public static final String TAG = "DeleteDocsDialog.TAG";

    /**
     * Stays null until setOnResultListener is called, and while it is null onViewClicked ignores
     * both buttons.
     */
    private OnDialogResultListener mListener;

    public static DeleteDocsDialog newInstance() {
        return new DeleteDocsDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_template_delete;
    }

    @OnClick({R.id.btn_dialog_cancel, R.id.btn_dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_cancel:
                if (mListener != null) {
                    // 0 marks cancel, and any value other than Dialog.BUTTON_POSITIVE reads as not
                    // confirmed.
                    mListener.onResultDialog(0);
                }
                break;
            case R.id.btn_dialog_ok:
                if (mListener != null) {
                    mListener.onResultDialog(Dialog.BUTTON_POSITIVE);
                }
                break;
        }
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        mListener = listener;
    }

    public interface OnDialogResultListener {
        void onResultDialog(int result);
    }
}
