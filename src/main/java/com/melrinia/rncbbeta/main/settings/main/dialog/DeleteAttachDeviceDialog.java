/*
 * Confirmation dialog for unbinding a device. Both of its layout's buttons go to onViewClicked,
 * which turns the pressed button into an int result for the listener the caller set.
 */
package com.melrinia.rncbbeta.main.settings.main.dialog;

import android.app.Dialog;
import android.view.View;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

/**
 * Asks whether to unbind a device; it reports which button was pressed through
 * OnDialogResultListener.
 */
public class DeleteAttachDeviceDialog extends BaseDialogFragment {

    /**
     * Set by the caller after creation; while it is null, button presses do nothing.
     */
    private OnDialogResultListener mListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_delete_attach_device;
    }

    public static DeleteAttachDeviceDialog newInstance() {
        return new DeleteAttachDeviceDialog();
    }

    /**
     * Cancel reports 0 and the confirm button reports Dialog.BUTTON_POSITIVE (-1).
     */
    @OnClick({R.id.btn_dialog_cancel, R.id.btn_dialog_ok})
    public void onViewClicked(View view) {
        // Presses before setOnResultListener is called are ignored, and this method does not
        // dismiss the dialog in either case.
        if (mListener == null) {
            return;
        }
        // A view with any other id reports nothing.
        switch (view.getId()) {
            case R.id.btn_dialog_cancel:
                mListener.onResultDialog(0);
                break;
            case R.id.btn_dialog_ok:
                mListener.onResultDialog(Dialog.BUTTON_POSITIVE);
                break;
        }
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        this.mListener = listener;
    }

    public interface OnDialogResultListener {
        void onResultDialog(int result);
    }
}
