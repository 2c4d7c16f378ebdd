/*
 * Confirmation dialog for clearing every notification, using its own layout through the base
 * dialog fragment. Button clicks reach onViewClicked, which turns the choice into a numeric code
 * and hands it to the single registered listener; with no listener set, clicks are dropped.
 */
package com.melrinia.rncbbeta.main.push.list.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class DeleteAllNotificationsDialog extends BaseDialogFragment {

    public static final String TAG = "DeleteNotificationsDialog.TAG";

    private OnDialogResultListener mListener;

    public static DeleteAllNotificationsDialog newInstance() {
        return new DeleteAllNotificationsDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_delete_all_notifications;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @OnClick({R.id.btn_dialog_cancel, R.id.btn_dialog_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_cancel:
                if (mListener != null) {
                    // Cancel reports 0 and confirm reports -1, so the listener tells the two
                    // buttons apart only by these numbers.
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
     * Only one listener is kept: a later call replaces the earlier one, and passing null stops all
     * result callbacks.
     */
    public void setOnResultListener(OnDialogResultListener listener) {
        mListener = listener;
    }
}
