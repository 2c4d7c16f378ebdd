/*
 * Drives the screen for a transfer between clients. It passes its launch arguments to a presenter
 * and shows the sender, recipient, source product, amount, comment and optional regular-payment
 * schedule. It also checks the amount typed on a calculator-style custom keyboard. The presenter
 * decides the flow and calls back through the contract's view methods, and clicks, keyboard events
 * and child-screen results are passed on to it. Arguments reach the presenter in onCreate, before
 * onViewCreated installs the listeners and calls the presenter's onCreate. The flag isCheckAmount
 * is shared between the amount checks and the keyboard's error listener.
 */
package com.melrinia.rncbbeta.main.transfer.client.clienttransfer.view;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.view.ClientTransferSmsActivity;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.IClientTransferContract;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.presenter.ClientTransferPresenter;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductViewNew;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ClientTransferFragment extends BaseMvpFragment
        implements IClientTransferContract.View, SourceProductViewNew.AddProductListener {

    /**
     * Keys of the argument Bundle read in getArgs: AMOUNT and TEMPLATE_NAME hold strings,
     * CREATE_TEMPLATE_MODE holds a boolean, and the rest hold parcelables.
     */
    public static final String CLIENT_TRANSFER_TYPE_CONTENT = "ClientTransferFragment.CLIENT_TRANSFER_TYPE_CONTENT";
    public static final String SOURCE_PRODUCT = "ClientTransferFragment.SOURCE_PRODUCT";
    public static final String TRANSFER_TYPE = "ClientTransferFragment.TRANSFER_TYPE";
    public static final String CLIENT_TRANSFER_CONTENT = "ClientTransferFragment.CLIENT_TRANSFER_CONTENT";
    public static final String AMOUNT = "ClientTransferFragment.AMOUNT";
    public static final String TEMPLATE_NAME = "ClientTransferFragment.TEMPLATE_NAME";
    public static final String CREATE_TEMPLATE_MODE = "ClientTransferFragment.CREATE_TEMPLATE_MODE";

    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.ll_transfer_client_sender)
    LinearLayout llTransferClientSender;
    @BindView(R.id.ll_transfer_client_product_sender)
    LinearLayout llTransferClientProductSender;
    @BindView(R.id.tv_change_source_product)
    TextView tvChangeSourceProduct;
    @BindView(R.id.v_source_product)
    SourceProductViewNew vSourceProduct;
    @BindView(R.id.tv_oferta)
    TextView tvOferta;
    @BindView(R.id.btn_payment_next_step)
    Button btnPaymentNextStep;
    @BindView(R.id.et_amount_assignment)
    EditText etAmountAssignment;
    @BindView(R.id.tv_amount_status)
    TextView tvAmountStatus;
    @BindView(R.id.tv_currency_assignment)
    TextView tvCurrencyAssignment;
    @BindView(R.id.tv_commission_value)
    TextView tvCommissionValue;
    @BindView(R.id.keyboard)
    CustomKeyboard keyboard;
    @BindView(R.id.tv_transfer_client_sender)
    TextView tvTransferClientSender;
    @BindView(R.id.ll_transfer_client_comment)
    LinearLayout llTransferClientComment;
    @BindView(R.id.tv_transfer_client_product_title)
    TextView tvTransferClientProductTitle;
    @BindView(R.id.tv_transfer_client_card_sender)
    TextView tvTransferClientCardSender;
    @BindView(R.id.et_transfer_client_comment)
    EditText etTransferClientComment;
    @BindView(R.id.sv_payment_container)
    NestedScrollView svPaymentContainer;
    @BindView(R.id.et_payment_text)
    CustomIconEditText etTemplateName;
    @BindView(R.id.rl_template_name_container)
    RelativeLayout rlTemplateNameContainer;
    @BindView(R.id.ll_regular_payment)
    LinearLayout llRegularPayment;
    @BindView(R.id.tv_regular_payment_period)
    TextView tvRegularPaymentPeriod;
    @BindView(R.id.rl_select_regular_payment_title)
    RelativeLayout rlSelectRegularPaymentTitle;
    @BindView(R.id.rl_select_regular_payment_content)
    RelativeLayout rlSelectRegularPaymentContent;
    @BindView(R.id.ic_regular_payment_remove)
    ImageView icRegularPaymentRemove;
    @BindView(R.id.rl_select_regular_payment)
    RelativeLayout rlSelectRegularPayment;
    @BindView(R.id.tv_period_title)
    TextView tvPeriodTitle;
    @BindView(R.id.tv_product_error)
    TextView tvProductError;

    /**
     * Filled by ClientTransferFragment_MembersInjector. If it is still null, getPresenter creates
     * a ClientTransferPresenter itself, and after tearDown clears it the next getPresenter call
     * builds a new one.
     */
    @Inject
    IClientTransferContract.Presenter presenter;

    /**
     * True only after the last amount check passed. The keyboard listener reads it to decide
     * whether a cleared calculation error may bring back the neutral hint.
     */
    private boolean isCheckAmount = false;

    /**
     * Matches text made only of zeros, such as "0" or "000", and is used by the amount field's
     * afterTextChanged.
     */
    private Pattern pattern = Pattern.compile("^[0]+$"); // сумма не может быть нулевой

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_transfer;
    }

    @Override
    protected void setUp() {
        // Calling getPresenter here also creates the presenter if injection left the field null,
        // and the check avoids attaching the same view twice.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        // With the field cleared, any later getPresenter call builds a fresh presenter instead of
        // reusing the detached one.
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent buildComponent) {
        buildComponent.inject(this);
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void enableTransferButton(boolean enable) {
        btnPaymentNextStep.setEnabled(enable);
    }

    private void getArgs() {
        if (getArguments() != null) {
            // Passes all seven values in the presenter's parameter order. Keys that are absent
            // come back from the Bundle getters as null, or as false for the boolean.
            getPresenter().setArguments(getArguments()
                            .getParcelable(CLIENT_TRANSFER_TYPE_CONTENT),
                    getArguments().getParcelable(SOURCE_PRODUCT),
                    getArguments().getParcelable(TRANSFER_TYPE),
                    getArguments().getParcelable(CLIENT_TRANSFER_CONTENT),
                    getArguments().getString(AMOUNT),
                    getArguments().getBoolean(CREATE_TEMPLATE_MODE),
                    getArguments().getString(TEMPLATE_NAME));
        }
    }

    // Creates the presenter on demand when injection did not provide one
    private IClientTransferContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ClientTransferPresenter();
        }
        // A newly created presenter is attached here, so its view callbacks reach this fragment
        // before any of its methods are called.
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void setListeners() {
        // The custom keyboard types into the amount field instead of the system keyboard.
        keyboard.setEditableField(getActivity(), etAmountAssignment);
        keyboard.setOnShowKeyboardListener(new CustomKeyboard.OnShowKeyboardListener() {
            @Override
            public void onShowKeyboard() {
                if (svPaymentContainer != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    // Lifts the scroll container above the keyboard with a bottom margin of 290 dp
                    // converted to pixels; at a display density of 2.0 that gives round(580.0) =
                    // 580 px.
                    int px = Math.round(
                            290.0f * getContext().getResources().getDisplayMetrics().density);
                    params.setMargins(0, 0, 0, px);
                    svPaymentContainer.setLayoutParams(params);
                }
            }

            @Override
            public void onHideKeyboard() {
                if (svPaymentContainer != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    // Puts the margin back to zero so the container fills the screen again once
                    // the keyboard is hidden.
                    params.setMargins(0, 0, 0, 0);
                    svPaymentContainer.setLayoutParams(params);
                }
            }
        });

        // Errors from the keyboard's calculation are shown in coral. A non-error event resets the
        // hint only when isCheckAmount is true, so an empty-amount or balance error set by
        // checkAmount stays on screen.
        keyboard.setOnErrorCalculateListener((message, eventIsError) -> {
            if (tvAmountStatus != null) {
                if (eventIsError) {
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

        // Sign and decimal support are switched off in the constructor, but getAcceptedChars
        // widens the accepted set to digits, the dot and the four arithmetic operators, so text
        // such as "100+50" can be typed. filter only delegates to the parent.
        etAmountAssignment.setFilters(new InputFilter[]{new DigitsKeyListener(
                Boolean.FALSE,
                Boolean.FALSE
        ) {
            @Override
            public CharSequence filter(
                    CharSequence source,
                    int start,
                    int end,
                    Spanned dest,
                    int dstart,
                    int dend) {
                return super.filter(source, start, end, dest, dstart, dend);
            }

            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', '+', '-',
                        '*', '/'};
            }
        }});

        etAmountAssignment.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change to the amount field, before afterTextChanged gets the text.
                getPresenter().checkAmount(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears entries of two or more zeros: "000" becomes "", while a single "0" stays
                // so "0.5" can still be typed. The empty text set here fires the watcher again,
                // but "" does not match the pattern, so the watcher does not loop.
                if (pattern.matcher(etAmountAssignment.getText().toString()).matches()) {
                    if (etAmountAssignment.getText().toString().length() > 1) {
                        etAmountAssignment.setText("");
                    }
                }
            }
        });
        // Taps on the product view's add control come back to this fragment through onAddClick.
        vSourceProduct.setAddProductListener(this);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners go in first, so any amount the presenter sets during its onCreate already
        // passes through the field's filter and watcher.
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void errorAmount(boolean show, String message) {
        if (show) {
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
    public void setProductNumber(String accountNumber, String cardNumber) {
        tvTransferClientProductTitle.setText(accountNumber);
        // The account number is always written. The card row is shown only when a card number is
        // given, and hidden for null.
        if (cardNumber != null) {
            llTransferClientProductSender.setVisibility(View.VISIBLE);
            tvTransferClientCardSender.setText(cardNumber);
        } else {
            llTransferClientProductSender.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRecipient(String recipient) {
        // A null recipient hides the whole recipient row rather than showing empty text.
        if (recipient != null) {
            llTransferClientSender.setVisibility(View.VISIBLE);
            tvTransferClientSender.setText(recipient);
        } else {
            llTransferClientSender.setVisibility(View.GONE);
        }
    }

    @Override
    public void setComment(String comment) {
        // A null comment leaves whatever the user already typed.
        if (comment != null) {
            etTransferClientComment.setText(comment);
        }
    }

    @Override
    public void setAmount(String amount) {
        // A null or empty amount leaves the current field content as it is.
        if (amount != null && !amount.isEmpty()) {
            etAmountAssignment.setText(amount);
        }
    }

    @Override
    public String getFragmentTag() {
        return ClientTransferFragment.class.getName();
    }

    @Override
    public void initProductData(BaseProduct product) {
        // The change link shows only when a product exists. The product view receives the product
        // as an account or as a card, with the other slot and the third slot null, so a product of
        // neither type passes both as null.
        tvChangeSourceProduct.setVisibility(product != null ? View.VISIBLE : View.GONE);
        vSourceProduct.initProductData(product instanceof Account ? (Account) product : null,
                product instanceof Card ? (Card) product : null,
                null);
    }

    @Override
    public void clientTransferSuccess() {
        Intent intent = new Intent();
        // Reports whether the screen was opened in template mode; the flag is false when the key
        // is absent.
        intent.putExtra("create_template_mode_data",
                getArguments().getBoolean(CREATE_TEMPLATE_MODE));
        getBaseActivity().setResult(Constants.RESULT_CLIENT_TRANSFER_SCREEN, intent);
        getBaseActivity().finish();
    }

    @Override
    public void openConfirmScreen() {
        // The confirmation screen's result returns to onActivityResult under
        // START_CLIENT_TRANSFER_SMS_SCREEN.
        getScreenCreator().startActivity(this, getBaseActivity(),
                ClientTransferSmsActivity.class, Constants.START_CLIENT_TRANSFER_SMS_SCREEN);
    }

    @Override
    public void showRegularPaymentData(RegularPaymentData data) {
        // With no data, the selection title shows and the period text is cleared. Otherwise the
        // text shows the selected date and an end date that
        // DateTimeUtils.formatDateWithMonthPeriod derives from it and the repeat count, both as
        // dd.MM.yyyy.
        if (data == null) {
            rlSelectRegularPaymentContent.setVisibility(View.GONE);
            rlSelectRegularPaymentTitle.setVisibility(View.VISIBLE);
            tvRegularPaymentPeriod.setText("");
        } else {
            rlSelectRegularPaymentTitle.setVisibility(View.GONE);
            rlSelectRegularPaymentContent.setVisibility(View.VISIBLE);
            tvRegularPaymentPeriod.setText(String.format(
                    FieldConverter.getString(R.string.regular_payment_period_text),
                    DateTimeUtils.formatWithPattern(data.getSelectData(),
                            "dd.MM.yyyy"),
                    DateTimeUtils.formatWithPattern(DateTimeUtils.formatDateWithMonthPeriod(
                            data.getSelectData(),
                            data.getRepeatCount()),
                            "dd.MM.yyyy")));
        }
    }

    @Override
    public void openRegularPaymentScreen(RegularPaymentData data) {
        Bundle bundle = new Bundle();
        // The chosen schedule comes back to onActivityResult as the regular_payment_data extra
        // under START_REGULAR_PAYMENT_SCREEN.
        bundle.putParcelable("RegularPaymentActivity.REGULAR_PAYMENT_DATA", data);
        getScreenCreator().startActivity(this, getBaseActivity(), RegularPaymentActivity.class,
                bundle, Constants.START_REGULAR_PAYMENT_SCREEN);
    }

    @Override
    public void showSelectProductView(List<Card> cardList, List<Account> accountList) {
        // Both keyboards close before the dialog opens, and the product picked in the dialog goes
        // back to the presenter through setSelectedProduct.
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();
        SelectProductNewDialog dialog = SelectProductNewDialog.newInstance(cardList,
                accountList,
                null);
        dialog.setBaseProductListener(product -> getPresenter().setSelectedProduct(product));
        dialog.show(getBaseActivity().getSupportFragmentManager(),
                "SelectProductDialog.TAG");
    }

    @Override
    public void initView(boolean isTemplate, String templateName) {
        SpannableString ss = new SpannableString(FieldConverter.getString(R.string.payment_oferta));
        // The same range, the last 14 characters of the offer text, gets both an underline and the
        // tealishFour color.
        ss.setSpan(new UnderlineSpan(), ss.length() - 14, ss.length(), 0);
        ss.setSpan(new ForegroundColorSpan(FieldConverter.getColor(R.color.tealishFour)),
                ss.length() - 14,
                ss.length(),
                0);
        tvOferta.setText(ss);

        // Template mode shows the name field, relabels the button as save and hides the offer and
        // regular-payment blocks.
        if (isTemplate) {
            rlTemplateNameContainer.setVisibility(View.VISIBLE);
            btnPaymentNextStep.setText(FieldConverter.getString(R.string.template_save));
            tvOferta.setVisibility(View.GONE);
            llRegularPayment.setVisibility(View.GONE);
        } else {
            rlTemplateNameContainer.setVisibility(View.GONE);
            tvOferta.setVisibility(View.VISIBLE);
            llRegularPayment.setVisibility(View.VISIBLE);
        }

        // A non-null template name makes the name container visible even outside template mode,
        // and locks the field against editing.
        if (templateName != null) {
            rlTemplateNameContainer.setVisibility(View.VISIBLE);
            etTemplateName.setText(templateName);
            etTemplateName.setEnabled(false);
        }
    }

    @Override
    public void showProductEmptyError(boolean isError) {
        if (isError) {
            tvProductError.setVisibility(View.VISIBLE);
        } else {
            tvProductError.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean checkAmount(BaseProduct product, boolean isTransfer, boolean isEmptyBalance) {
        if (isTransfer) {
            String temp = etAmountAssignment.getText().toString();
            if (!temp.isEmpty()) {
                return checkAmountField(temp, isEmptyBalance ? null : product);
            } else {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount_empty));
                return false;
            }
        } else {
            String temp = etAmountAssignment.getText().toString();
            if (!temp.isEmpty()) {
                return checkAmountField(temp, isEmptyBalance ? null : product);
            } else {
                isCheckAmount = true;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
                return true;
            }
        }
    }

    private boolean checkAmountField(String amount, @Nullable BaseProduct product) {
        Double temp;
        try {
            // A plain number such as "150.5" parses. An expression such as "100+50" throws
            // NumberFormatException, which returns false and leaves the status text as it was.
            temp = Double.parseDouble(amount);
            if (product != null && product.getBalance() != null) {
                // Only an amount above the balance fails: with a balance of 100, an amount of
                // 150.5 shows the over-balance message, while 100 passes. A product with a null
                // balance skips this check.
                if (product.getBalance() < temp) {
                    isCheckAmount = false;
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                    tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount_more_in_the_product_card));
                    return false;
                }
            }
            isCheckAmount = true;
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
            tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
            return true;
        } catch (NumberFormatException e) {
            isCheckAmount = false;
            return false;
        }
    }

    @OnClick({R.id.btn_payment_next_step, R.id.tv_oferta, R.id.ll_amount
            , R.id.tv_change_source_product, R.id.v_source_product, R.id.ll_regular_payment
            , R.id.ic_regular_payment_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_payment_next_step:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();

                // The comment is trimmed, while the amount and template name go to the presenter
                // exactly as typed.
                getPresenter().transferRequest(
                        etTransferClientComment.getText().toString().trim(),
                        etAmountAssignment.getText().toString(),
                        etTemplateName.getText().toString()
                );
                break;
            case R.id.tv_oferta:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                try {
                    // Opens the tariff page in an external app. If no activity can handle the
                    // intent, an error dialog is shown instead.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://www.bank.example/tarify/tarify-dlya-fizicheskikh-lits/"));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    ErrorDialog dialog = ErrorDialog.newInstance(
                            FieldConverter.getString(R.string.message_error_open_browser));
                    // Both the positive and any other button only close the dialog.
                    dialog.setOnResultListener(which -> {
                        if (which == Dialog.BUTTON_POSITIVE) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getBaseActivity().getSupportFragmentManager(),
                            "ErrorDialog.TAG");
                }
                break;
            case R.id.ll_amount:
                Utils.hideKeyboard(getBaseActivity());
                // The system keyboard is always closed first. The custom one is opened and the
                // field focused only if it was hidden, and the cursor moves to the end on every
                // tap.
                if (!isShowKeyboard()) {
                    keyboard.showCustomKeyboard();
                    etAmountAssignment.requestFocus();
                }
                etAmountAssignment.setSelection(etAmountAssignment.getText().length());
                break;
            case R.id.v_source_product:
            case R.id.tv_change_source_product:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // The typed amount is passed as the minimum balance the products offered must
                // cover.
                getPresenter().openSelectProductView(getMinBalance());
                break;
            case R.id.ll_regular_payment:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                getPresenter().showRegularPaymentScreen();
                break;
            case R.id.ic_regular_payment_remove:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                getPresenter().setRegularPaymentData(null);
                break;
        }
    }

    /**
     * Returns the typed amount when it parses as a positive number, and 0.01 otherwise: "250"
     * gives 250.0, while "", "0", "-5" or "10+5" give 0.01.
     */
    private Double getMinBalance() {
        double etAmount = 0.01;
        try {
            double temp = Double.parseDouble(etAmountAssignment.getText().toString());
            if (temp > 0) {
                etAmount = Double.parseDouble(etAmountAssignment.getText().toString());
            }
        } catch (Exception ignored) {
        }
        return etAmount;
    }

    public boolean isShowKeyboard() {
        return keyboard.getVisibility() == View.VISIBLE;
    }

    public void hideCustomKeyboard() {
        keyboard.hideCustomKeyboard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For both child screens, RESULT_EXIT calls logout and RESULT_LOGOUT calls unAuthorized.
        // Any other result code, or any other request code, is ignored.
        switch (requestCode) {
            case Constants.START_CLIENT_TRANSFER_SMS_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_CLIENT_TRANSFER_SMS_SCREEN:
                        // A confirmed transfer closes this screen too, passing the template-mode
                        // flag back to the caller.
                        clientTransferSuccess();
                        break;
                }
                break;
            case Constants.START_REGULAR_PAYMENT_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_REGULAR_PAYMENT_SCREEN:
                        // A result without extras leaves the current regular-payment data
                        // unchanged.
                        if (data != null && data.getExtras() != null) {
                            RegularPaymentData regularPaymentData = data.getExtras()
                                    .getParcelable("regular_payment_data");
                            getPresenter().setRegularPaymentData(regularPaymentData);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments reach the presenter here, before the view exists. getPresenter creates and
        // attaches the presenter first if needed.
        getArgs();
    }

    @Override
    public void onFinishEvent() {
        // The presenter's destroyObject is called when the finish event fires.
        getPresenter().destroyObject();
    }

    @Override
    public void onAddClick() {
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();
        getPresenter().openSelectProductView(getMinBalance());
    }
}
