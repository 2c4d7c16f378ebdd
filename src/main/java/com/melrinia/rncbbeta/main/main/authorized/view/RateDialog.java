/*
 * Shows a three-button dialog and reports the choice to one optional listener. Every click reaches
 * onViewClicked, which dismisses the dialog before reporting. No reports 0; OK hides the keyboard
 * and reports Dialog.BUTTON_POSITIVE; remind-me-later reports nothing.
 */
package com.melrinia.rncbbeta.main.main.authorized.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;
import com.melrinia.rncbbeta.utils.Utils;

public class RateDialog extends BaseDialogFragment {

    public static final String TAG = "RateDialog.TAG";

    /**
     * Set through setOnResultListener. While it is null, the No and OK results are dropped.
     */
    private OnDialogResultListener mListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rate;
    }

    public static RateDialog newInstance() {
        Bundle args = new Bundle();
        RateDialog fragment = new RateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @OnClick({R.id.btn_dialog_no, R.id.btn_dialog_ok, R.id.btn_dialog_remind_me_later})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_dialog_no:
                dismiss();
                if (mListener != null) {
                    mListener.onResultDialog(0);
                }
                break;
            case R.id.btn_dialog_ok:
                Utils.hideKeyboard(getActivity());
                dismiss();
                if (mListener != null) {
                    // Dialog.BUTTON_POSITIVE is the platform constant -1, which keeps it distinct
                    // from the 0 sent for No.
                    mListener.onResultDialog(Dialog.BUTTON_POSITIVE);
                }
                break;
            case R.id.btn_dialog_remind_me_later:
                dismiss();
                break;
        }
    }

    public interface OnDialogResultListener {
        void onResultDialog(int button);
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        this.mListener = listener;
    }

}
