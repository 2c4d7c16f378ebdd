/*
 * Screen for repaying part of a credit early: the user types an amount on a custom calculator
 * keyboard, picks a source product and chooses between a lower monthly payment and a shorter term.
 * onCreate passes the arguments to the presenter, and onViewCreated wires the listeners before
 * starting the presenter. Text edits and clicks go to the presenter. Validation runs in this
 * class's checkAmount chain, which writes the status text and the isCheckAmount flag that the
 * keyboard error listener reads. The next-step button checks the product, then the amount, before
 * passing the raw text on; the SMS activity's result closes the screen, logs out or reports
 * unauthorized.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.event.AnalyticEventInfo;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditRepaymentCheckData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.InfoDialog;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.IEarlyCreditRepaymentPartialContract;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.presenter.EarlyCreditRepaymentPartialPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.view.CreditRepaymentSmsActivity;
import com.melrinia.rncbbeta.main.selectproduct.view.SelectProductDialog;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductView;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class EarlyCreditRepaymentPartialFragment extends BaseMvpFragment
        implements IEarlyCreditRepaymentPartialContract.View {

    /**
     * Argument keys read in getArgs: CREDIT_DETAIL holds a parcelable credit detail and CREDIT_ID
     * a long id, both handed to the presenter.
     */
    public static final String CREDIT_DETAIL = "EarlyCreditRepaymentPartialFragment.CREDIT_DETAIL";
    public static final String CREDIT_ID = "EarlyCreditRepaymentPartialFragment.CREDIT_ID";

    /**
     * Result of the last amount check, set by each validation branch except the parse failure
     * path. The keyboard error listener reads it: once an error clears, the grey prompt comes back
     * only if this is true. It starts false, so an error that clears before any check leaves the
     * status text as it is.
     */
    private boolean isCheckAmount = false;

    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.keyboard)
    CustomKeyboard keyboard;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.sv_early_credit_repayment_partial)
    ScrollView svEarlyCreditRepaymentPartial;
    @BindView(R.id.tv_amount_status)
    TextView tvAmountStatus;
    @BindView(R.id.rl_payment_select_product)
    RelativeLayout rlPaymentSelectProduct;
    @BindView(R.id.tv_product_error)
    TextView tvProductError;
    @BindView(R.id.v_source_product)
    SourceProductView vSourceProduct;
    @BindView(R.id.et_amount_assignment)
    EditText etAmountAssignment;
    @BindView(R.id.rb_reduce_month_payment)
    RadioButton rbReduceMonthPayment;
    @BindView(R.id.rb_reduce_loan_time)
    RadioButton rbReduceLoanTime;
    @BindView(R.id.rg_partial_choice)
    RadioGroup rgPartialChoise;
    @BindView(R.id.btn_payment_next_step)
    Button btnPaymentNextStep;

    /**
     * Filled by the Dagger member injector; getPresenter builds a new one if it is null, for
     * example after tearDown.
     */
    @Inject
    IEarlyCreditRepaymentPartialContract.Presenter presenter;

    /**
     * Matches text made only of zeros, such as "0" or "000"; afterTextChanged clears the field
     * when it matches and is longer than one character.
     */
    private Pattern pattern = Pattern.compile("^[0]+$");

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_erly_credit_repayment_partial;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        // Detaches, then drops the reference; any later getPresenter call creates and attaches a
        // fresh presenter rather than the injected one.
        if (presenter != null) presenter.detachView();
        presenter = null;
    }

    @Override
    public void initView(CreditDetail creditDetail) {
        // Prefills only a positive minimum; a minimum of 500.0 shows as "500.0", since
        // String.valueOf on a double keeps the decimal part. Setting the text fires the
        // TextWatcher, so the value is validated at once.
        if (creditDetail.getPartialPrepaymentMinAmount() > 0d) {
            etAmountAssignment.setText(String.valueOf(creditDetail.getPartialPrepaymentMinAmount()));
        }
    }

    @Override
    public void showInfoDialog(String msg) {
        InfoDialog dialog = InfoDialog.newInstance(msg);
        // Both the positive and any other button simply dismiss the dialog.
        dialog.setOnResultListener(result -> {
            if (result == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "InfoDialog.TAG");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired before the presenter starts, so any text placed in the field
        // afterwards passes through the watcher and validation.
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onViewCreated, so the presenter holds the credit detail and id
        // before its own onCreate is called.
        getArgs();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state goes into the same bundle before the superclass adds its own.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    protected void onRetry2() {
        // Retrying from the error state requests the credit detail again.
        getPresenter().makeCreditDetailRequest();
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The form is hidden while loading and after an error, and shown only when loading
        // completes.
        svEarlyCreditRepaymentPartial.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        svEarlyCreditRepaymentPartial.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        svEarlyCreditRepaymentPartial.setVisibility(View.GONE);
    }

    @Override
    public String getFragmentTag() {
        return EarlyCreditRepaymentPartialFragment.class.getName();
    }

    /**
     * Creates a presenter directly, without injection, when the field is null, and attaches this
     * view when it is not attached. Callers at any lifecycle point therefore get an attached
     * presenter.
     */
    private IEarlyCreditRepaymentPartialContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new EarlyCreditRepaymentPartialPresenter();
        }
        if (!presenter.isViewAttached())
            presenter.attachView(this);
        return presenter;
    }

    private void getArgs() {
        // When a key is absent, getLong yields 0 and getParcelable yields null, and these defaults
        // go to the presenter as they are.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(CREDIT_DETAIL),
                    getArguments().getLong(CREDIT_ID));
        }
    }

    @Override
    public void initProductData(BaseProduct selectedProduct) {
        // With a product, the card is cross-faded in only when it is currently hidden, and its
        // data is refreshed every time. With null, the view cross-fades back to the select-product
        // row.
        if (selectedProduct != null) {
            if (vSourceProduct.getVisibility() == View.GONE)
                UI.crossFade(vSourceProduct, rlPaymentSelectProduct, 300);

            vSourceProduct.initProductData(getBaseActivity(), selectedProduct);
        } else {
            UI.crossFade(rlPaymentSelectProduct, vSourceProduct, 300);
        }

    }

    /**
     * Shows the product error and returns false when no product is selected, and hides it and
     * returns true otherwise.
     */
    @Override
    public boolean checkProductSelect(BaseProduct selectedProduct) {
        if (selectedProduct == null) {
            tvProductError.setVisibility(View.VISIBLE);
            return false;
        } else {
            tvProductError.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Non-empty text is validated the same way in both modes; the modes differ only for an empty
     * field. A click marks empty as an error (coral text, false), while typing shows the grey
     * prompt and returns true, so clearing the field mid-edit is not flagged.
     */
    @Override
    public boolean checkAmount(CreditDetail mCreditDetail, Double mCurrentDebt, boolean fromClick) {
        if (fromClick) {
            String amount_assignment = etAmountAssignment.getText().toString();
            if (!amount_assignment.isEmpty()) {
                return checkAmountField(mCreditDetail, amount_assignment, mCurrentDebt);
            } else {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount_empty));
                tvAttention.setVisibility(View.GONE);
                return false;
            }
        } else {
            String amount_assignment = etAmountAssignment.getText().toString();
            if (!amount_assignment.isEmpty()) {
                return checkAmountField(mCreditDetail, amount_assignment, mCurrentDebt);
            } else {
                isCheckAmount = true;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
                tvAttention.setVisibility(View.VISIBLE);
                return true;
            }
        }
    }

    /**
     * Parses the text as a plain double, so calculator input such as "100+50" throws
     * NumberFormatException and fails with isCheckAmount false, leaving the status text as it was.
     * A non-null current debt caps the amount first: with debt 1000, an amount of 1200 fails with
     * the product-card message and 800 goes on to checkCreditAmount. A null debt skips the cap.
     */
    private boolean checkAmountField(CreditDetail mCreditDetail, String amount_assignment, Double mCurrentDebt) {
        try {
            Double amount = Double.parseDouble(amount_assignment);
            if (mCurrentDebt != null) {
                if ((mCurrentDebt >= amount)) {
                    return checkCreditAmount(amount, mCreditDetail);
                } else {
                    isCheckAmount = false;
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                    tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount_more_in_the_product_card));
                    tvAttention.setVisibility(View.GONE);
                    return false;
                }
            } else {
                return checkCreditAmount(amount, mCreditDetail);
            }
        } catch (NumberFormatException e) {
            isCheckAmount = false;
            return false;
        }
    }

    /**
     * The amount must be at most getCurrentCreditDebts and at least getPartialPrepaymentMinAmount,
     * both bounds inclusive. With debts 5000 and minimum 500, 300 fails with the minimum message,
     * 500 and 5000 pass, and 5001 fails with the maximum error. A null credit detail accepts any
     * amount.
     */
    private boolean checkCreditAmount(Double amount, CreditDetail mCreditDetail) {
        if (mCreditDetail != null) {
            if (amount <= mCreditDetail.getCurrentCreditDebts()) {
                {
                    if (amount >= mCreditDetail.getPartialPrepaymentMinAmount()) {
                        isCheckAmount = true;
                        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                        tvAmountStatus.setText(FieldConverter.getString(R.string.credit_amount_write));
                        tvAttention.setVisibility(View.VISIBLE);
                        return true;
                    } else {
                        isCheckAmount = false;
                        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                        // The minimum is inserted as its double text followed by a space and the
                        // currency text from FieldConverter.
                        tvAmountStatus.setText(String.format(FieldConverter.getString(R.string.payment_amount_min_sum), String.valueOf(mCreditDetail.getPartialPrepaymentMinAmount()) + " " + FieldConverter.getCurrency(null)));
                        tvAttention.setVisibility(View.GONE);
                        return false;
                    }
                }
            } else {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(FieldConverter.getString(R.string.credit_repayment_partial_max_amount_error));
                tvAttention.setVisibility(View.GONE);
                return false;
            }
        } else {
            isCheckAmount = true;
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
            tvAmountStatus.setText(FieldConverter.getString(R.string.credit_amount_write));
            tvAttention.setVisibility(View.VISIBLE);
            return true;
        }
    }

    private void setListeners() {
        keyboard.setEditableField(getBaseActivity(), etAmountAssignment);

        keyboard.setOnShowKeyboardListener(new CustomKeyboard.OnShowKeyboardListener() {
            @Override
            public void onShowKeyboard() {
                if (svEarlyCreditRepaymentPartial != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    // While the custom keyboard is shown, the scroll view gets a 290dp bottom
                    // margin converted to pixels by display density (density 3.0 gives 870 px),
                    // keeping the form above it. onHideKeyboard sets the margin back to zero.
                    params.setMargins(0, 0, 0, Math.round(290 * getContext().getResources().getDisplayMetrics().density));
                    svEarlyCreditRepaymentPartial.setLayoutParams(params);
                }
            }

            @Override
            public void onHideKeyboard() {
                if (svEarlyCreditRepaymentPartial != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, 0);
                    svEarlyCreditRepaymentPartial.setLayoutParams(params);
                }
            }
        });

        // Calculator errors show the given message in coral and hide the attention text. When the
        // error clears, the grey prompt returns only if the last check passed, so an earlier
        // validation error stays visible.
        keyboard.setOnErrorCalculateListener((message, isError) -> {
            if (tvAmountStatus != null) {
                if (isError) {
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                    tvAmountStatus.setText(message);
                    tvAttention.setVisibility(View.GONE);
                } else {
                    if (isCheckAmount) {
                        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                        tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
                        tvAttention.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Allows digits, '.', and + - * / for calculator input. With both constructor flags false,
        // DigitsKeyListener applies no sign or decimal-point rules, so getAcceptedChars alone
        // decides what is kept.
        etAmountAssignment.setFilters(new InputFilter[]{new DigitsKeyListener(Boolean.FALSE, Boolean.FALSE) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return super.filter(source, start, end, dest, dstart, dend);
            }

            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'0', '1', '2', '3', '4',
                        '5', '6', '7', '8', '9',
                        '.', '+', '-', '*', '/'};
            }
        }});
        etAmountAssignment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Validates on every edit in typing mode, so an empty field shows the prompt
                // instead of an error.
                getPresenter().checkAmount(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears an all-zero entry of two or more characters, such as "00", while a single
                // "0" stays. Clearing fires the watcher again, but the empty text no longer
                // matches, so this step does not loop.
                if (pattern.matcher(etAmountAssignment.getText().toString()).matches()) {
                    if (etAmountAssignment.getText().toString().length() > 1) {
                        etAmountAssignment.setText("");
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the SMS screen's result is handled. On success the host activity gets the
        // partial-repayment result code and finishes; exit and logout results go to logout() and
        // unAuthorized(), and other codes are ignored.
        if (requestCode == Constants.START_EARLY_CREDIT_REPAYMENT_SMS_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_EARLY_CREDIT_REPAYMENT_SMS_SCREEN:
                    getBaseActivity().setResult(Constants.RESULT_EARLY_CREDIT_REPAYMENT_PARTIAL_SCREEN);
                    getBaseActivity().finish();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
            }
        }
    }

    @OnClick({R.id.btn_payment_next_step, R.id.rl_payment_select_product, R.id.v_source_product})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_payment_next_step:
                // Both keyboards are hidden first. The product check runs before the amount check,
                // so with no product only the product error shows. The raw field text, not a
                // parsed number, goes to checkFullAmount.
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                if (getPresenter().checkProductSelect())
                    if (getPresenter().checkAmount(true))
                        getPresenter().checkFullAmount(etAmountAssignment.getText().toString());
                break;
            // The select-product row and the product card both open product selection.
            case R.id.rl_payment_select_product:
            case R.id.v_source_product:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                getPresenter().openSelectProductView();
                break;
        }
    }

    public void hideCustomKeyboard() {
        keyboard.hideCustomKeyboard();
    }

    /**
     * Looks only at the custom keyboard; the system keyboard is not considered.
     */
    public boolean isShowKeyboard() {
        return keyboard.getVisibility() == View.VISIBLE;
    }

    @Override
    public void continuePayment() {
        // Sends the raw amount text and true only when the reduce-monthly-payment option is
        // checked; the reduce-loan-time choice, or no choice, gives false.
        getPresenter().paymentRequest(etAmountAssignment.getText().toString(), rbReduceMonthPayment.isChecked());
    }

    @Override
    public void showSmsView(CreditRepaymentCheckData repaymentCheckData, AnalyticEventInfo eventInfo) {
        // Packs the check data and analytic info under fixed string keys, then starts the SMS
        // activity for a result with the request code that onActivityResult matches.
        Bundle bundle = new Bundle();
        bundle.putParcelable("CreditRepaymentSmsActivity.REPAYMENT_CHECK_DATA", repaymentCheckData);
        bundle.putParcelable("EVENT_INFO_KEY", eventInfo);
        getScreenCreator().startActivity(this,
                getBaseActivity(),
                CreditRepaymentSmsActivity.class,
                bundle,
                Constants.START_EARLY_CREDIT_REPAYMENT_SMS_SCREEN);
    }

    @Override
    public void showSelectProductView() {
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();
        SelectProductDialog selectProductDialog = SelectProductDialog.newInstance(null,
                false,
                false, false);
        // The product picked in the dialog goes straight to the presenter's setSelectedProduct.
        selectProductDialog.setOnSelectProductListener(product -> getPresenter().setSelectedProduct(product));
        selectProductDialog.show(getBaseActivity().getSupportFragmentManager(), "SelectProductDialog.TAG");
    }
}
