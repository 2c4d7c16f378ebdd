/*
 * Shows a dialog that asks for a recipient name, with OK and Cancel buttons. Cancel only dismisses
 * it. OK hides the keyboard and checks that the field is not empty, and only then dismisses the
 * dialog and passes RESULT_OK and the typed name to the listener set through setOnResultListener.
 * A separate binding class fills the view fields and wires the clicks.
 */
package com.melrinia.rncbbeta.main.moneysendnew.success.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

public class SaveRecipientDialog extends BaseDialogFragment {

    private static final String NAME = "CreateTemplateDialog.NAME";

    private static final String IS_RENAME = "CreateTemplateDialog.IS_RENAME";

    public static final String TAG = "CreateTemplateDialog.TAG";

    private OnDialogResultListener mListener;

    @BindView(R.id.tv_dialog_save_recipient_title)
    TextView tvDialogSaveRecipientTitle;
    @BindView(R.id.et_recipient_name)
    AppCompatEditText etRecipientName;
    @BindView(R.id.til_template_name)
    TextInputLayout tilTemplateName;
    @BindView(R.id.btn_dialog_cancel)
    TextView btnDialogCancel;
    @BindView(R.id.btn_dialog_ok)
    TextView btnDialogOk;

    /**
     * Shows the invalid-name error when the text is empty and clears it otherwise, so a later
     * valid attempt removes the old message. It returns true for non-empty text. Only length is
     * checked, so a name of two spaces passes.
     */
    private boolean checkName() {
        String name = etRecipientName.getText().toString();
        tilTemplateName.setError(name.isEmpty()
                ? FieldConverter.getString(R.string.money_send_recipient_name_invalid)
                : null);
        return !name.isEmpty();
    }

    public static SaveRecipientDialog newInstance() {
        return new SaveRecipientDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @OnClick({R.id.btn_dialog_cancel, R.id.btn_dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_cancel:
                dismiss();
                break;
            case R.id.btn_dialog_ok:
                Utils.hideKeyboard(getActivity());
                checkName();
                // With an empty field the dialog stays open with the error shown, and the listener
                // is not called.
                if (checkName()) {
                    // The dialog is dismissed before the listener runs, and the name is still read
                    // from the field after the dismiss.
                    dismiss();
                    if (mListener != null) {
                        mListener.onResultDialog(Activity.RESULT_OK, etRecipientName.getText().toString());
                    }
                }
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Only one listener is kept, so a later call replaces it. Passing null turns off the result
     * callback.
     */
    public void setOnResultListener(OnDialogResultListener listener) {
        this.mListener = listener;
    }

    public interface OnDialogResultListener {
        void onResultDialog(int resultCode, String name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_save_recipient;
    }
}
