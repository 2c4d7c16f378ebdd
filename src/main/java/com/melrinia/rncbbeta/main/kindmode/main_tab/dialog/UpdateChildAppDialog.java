/*
 * Shows an update prompt that tapping outside cannot close, and reports which control was pressed
 * to an optional listener. The update button sends Dialog.BUTTON_POSITIVE, which is -1, and the
 * close icon sends 0. onViewClicked does not dismiss, so closing is left to the listener.
 */
package com.melrinia.rncbbeta.main.kindmode.main_tab.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class UpdateChildAppDialog extends BaseDialogFragment {
    public static final String TAG = "UpdateChildAppDialog.TAG";

    private OnDialogResultListener mListener;

    public static UpdateChildAppDialog newInstance() {
        return new UpdateChildAppDialog();
    }

    public interface OnDialogResultListener {
        void onResultDialog(int result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_child_app;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only outside taps are blocked here; this does not change whether the back key cancels
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    @OnClick({R.id.btn_update, R.id.iv_close_dialog})
    public void onViewClicked(View view) {
        // With no listener set, both controls do nothing.
        if (mListener != null) {
            switch (view.getId()) {
                case R.id.btn_update:
                    mListener.onResultDialog(Dialog.BUTTON_POSITIVE);
                    break;

                case R.id.iv_close_dialog:
                    mListener.onResultDialog(0);
                    break;
            }
        }
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        mListener = listener;
    }
}
