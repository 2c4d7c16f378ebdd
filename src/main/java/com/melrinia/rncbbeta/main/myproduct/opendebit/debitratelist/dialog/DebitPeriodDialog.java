/*
 * Shows a dialog that asks for a deposit term in days, checks it against the minimum and maximum
 * period of a Rate, and hands the accepted number to a registered listener. newInstance puts the
 * Rate into the fragment arguments, and onCreate reads it back into mRate. onCreateDialog then
 * limits the input length to the digit count of the maximum period. The OK button runs checkPeriod
 * and, on success, dismisses the dialog and reports RESULT_OK with the parsed days. Cancel only
 * dismisses.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.Rate;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

/**
 * Диалог ввода срока по вкладу/счету
 */
public class DebitPeriodDialog extends BaseDialogFragment {

    /**
     * Bundle key that newInstance writes and getArgs reads; both must use the same key or mRate
     * stays null.
     */
    private static final String RATE_DATA = "DebitPeriodDialog.RATE_DATA";
    public static final String TAG = "DebitPeriodDialog.TAG";

    @BindView(R.id.et_debit_period)
    AppCompatEditText etDebitPeriod;
    @BindView(R.id.el_debit_period)
    ErrorLabelContainer elDebitPeriod;
    @BindView(R.id.btn_dialog_cancel)
    TextView btnDialogCancel;
    @BindView(R.id.btn_dialog_ok)
    TextView btnDialogOk;

    /**
     * Bounds for both the length filter and validation; null when the dialog was created without
     * arguments.
     */
    private Rate mRate;
    /**
     * Set through setOnResultListener; while null, a valid OK closes the dialog and the value is
     * dropped.
     */
    private OnDialogResultListener mListener;

    private void getArgs() {
        if (getArguments() != null) {
            mRate = getArguments().getParcelable(RATE_DATA);
        }
    }

    /**
     * Passing the Rate through arguments rather than a constructor keeps it available when the
     * system recreates the fragment, because arguments are restored with it.
     */
    public static DebitPeriodDialog newInstance(Rate data) {
        Bundle args = new Bundle();
        args.putParcelable(RATE_DATA, data);
        DebitPeriodDialog dialog = new DebitPeriodDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The digit count of the maximum sets the allowed length: a maximum of 1095 days gives
        // "1095", so at most 4 characters can be typed. This limits length only, not value, so
        // 9999 still reaches checkPeriod.
        int maxLength = String.valueOf(mRate.getMaxPeriod().getDays()).length();
        this.etDebitPeriod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_debit_period;
    }

    @OnClick({R.id.btn_dialog_cancel, R.id.btn_dialog_ok})
    public void onViewClicked(View view) {
        // Both buttons are routed to this handler, and the view id selects the branch.
        switch (view.getId()) {
            case R.id.btn_dialog_cancel:
                dismiss();
                break;
            case R.id.btn_dialog_ok:
                Utils.hideKeyboard(getActivity());
                checkPeriod();
                if (checkPeriod()) {
                    dismiss();
                    if (mListener != null) {
                        // The text can be parsed without a check here because checkPeriod returned
                        // true only after parsing the same field. The dialog is dismissed before
                        // the listener is called.
                        mListener.onResultDialog(Activity.RESULT_OK, Integer.parseInt(etDebitPeriod.getText().toString()));
                    }
                }
                break;
        }
    }

    public void setOnResultListener(OnDialogResultListener listener) {
        this.mListener = listener;
    }

    /**
     * Valid means non-empty text that, when a Rate is present, lies within the inclusive range
     * from the minimum to the maximum days. For example, with a minimum of 31 and a maximum of
     * 367, 30 shows the minimum message with 31, 368 shows the maximum message with 367, and 31
     * and 367 both pass. Text made only of spaces counts as empty because it is trimmed.
     */
    private boolean checkPeriod() {
        boolean isValid = false;
        if (etDebitPeriod.getText().toString().trim().length() != 0) {
            int value = Integer.parseInt(etDebitPeriod.getText().toString());
            if (this.mRate != null) {
                if (value < this.mRate.getMinPeriod().getDays()) {
                    elDebitPeriod.setError(String.format(FieldConverter.getString(R.string.open_debit_period_term_min_invalid),
                            mRate.getMinPeriod().getDays()));
                } else if (value > this.mRate.getMaxPeriod().getDays()) {
                    elDebitPeriod.setError(String.format(FieldConverter.getString(R.string.open_debit_period_term_max_invalid),
                            mRate.getMaxPeriod().getDays()));
                } else {
                    isValid = true;
                    elDebitPeriod.clearError();
                }
            } else {
                // Without a Rate there are no bounds to compare, so any number that parses is
                // accepted.
                isValid = true;
                elDebitPeriod.clearError();
            }
        } else {
            // The empty-field message is formatted with the maximum days as its argument.
            elDebitPeriod.setError(String.format(FieldConverter.getString(R.string.open_debit_period_empty),
                    mRate.getMaxPeriod().getDays()));
        }
        return isValid;
    }

    /**
     * Callback contract: from this dialog, resultCode is always Activity.RESULT_OK and daysPeriod
     * is the validated term in days.
     */
    public interface OnDialogResultListener {
        void onResultDialog(int resultCode, int daysPeriod);
    }
}
