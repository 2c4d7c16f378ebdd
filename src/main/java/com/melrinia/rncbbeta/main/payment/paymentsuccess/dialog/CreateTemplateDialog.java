/*
 * Asks the user for a template name in a dialog, blank for a new template or prefilled for a
 * rename. The factory methods put the starting name and mode into the fragment arguments, onCreate
 * copies them into fields, and onCreateDialog uses those fields to retitle the dialog and prefill
 * the input. OK checks that the input is non-empty, closes the dialog and hands the text to the
 * registered listener; cancel closes the dialog without calling it.
 */
package com.melrinia.rncbbeta.main.payment.paymentsuccess.dialog;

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
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

public class CreateTemplateDialog extends BaseDialogFragment {
    public static final String TAG = "CreateTemplateDialog.TAG";

    /**
     * Argument keys under which newInstance stores the starting name and the rename flag.
     */
    private static final String NAME = "CreateTemplateDialog.NAME";
    private static final String IS_RENAME = "CreateTemplateDialog.IS_RENAME";

    @BindView(R.id.el_template_name)
    ErrorLabelContainer elTemplateName;
    @BindView(R.id.et_template_name)
    AppCompatEditText etTemplateName;
    @BindView(R.id.tv_dialog_create_template_title)
    TextView tvTitle;

    private String name;
    private boolean isRename;

    /**
     * Receives the entered name. It is held only in this field, so after the fragment is recreated
     * it is null until setOnResultListener is called again.
     */
    private OnDialogResultListener mListener;

    /**
     * Sets no arguments, so getArgs leaves name null and isRename false, and the dialog opens in
     * create mode.
     */
    public static CreateTemplateDialog newInstance() {
        return new CreateTemplateDialog();
    }

    public static CreateTemplateDialog newInstance(String name,
                                                   boolean isRename) {
        CreateTemplateDialog fragment = new CreateTemplateDialog();
        Bundle args = new Bundle();
        args.putString(NAME, name);
        args.putBoolean(IS_RENAME, isRename);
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
        // The views are dereferenced here, so they must be bound by the time super.onCreateDialog
        // returns. isRename is already set because onCreate runs before onCreateDialog.
        if (isRename){
            tvTitle.setText(FieldConverter.getString(R.string.rename_title));
            etTemplateName.setText(name);
            // Places the cursor after the prefilled name, for example at index 4 for "Rent".
            etTemplateName.setSelection(etTemplateName.getText().length());
        }
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_create_template;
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
                // The listener is called only after the check passes, with RESULT_OK and the raw
                // text, which may hold only spaces.
                if (checkName()){
                    dismiss();
                    if (null != mListener) {
                        mListener.onResultDialog(Activity.RESULT_OK, etTemplateName.getText().toString());
                    }
                }

                break;
        }
    }

    /**
     * Rejects only zero-length input: "" shows the invalid-name error and returns false, while " "
     * clears the error and returns true.
     */
    private boolean checkName(){
        String name = etTemplateName.getText().toString();
        if (null == name || name.isEmpty()){
            elTemplateName.setError(FieldConverter.getString(R.string.payment_template_name_invalid));
            return false;
        }
        elTemplateName.clearError();
        return true;
    }

    private void getArgs() {
        if (getArguments() != null) {
            name = getArguments().getString(NAME);
            isRename = getArguments().getBoolean(IS_RENAME);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setOnResultListener(OnDialogResultListener mListener) {
        this.mListener = mListener;
    }

    public interface OnDialogResultListener {
        void onResultDialog(int resultCode, String value);
    }

}
