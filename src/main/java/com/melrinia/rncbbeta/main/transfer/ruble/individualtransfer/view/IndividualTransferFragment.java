/*
 * Drives a form for a ruble transfer to an individual as the view half of an MVP pair. onCreate
 * hands the fragment arguments to the presenter. onViewCreated installs the amount-keyboard
 * listeners and then starts the presenter, which calls back initView to build the dynamic field
 * list and initProductData to show the source product. Each amount edit asks the presenter to
 * re-check the amount, and the view's checkAmount validates the text against the product and
 * records the verdict in isCheckAmount. QR scan, SMS confirmation and regular-payment screens are
 * started with request codes, and their results are routed back to the presenter in
 * onActivityResult.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.view;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.qr.QrCategory;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.main.qr.qrscan.view.QrScanActivity;
import com.melrinia.rncbbeta.main.regular.payment.view.RegularPaymentActivity;
import com.melrinia.rncbbeta.main.selectproductnew.view.SelectProductNewDialog;
import com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.IIndividualTransferContract;
import com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.presenter.IndividualTransferPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view.RurTransferSmsActivity;
import com.melrinia.rncbbeta.permissions.Permission;
import com.melrinia.rncbbeta.permissions.PermissionListener;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductViewNew;
import com.melrinia.rncbbeta.view.transferfield.BaseField;
import com.melrinia.rncbbeta.view.transferfield.InputField;
import com.melrinia.rncbbeta.view.transferfield.MultilineInputField;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.inject.Inject;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implements AddProductListener so that the add action of the source product view lands in
 * onAddClick.
 */
public class IndividualTransferFragment extends BaseMvpFragment implements IIndividualTransferContract.View,
        SourceProductViewNew.AddProductListener {

    /**
     * Injected in injectDependencies; after tearDown clears it, getPresenter builds a plain
     * IndividualTransferPresenter instead.
     */
    @Inject
    IIndividualTransferContract.Presenter presenter;
    @BindView(R.id.iv_clear_amount)
    ImageView ivClearAmount;
    @BindView(R.id.tv_period_title)
    TextView tvPeriodTitle;
    @BindView(R.id.tv_product_error)
    TextView tvProductError;
    @BindView(R.id.tv_regular_payment_period)
    TextView tvRegularPaymentPeriod;
    @BindView(R.id.ic_regular_payment_remove)
    ImageView icRegularPaymentRemove;
    @BindView(R.id.rl_select_regular_payment_title)
    RelativeLayout rlSelectRegularPaymentTitle;
    @BindView(R.id.rl_select_regular_payment_content)
    RelativeLayout rlSelectRegularPaymentContent;
    @BindView(R.id.tv_payment_regular)
    TextView tvPaymentRegular;
    @BindView(R.id.iv_payment_regular_icon)
    ImageView ivPaymentRegularIcon;
    @BindView(R.id.iv_payment_regular_icon_2)
    ImageView ivPaymentRegularIcon2;
    @BindView(R.id.rl_select_regular_payment)
    RelativeLayout rlSelectRegularPayment;
    @BindView(R.id.ll_regular_payment)
    LinearLayout llRegularPayment;
    @BindView(R.id.btn_payment_next_step)
    Button btnPaymentNextStep;
    @BindView(R.id.tv_oferta)
    TextView tvOferta;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.ll_fields)
    LinearLayout llFields;
    @BindView(R.id.tv_change_source_product)
    TextView tvChangeSourceProduct;
    @BindView(R.id.v_source_product)
    SourceProductViewNew vSourceProduct;
    @BindView(R.id.tv_payment_amount_title)
    TextView tvPaymentAmountTitle;
    @BindView(R.id.tv_amount_status)
    TextView tvAmountStatus;
    @BindView(R.id.et_amount_assignment)
    AppCompatEditText etAmountAssignment;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.rl_amount_assignment)
    RelativeLayout rlAmountAssignment;
    @BindView(R.id.tv_add_amount_50)
    TextView tvAddAmount50;
    @BindView(R.id.tv_add_amount_100)
    TextView tvAddAmount100;
    @BindView(R.id.tv_currency_assignment)
    TextView tvCurrencyAssignment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.keyboard)
    CustomKeyboard keyboard;
    @BindView(R.id.sv_individual_transfer_container)
    NestedScrollView svIndividualTransferContainer;
    /**
     * Stays null until onCreateOptionsMenu runs, so enableQrScan has no effect before the menu
     * exists.
     */
    private MenuItem qrItem;

    /**
     * Matches only strings made entirely of zeros, e.g. "0" or "000", but not "", "0.5" or "10".
     */
    private Pattern pattern = Pattern.compile("^[0]+$");

    /**
     * Assigned in initView when the BIC info view is inflated; while null, showBicExtraInfo does
     * nothing.
     */
    private ExpandableLayout elBicExtraInfo;

    /**
     * Keyboard kinds passed to the field views: KEYBOARD_NUM for account and BIC, KEYBOARD_TEXT
     * for template name, purpose and recipient name.
     */
    public static final String KEYBOARD_NUM = "num";
    public static final String KEYBOARD_TEXT = "text";

    /**
     * Argument keys read by getArgs; transferSuccess also reads CREATE_TEMPLATE_MODE again when
     * the screen finishes.
     */
    public static final String RUBLE_TYPE_CONTENT = "IndividualTransferFragment.RUBLE_TYPE_CONTENT";
    public static final String SOURCE_PRODUCT = "IndividualTransferFragment.SOURCE_PRODUCT";
    public static final String CREATE_TEMPLATE_MODE = "IndividualTransferFragment.CREATE_TEMPLATE_MODE";
    public static final String TEMPLATE_NAME = "IndividualTransferFragment.TEMPLATE_NAME";
    /**
     * Holds the result of the most recent amount validation; the calculator error listener reads
     * it to decide whether the neutral hint may be restored.
     */
    private boolean isCheckAmount = false;

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_individual_transfer;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    /**
     * getPresenter creates and attaches a presenter when needed, so the view is bound before the
     * base class starts using it.
     */
    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    /**
     * Detaches the view and drops the reference; any later getPresenter call creates a fresh
     * presenter with new and attaches this fragment to it.
     */
    @Override
    protected void tearDown() {
        if (presenter != null)
            presenter.detachView();
        presenter = null;
    }

    /**
     * Forwards the type content, source product, template flag and template name to the presenter;
     * absent keys arrive as null or false, and nothing is forwarded when the fragment has no
     * arguments bundle at all.
     */
    private void getArgs() {
        if (getArguments() != null)
            getPresenter().setArguments(getArguments().getParcelable(RUBLE_TYPE_CONTENT),
                    getArguments().getParcelable(SOURCE_PRODUCT),
                    getArguments().getBoolean(CREATE_TEMPLATE_MODE),
                    getArguments().getString(TEMPLATE_NAME));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called, which adds the QR scan action.
        setHasOptionsMenu(true);
        // The arguments reach the presenter before any view exists, so they are already set when
        // onViewCreated starts the presenter.
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners go on before the presenter starts, so any amount the presenter puts in the
        // field already passes through the text watchers below.
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }


    /**
     * Lazily creates the presenter and attaches this view on every call, so callers always get a
     * bound presenter even after tearDown.
     */
    private IIndividualTransferContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new IndividualTransferPresenter();
        }
        if (!presenter.isViewAttached())
            presenter.attachView(this);
        return presenter;
    }

    /**
     * Wires the custom calculator keyboard to the amount field, filters and watches the amount
     * text, and subscribes to the source product view.
     */
    private void setListeners() {
        keyboard.setEditableField(getActivity(), etAmountAssignment);
        keyboard.setOnShowKeyboardListener(new CustomKeyboard.OnShowKeyboardListener() {
            @Override
            public void onShowKeyboard() {
                if (svIndividualTransferContainer != null) {
                    // Leave room at the bottom for the custom keyboard
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Converts 290 dp to pixels for the bottom margin, e.g. 290 * 2.0 density =
                    // 580 px, so the scroll content stays above the keyboard.
                    params.setMargins(0, 0, 0, Math.round((290 * getContext().getResources().getDisplayMetrics().density)));
                    svIndividualTransferContainer.setLayoutParams(params);
                }
            }

            @Override
            public void onHideKeyboard() {
                if (svIndividualTransferContainer != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Removing the margin lets the scroll view take the full height again once the
                    // keyboard is gone.
                    params.setMargins(0, 0, 0, 0);
                    svIndividualTransferContainer.setLayoutParams(params);
                }
            }
        });
        // An error from the keyboard's calculation is shown in coral. On success, the neutral hint
        // is restored only if the last validation passed, so a balance error set by
        // checkAmountField is not overwritten.
        keyboard.setOnErrorCalculateListener((str, isError) -> {
            if (tvAmountStatus != null) {
                if (isError) {
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                    tvAmountStatus.setText(str);
                } else {
                    if(isCheckAmount) {
                        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                        tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
                    }
                }
            }
        });
        // The accepted set lets the calculator keyboard enter expressions such as "100+50/2";
        // getAcceptedChars replaces the default digit-only set of DigitsKeyListener.
        etAmountAssignment.setFilters(new InputFilter[]{
                new DigitsKeyListener(Boolean.FALSE, Boolean.FALSE) {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        return super.filter(source, start, end, dest, dstart, dend);
                    }

                    @Override
                    protected char[] getAcceptedChars() {
                        return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', '+', '-', '*', '/'};
                    }
                }
        });
        etAmountAssignment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the non-strict check on every keystroke, so an empty field is not reported
                // as an error while the user is typing.
                getPresenter().checkAmount(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clear input that consists only of several zeros
                if (pattern.matcher(etAmountAssignment.getText().toString()).matches()) {
                    // A single "0" is kept so input like "0.5" can be typed, while "00" or "000"
                    // is cleared. The empty text that results does not match the pattern, so the
                    // watcher does not loop.
                    if(etAmountAssignment.getText().toString().length() > 1)
                        etAmountAssignment.setText("");
                }
            }
        });
        // Clicks on the add action of the source product view arrive in onAddClick.
        vSourceProduct.setAddProductListener(this);
    }

    @Override
    public void onFinishEvent() {
        // Lets the presenter release its objects when the host signals the end of the screen.
        getPresenter().destroyObject();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.qr_menu, menu);
        qrItem = menu.findItem(R.id.action_qr);
        qrItem.setIcon(FieldConverter.getDrawable(R.drawable.ic_qr_line));
        // The QR action is visible as soon as the menu is built; enableQrScan(false) can hide it
        // later.
        enableQrScan(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull android.view.MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_qr:
                // Runtime camera permission exists only from API 23; on older versions the
                // permission is granted at install, so the scanner opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Asks for the camera permission. If it is granted the scanner opens; if
                        // it is denied the user only sees a toast and no scan starts.
                        Permission.with(resolveContext())
                                .setPermissions(Manifest.permission.CAMERA)
                                .setPermissionListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        showQrScanScreen();
                                    }

                                    @Override
                                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                        Toast.makeText(resolveContext(), FieldConverter.getString(R.string.permission_need), Toast.LENGTH_SHORT).show();
                                    }
                                }).check();
                    } else {
                        showQrScanScreen();

                    }
                } else {
                    showQrScanScreen();

                }
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Passes the scanner a QrCategory of type 3 under its category key; the scan result returns in
     * onActivityResult under START_QR_SCAN_SCREEN.
     */
    private void showQrScanScreen() {
        QrCategory category = new QrCategory();
        category.setType(3);
        Bundle bundle = new Bundle();
        bundle.putParcelable("QrScanActivity.QR_CATEGORY", category);
        getScreenCreator().startActivity(
                this, this.getBaseActivity(),
                QrScanActivity.class,
                bundle,
                Constants.START_QR_SCAN_SCREEN);
    }

    /**
     * Ignored until the menu has been inflated, since qrItem is null before then.
     */
    public void enableQrScan(boolean isEnable) {
        if(qrItem != null) {
            if (isEnable) {
                qrItem.setVisible(true);
            } else {
                qrItem.setVisible(false);
            }
        }
    }

    /**
     * For every request code, RESULT_EXIT logs out and RESULT_LOGOUT runs unAuthorized. Any other
     * result code, such as a cancelled screen, is ignored, and results that carry no extras are
     * dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constants.START_QR_SCAN_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_QR_SCAN_SCREEN:
                        if (data != null && data.getExtras() != null) {
                            QrScanResult qrScanResult = data.getExtras().getParcelable("result_qr_scan");
                            // The presenter decides how the scanned data fills the form.
                            getPresenter().setQrScanResult(qrScanResult);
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
            case Constants.START_RUR_TRANSFER_SMS_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_RUR_TRANSFER_SMS_SCREEN:
                        // A confirmed SMS step ends this screen with a success result via
                        // transferSuccess.
                        transferSuccess();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_REGULAR_PAYMENT_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_REGULAR_PAYMENT_SCREEN:
                        if (data != null && data.getExtras() != null) {
                            RegularPaymentData regularPaymentData = data.getExtras().getParcelable("regular_payment_data");
                            // Hands the chosen schedule to the presenter, which is expected to
                            // call back showRegularPaymentData.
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
    protected void onRetry2() {

    }

    /**
     * Checks a numeric amount against the limit of the source product, then against the one-ruble
     * minimum in checkRubleAmount. An Account with a partial-payment amount is limited by that
     * amount. Any other product with a known balance is limited by the balance. A null product or
     * an unknown balance gets only the minimum check. Example: a partial-payment limit of 5000 and
     * input "6000" shows the limit error and returns false.
     */
    private boolean checkAmountField(String amount, BaseProduct productData) {
        try {
            // Text that does not parse, such as a calculator expression "100+50", throws
            // NumberFormatException; the catch below returns false and leaves the status text as
            // it was.
            Double amountDouble = Double.parseDouble(amount);
            if (productData instanceof Account && ((Account) productData).getPartialPaymentAmount() != null) {
                // For deposit type id 1825102, the partial-payment limit is not applied and the
                // balance is checked instead.
                if (((Account) productData).getDepositTypeId() != 1825102) {
                    if (((Account) productData).getPartialPaymentAmount() < amountDouble) {
                        isCheckAmount = false;
                        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                        tvAmountStatus.setText(String.format(FieldConverter.getString(R.string.payment_amount_percents_error), ((Account) productData).getPartialPaymentAmount()) + " " + FieldConverter.getCurrency(productData.getCurrencyCode()));
                        return false;
                    } else {
                        return checkRubleAmount(amountDouble);
                    }
                } else {
                    // For this deposit type the whole balance may be spent
                    if (productData.getBalance() != null && productData.getBalance() < amountDouble) {
                        isCheckAmount = false;
                        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                        tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount_more_in_the_product));
                        return false;
                    } else {
                        return checkRubleAmount(amountDouble);
                    }
                }
            } else if (productData != null && productData.getBalance() != null) {
                if (productData.getBalance() < amountDouble) {
                    isCheckAmount = false;
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                    tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount_more_in_the_product_card));
                    return false;
                } else {
                    return checkRubleAmount(amountDouble);
                }
            } else {
                // Reached when no product is given (as in error checking) or its balance is null,
                // so only the minimum applies.
                return checkRubleAmount(amountDouble);
            }
        } catch (NumberFormatException e) {
            isCheckAmount = false;
            return false;
        }
    }

    /**
     * Enforces a minimum of 1, e.g. 0.99 fails and 1.00 passes. It also sets isCheckAmount and the
     * status line, because callers return its result directly.
     */
    private boolean checkRubleAmount(Double amount) {
        if (amount >= 1) {
            isCheckAmount = true;
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
            tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
            return true;
        } else {
            isCheckAmount = false;
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
            // The currency shown in the minimum-amount message comes from
            // FieldConverter.getCurrency with a null code.
            tvAmountStatus.setText(String.format(FieldConverter.getString(R.string.payment_amount_smaller_with_one), FieldConverter.getCurrency(null)));
            return false;
        }
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // Shows the source product view again, since startLoading and both errorLoading variants
        // hide it.
        vSourceProduct.setVisibility(View.VISIBLE);
    }

    /**
     * isStrict matters only for an empty field: strict mode reports "empty" as an error, while
     * non-strict mode treats empty as valid and shows the neutral hint. With isErrorChecking, the
     * product is replaced by null, so only the numeric parse and the one-ruble minimum are
     * checked.
     */
    @Override
    public boolean checkAmount(BaseProduct productData, boolean isStrict, boolean isErrorChecking) {
        if (isStrict) {
            String amount = etAmountAssignment.getText().toString();
            if (!amount.isEmpty()) {
                return checkAmountField(amount, isErrorChecking ? null : productData);
            } else {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount_empty));
                return false;
            }
        } else {
            String amount = etAmountAssignment.getText().toString();
            if (!amount.isEmpty()) {
                return checkAmountField(amount, isErrorChecking ? null : productData);
            } else {
                isCheckAmount = true;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
                return true;
            }
        }
    }

    /**
     * position is a child index in llFields as registered through addField, and -1 means the field
     * is absent. Registered indexes point at BaseField views; the BIC info view added after the
     * BIC field has no registered index.
     */
    @Override
    public BaseField getBaseFieldByKey(int position) {
        if (llFields != null && llFields.getChildCount() > 0 && position != -1)
            return (BaseField) llFields.getChildAt(position);
        return null;
    }

    @Override
    public void onAddClick() {
        // Both the system keyboard and the custom keyboard are closed before the product picker
        // opens.
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();
        getPresenter().openSelectProductView();
    }

    @Override
    public void showProductEmptyError(boolean isError) {
        if (isError)
            tvProductError.setVisibility(View.VISIBLE);
        else
            tvProductError.setVisibility(View.GONE);
    }

    /**
     * Expands the panel when either value is non-empty and shows each header and value pair
     * independently. For example, a bank name with an empty correspondent account shows only the
     * bank name rows. When both values are empty, the panel collapses.
     */
    @Override
    public void showBicExtraInfo(String bankName, String corAccount) {
        if (elBicExtraInfo != null) {
            if ((bankName != null && !bankName.isEmpty()) || (corAccount != null && !corAccount.isEmpty())) {
                TextView tvViewBicExtraInfoBankNameHeader = elBicExtraInfo.findViewById(R.id.tv_view_bic_extra_info_bank_name_header);
                TextView tvViewBicExtraInfoBankName = elBicExtraInfo.findViewById(R.id.tv_view_bic_extra_info_bank_name);
                TextView tvViewBicExtraInfoCorAcHeader = elBicExtraInfo.findViewById(R.id.tv_view_bic_extra_info_cor_ac_header);
                TextView tvViewBicExtraInfoCorAc = elBicExtraInfo.findViewById(R.id.tv_view_bic_extra_info_cor_ac);
                if (bankName != null && !bankName.isEmpty()) {
                    tvViewBicExtraInfoBankNameHeader.setVisibility(View.VISIBLE);
                    tvViewBicExtraInfoBankName.setVisibility(View.VISIBLE);
                    tvViewBicExtraInfoBankName.setText(bankName);
                } else {
                    tvViewBicExtraInfoBankNameHeader.setVisibility(View.GONE);
                    tvViewBicExtraInfoBankName.setVisibility(View.GONE);
                }
                if (corAccount != null && !corAccount.isEmpty()) {
                    tvViewBicExtraInfoCorAcHeader.setVisibility(View.VISIBLE);
                    tvViewBicExtraInfoCorAc.setVisibility(View.VISIBLE);
                    tvViewBicExtraInfoCorAc.setText(corAccount);
                } else {
                    tvViewBicExtraInfoCorAcHeader.setVisibility(View.GONE);
                    tvViewBicExtraInfoCorAc.setVisibility(View.GONE);
                }
                elBicExtraInfo.expand(true);
            } else {
                elBicExtraInfo.collapse(true);
            }
        }
    }


    @OnClick({R.id.btn_payment_next_step,
            R.id.tv_oferta,
            R.id.tv_change_source_product,
            R.id.ll_amount,
            R.id.ll_regular_payment,
            R.id.v_source_product,
            R.id.ic_regular_payment_remove})
    public void onViewClicked(View v) {
        // Each branch hides both keyboards first, except the amount row, which opens the custom
        // keyboard instead.
        switch (v.getId()) {
            case R.id.btn_payment_next_step:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // The presenter validates the remaining fields first; values are collected only
                // when that check passes.
                if (getPresenter().checkOtherField()) {
                    getPresenter().getValues();
                }
                break;
            case R.id.tv_oferta:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // Opens the offer link in an external app. When no app can handle ACTION_VIEW, an
                // error dialog is shown, and either of its buttons simply dismisses it.
                try {
                    String url = "https://www.bank.example/tarify/tarify-dlya-fizicheskikh-lits/";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ErrorDialog dialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
                    dialog.setOnResultListener(which -> {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;
                            default:
                                dialog.dismiss();
                                break;
                        }
                    });
                    dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
                }
                break;
            case R.id.v_source_product:
            case R.id.tv_change_source_product:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                getPresenter().openSelectProductView();
                break;
            case R.id.ll_amount:
                Utils.hideKeyboard(getBaseActivity());
                // Only the system keyboard is hidden here. The custom keyboard is opened if it is
                // not already visible, and the cursor is then moved to the end of the amount.
                if (!isShowKeyboard()) {
                    keyboard.showCustomKeyboard();
                    etAmountAssignment.requestFocus();
                }
                etAmountAssignment.setSelection(etAmountAssignment.getText().length());
                break;
            case R.id.ll_regular_payment:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                getPresenter().showRegularPaymentScreen();
                break;
            case R.id.ic_regular_payment_remove:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // Clearing the schedule goes through the presenter, just as a schedule returned
                // from RegularPaymentActivity does.
                getPresenter().setRegularPaymentData(null);
                break;
        }
    }

    public void hideCustomKeyboard() {
        keyboard.hideCustomKeyboard();
    }

    /**
     * Treats the custom keyboard as shown whenever its view is VISIBLE.
     */
    public boolean isShowKeyboard() {
        return keyboard.getVisibility() == View.VISIBLE;
    }

    /**
     * Finishes the host activity with RESULT_INDIVIDUAL_TRANSFER_SCREEN and echoes the
     * template-mode flag, so the caller can tell a saved template from a completed transfer.
     */
    @Override
    public void transferSuccess() {
        Intent intent = new Intent();
        intent.putExtra("create_template_mode_data", getArguments().getBoolean(CREATE_TEMPLATE_MODE));
        getBaseActivity().setResult(Constants.RESULT_INDIVIDUAL_TRANSFER_SCREEN, intent);
        getBaseActivity().finish();
    }

    /**
     * Lets the presenter set the amount status directly. isCheckAmount is updated as well, so the
     * keyboard error listener restores the hint only after a success.
     */
    @Override
    public void errorAmount(boolean isError, String errorMessage) {
        if (isError) {
            isCheckAmount = false;
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
            tvAmountStatus.setText(errorMessage);
        } else {
            isCheckAmount = true;
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
            tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
        }
    }

    /**
     * A null schedule brings back the selectable title row and clears the period text. Otherwise,
     * the period from the selected date to the end date is shown in dd.MM.yyyy format. The end
     * date is derived by formatDateWithMonthPeriod from the selected date and the repeat count.
     */
    @Override
    public void showRegularPaymentData(RegularPaymentData regularPaymentData) {
        if (regularPaymentData == null) {
            rlSelectRegularPaymentContent.setVisibility(View.GONE);
            rlSelectRegularPaymentTitle.setVisibility(View.VISIBLE);
            tvRegularPaymentPeriod.setText("");
        } else {
            rlSelectRegularPaymentTitle.setVisibility(View.GONE);
            rlSelectRegularPaymentContent.setVisibility(View.VISIBLE);
            tvRegularPaymentPeriod.setText(String.format(FieldConverter.getString(R.string.regular_payment_period_text),
                    DateTimeUtils.formatWithPattern(regularPaymentData.getSelectData(), "dd.MM.yyyy"),
                    DateTimeUtils.formatWithPattern(DateTimeUtils.formatDateWithMonthPeriod(regularPaymentData.getSelectData(),
                            regularPaymentData.getRepeatCount()), "dd.MM.yyyy")));
        }
    }

    @Override
    public String getAmount() {
        return etAmountAssignment.getText().toString();
    }

    @Override
    public void setAmount(String amount) {
        etAmountAssignment.setText(amount);
    }

    @Override
    public String getFragmentTag() {
        return IndividualTransferFragment.class.getName();
    }

    /**
     * Rebuilds the form from scratch. Views and presenter registrations are cleared together so
     * that registered indexes match child positions in llFields. Each field takes its value from
     * the saved instance state when restoreState is true, and from the presenter's values
     * otherwise.
     */
    @Override
    public void initView(boolean restoreState, boolean createTemplateMode, String value) {
        llFields.removeAllViews();
        getPresenter().removeAllFields();
        int index = 0;
        // The template name field appears in template-creation mode or when a fixed name is
        // supplied; a supplied name is written in and the field is locked.
        if (createTemplateMode || value != null) {
            BaseField etTemplateName = new InputField(getBaseActivity(),
                    FieldConverter.getString(R.string.template_name),
                    KEYBOARD_TEXT,
                    50,
                    true,
                    "TEMPLATE_NAME", !restoreState ? getPresenter().getValueByKey("TEMPLATE_NAME") : getPresenter().getSaveInstanceStateValue("TEMPLATE_NAME"));
            // Registration order must match the order of addView calls, because getBaseFieldByKey
            // uses the registered index as the child position.
            getPresenter().addField("TEMPLATE_NAME", index++);
            llFields.addView(etTemplateName);
            if (value != null) {
                ((InputField) etTemplateName).setTextToEnd(value);
                etTemplateName.setEnabled(false);
            }
            // Template mode turns the main button into a save action and hides the offer link and
            // the regular-payment option.
            if (createTemplateMode) {
                btnPaymentNextStep.setText(FieldConverter.getString(R.string.template_save));
                tvOferta.setVisibility(View.GONE);
                llRegularPayment.setVisibility(View.GONE);
            }
        }
        BaseField etPaymentDetails = new MultilineInputField(getBaseActivity(),
                FieldConverter.getString(R.string.transfer_purpose),
                KEYBOARD_TEXT,
                210,
                true,
                "PAYMENT_DETAILS", !restoreState ? getPresenter().getValueByKey("PAYMENT_DETAILS") : getPresenter().getSaveInstanceStateValue("PAYMENT_DETAILS"));
        getPresenter().addField("PAYMENT_DETAILS", index++);
        llFields.addView(etPaymentDetails);
        BaseField etRecipientName = new InputField(getBaseActivity(),
                FieldConverter.getString(R.string.transfer_FIO),
                KEYBOARD_TEXT,
                160,
                true,
                "RCPT_NAME", !restoreState ? getPresenter().getValueByKey("RCPT_NAME") : getPresenter().getSaveInstanceStateValue("RCPT_NAME"));
        getPresenter().addField("RCPT_NAME", index++);
        llFields.addView(etRecipientName);
        // Maximum length 24 fits the mask below: 5+3+1+4+7 = 20 digits plus 4 separating spaces.
        BaseField etRecipientAccount = new InputField(getBaseActivity(),
                FieldConverter.getString(R.string.transfer_account),
                KEYBOARD_NUM,
                24,
                true,
                "RCPT_ACCOUNT", !restoreState ? getPresenter().getValueByKey("RCPT_ACCOUNT") : getPresenter().getSaveInstanceStateValue("RCPT_ACCOUNT"));
        ((InputField) etRecipientAccount).getEtValue().setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
        // The mask groups account digits as "12345 678 9 0123 4567890" while the user types; its
        // value callback is left empty, so the presenter reads the formatted text from the field.
        MaskedTextChangedListener numberMask = new MaskedTextChangedListener(
                "[00000] [000] [0] [0000] [0000000]",
                true,
                ((InputField) etRecipientAccount).getEtValue(), null, new MaskedTextChangedListener.ValueListener() {
            @Override
            public void onTextChanged(boolean maskFilled, @NonNull final String value) {
            }
        });
        ((InputField) etRecipientAccount).getEtValue().addTextChangedListener(numberMask);
        getPresenter().addField("RCPT_ACCOUNT", index++);
        llFields.addView(etRecipientAccount);
        InputField etRecipientBic = new InputField(getBaseActivity(),
                FieldConverter.getString(R.string.transfer_BIC),
                KEYBOARD_NUM,
                9,
                true,
                "RCPT_BANK_BIC", !restoreState ? getPresenter().getValueByKey("RCPT_BANK_BIC") : getPresenter().getSaveInstanceStateValue("RCPT_BANK_BIC"));
        // The BIC is the last registered field, so index is not incremented after it.
        getPresenter().addField("RCPT_BANK_BIC", index);
        // The info panel is inflated without a parent and added right after the BIC field; it
        // starts collapsed until bank details arrive through showBicExtraInfo.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_bic_extra_info, null);
        elBicExtraInfo = view.findViewById(R.id.el_view_bic_extra_info_bank_name_container);
        if (elBicExtraInfo.isExpanded())
            elBicExtraInfo.collapse();
        etRecipientBic.getEtValue().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Load bank details once a full BIC is entered
                if (s.length() == 9) {
                    // Details are requested only for a full nine-character BIC, matching the
                    // field's limit of 9. Any shorter input collapses the panel again.
                    getPresenter().getBicExtraInfo(s.toString());
                } else {
                    elBicExtraInfo.collapse(true);
                }
            }
        });
        llFields.addView(etRecipientBic);
        llFields.addView(view);
        String textOferta = FieldConverter.getString(R.string.payment_oferta);
        SpannableString spannableString = new SpannableString(textOferta);
        // Underlines and tints only the last 14 characters of the offer text; the string resource
        // must be at least 14 characters long, or setSpan throws.
        spannableString.setSpan(new UnderlineSpan(), spannableString.length() - 14, spannableString.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(FieldConverter.getColor(R.color.tealishFour)), spannableString.length() - 14, spannableString.length(), 0);
        tvOferta.setText(spannableString);
        // Runs after every field has been created and registered, so the presenter can fill any of
        // them.
        getPresenter().fillTransferField();
    }

    /**
     * Collects the saved props of BaseField children only, which skips the BIC info view and any
     * field that returns no prop; the presenter's saveInstanceState is the caller in this flow.
     */
    @Override
    public ArrayList<Prop> getAllSaveStateFields() {
        ArrayList<Prop> props = new ArrayList<>();
        if (llFields != null && llFields.getChildCount() > 0) {
            for (int i = 0; i < llFields.getChildCount(); i++)
                if (llFields.getChildAt(i) instanceof BaseField) {
                    BaseField baseField = (BaseField) llFields.getChildAt(i);
                    if (baseField != null) {
                        Prop prop = baseField.getSaveInstanceStateProp();
                        if (prop != null)
                            props.add(prop);
                    }
                }
        }
        return props;
    }

    @Override
    public void changeStateButton(boolean isEnabled) {
        if (isEnabled)
            btnPaymentNextStep.setEnabled(true);
        else
            btnPaymentNextStep.setEnabled(false);
    }

    @Override
    public void initProductData(BaseProduct productData) {
        // The change link is shown only when a product is set. The view receives the product as an
        // Account or as a Card, and the other argument is null.
        tvChangeSourceProduct.setVisibility(productData != null ? View.VISIBLE : View.GONE);
        vSourceProduct.initProductData((productData instanceof Account) ? (Account) productData : null, (productData instanceof Card) ? (Card) productData : null, null);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Hidden during loading and shown again by completeLoading.
        vSourceProduct.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        vSourceProduct.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException ex) {
        super.errorLoading(ex);
        vSourceProduct.setVisibility(View.GONE);
    }

    /**
     * The SMS confirmation screen reports back under START_RUR_TRANSFER_SMS_SCREEN, where a
     * success result leads to transferSuccess.
     */
    @Override
    public void openConfirmScreen(SaveRurTransferDocumentResponse transferDocumentResponse) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TransferOwnAccountSmsActivity.RUR_TRANSFER_DOCUMENT", transferDocumentResponse);
        getScreenCreator().startActivity(
                this, this.getBaseActivity(),
                RurTransferSmsActivity.class,
                bundle,
                Constants.START_RUR_TRANSFER_SMS_SCREEN);
    }

    @Override
    public void openRegularPaymentScreen(RegularPaymentData regularPaymentData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("RegularPaymentActivity.REGULAR_PAYMENT_DATA", regularPaymentData);
        // The edited schedule returns under START_REGULAR_PAYMENT_SCREEN and is passed back to the
        // presenter.
        getScreenCreator().startActivity(
                this, this.getBaseActivity(),
                RegularPaymentActivity.class,
                bundle,
                Constants.START_REGULAR_PAYMENT_SCREEN);
    }

    @Override
    public void showSelectProductView(BaseProduct baseProduct) {
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();
        // The picker gets the entered amount if it parses to a positive number. Otherwise it gets
        // 0.01: for example "150" gives 150, while "", "0" or "10+5" give 0.01.
        double productAmount = 0.01;
        try {
            productAmount = Double.parseDouble(etAmountAssignment.getText().toString()) > 0 ? Double.parseDouble(etAmountAssignment.getText().toString()) : 0.01;
        } catch (Exception ex) {

        }
        SelectProductNewDialog selectProductDialog = SelectProductNewDialog.newInstance(baseProduct, false, true, true, false, productAmount, false);
        // The chosen product goes to the presenter, which decides what to show next.
        selectProductDialog.setBaseProductListener(baseProduct1 -> getPresenter().setSelectedProduct(baseProduct1));
        selectProductDialog.show(getBaseActivity().getSupportFragmentManager(), "SelectProductNewDialog.TAG");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState before the base class saves, so both end up
        // in the same bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
