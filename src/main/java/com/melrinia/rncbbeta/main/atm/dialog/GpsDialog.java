/*
 * Shows a dialog built from the dialog_gps layout and reports which of its two buttons was pressed
 * to a listener set with setOnResultListener; with no listener set, clicks do nothing.
 */
package com.melrinia.rncbbeta.main.atm.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class GpsDialog extends BaseDialogFragment {

    //region Variables
    public static final String TAG = "GpsDialog" + ".TAG";

    private OnDialogResultListener mListener;
    //endregion

    //region Override Methods
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gps;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
    //endregion

    //region Interface Implementation
    @OnClick({R.id.btn_dialog_cancel, R.id.btn_dialog_ok})
    public void onViewClicked(View view) {
        // Cancel reports 0 and OK reports Dialog.BUTTON_POSITIVE, so a listener can tell them
        // apart by the int it receives; any other id matches no case and triggers no call.
        switch (view.getId()) {
            case R.id.btn_dialog_cancel:
                if (mListener != null)
                    mListener.onResultDialog(0);
                break;
            case R.id.btn_dialog_ok:
                if (mListener != null)
                    mListener.onResultDialog(Dialog.BUTTON_POSITIVE);
                break;
        }
    }
    //endregion

    //region Public Methods
    public static GpsDialog newInstance() {
        return new GpsDialog();
    }

    public void setOnResultListener(OnDialogResultListener onResultListener) {
        mListener = onResultListener;
    }

    public interface OnDialogResultListener {
        /**
         * requestCode carries the pressed button's code, not a request code chosen by a caller.
         */
        void onResultDialog(int requestCode);
    }
    //endregion
}
