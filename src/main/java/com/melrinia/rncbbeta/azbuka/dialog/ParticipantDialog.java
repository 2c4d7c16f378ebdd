/*
 * Shows a dialog with a close control and a sign-up button. It reports which one was pressed to an
 * optional listener and then dismisses itself. It takes no arguments, so newInstance only
 * constructs it, and getLayoutId supplies the layout.
 */
package com.melrinia.rncbbeta.azbuka.dialog;

import android.view.View;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class ParticipantDialog extends BaseDialogFragment {

    public static final String TAG = "ParticipantDialog.TAG";

    /**
     * Not saved with the fragment, so it is null after recreation until it is set again.
     */
    private OnDialogResultListener onDialogResultListener;

    public interface OnDialogResultListener {
        void onSignUpClick();
        void onCancelClick();
    }

    public static ParticipantDialog newInstance() {
        return new ParticipantDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_participant;
    }

    @OnClick({R.id.tv_close_dialog, R.id.btn_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close_dialog:
                if (onDialogResultListener != null) {
                    onDialogResultListener.onCancelClick();
                }
                // dismiss runs whether or not a listener is set, and only after the callback has
                // returned.
                dismiss();
                break;
            case R.id.btn_sign_up:
                if (onDialogResultListener != null) {
                    onDialogResultListener.onSignUpClick();
                }
                dismiss();
                break;
        }
    }

    public void setOnDialogResultListener(OnDialogResultListener onDialogResultListener) {
        this.onDialogResultListener = onDialogResultListener;
    }
}
