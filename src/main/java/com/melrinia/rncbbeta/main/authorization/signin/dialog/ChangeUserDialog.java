/*
 * Confirmation dialog with cancel and OK buttons that reports the choice as an int to the listener
 * set through setOnResultListener. Cancel reports 0 and OK reports Dialog.BUTTON_POSITIVE.
 */
package com.melrinia.rncbbeta.main.authorization.signin.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class ChangeUserDialog extends BaseDialogFragment {

    public final static String TAG = "ChangeUserDialog.TAG";

    private OnDialogResultListener mListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_user;
    }

    public static ChangeUserDialog newInstance(){
        return new ChangeUserDialog();
    }


    /**
     * Overrides only to delegate to the base class and adds no extra dialog setup.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @OnClick({R.id.btn_dialog_cancel, R.id.btn_dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_cancel: {
                // Clicks do not dismiss the dialog here, and with no listener set they have no
                // effect at all.
                if(mListener != null)
                    mListener.onResultDialog(0);
                break;
            }
            case R.id.btn_dialog_ok: {
                if(mListener != null)
                    mListener.onResultDialog(Dialog.BUTTON_POSITIVE);
                break;
            }
        }
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        this.mListener = listener;
    }

    public interface OnDialogResultListener {
        void onResultDialog(int result);
    }
}
