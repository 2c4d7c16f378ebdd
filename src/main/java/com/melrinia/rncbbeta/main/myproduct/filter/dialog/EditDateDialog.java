/*
 * Dialog for typing a statement date range by hand. Start, end, current and minimum pick dates
 * arrive as arguments through newInstance. They are read in onCreate, and onCreateDialog then
 * fills the header labels and the two masked text fields. Pressing OK parses both fields and
 * reports RESULT_OK to the listener only if both dates lie between the minimum pick date and the
 * current date; otherwise it marks each failing field with an error. Cancel reports
 * RESULT_CANCELED with the stored dates, and without a listener neither button does anything.
 */
package com.melrinia.rncbbeta.main.myproduct.filter.dialog;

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
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.Date;
import java.util.regex.Pattern;

public class EditDateDialog extends BaseDialogFragment {

    public static final String DATE_START = "EditDateDialog.DATE_START";
    public static final String DATE_END = "EditDateDialog.DATE_END";
    public static final String DATE_CURRENT = "EditDateDialog.DATE_CURRENT";
    public static final String DATE_MIN_PICK = "EditDateDialog.DATE_MIN_PICK";
    public static final String TAG = "EditDateDialog.TAG";

    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.tv_month_start)
    TextView tvMonthStart;
    @BindView(R.id.tv_dash)
    TextView tvDash;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;
    @BindView(R.id.tv_month_end)
    TextView tvMonthEnd;
    @BindView(R.id.et_start_date)
    AppCompatEditText etStartDate;
    @BindView(R.id.et_end_date)
    AppCompatEditText etEndDate;
    @BindView(R.id.el_start_date)
    ErrorLabelContainer elStartDate;
    @BindView(R.id.el_end_date)
    ErrorLabelContainer elEndDate;

    /**
     * Receives the outcome of OK and Cancel. While it is null, both buttons are ignored.
     */
    OnDialogResultListener resultListener;

    private Date dateStart;
    private Date dateEnd;
    private Date currentDate;
    private Date minDatePickerDate;

    /**
     * Accepts the empty string and every prefix of a dd/MM/20yy date as it is typed character by
     * character. For example 3 and 31/1 match, while 32 or 31/13 do not, because the day or month
     * has already left its range.
     */
    private static final String ddMMyy =
            "(^(0[1-9]|[12][0-9]|3[01])\\/(0[1-9]|1[012])\\/(20)\\d\\d$)|" +
                    "(^(0[1-9]|[12][0-9]|3[01])\\/(0[1-9]|1[012])\\/(20)\\d$)|" +
                    "(^(0[1-9]|[12][0-9]|3[01])\\/(0[1-9]|1[012])\\/(20)$)|" +
                    "(^(0[1-9]|[12][0-9]|3[01])\\/(0[1-9]|1[012])\\/(2)$)|" +
                    "(^(0[1-9]|[12][0-9]|3[01])\\/(0[1-9]|1[012])\\/$)|" +
                    "(^(0[1-9]|[12][0-9]|3[01])\\/(1[012])\\/$)|" +
                    "(^(0[1-9]|[12][0-9]|3[01])\\/(1[012])$)|" +
                    "(^(0[1-9]|[12][0-9]|3[01])\\/(0[1-9])$)|" +
                    "(^(0[1-9]|[12][0-9]|3[01])\\/(1)$)|" +
                    "(^(0[1-9]|[12][0-9]|3[01])\\/(0)$)|" +
                    "(^(0[1-9]|[12][0-9]|3[01])\\/$)|" +
                    "(^(0[1-9]|[12][0-9]|3[01])$)|" +
                    "(^(0[1-9]|[12][0-9]|3)$)|" +
                    "(^(0[1-9]|[12][0-9])$)|" +
                    "(^(0[1-9]|[12])$)|" +
                    "(^(3[01])$)|" +
                    "(^([12][0-9])$)|" +
                    "(^(0[1-9])$)|" +
                    "(^(3)$)|" +
                    "(^([12])$)|" +
                    "(^(0)$)|" +
                    "^$";

    private final Pattern regexMask = Pattern.compile(ddMMyy);

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_filter_date_edit;
    }

    /**
     * Dates travel as Serializable values, so each one is cast back to Date; a missing key yields
     * null.
     */
    private void getArgs() {
        if (getArguments() != null) {
            dateStart = (Date) getArguments().getSerializable(DATE_START);
            dateEnd = (Date) getArguments().getSerializable(DATE_END);
            currentDate = (Date) getArguments().getSerializable(DATE_CURRENT);
            minDatePickerDate = (Date) getArguments().getSerializable(DATE_MIN_PICK);
        }
    }

    /**
     * A missing start date leaves the start header empty but prefills the start field with the
     * current date, so currentDate must be present in that case. A missing end date hides the dash
     * and leaves the end field empty.
     */
    private void initViews() {
        tvDateStart.setText(dateStart != null ?
                DateTimeUtils.getDayFromDate(dateStart) + " " :
                "");
        tvMonthStart.setText(dateStart != null ?
                DateTimeUtils.getMonthFromDate(dateStart) :
                "");
        tvDash.setVisibility(dateEnd != null ? View.VISIBLE : View.GONE);

        tvDateEnd.setText(dateEnd != null ?
                DateTimeUtils.getDayFromDate(dateEnd) + " " :
                "");
        tvMonthEnd.setText(dateEnd != null ?
                DateTimeUtils.getMonthFromDate(dateEnd) :
                "");

        etStartDate.setText(dateStart != null ?
                DateTimeUtils.formatWithPattern(dateStart.getTime(), "dd/MM/yyyy") :
                DateTimeUtils.formatWithPattern(currentDate.getTime(), "dd/MM/yyyy"));
        etEndDate.setText(dateEnd != null ?
                DateTimeUtils.formatWithPattern(dateEnd.getTime(), "dd/MM/yyyy") :
                "");
    }

    /**
     * Each date is put into the arguments Bundle, which the fragment keeps, and onCreate reads
     * them back.
     */
    public static EditDateDialog newInstance(Date dateStart, Date dateEnd,
                                             Date currentDate, Date minDatePickerDate) {
        Bundle args = new Bundle();
        args.putSerializable(DATE_START, dateStart);
        args.putSerializable(DATE_END, dateEnd);
        args.putSerializable(DATE_CURRENT, currentDate);
        args.putSerializable(DATE_MIN_PICK, minDatePickerDate);

        EditDateDialog instance = new EditDateDialog();
        instance.setArguments(args);

        return instance;
    }

    /**
     * Both fields get the same mask, which arranges typed digits into groups of two, two and four
     * digits separated by slashes. The value callbacks do nothing.
     */
    private void setListeners() {
        etStartDate.addTextChangedListener(new MaskedTextChangedListener(
                "[00]/[00]/[0000]",
                true,
                etStartDate,
                null,
                (maskFilled, extractedValue) -> {

                }));

        etEndDate.addTextChangedListener(new MaskedTextChangedListener(
                "[00]/[00]/[0000]",
                true,
                etEndDate,
                null,
                (maskFilled, extractedValue) -> {

                }));
    }

    /**
     * Both bounds must hold; the start check runs first and short-circuits the end check.
     */
    private boolean validateDates(Date start, Date end) {
        return validateStartDate(start) && validateEndDate(end);
    }

    /**
     * Inclusive bounds check: an end equal to currentDate or to minDatePickerDate passes, and one
     * a day past currentDate fails. A null date, as produced from a field that cannot be parsed,
     * always fails.
     */
    private boolean validateEndDate(Date end) {
        return end != null
                && (end.before(currentDate) || end.equals(currentDate))
                && (end.after(minDatePickerDate) || end.equals(minDatePickerDate));
    }

    /**
     * Same inclusive bounds as the end check. Each date is compared only with the two bounds, not
     * with the other date.
     */
    private boolean validateStartDate(Date start) {
        return start != null
                && (start.after(minDatePickerDate) || start.equals(minDatePickerDate))
                && (start.before(currentDate) || start.equals(currentDate));
    }

    //region Lifecycle
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateDialog runs initViews on them.
        getArgs();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The views are filled and the masks attached after the base dialog is built and before it
        // is returned.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        initViews();
        setListeners();
        return dialog;
    }
    //endregion

    //region Listeners
    @OnClick({R.id.btn_dialog_cancel,
            R.id.btn_dialog_ok, 2131362190, 2131362154})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_ok:
                if (resultListener != null) {
                    // Parsed values overwrite the stored dates even when they fail validation, so
                    // a later Cancel reports what was last typed.
                    dateStart = DateTimeUtils.formatDate(etStartDate.getText().toString());
                    dateEnd = DateTimeUtils.formatDate(etEndDate.getText().toString());

                    if (validateDates(dateStart, dateEnd)) {
                        resultListener.onResultDialog(Activity.RESULT_OK, dateStart, dateEnd);
                    } else {
                        // Each field is judged on its own. When both fail, the end field requests
                        // focus last and keeps it.
                        if (!validateStartDate(dateStart)) {
                            elStartDate.setError(FieldConverter.getString(R.string.statement_error));
                            etStartDate.requestFocus();
                        } else {
                            // Removes an error left on this field by an earlier failed attempt.
                            elStartDate.clearError();
                        }

                        if (!validateEndDate(dateEnd)) {
                            elEndDate.setError(FieldConverter.getString(R.string.statement_error));
                            etEndDate.requestFocus();
                        } else {
                            elEndDate.clearError();
                        }
                    }
                }
                break;
            case R.id.btn_dialog_cancel:
                if (resultListener != null) {
                    // Sends whatever dates are currently stored, which after a failed OK are the
                    // parsed ones.
                    resultListener.onResultDialog(Activity.RESULT_CANCELED, dateStart, dateEnd);
                }
                break;
        }
    }
    //endregion

    //region GeneralListeners
    public void setOnResultListener(OnDialogResultListener l) {
        resultListener = l;
    }
    //endregion

    //region Callbacks
    public interface OnDialogResultListener {
        /**
         * resultCode is Activity.RESULT_OK or Activity.RESULT_CANCELED, and the dates are the ones
         * the dialog holds at that moment.
         */
        void onResultDialog(int resultCode, Date start, Date end);
    }
    //endregion
}
