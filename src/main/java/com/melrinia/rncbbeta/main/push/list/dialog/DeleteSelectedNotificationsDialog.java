/*
 * Confirmation dialog for deleting only the selected notifications, built on the base dialog
 * fragment with its own layout. Clicks arrive through onViewClicked, which maps cancel to 0 and
 * confirm to -1 and forwards the code to the one listener set by setOnResultListener; without a
 * listener the click does nothing.
 */
package com.melrinia.rncbbeta.main.push.list.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class DeleteSelectedNotificationsDialog extends BaseDialogFragment {

    public static final String TAG = "DeleteSelectedNotificationsDialog.TAG";

    private OnDialogResultListener mListener;

    public static DeleteSelectedNotificationsDialog newInstance() {
        return new DeleteSelectedNotificationsDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_delete_selected_notifications;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @OnClick({R.id.btn_dialog_cancel, R.id.btn_dialog_yes})
    public void onViewClicked(View view) {
        // Ids other than the two buttons fall through without any callback.
        switch (view.getId()) {
            case R.id.btn_dialog_cancel:
                if (mListener != null) {
                    mListener.onResultDialog(0);
                }
                break;
            case R.id.btn_dialog_yes:
                if (mListener != null) {
                    mListener.onResultDialog(-1);
                }
                break;
        }
    }

    public interface OnDialogResultListener {

        void onResultDialog(int which);
    }

    /**
     * Replaces any earlier listener; null disables the callbacks.
     */
    public void setOnResultListener(OnDialogResultListener listener) {
        mListener = listener;
    }
}
