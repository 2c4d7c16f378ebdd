/*
 * Confirmation dialog for removing a reference: the close icon only dismisses, while the yes
 * button runs the caller's listener and then dismisses. setOnDialogBtnClick must be called before
 * the dialog is shown, since onViewClicked calls the listener with no null check.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.dialog;

import android.view.View;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;

public class RemoveReferenceDialog extends BaseDialogFragment {
    public final static String TAG = "RemoveReferenceDialog.TAG";

    private DialogBtnClickListener dialogBtnClickListener;

    public static RemoveReferenceDialog newInstance() { return new RemoveReferenceDialog(); }

    @OnClick({R.id.iv_close_dialog, R.id.btn_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                dismiss();
                break;
            case R.id.btn_yes:
                // The listener runs before dismiss, so its work starts while the dialog is still
                // attached.
                dialogBtnClickListener.onClick();
                dismiss();
                break;
        }
    }

    public void setOnDialogBtnClick(DialogBtnClickListener dialogBtnClickListener) {
        this.dialogBtnClickListener = dialogBtnClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remove_reference;
    }

    /**
     * Callback the host supplies for the confirm action; it takes no arguments and returns
     * nothing.
     */
    public interface DialogBtnClickListener{
        void onClick();
    }
}
