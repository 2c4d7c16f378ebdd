/*
 * Asks the user to confirm deleting a recipient and reports only a confirmation to the listener
 * set through setOnResultListener. Its layout is supplied through getLayoutId.
 */
package com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class DeleteRecipientDialog extends BaseDialogFragment {
    public static final String TAG = "DeleteRecipientDialog.TAG";
    private OnDialogResultListener mListener;

    public interface OnDialogResultListener {
        void onResultDialog(int result);
    }

    public static DeleteRecipientDialog newInstance() {
        return new DeleteRecipientDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recipient_delete;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * The yes button reports Activity.RESULT_OK before dismissing, while the close icon dismisses
     * without any callback, so the listener never receives a cancel result.
     */
    @OnClick({R.id.btn_yes, R.id.iv_close_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
                if (mListener != null) {
                    mListener.onResultDialog(Activity.RESULT_OK);
                }
                dismiss();
                break;
            case R.id.iv_close_dialog:
                dismiss();
                break;
        }
    }

    /**
     * With no listener set, confirming just closes the dialog.
     */
    public void setOnResultListener(OnDialogResultListener listener) {
        this.mListener = listener;
    }
}
