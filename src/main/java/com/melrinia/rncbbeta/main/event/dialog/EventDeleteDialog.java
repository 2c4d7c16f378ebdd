/*
 * A dialog that asks the user to confirm deleting an event and reports the choice through a
 * listener. The host sets the listener with setOnResultListener. The cancel button reports 0 and
 * the OK button reports Dialog.BUTTON_POSITIVE, and taps are ignored when no listener is set.
 */
package com.melrinia.rncbbeta.main.event.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class EventDeleteDialog extends BaseDialogFragment {

    public static final String TAG = "EventDeleteDialog.TAG";

    /**
     * A plain field, so a recreated instance starts with null here until the host sets the
     * listener again.
     */
    private OnDialogResultListener mListener;

    public static EventDeleteDialog newInstance() {
        return new EventDeleteDialog();
    }

    //region ==================== Life cycle ====================

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    //endregion

    //region ==================== View ====================

    @OnClick({R.id.btn_dialog_cancel, R.id.btn_dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_cancel:
                if (mListener != null) {
                    // 0 differs from Dialog.BUTTON_POSITIVE, which is -1, so a listener can
                    // compare against BUTTON_POSITIVE to tell confirm from cancel.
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

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_event_delete;
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        mListener = listener;
    }

    //endregion

    //region ==================== Listeners ====================

    public interface OnDialogResultListener {
        void onResultDialog(int resultCode);
    }

    //endregion

}
