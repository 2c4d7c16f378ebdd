/*
 * Lets the user type a new card limit amount, checks it against a minimum and an optional maximum
 * as it changes, and passes the accepted text to a listener. The factory stores the title,
 * starting amount and bounds as fragment arguments. onCreate copies them into fields, and
 * onActivityCreated attaches the text watcher before filling the field, so the first fill already
 * runs validation. Every edit goes through the watcher, which trims a leading zero, revalidates
 * through checkAmount and shows or hides the clear icon and currency label. Clicks go to
 * onViewClicked, and the confirm button closes the dialog only when checkAmount passes.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindlimits.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseDialogFragment;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KindCardChangeAmountDialog extends BaseDialogFragment {
    public static final String TAG = "KindCardChangeAmountDialog.TAG";
    public static final String TITLE = "KindCardChangeAmountDialog.TITLE";
    public static final String AMOUNT = "KindCardChangeAmountDialog.AMOUNT";
    public static final String MIN_AMOUNT = "KindCardChangeAmountDialog.MIN_AMOUNT";
    public static final String MAX_AMOUNT = "KindCardChangeAmountDialog.MAX_AMOUNT";
    /**
     * Fixed steps added to the entered amount by the two quick-add views; when the field is empty,
     * the step itself becomes the amount.
     */
    public static final int ADD_AMOUNT_50 = 50;
    public static final int ADD_AMOUNT_100 = 100;
    /**
     * Minimum used when the caller passes none, so an entry of 0 is rejected by default.
     */
    public static final int DEFAULT_MIN_AMOUNT = 1;
    @BindView(R.id.iv_close_dialog)
    ImageView ivCloseDialog;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_amount_currency)
    TextView tvAmountCurrency;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.iv_clear_amount)
    ImageView ivClearAmount;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.tv_amount_status)
    TextView tvAmountStatus;
    @BindView(R.id.tv_add_amount_50)
    TextView tvAddAmount50;
    @BindView(R.id.tv_add_amount_100)
    TextView tvAddAmount100;
    @BindView(R.id.btn_yes)
    Button btnYes;
    /**
     * Receives the confirmed amount; may stay null, in which case confirming only closes the
     * dialog.
     */
    private OnDialogResultListener onDialogResultListener;
    private String title;
    /**
     * Raw starting amount from the arguments, possibly with decimals; the bounds are also kept as
     * strings and parsed with Double.valueOf on each check.
     */
    private String amount;
    private String minAmount;
    private String maxAmount;
    /**
     * With matches() this accepts exactly two characters, a 0 followed by a digit, such as "05".
     */
    private Pattern pattern = Pattern.compile("^[0][0-9]");
    private InputMethodManager inputMethodManager;

    /**
     * Values go into the fragment arguments, which the framework restores when it recreates the
     * fragment; null bounds are allowed.
     */
    public static KindCardChangeAmountDialog newInstance(String title, String amount,
                                                         String minAmount, String maxAmount) {
        KindCardChangeAmountDialog kindCardChangeAmountDialog = new KindCardChangeAmountDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(AMOUNT, amount);
        args.putString(MIN_AMOUNT, minAmount);
        args.putString(MAX_AMOUNT, maxAmount);
        kindCardChangeAmountDialog.setArguments(args);
        return kindCardChangeAmountDialog;
    }

    private void getArgs() {
        if (getArguments() != null) {
            title = getArguments().getString(TITLE);
            amount = getArguments().getString(AMOUNT);
            // A missing minimum falls back to DEFAULT_MIN_AMOUNT, while a missing maximum stays
            // null and turns off the upper check.
            minAmount = getArguments().getString(MIN_AMOUNT) != null
                    ? getArguments().getString(MIN_AMOUNT)
                    : String.valueOf(DEFAULT_MIN_AMOUNT);
            maxAmount = getArguments().getString(MAX_AMOUNT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_kind_card_change_amount;
    }

    /**
     * setListeners must run before initView: the setText in initView then fires the watcher, so
     * the status line and icons match the starting amount as soon as the dialog shows.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListeners();
        initView();
    }

    /**
     * Arguments are read here, before onActivityCreated, so title and amount are set by the time
     * initView uses them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    private void initView() {
        if (amount != null && !amount.isEmpty()) {
            // Pattern "#0" drops the fraction using DecimalFormat's default half-even rounding,
            // e.g. "1500.00" shows as "1500" and "1500.75" as "1501"; a null or empty amount shows
            // "0".
            DecimalFormat formatter = new DecimalFormat("#0");
            etAmount.setText(formatter.format(Double.valueOf(amount)));
        } else {
            etAmount.setText("0");
        }
        // Puts the cursor after the last digit so typing appends.
        etAmount.setSelection(etAmount.getText().toString().length());
        tvDialogTitle.setText(title);
    }

    private void setListeners() {
        etAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Drop a leading zero in front of another digit
                Matcher matcher = pattern.matcher(etAmount.getText().toString());
                // Replacing the text here re-enters afterTextChanged; the second pass sees a
                // single character ("5" from "05"), which no longer matches, so the recursion
                // stops.
                if (matcher.matches() && etAmount.getText().toString().length() > 1) {
                    etAmount.setText(etAmount.getText().toString().substring(1));
                    etAmount.setSelection(etAmount.getText().toString().length());
                }
                checkAmount();
                // An empty field hides the clear icon and currency label; any text shows them.
                if (etAmount.getText().toString().isEmpty()) {
                    ivClearAmount.setVisibility(View.GONE);
                    tvAmountCurrency.setVisibility(View.GONE);
                } else {
                    ivClearAmount.setVisibility(View.VISIBLE);
                    tvAmountCurrency.setVisibility(View.VISIBLE);
                }
            }
        });
        // Kept for the click on the amount row, which opens the soft keyboard.
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Colours the status line and divider and returns whether the current text is acceptable; it
     * runs after every edit and again on confirm. Example with bounds 1 and 5000: "0" fails the
     * minimum, "6000" fails the maximum, and "300" passes and shows the maximum as a grey hint.
     */
    private boolean checkAmount() {
        if (!etAmount.getText().toString().isEmpty()) {
            double editTextValue = Double.parseDouble(etAmount.getText().toString());
            // A null bound skips its check; both bounds are inclusive, so an entry equal to the
            // minimum or the maximum passes.
            if (minAmount != null
                    && editTextValue < Double.valueOf(minAmount)) {
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                vDivider.setBackgroundColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(String.format(FieldConverter.getString(R.string.kind_card_limits_min_limit_amount),
                        Utils.formatIntegerValue(minAmount) + " " + FieldConverter.getCurrency(null)));
                return false;
            } else if (maxAmount != null
                    && editTextValue > Double.valueOf(maxAmount)) {
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                vDivider.setBackgroundColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(String.format(FieldConverter.getString(R.string.kind_card_limits_max_limit_amount),
                        Utils.formatIntegerValue(maxAmount) + " " + FieldConverter.getCurrency(null)));
                return false;
            } else {
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                vDivider.setBackgroundColor(FieldConverter.getColor(R.color.coolGreyTwo));
                // With no maximum the hint line is cleared instead of showing a limit.
                tvAmountStatus.setText(maxAmount == null ? "" : String.format(FieldConverter.getString(R.string.kind_card_limits_max_limit_amount),
                        Utils.formatIntegerValue(maxAmount) + " "
                                + FieldConverter.getCurrency(null)));
                return true;
            }
        } else {
            // An empty field is always invalid and asks the user to set an amount.
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
            vDivider.setBackgroundColor(FieldConverter.getColor(R.color.coral));
            tvAmountStatus.setText(FieldConverter.getString(R.string.kind_card_limits_set_limit_amount));
            return false;
        }
    }

    private void calculateAddButtons(String globalAmount) {
        if (globalAmount != null && !globalAmount.isEmpty() && Double.valueOf(globalAmount) > 99) {
            tvAddAmount50.setText("+ " + String.valueOf(Math.round(Double.valueOf(globalAmount) * 0.1)));
            tvAddAmount100.setText("+ " + String.valueOf(Math.round(Double.valueOf(globalAmount) * 0.2)));
        } else {
            tvAddAmount50.setText("+ " + String.valueOf(ADD_AMOUNT_50));
            tvAddAmount100.setText("+ " + String.valueOf(ADD_AMOUNT_100));
        }
    }

    @OnClick({R.id.iv_close_dialog, R.id.ll_amount, R.id.iv_clear_amount,
            R.id.tv_add_amount_50, R.id.tv_add_amount_100, R.id.btn_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                dismiss();
                break;
            // Tapping anywhere in the amount row focuses the field, requests the keyboard and
            // moves the cursor to the end.
            case R.id.ll_amount:
                etAmount.requestFocus();
                inputMethodManager.showSoftInput(etAmount, InputMethodManager.SHOW_IMPLICIT);
                etAmount.setSelection(etAmount.getText().toString().length());
                break;
            case R.id.iv_clear_amount:
                // Clearing fires the watcher, which hides the clear icon and shows the set-amount
                // error.
                etAmount.setText("");
                break;
            // Adds 50 to the current value, e.g. "120" becomes "170", and an empty field becomes
            // "50"; the result is reformatted with "#0" and the cursor moved to the end.
            case R.id.tv_add_amount_50:
                if (etAmount.getText().toString().isEmpty()) {
                    etAmount.setText(String.valueOf(ADD_AMOUNT_50));
                } else {
                    double newValue = Double.parseDouble(etAmount.getText().toString()) + ADD_AMOUNT_50;
                    DecimalFormat formatter = new DecimalFormat("#0");
                    etAmount.setText(formatter.format(newValue));
                    etAmount.setSelection(etAmount.getText().toString().length());
                }
                break;
            // Same pattern with a step of 100; the new value is not clamped, so going past the
            // maximum is reported by the watcher, not prevented.
            case R.id.tv_add_amount_100:
                if (etAmount.getText().toString().isEmpty()) {
                    etAmount.setText(String.valueOf(ADD_AMOUNT_100));
                } else {
                    double newValue = Double.parseDouble(etAmount.getText().toString()) + ADD_AMOUNT_100;
                    DecimalFormat formatter = new DecimalFormat("#0");
                    etAmount.setText(formatter.format(newValue));
                    etAmount.setSelection(etAmount.getText().toString().length());
                }
                break;
            case R.id.btn_yes:
                // Confirm revalidates; an invalid amount keeps the dialog open with the error
                // already shown, and a valid one is passed on as the raw field text before the
                // dialog closes.
                if (checkAmount()) {
                    if (onDialogResultListener != null) {
                        onDialogResultListener.onChangeAmount(etAmount.getText().toString());
                    }
                    dismiss();
                }
                break;
        }
    }

    public void setOnDialogResultListener(OnDialogResultListener onDialogResultListener) {
        this.onDialogResultListener = onDialogResultListener;
    }

    /**
     * Implemented by the host to receive the confirmed amount as plain field text, without
     * currency.
     */
    public interface OnDialogResultListener {
        void onChangeAmount(String amount);
    }
}
