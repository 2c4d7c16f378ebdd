/*
 * Shows a confirmation dialog for deleting a money request and reports the user's choice as an
 * integer to one listener. Clicks on the cancel and OK buttons reach onViewClicked through the
 * DeleteRequestMoneyDialog_ViewBinding class. onViewClicked then forwards 0 or -1 to whatever
 * listener was set with setOnResultListener. If no listener has been set, a click has no effect
 * here.
 */
package com.melrinia.rncbbeta.main.requestmoney.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class DeleteRequestMoneyDialog extends BaseDialogFragment {

    public static final String TAG = "DeleteRequestMoneyDialog.TAG";

    /**
     * Stays null until setOnResultListener is called, and each new call replaces the previous
     * listener.
     */
    private OnDialogResultListener mListener;

    public static DeleteRequestMoneyDialog newInstance() {
        return new DeleteRequestMoneyDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_request_money_delete;
    }

    // Результат: 0 — отмена, -1 — подтверждение удаления
    @OnClick({R.id.btn_dialog_cancel, R.id.btn_dialog_ok})
    public void onViewClicked(View view) {
        // This method only reports the choice. It does not dismiss the dialog.
        switch (view.getId()) {
            case R.id.btn_dialog_cancel:
            if (mListener != null)
                mListener.onResultDialog(0);
                break;
            case R.id.btn_dialog_ok:
                if (mListener != null)
                    mListener.onResultDialog(-1);
                break;
        }

    }

    /**
     * Устанавливаем слушатель ответа от диалогового окна
     *
     * @param listener просто слушатель ответа от диалогового окна
     */
    public void setOnResultListener(OnDialogResultListener listener) {
        mListener = listener;
    }

    /**
     * Интерфейс для обработки результата диалогового окна
     */
    public interface OnDialogResultListener {
        void onResultDialog(int result);
    }
}
