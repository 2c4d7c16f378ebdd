/*
 * Shows a confirmation dialog whose message text comes in through the fragment arguments and
 * reports which button was pressed to a listener set by the caller. newInstance stores the text
 * under TEXT, onCreate reads it back into mText, and onCreateDialog puts it into the bound text
 * view after the base class has built the dialog. A click on either button reaches onViewClicked,
 * which passes a result code to the listener if one is set. The dialog does not dismiss itself.
 */
package com.melrinia.rncbbeta.azbuka.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class AzbukaActionDialog extends BaseDialogFragment {

    public static final String TAG = "AzbukaActionDialog.TAG";

    public static final String TEXT = "AzbukaActionDialog.TEXT";

    @BindView(R.id.tv_dialog_text)
    TextView tvDialogText;

    private String mText;

    /**
     * Kept only in memory, not in the arguments, so an instance the system recreates has no
     * listener until setOnResultListener is called again.
     */
    private OnDialogResultListener mListener;

    public interface OnDialogResultListener {
        void onResultDialog(int dialogResult);
    }

    private void getArgs() {
        if (getArguments() != null) {
            mText = getArguments().getString(TEXT);
        }
    }

    public static AzbukaActionDialog newInstance(String text) {
        Bundle args = new Bundle();
        args.putString(TEXT, text);
        AzbukaActionDialog fragment = new AzbukaActionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        tvDialogText.setText(mText);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_azbuka_action;
    }

    /**
     * Cancel reports 0 and OK reports Dialog.BUTTON_POSITIVE, so a listener tells them apart by
     * comparing the code with that constant.
     */
    @OnClick({R.id.btn_dialog_cancel, R.id.btn_dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_cancel:
                if (mListener != null) mListener.onResultDialog(0);
                break;
            case R.id.btn_dialog_ok:
                if (mListener != null) mListener.onResultDialog(Dialog.BUTTON_POSITIVE);
                break;
        }
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        this.mListener = listener;
    }
}
