/*
 * Shows a dialog for renaming a card. The current name arrives through newInstance as a fragment
 * argument, onCreate reads and shortens it, and onCreateDialog places it in the edit field with
 * the cursor at the end. Pressing OK hides the keyboard and validates the text with checkName.
 * Only a valid name closes the dialog and is passed to the listener set by setOnResultListener,
 * together with Activity.RESULT_OK. Cancel closes the dialog without calling the listener.
 */
package com.melrinia.rncbbeta.main.myproduct.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

public class RenameProductDialog extends BaseDialogFragment {
    public static final String TAG = "RenameProductDialog.TAG";

    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.el_card_name)
    ErrorLabelContainer elCardName;

    /**
     * Bundle key written by newInstance and read by getArgs; the name only arrives if both use
     * this same key.
     */
    private static final String CARD_NAME = "RenameProductDialog.CARD_NAME";

    /**
     * If no listener is set, OK still dismisses the dialog but the new name is not delivered
     * anywhere.
     */
    private OnDialogResultListener mListener;

    private String mCardName;

    /**
     * Проверка валидность введенного наименования карты.
     *
     * @return в случае успеха возвращаем true
     */
    private boolean checkName() {
        // An empty field shows the invalid-name error. Text made only of whitespace, such as three
        // spaces, passes the first check and shows the second error. Anything else clears the
        // error label and returns true; the accepted text is not trimmed.
        String tempName = etCardName.getText().toString();

        if (tempName == null || tempName.isEmpty()) {
            elCardName.setError(FieldConverter.getString(R.string.my_product_name_invalid));
            return false;
        }

        if (tempName.trim().isEmpty()) {
            elCardName.setError(FieldConverter.getString(R.string.my_product_name_error));
            return false;
        }

        elCardName.clearError();
        return true;
    }

    private void getArgs() {
        if (getArguments() != null) {
            mCardName = getArguments().getString(CARD_NAME);
            if (!TextUtils.isEmpty(mCardName)) {
                // Names of 50 or more characters are cut to their first 50, so a 60-character name
                // keeps characters 0 to 49; a null or empty name is left unchanged.
                if (mCardName.length() > 49) {
                    mCardName = mCardName.substring(0, 50);
                }
            }
        }
    }

    public static RenameProductDialog newInstance(String name) {
        Bundle args = new Bundle();
        args.putString(CARD_NAME, name);

        RenameProductDialog fragment = new RenameProductDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // A missing argument leaves mCardName null, so the field keeps its layout text; otherwise
        // the cursor is placed after the last character.
        if (mCardName != null) {
            etCardName.setText(mCardName);
            etCardName.setSelection(etCardName.getText().toString().length());
        }

        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_card_rename;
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
                // On failure the dialog stays open with the error label shown.
                if (checkName()) {
                    dismiss();

                    if (mListener != null) {
                        mListener.onResultDialog(Activity.RESULT_OK, etCardName.getText().toString());
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        mListener = listener;
    }

    /**
     * In this class the listener is called from one place only, with Activity.RESULT_OK and the
     * untrimmed field text.
     */
    public interface OnDialogResultListener {
        void onResultDialog(int resultCode, String data);
    }
}
