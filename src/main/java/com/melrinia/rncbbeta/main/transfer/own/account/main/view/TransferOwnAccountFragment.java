/*
 * Runs the screen for moving money between the user's own products. It binds views, passes user
 * actions and every amount edit to an injected or lazily created presenter, and shows whatever the
 * presenter sends back through the contract's view methods. Amount validation runs from
 * checkAmount to checkAmountField, then checkConvertValue, then checkAmountMoreThanOneValue. Each
 * step writes the status label and the shared isCheckAmount flag, which the custom keyboard's
 * error listener reads. Arguments reach the presenter in onCreate, listeners are wired before
 * presenter.onCreate in onViewCreated, and tearDown detaches and drops the presenter. The
 * confirmation and regular-payment screens run as separate activities, and their results come back
 * through onActivityResult.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.main.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.main.regular.payment.view.RegularPaymentActivity;
import com.melrinia.rncbbeta.main.selectproductnew.view.SelectProductNewDialog;
import com.melrinia.rncbbeta.main.transfer.own.account.main.ITransferOwnAccountContract;
import com.melrinia.rncbbeta.main.transfer.own.account.main.presenter.TransferOwnAccountPresenter;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.view.TransferOwnAccountSmsActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.OnSingleClickListener;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ClearFocusEditText;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductViewNew;
import com.kennyc.bottomsheet.BottomSheet;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class TransferOwnAccountFragment extends BaseMvpFragment implements ITransferOwnAccountContract.View {

    //region public const
    public static final String TRANSFER_TYPE_CONTENT = "TransferOwnAccountFragment.TRANSFER_TYPE_CONTENT";
    /**
     * Argument keys read by getArgs and handed to the presenter in one call; CREATE_TEMPLATE_MODE
     * is read again by transferSuccess when it builds the result intent.
     */
    public static final String TARGET_SOURCE_PRODUCT = "TransferOwnAccountFragment.TARGET_SOURCE_PRODUCT";
    public static final String SOURCE_PRODUCT = "TransferOwnAccountFragment.SOURCE_PRODUCT";
    public static final String CREATE_TEMPLATE_MODE = "TransferOwnAccountFragment.CREATE_TEMPLATE_MODE";
    public static final String TEMPLATE_NAME = "TransferOwnAccountFragment.TEMPLATE_NAME";
    //endregion

    //region binding
    @BindView(R.id.iv_select_currency)
    ImageView ivSelectCurrency;
    @BindView(R.id.tv_currency_assignment)
    TextView tvCurrencyAssignment;
    @BindView(R.id.ll_select_currency)
    LinearLayout llSelectCurrency;
    @BindView(R.id.et_amount_assignment)
    ClearFocusEditText etAmountAssignment;
    @BindView(R.id.tv_amount_status)
    TextView tvAmountStatus;
    @BindView(R.id.tv_transfer_amount)
    TextView tvTransferAmount;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.btn_transfer_next_step)
    Button btnTransferNextStep;
    @BindView(R.id.rl_swap_product)
    RelativeLayout rlSwapProduct;
    @BindView(R.id.rl_template_name_container)
    RelativeLayout rlTemplateNameContainer;
    @BindView(R.id.tv_oferta)
    TextView tvOferta;
    @BindView(R.id.v_source_product)
    SourceProductViewNew vSourceProduct;
    @BindView(R.id.v_target_product)
    SourceProductViewNew vTargetProduct;
    @BindView(R.id.tv_target_product_error)
    TextView tvTargetProductError;
    @BindView(R.id.tv_source_product_error)
    TextView tvSourceProductError;
    @BindView(R.id.tv_change_target_product)
    TextView tvChangeTargetProduct;
    @BindView(R.id.et_payment_text)
    CustomIconEditText etTemplateName;
    @BindView(R.id.tv_change_source_product)
    TextView tvChangeSourceProduct;
    @BindView(R.id.rl_select_regular_payment_title)
    RelativeLayout rlSelectRegularPaymentTitle;
    @BindView(R.id.rl_select_regular_payment_content)
    RelativeLayout rlSelectRegularPaymentContent;
    @BindView(R.id.tv_regular_payment_period)
    TextView tvRegularPaymentPeriod;
    @BindView(R.id.keyboard)
    CustomKeyboard keyboard;
    @BindView(R.id.sv_transfer_container)
    NestedScrollView svTransferContainer;
    @BindView(R.id.ll_regular_payment)
    LinearLayout llRegularPayment;
    //endregion

    //region fields
    @Inject
    ITransferOwnAccountContract.Presenter presenter;
    /**
     * Matches text made only of zeros; the text watcher uses it to clear inputs such as "00" or
     * "000" while still allowing a single "0".
     */
    private Pattern pattern = Pattern.compile("^[0]+$");
    /**
     * Mirrors whether the last amount validation passed. Every validation branch sets it, and the
     * keyboard's error listener reads it so that clearing a calculation error does not overwrite a
     * real validation error with the neutral label.
     */
    private boolean isCheckAmount = false;
    //endregion

    //region private methods

    private boolean checkAmountField(String amount, BaseProduct sourceProduct, BaseProduct targetProduct,
                                     String currencyAssignment, boolean silent) {
        // Parses the typed text as a double, so text such as "5+3" accepted by the input filter
        // fails here and falls into the NumberFormatException branch, which reports the amount as
        // invalid.
        try {
            Double valueAssignment = Double.parseDouble(amount);
            if (sourceProduct != null && !sourceProduct.getCurrencyCode().equalsIgnoreCase(currencyAssignment)) {
                // When the chosen currency differs from the source product's currency, the amount
                // is converted by the presenter before it is compared with the product's limits.
                valueAssignment = getPresenter().getConvertedValue(valueAssignment, sourceProduct.getCurrencyCode(), currencyAssignment);
            }
            // Accounts that carry a partial payment amount follow their own rules; all other
            // products, and a null source, go to the balance branch below.
            if (sourceProduct instanceof Account && ((Account) sourceProduct).getPartialPaymentAmount() != null) {
                // For this deposit type the account balance, not the partial payment amount, caps
                // the transfer. A null balance fails without touching the status label or
                // isCheckAmount.
                if (((Account) sourceProduct).getDepositTypeId() == 1825102L) {
                    if (sourceProduct.getBalance() == null) {
                        showConvertValue(false, null);
                        return false;
                    } else if (sourceProduct.getBalance() >= valueAssignment) {
                        // checkConvertValue receives the raw parsed amount, not the converted one,
                        // because it asks the presenter for its own conversion.
                        return checkConvertValue(Double.parseDouble(amount), sourceProduct, targetProduct, currencyAssignment);
                    } else {
                        if (!silent) {
                            isCheckAmount = false;
                            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                            tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount_more_in_the_product_card));
                            showConvertValue(false, null);
                            return false;
                        } else {
                            return checkConvertValue(Double.parseDouble(amount), sourceProduct, targetProduct, currencyAssignment);
                        }
                    }
                } else {
                    // Any other account with a partial payment amount is capped by that amount.
                    // For example, a cap of 500 and a converted amount of 600 show the percents
                    // error with 500 and the currency symbol.
                    if (((Account) sourceProduct).getPartialPaymentAmount() >= valueAssignment) {
                        return checkConvertValue(Double.parseDouble(amount), sourceProduct, targetProduct, currencyAssignment);
                    } else {
                        if (!silent) {
                            isCheckAmount = false;
                            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                            tvAmountStatus.setText(String.format(FieldConverter.getString(R.string.payment_amount_percents_error),
                                    ((Account) sourceProduct).getPartialPaymentAmount())
                                    + " " + FieldConverter.getCurrency(sourceProduct.getCurrencyCode()));
                            showConvertValue(false, null);
                            return false;
                        } else {
                            return checkConvertValue(Double.parseDouble(amount), sourceProduct, targetProduct, currencyAssignment);
                        }
                    }
                }
            } else {
                // Ordinary products are capped by their balance. A null source or a null balance
                // fails quietly: only the converted value is hidden.
                if (sourceProduct != null && sourceProduct.getBalance() != null) {
                    Double sourceAmount = valueAssignment;
                    // Recomputes the same conversion as above from the raw text; the result equals
                    // valueAssignment.
                    if (!sourceProduct.getCurrencyCode().equalsIgnoreCase(currencyAssignment))
                        sourceAmount = getPresenter().getConvertedValue(Double.parseDouble(amount),
                                sourceProduct.getCurrencyCode(), currencyAssignment);
                    if (sourceProduct.getBalance() >= sourceAmount) {
                        return checkConvertValue(Double.parseDouble(amount), sourceProduct, targetProduct, currencyAssignment);
                    } else {
                        if (!silent) {
                            isCheckAmount = false;
                            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                            tvAmountStatus.setText(
                                    FieldConverter.getString(R.string.payment_amount_more_in_the_product_card));
                            showConvertValue(false, null);
                            return false;
                        } else {
                            return checkConvertValue(Double.parseDouble(amount), sourceProduct, targetProduct, currencyAssignment);
                        }
                    }
                } else {
                    showConvertValue(false, null);
                    return false;
                }
            }
        } catch (NumberFormatException ex) {
            // Unparseable text clears the flag and hides the converted value but leaves the status
            // label as it was.
            isCheckAmount = false;
            showConvertValue(false, null);
            return false;
        }
    }


    /**
     * Both values must be at least 1. A zero first value means the presenter returned no
     * conversion, so only the second value is checked. For example, (0.8, 50) fails and names
     * sourceCurrency; (5, 0.5) fails and names targetCurrency; (0, 50) passes; (0, 0.5) fails and
     * names sourceCurrency. Negative first values fall into the below-one branch.
     */
    private boolean checkAmountMoreThanOneValue(double amount, double amountUsd, String sourceCurrency, String targetCurrency) {
        if (amount != 0) {
            if (amount >= 1) {
                if (!(amountUsd != 0 && amountUsd >= 1)) {
                    isCheckAmount = false;
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                    tvAmountStatus.setText(
                            String.format(
                                    FieldConverter.getString(R.string.payment_amount_smaller_with_one), targetCurrency
                            )
                    );
                    showConvertValue(false, null);
                    return false;
                } else {
                    isCheckAmount = true;
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                    tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
                    return true;
                }
            } else {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(
                        String.format(
                                FieldConverter.getString(R.string.payment_amount_smaller_with_one), sourceCurrency
                        )
                );
                showConvertValue(false, null);
                return false;
            }
        } else {
            // This assignment is overwritten on the failing branch right below, so the flag ends
            // true only when the second value is at least 1.
            isCheckAmount = true;
            if (!(amountUsd != 0 && amountUsd >= 1)) {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(
                        String.format(
                                FieldConverter.getString(R.string.payment_amount_smaller_with_one), sourceCurrency
                        )
                );
                showConvertValue(false, null);
                return false;
            } else {
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
                return true;
            }
        }
    }

    /**
     * Asks the presenter for the converted value of the typed amount, then applies the
     * minimum-of-one check to both.
     */
    private boolean checkConvertValue(Double amount, BaseProduct sourceProduct, BaseProduct targetProduct, String currencyAssignment) {
        double amountConverted = getPresenter().checkConvertValue(amount);
        if (amountConverted != 0) {
            // Error labels: if the source currency is the chosen one, the other side is the target
            // product's currency, otherwise it is the source currency; the second label is always
            // the chosen currency. This path assumes both products are non-null.
            return checkAmountMoreThanOneValue(amountConverted, amount,
                    FieldConverter.getCurrency(sourceProduct.getCurrencyCode().equalsIgnoreCase(currencyAssignment) ?
                            targetProduct.getCurrencyCode() : sourceProduct.getCurrencyCode()),
                    FieldConverter.getCurrency(currencyAssignment));
        } else {
            // With no converted value, both labels are the chosen currency. For example, typing
            // 0.5 gives the below-one error in that currency.
            return checkAmountMoreThanOneValue(amountConverted, amount,
                    FieldConverter.getCurrency(currencyAssignment),
                    FieldConverter.getCurrency(currencyAssignment));
        }
    }

    /**
     * Called from onCreate, before any view exists, so the presenter has its arguments before
     * onViewCreated calls presenter.onCreate. With no arguments bundle nothing is passed.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(TRANSFER_TYPE_CONTENT),
                    getArguments().getParcelable(TARGET_SOURCE_PRODUCT),
                    getArguments().getParcelable(SOURCE_PRODUCT),
                    getArguments().getBoolean(CREATE_TEMPLATE_MODE),
                    getArguments().getString(TEMPLATE_NAME)
            );
        }
    }

    /**
     * Creates a presenter if injection left none, or after tearDown cleared it, and attaches this
     * fragment on each call when it is not attached. Callers can therefore use it at any point in
     * the lifecycle.
     */
    private ITransferOwnAccountContract.Presenter getPresenter() {
        if (presenter == null) presenter = new TransferOwnAccountPresenter();
        if (!presenter.isViewAttached()) presenter.attachView(this);
        return presenter;
    }

    private void setListeners() {
        //region KEYBOARD
        keyboard.setEditableField(getActivity(), etAmountAssignment);
        keyboard.setOnShowKeyboardListener(new CustomKeyboard.OnShowKeyboardListener() {
            @Override
            public void onShowKeyboard() {
                if (svTransferContainer != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    // Reserves space below the scroll container so content is not hidden under the
                    // custom keyboard. 290 dp becomes pixels through the screen density; at a
                    // density of 2.0 that is 580 px.
                    params.setMargins(0, 0, 0, Math.round(290 * getContext().getResources().getDisplayMetrics().density));
                    svTransferContainer.setLayoutParams(params);
                }
            }

            @Override
            public void onHideKeyboard() {
                if (svTransferContainer != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    // Hiding the keyboard restores the full-height container with no bottom
                    // margin.
                    params.setMargins(0, 0, 0, 0);
                    svTransferContainer.setLayoutParams(params);
                }
            }
        });
        // Shows keyboard calculation errors in the status label; when the error clears, the
        // neutral label comes back only if the last amount validation passed.
        keyboard.setOnErrorCalculateListener((message, isError) -> {
            if (tvAmountStatus != null) {
                if (isError) {
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                    tvAmountStatus.setText(message);
                } else {
                    if (isCheckAmount) {
                        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                        tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
                    }
                }
            }
        });
        //endregion

        etAmountAssignment.setFilters(new InputFilter[]{
                new DigitsKeyListener(Boolean.FALSE, Boolean.FALSE) {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        // Delegates to DigitsKeyListener, which drops any typed character that is
                        // not in getAcceptedChars.
                        return super.filter(source, start, end, dest, dstart, dend);
                    }

                    @Override
                    protected char[] getAcceptedChars() {
                        // Besides digits and the decimal point, the four arithmetic operator
                        // characters are allowed through.
                        return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', '+', '-', '*', '/'};
                    }
                }
        });

        etAmountAssignment.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clears a zeros-only entry longer than one character. The setText call runs this
                // watcher again, but the empty text no longer matches, so it does not loop.
                if (pattern.matcher(etAmountAssignment.getText().toString()).matches() &&
                        etAmountAssignment.getText().toString().length() > 1) {
                    etAmountAssignment.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including text set by setAmount or by the clearing above, triggers a
                // new validation through the presenter.
                getPresenter().checkAmount(false);
            }
        });
        rlSwapProduct.setOnClickListener(onSingleClickListener);
    }

    /**
     * Shared by the swap control; both keyboards are hidden before the products are swapped so the
     * layout margin from onShowKeyboard is removed.
     */
    public OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.rl_swap_product:
                    Utils.hideKeyboard(getBaseActivity());
                    hideCustomKeyboard();
                    getPresenter().swapProducts();
                    break;
            }
        }
    };

    //endregion

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_own_account;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // Retrying after a loading error asks the presenter to reload the screen data.
        getPresenter().loadCrossData();
    }

    @Override
    protected void setUp() {
        // getPresenter already attaches the view, so this branch only runs if that attach did not
        // take effect.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches and drops the presenter; any later getPresenter call builds and attaches a new
        // one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    //region view methods
    @Override
    public boolean checkAmount(BaseProduct sourceProduct, BaseProduct targetProduct, boolean isEmptyError,
                               String currencyAssignment, boolean silent) {
        // When isEmptyError is true an empty field fails with the empty-amount error; when it is
        // false an empty field counts as valid and shows the neutral label. Non-empty text goes
        // through checkAmountField either way.
        if (isEmptyError) {
            String amount = etAmountAssignment.getText().toString();
            if (!amount.isEmpty()) {
                return checkAmountField(amount, sourceProduct, targetProduct, currencyAssignment, silent);
            } else {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount_empty));
                showConvertValue(false, null);
                return false;
            }
        } else {
            String amount = etAmountAssignment.getText().toString();
            if (!amount.isEmpty()) {
                return checkAmountField(amount, sourceProduct, targetProduct, currencyAssignment, silent);
            } else {
                isCheckAmount = true;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
                showConvertValue(false, null);
                return true;
            }
        }
    }

    @Override
    public void clearAmountValidation() {
        // Resets the amount status to its neutral valid state and hides the converted value,
        // keeping isCheckAmount in step with the label.
        isCheckAmount = true;
        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
        tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
        showConvertValue(false, null);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // The form stays hidden while loading or after a loading error and is shown only once
        // loading completes.
        svTransferContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void createSelectCurrencyDialog(String currency) {
        BottomSheet sheet;
        // Builds the currency menu and hides the row for the currently selected currency, so only
        // the other two can be picked. A code other than the three listed leaves every row at its
        // layout default.
        View view = getBaseActivity().getLayoutInflater().inflate(R.layout.view_currency_menu, null);
        switch (currency) {
            case "RUR":
                view.findViewById(R.id.ll_rub).setVisibility(View.GONE);
                view.findViewById(R.id.ll_eur).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_usd).setVisibility(View.VISIBLE);
                break;
            case "EUR":
                view.findViewById(R.id.ll_eur).setVisibility(View.GONE);
                view.findViewById(R.id.ll_usd).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_rub).setVisibility(View.VISIBLE);
                break;
            case "USD":
                view.findViewById(R.id.ll_usd).setVisibility(View.GONE);
                view.findViewById(R.id.ll_eur).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_rub).setVisibility(View.VISIBLE);
                break;
        }
        sheet = new BottomSheet.Builder(getBaseActivity())
                .setView(view)
                .setTitle(FieldConverter.getString(R.string.currency_selected_title))
                .create();

        // Closes the sheet, applies the picked currency through the presenter, then re-validates
        // the amount against it.
        View.OnClickListener onClickListener = v -> {
            if (sheet != null) sheet.dismiss();
            switch (v.getId()) {
                case R.id.ll_usd:
                    getPresenter().initCurrency("USD");
                    getPresenter().checkAmount(false);
                    break;
                case R.id.ll_eur:
                    getPresenter().initCurrency("EUR");
                    getPresenter().checkAmount(false);
                    break;
                case R.id.ll_rub:
                    getPresenter().initCurrency("RUR");
                    getPresenter().checkAmount(false);
                    break;
            }

        };

        view.findViewById(R.id.ll_usd).setOnClickListener(onClickListener);
        view.findViewById(R.id.ll_eur).setOnClickListener(onClickListener);
        view.findViewById(R.id.ll_rub).setOnClickListener(onClickListener);
        if (sheet != null) sheet.show();
    }

    @Override
    public void enableSelectCurrency(boolean visible) {
        // Disabling the currency selector turns off both enabled and clickable and hides its arrow
        // icon.
        if (visible) {
            llSelectCurrency.setEnabled(true);
            llSelectCurrency.setClickable(true);
            ivSelectCurrency.setVisibility(View.VISIBLE);
        } else {
            llSelectCurrency.setEnabled(false);
            llSelectCurrency.setClickable(false);
            ivSelectCurrency.setVisibility(View.GONE);
        }
    }

    @Override
    public void enableTransferButton(boolean enabled) {
        btnTransferNextStep.setEnabled(enabled);
    }

    @Override
    public void errorAmount(boolean visible, String message) {
        // Lets the presenter set or clear an amount error directly while keeping isCheckAmount
        // consistent with the label.
        if (visible) {
            isCheckAmount = false;
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
            tvAmountStatus.setText(message);
        } else {
            isCheckAmount = true;
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
            tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
        }
    }

    @Override
    public void errorLoading(String errorDescription) {
        super.errorLoading(errorDescription);
        svTransferContainer.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException exception) {
        super.errorLoading(exception);
        svTransferContainer.setVisibility(View.GONE);
    }

    @Override
    public String getFragmentTag() {
        return TransferOwnAccountFragment.class.getName();
    }

    public void hideCustomKeyboard() {
        keyboard.hideCustomKeyboard();
    }

    @Override
    public void initProduct(BaseProduct product, boolean isTarget) {
        // Exactly one of the Account or Card arguments is non-null for those types; a null product
        // clears the view and hides its change link.
        if (isTarget) {
            tvChangeTargetProduct.setVisibility(product == null ? View.GONE : View.VISIBLE);
            vTargetProduct.initProductData(
                    product instanceof Account ? (Account) product : null,
                    product instanceof Card ? (Card) product : null, null
            );
        } else {
            tvChangeSourceProduct.setVisibility(product == null ? View.GONE : View.VISIBLE);
            vSourceProduct.initProductData(
                    product instanceof Account ? (Account) product : null,
                    product instanceof Card ? (Card) product : null, null
            );
        }
    }

    @Override
    public void initView(boolean isCreateTemplate, String templateName) {
        SpannableString content = new SpannableString(FieldConverter.getString(R.string.payment_oferta));
        // Underlines and colours the last 14 characters of the offer text. The string resource
        // must have at least 14 characters, or setSpan throws.
        content.setSpan(new UnderlineSpan(), content.length() - 14, content.length(), 0);
        content.setSpan(new ForegroundColorSpan(FieldConverter.getColor(R.color.tealishFour)),
                content.length() - 14, content.length(), 0);
        tvOferta.setText(content);

        // Template mode shows the name field, relabels the button to save, and hides the offer
        // link and regular-payment row.
        if (isCreateTemplate) {
            rlTemplateNameContainer.setVisibility(View.VISIBLE);
            btnTransferNextStep.setText(FieldConverter.getString(R.string.template_save));
            tvOferta.setVisibility(View.GONE);
            llRegularPayment.setVisibility(View.GONE);
        } else {
            rlTemplateNameContainer.setVisibility(View.GONE);
            tvOferta.setVisibility(View.VISIBLE);
            llRegularPayment.setVisibility(View.VISIBLE);
        }

        // A given template name shows the name field even outside template mode and locks it
        // against editing.
        if (templateName != null) {
            rlTemplateNameContainer.setVisibility(View.VISIBLE);
            etTemplateName.setText(templateName);
            etTemplateName.setEnabled(false);
        }

        // Both product views start empty; their add actions call the same presenter handlers as
        // the change links.
        vSourceProduct.initProductData(null, null, null);
        vTargetProduct.initProductData(null, null, null);
        vSourceProduct.setAddProductListener(() -> getPresenter().sourceChangeClick());
        vTargetProduct.setAddProductListener(() -> getPresenter().targetChangeClick());

    }

    public boolean isShowKeyboard() {
        return keyboard.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles the results of the two screens this fragment starts. Exit and logout codes from
        // either screen end the session through logout or unAuthorized.
        switch (requestCode) {
            case Constants.START_TRANSFER_OWN_ACCOUNT_SMS_SCREEN: {
                switch (resultCode) {
                    case Constants.RESULT_TRANSFER_OWN_ACCOUNT_SMS_SCREEN:
                        // A confirmed transfer finishes this activity with its own result code.
                        transferSuccess();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
            }
            break;
            case Constants.START_REGULAR_PAYMENT_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_REGULAR_PAYMENT_SCREEN:
                        if (data != null && data.getExtras() != null) {
                            // The regular-payment screen returns its data under this extra; a
                            // result without extras leaves the presenter's data unchanged.
                            RegularPaymentData regularPaymentData = data.getExtras().getParcelable("regular_payment_data");
                            getPresenter().setRegularPaymentData(regularPaymentData);
                        }
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
            break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onFinishEvent() {
        // Lets the presenter release its state when the finish event arrives.
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        String amount = etAmountAssignment.getText().toString();
        // The current text is pushed to the presenter before it saves, so the saved state holds
        // the amount as typed.
        getPresenter().setAmount(amount);
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.ll_regular_payment, R.id.ic_regular_payment_remove, R.id.tv_change_source_product, R.id.tv_change_target_product,
            R.id.v_source_product, R.id.v_target_product, R.id.tv_oferta, R.id.ll_select_currency, R.id.btn_transfer_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_regular_payment:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // The regular-payment actions and the currency and offer actions close both the
                // system keyboard and the custom keyboard before acting.
                getPresenter().showRegularPaymentScreen();
                break;
            case R.id.ic_regular_payment_remove:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                getPresenter().setRegularPaymentData(null);
                break;
            case R.id.tv_change_source_product:
            case R.id.v_source_product:
                getPresenter().sourceChangeClick();
                break;
            case R.id.tv_change_target_product:
            case R.id.v_target_product:
                getPresenter().targetChangeClick();
                break;
            case R.id.ll_select_currency:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                getPresenter().showSelectCurrencyMenu();
                break;
            case R.id.tv_oferta:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                try {
                    // Opens the rates page in whatever app handles ACTION_VIEW; if none is
                    // installed, an error dialog is shown instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bank.example/rates/"));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ErrorDialog errorDialog =
                            ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
                    // Both the positive button and any other result just dismiss the dialog.
                    errorDialog.setOnResultListener(i -> {
                        switch (i) {
                            case Dialog.BUTTON_POSITIVE:
                                errorDialog.dismiss();
                                break;
                            default:
                                errorDialog.dismiss();
                                break;
                        }
                    });
                    errorDialog.show(getBaseActivity().getSupportFragmentManager(),
                            "ErrorDialog.TAG");
                }
                break;
            case R.id.btn_transfer_next_step:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // The transfer request is sent only after the presenter accepts all fields and the
                // currency pairing; a currency failure shows a dialog. The raw amount text, which
                // may still contain operator characters, and the template name are passed on.
                if (getPresenter().checkValidField()) {
                    if (getPresenter().checkCurrency()) {
                        getPresenter().transferRequest(etAmountAssignment.getText().toString(),
                                etTemplateName.getText().toString());
                    } else {
                        showCurrencyError();
                    }
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Listeners are wired before presenter.onCreate, so any amount or product the presenter
        // restores already flows through the text watcher and keyboard bindings.
        super.onViewCreated(view, savedInstanceState);

        // Setup listeners for views
        setListeners();

        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void openConfirmScreen() {
        // The result from this screen comes back through onActivityResult under
        // START_TRANSFER_OWN_ACCOUNT_SMS_SCREEN.
        getScreenCreator().startActivity(this, getBaseActivity(), TransferOwnAccountSmsActivity.class,
                Constants.START_TRANSFER_OWN_ACCOUNT_SMS_SCREEN);
    }

    @Override
    public void openRegularPaymentScreen(RegularPaymentData regularPaymentData) {
        Bundle bundle = new Bundle();
        // The current regular-payment data, possibly null, is passed to the editor; the edited
        // value returns under START_REGULAR_PAYMENT_SCREEN.
        bundle.putParcelable("RegularPaymentActivity.REGULAR_PAYMENT_DATA", regularPaymentData);
        getScreenCreator().startActivity(this, getBaseActivity(), RegularPaymentActivity.class,
                bundle, Constants.START_REGULAR_PAYMENT_SCREEN);
    }

    @Override
    public void setAmount(String amount) {
        // A null or empty amount is ignored, so existing text stays; non-empty text triggers
        // validation through the text watcher.
        if (amount != null && !amount.isEmpty()) {
            etAmountAssignment.setText(amount);
        }
    }

    @Override
    public void showChooseProductDialog(List<Card> cards, List<Account> accounts, boolean isTarget) {
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();
        SelectProductNewDialog selectProductDialog = SelectProductNewDialog.newInstance(cards, accounts, null);
        selectProductDialog.setBaseProductListener(
                value -> {
                    if (isTarget) {
                        getPresenter().setTargetProduct(value);
                    } else {
                        getPresenter().setSourceProduct(value);
                    }
                    getPresenter().updateProduct();
                }
        );
        selectProductDialog.show(
                getBaseActivity().getSupportFragmentManager(), "SelectProductNewDialog.TAG");
    }

    @Override
    public void showChooseProductDialog(BaseProduct selectedProduct, boolean isTarget) {
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();
        SelectProductNewDialog selectProductDialog = SelectProductNewDialog.newInstance(
                selectedProduct, isTarget, true, true,
                false, Double.valueOf(isTarget ? 0.0 : 1.0), false);
        selectProductDialog.setBaseProductListener(
                value -> {
                    if (isTarget) {
                        getPresenter().setTargetProduct(value);
                    } else {
                        getPresenter().setSourceProduct(value);
                    }
                    getPresenter().updateProduct();
                }
        );
        selectProductDialog.show(
                getBaseActivity().getSupportFragmentManager(), "SelectProductNewDialog.TAG");
    }

    @Override
    public void showConvertValue(boolean isShow, String value) {
        // Hiding also clears the text, so a stale converted amount cannot reappear when the view
        // is shown again.
        if (isShow) {
            tvTransferAmount.setVisibility(View.VISIBLE);
            tvTransferAmount.setText(value);
        } else {
            tvTransferAmount.setVisibility(View.GONE);
            tvTransferAmount.setText("");
        }
    }

    @Override
    public void showCurrency(String currency) {
        // A null or empty code blanks the label instead of passing it to
        // FieldConverter.getCurrency.
        if (currency != null && !currency.isEmpty()) {
            tvCurrencyAssignment.setText(FieldConverter.getCurrency(currency));
        } else {
            tvCurrencyAssignment.setText("");
        }
    }

    @Override
    public void showCurrencyError() {
        ErrorDialog errorDialog =
                ErrorDialog.newInstance(FieldConverter.getString(R.string.currency_transfer_error));
        errorDialog.setOnResultListener(i -> {
            switch (i) {
                case Dialog.BUTTON_POSITIVE:
                    errorDialog.dismiss();
                    break;
                default:
                    errorDialog.dismiss();
                    break;
            }
        });
        errorDialog.show(getBaseActivity().getSupportFragmentManager(),
                "ErrorDialog.TAG");
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(resolveContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRegularPaymentData(RegularPaymentData regularPaymentData) {
        // Without data, only the title row is shown. With data, the content row shows the start
        // date and an end date from DateTimeUtils.formatDateWithMonthPeriod using the repeat
        // count, both as dd.MM.yyyy.
        if (regularPaymentData == null) {
            rlSelectRegularPaymentContent.setVisibility(View.GONE);
            rlSelectRegularPaymentTitle.setVisibility(View.VISIBLE);
            tvRegularPaymentPeriod.setText("");
        } else {
            rlSelectRegularPaymentTitle.setVisibility(View.GONE);
            rlSelectRegularPaymentContent.setVisibility(View.VISIBLE);
            tvRegularPaymentPeriod.setText(
                    String.format(
                            FieldConverter.getString(R.string.regular_payment_period_text),
                            DateTimeUtils.formatWithPattern(regularPaymentData.getSelectData(),
                                    "dd.MM.yyyy"),
                            DateTimeUtils.formatWithPattern(DateTimeUtils.formatDateWithMonthPeriod(
                                    regularPaymentData.getSelectData(), regularPaymentData.getRepeatCount()),
                                    "dd.MM.yyyy"))
            );
        }
    }

    @Override
    public void showSourceProductEmptyError(boolean isShow) {
        if (isShow) {
            tvSourceProductError.setVisibility(View.VISIBLE);
        } else {
            tvSourceProductError.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTargetProductEmptyError(boolean isShow) {
        if (isShow) {
            tvTargetProductError.setVisibility(View.VISIBLE);
        } else {
            tvTargetProductError.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTemplateNameError(boolean isError) {
        if (isError) {
            etTemplateName.setError(FieldConverter.getString(R.string.template_name_error));
        } else {
            etTemplateName.setError(null);
        }
    }

    @Override
    public void startLoading() {
        // Hides the form for the whole loading period; completeLoading or errorLoading decide
        // whether it comes back.
        super.startLoading();
        svTransferContainer.setVisibility(View.GONE);
    }

    @Override
    public void transferSuccess() {
        Intent intent = new Intent();
        // Assumes the fragment was created with arguments, since getArguments() is read without a
        // null check. The template-mode flag goes back to the caller along with
        // RESULT_TRANSFER_OWN_ACCOUNT_SCREEN before the activity finishes.
        intent.putExtra("create_template_mode_data", getArguments().getBoolean(CREATE_TEMPLATE_MODE));
        getBaseActivity().setResult(Constants.RESULT_TRANSFER_OWN_ACCOUNT_SCREEN, intent);
        getBaseActivity().finish();
    }
    //endregion
}
