/*
 * Shows a title, a message and an OK button in the dialog_error layout, like the error dialog, but
 * taps outside and the back button do not close it. Arguments from newInstance are read into
 * fields in onCreate and shown in onCreateDialog; the OK click reports RESULT_OK to an optional
 * listener.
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
import com.melrinia.rncbbeta.utils.FieldConverter;

public class LogoutDialog extends BaseDialogFragment {

    private static final String MESSAGE_DATA = "LogoutDialog.MESSAGE_DATA";
    private static final String TITLE_DATA = "LogoutDialog.TITLE_DATA";

    public static final String TAG = "LogoutDialog.TAG";

    @BindView(R.id.tv_dialog_message)
    TextView tvDialogMessage;

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;

    private String mMessage;
    private String mTitle;

    private OnDialogResultListener mListener;

    private void getArgs() {
        if (getArguments() != null) {
            mMessage = getArguments().getString(MESSAGE_DATA);
            mTitle = getArguments().getString(TITLE_DATA);
        }
    }


    public static LogoutDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(MESSAGE_DATA, message);
        LogoutDialog fragment = new LogoutDialog();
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
        // setCanceledOnTouchOutside stops taps outside from closing the dialog and
        // setCancelable(false) also stops back-press cancel, so closing needs an explicit dismiss,
        // since onViewClicked below does not dismiss.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvDialogMessage.setText(mMessage);

        // A null or empty title falls back to the information string resource; the one-argument
        // newInstance always leaves the title null.
        if (mTitle != null && !mTitle.isEmpty()) {
            tvDialogTitle.setText(mTitle);
        } else {
            tvDialogTitle.setText(FieldConverter.getString(R.string.information));
        }

        return dialog;
    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // With no listener set, a click on OK does nothing and the non-cancelable dialog stays
        // open.
        if (mListener != null) mListener.onResultDialog(Activity.RESULT_OK);
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_error;
    }

    public static LogoutDialog newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString(TITLE_DATA, title);
        args.putString(MESSAGE_DATA, message);
        LogoutDialog fragment = new LogoutDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnDialogResultListener {
        void onResultDialog(int result);
    }
}
