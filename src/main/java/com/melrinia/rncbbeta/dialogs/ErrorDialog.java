/*
 * Shows an error with a title, a message and one OK button in the dialog_error layout. A static
 * factory packs the strings into the fragment arguments, onCreate copies them into fields, and
 * onCreateDialog writes them into the bound TextViews once the base dialog is built. The OK click
 * goes to a listener set through setOnResultListener.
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

public class ErrorDialog extends BaseDialogFragment {

    private static final String MESSAGE_DATA = "ErrorDialog.MESSAGE_DATA";
    private static final String TITLE_DATA = "ErrorDialog.TITLE_DATA";

    public static final String TAG = "ErrorDialog.TAG";

    @BindView(R.id.tv_dialog_message)
    TextView tvDialogMessage;

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;

    private String mMessage;
    private String mTitle;

    private OnDialogResultListener mListener;

    /**
     * Reads the strings stored by newInstance; with no arguments both fields stay null.
     */
    private void getArgs() {
        if (getArguments() != null) {
            mMessage = getArguments().getString(MESSAGE_DATA);
            mTitle = getArguments().getString(TITLE_DATA);
        }
    }


    public static ErrorDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(MESSAGE_DATA, message);
        ErrorDialog fragment = new ErrorDialog();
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
        // The views are used only after super.onCreateDialog returns, so they must be bound by
        // then or setText throws NullPointerException.
        tvDialogMessage.setText(mMessage);

        // A null or empty title, as from the one-argument newInstance, falls back to the
        // information string resource.
        if (mTitle != null && !mTitle.isEmpty()) {
            tvDialogTitle.setText(mTitle);
        } else {
            tvDialogTitle.setText(FieldConverter.getString(R.string.information));
        }

        return dialog;
    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // Reports RESULT_OK only and does not dismiss the dialog; the listener is not saved in the
        // arguments, so after the fragment is recreated it stays null until set again.
        if (mListener != null) mListener.onResultDialog(Activity.RESULT_OK);
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_error;
    }

    public static ErrorDialog newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString(TITLE_DATA, title);
        args.putString(MESSAGE_DATA, message);
        ErrorDialog fragment = new ErrorDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnDialogResultListener {
        void onResultDialog(int result);
    }
}
