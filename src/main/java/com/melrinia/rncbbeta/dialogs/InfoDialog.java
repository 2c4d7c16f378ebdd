/*
 * Shows a single message with an OK button in the dialog_info layout; the message travels from
 * newInstance through the fragment arguments into a field in onCreate and onto the bound TextView
 * in onCreateDialog. OK clicks go to an optional listener with RESULT_OK.
 */
package com.melrinia.rncbbeta.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class InfoDialog extends BaseDialogFragment {

    private static final String MESSAGE_DATA = "InfoDialog.MESSAGE_DATA";

    public final static String TAG = "InfoDialog.TAG";

    @BindView(R.id.tv_dialog_message)
    TextView tvDialogMessage;

    private String mMessage;

    private OnDialogResultListener mListener;

    private void getArgs() {
        // With no arguments mMessage stays null, and the TextView then shows empty text.
        if (getArguments() != null) {
            mMessage = getArguments().getString(MESSAGE_DATA);
        }
    }


    public static InfoDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(MESSAGE_DATA, message);
        InfoDialog fragment = new InfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Runs after super.onCreateDialog, which must have bound tvDialogMessage, otherwise this
        // throws NullPointerException.
        tvDialogMessage.setText(mMessage);

        return dialog;
    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // Does not dismiss the dialog; with no listener set the click has no effect.
        if (mListener != null) mListener.onResultDialog(Activity.RESULT_OK);
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_info;
    }

    public interface OnDialogResultListener {
        void onResultDialog(int result);
    }
}
