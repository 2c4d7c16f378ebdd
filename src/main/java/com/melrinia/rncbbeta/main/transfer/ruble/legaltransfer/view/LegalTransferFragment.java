/*
 * Runs a ruble payment form for a recipient given by the keys RCPT_NAME, RCPT_INN, RCPT_ACCOUNT,
 * RCPT_BANK_BIC, RCPT_KPP and PAYMENT_DETAILS, acting as a passive MVP view. Lifecycle calls and
 * clicks go to the presenter, and the presenter calls back through the ILegalTransferContract.View
 * methods to fill fields, report amount errors, toggle the next button and open the confirmation,
 * regular-payment and QR screens. Arguments read in onCreate configure the presenter before
 * onViewCreated lets it restore state and wire listeners. initView registers each field key with
 * the presenter at its child index in llFields, and getBaseFieldByKey and getAllSaveStateFields
 * read those children back by the same index. Results from the launched screens return through
 * onActivityResult.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.view;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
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
import com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.ILegalTransferContract;
import com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.presenter.LegalTransferPresenter;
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
 * Besides the contract view, it listens for the add-product tap of the source product widget,
 * which opens the same product picker as tapping the product itself.
 */
public class LegalTransferFragment extends BaseMvpFragment implements ILegalTransferContract.View, SourceProductViewNew.AddProductListener {

    @BindView(R.id.sv_legal_transfer_container)
    NestedScrollView svLegalTransferContainer;
    @BindView(R.id.v_source_product)
    SourceProductViewNew vSourceProduct;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_amount_assignment)
    AppCompatEditText etAmountAssignment;
    @BindView(R.id.tv_change_source_product)
    TextView tvChangeSourceProduct;
    @BindView(R.id.tv_amount_status)
    TextView tvAmountStatus;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.iv_payment_regular_icon)
    ImageView ivPaymentRegularIcon;
    @BindView(R.id.iv_payment_regular_icon_2)
    ImageView ivPaymentRegularIcon2;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.tv_period_title)
    TextView tvPeriodTitle;
    @BindView(R.id.tv_regular_payment_period)
    TextView tvRegularPaymentPeriod;
    @BindView(R.id.ic_regular_payment_remove)
    ImageView icRegularPaymentRemove;
    @BindView(R.id.tv_payment_regular)
    TextView tvPaymentRegular;
    @BindView(R.id.rl_select_regular_payment_content)
    RelativeLayout rlSelectRegularPaymentContent;
    @BindView(R.id.rl_select_regular_payment_title)
    RelativeLayout rlSelectRegularPaymentTitle;
    @BindView(R.id.rl_select_regular_payment)
    RelativeLayout rlSelectRegularPayment;
    @BindView(R.id.ll_regular_payment)
    LinearLayout llRegularPayment;
    @BindView(R.id.cb_nds)
    AppCompatCheckBox cbNds;
    @BindView(R.id.tv_nds)
    TextView tvNds;
    @BindView(R.id.et_nds)
    EditText etNds;
    @BindView(R.id.tv_persent)
    TextView tvPersent;
    @BindView(R.id.tv_add_nds)
    TextView tvAddNds;
    @BindView(R.id.el_nds)
    ExpandableLayout elNds;
    @BindView(R.id.ll_fields)
    LinearLayout llFields;
    @BindView(R.id.tv_oferta)
    TextView tvOferta;
    @BindView(R.id.btn_payment_next_step)
    Button btnPaymentNextStep;
    @BindView(R.id.rl_amount_assignment)
    RelativeLayout rlAmountAssignment;
    @BindView(R.id.tv_product_error)
    TextView tvProductError;
    @BindView(R.id.tv_currency_assignment)
    TextView tvCurrencyAssignment;
    @BindView(R.id.tv_payment_amount_title)
    TextView tvPaymentAmountTitle;
    @BindView(R.id.keyboard)
    CustomKeyboard keyboard;
    @BindView(R.id.iv_clear_amount)
    ImageView ivClearAmount;
    @BindView(R.id.tv_add_amount_50)
    TextView tvAddAmount50;
    @BindView(R.id.tv_add_amount_100)
    TextView tvAddAmount100;

    /**
     * Filled by injectDependencies, but getPresenter also builds one lazily, so code here reaches
     * it through getPresenter rather than this field.
     */
    @Inject
    ILegalTransferContract.Presenter presenter;
    /**
     * Holds the expandable bank-info block inflated by initView; it stays null until initView
     * runs, which is why showBicExtraInfo checks it first.
     */
    private ExpandableLayout elBicExtraInfo;

    /**
     * Argument keys read by getArgs and passed to the presenter; CREATE_TEMPLATE_MODE is read
     * again in transferSuccess to report the mode back to the caller.
     */
    public static final String RUBLE_TYPE_CONTENT = "LegalTransferFragment.RUBLE_TYPE_CONTENT";
    public static final String SOURCE_PRODUCT = "LegalTransferFragment.SOURCE_PRODUCT";
    public static final String CREATE_TEMPLATE_MODE = "LegalTransferFragment.CREATE_TEMPLATE_MODE";
    public static final String TEMPLATE_NAME = "LegalTransferFragment.TEMPLATE_NAME";

    /**
     * Matches text made only of zeros, such as "0" or "000"; used to stop the amount field from
     * holding several leading zeros.
     */
    private Pattern pattern = Pattern.compile("^[0]+$");

    /**
     * True when the last amount check passed. The keyboard's calculation callback uses it to
     * decide whether clearing an error should restore the neutral label.
     */
    private boolean isCheckAmount = false;

    /**
     * Set when the options menu is inflated; it stays null until then, so enableQrScan ignores
     * calls made before the menu exists.
     */
    private MenuItem qrItem;

    /**
     * Keyboard type values passed to each InputField built in initView: numeric for INN, account,
     * BIC and KPP, text for names and details.
     */
    public static final String KEYBOARD_NUM = "num";
    public static final String KEYBOARD_TEXT = "text";

    public LegalTransferFragment() {
    }

    /**
     * Runs from onCreate, before the view exists, so the presenter knows the product, template
     * mode and template name before it restores state in onViewCreated. Without arguments the
     * presenter is left unconfigured.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(RUBLE_TYPE_CONTENT),
                    getArguments().getParcelable(SOURCE_PRODUCT),
                    getArguments().getBoolean(CREATE_TEMPLATE_MODE),
                    getArguments().getString(TEMPLATE_NAME));
        }
    }

    /**
     * Wires the amount field, custom keyboard and VAT checkbox. Called from onViewCreated after
     * the presenter's onCreate, so the bound views already exist when the listeners are attached.
     */
    private void setListeners() {
        // The custom keyboard writes into the amount field instead of the system keyboard;
        // onViewClicked hides the system one before showing it.
        keyboard.setEditableField(getActivity(), etAmountAssignment);
        keyboard.setOnShowKeyboardListener(new CustomKeyboard.OnShowKeyboardListener() {
            @Override
            public void onShowKeyboard() {
                if (svLegalTransferContainer != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Reserves space at the bottom so the form can scroll above the custom
                    // keyboard: 290 dp turned into pixels, so at a density of 3.0 the margin is
                    // 870 px.
                    params.setMargins(0, 0, 0, Math.round(290 * getContext().getResources().getDisplayMetrics().density));
                    svLegalTransferContainer.setLayoutParams(params);
                }
            }

            @Override
            public void onHideKeyboard() {
                if (svLegalTransferContainer != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Margin back to zero once the keyboard is gone, giving the form the full
                    // height again.
                    params.setMargins(0, 0, 0, 0);
                    svLegalTransferContainer.setLayoutParams(params);
                }
            }
        });
        // Reports the keyboard's arithmetic result. An error shows the message in red; a success
        // only restores the grey "amount" label if the last amount check passed, so a balance or
        // minimum error set by checkAmountField is not wiped out.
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
        // Limits typed input to digits, the decimal point and the four arithmetic operators, so
        // expressions like "100+50" can be entered for the keyboard to compute.
        etAmountAssignment.setFilters(new InputFilter[]{new DigitsKeyListener(Boolean.FALSE, Boolean.FALSE) {
            @Override
            public CharSequence filter(CharSequence sourceText, int start, int end, Spanned dest, int dstart, int dend) {
                return super.filter(sourceText, start, end, dest, dstart, dend);
            }

            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', '+', '-', '*', '/'};
            }
        }});
        etAmountAssignment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit triggers a non-strict amount check in the presenter, which can call
                // back into checkAmount and errorAmount while the user types.
                getPresenter().checkAmount(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Collapses repeated zeros: "00" or "000" clears the field, while a single "0" is
                // left alone because the length must be above one.
                if (pattern.matcher(etAmountAssignment.getText().toString()).matches() && etAmountAssignment.getText().toString().length() > 1) {
                    etAmountAssignment.setText("");
                }
            }
        });
        // Shows the VAT percent entry only while the checkbox is ticked; unticking collapses it
        // but leaves the typed percent in place.
        cbNds.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                elNds.expand();
            } else {
                elNds.collapse();
            }
        });
        vSourceProduct.setAddProductListener(this);
    }

    /**
     * Creates the presenter directly when none exists and attaches this view if it is not
     * attached. After tearDown nulls the field, the next call builds a fresh
     * LegalTransferPresenter this way rather than through injection.
     */
    private ILegalTransferContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new LegalTransferPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(LegalTransferFragment.this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_legal_transfer;
    }

    @Nullable
    @Override
    protected ProgressView createProgressView() {
        // Returns no progress view, so the base fragment has no dedicated progress widget for this
        // screen.
        return null;
    }

    @Override
    public String getFragmentTag() {
        return LegalTransferFragment.class.getName();
    }

    @Override
    protected void injectDependencies(FragmentComponent mFragmentComponent) {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        // Makes sure the presenter is attached whenever the base fragment sets the screen up.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(LegalTransferFragment.this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches before dropping the reference so the presenter no longer calls back into this
        // view.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void onRetry2() {

    }

    @OnClick({R.id.ll_amount, R.id.tv_change_source_product, R.id.v_source_product, R.id.tv_oferta, R.id.ll_regular_payment, R.id.tv_add_nds, R.id.btn_payment_next_step, R.id.ic_regular_payment_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_amount:
                // Every branch here first hides the system keyboard; most also hide the custom one
                // so neither covers the next screen or dialog.
                Utils.hideKeyboard(getBaseActivity());
                // Opens the custom keyboard only if it is not already visible, then moves the
                // cursor to the end of the amount so new digits append.
                if (!isShowKeyboard()) {
                    keyboard.showCustomKeyboard();
                    etAmountAssignment.requestFocus();
                }
                etAmountAssignment.setSelection(etAmountAssignment.getText().length());
                break;
            case R.id.tv_change_source_product:
            case R.id.v_source_product:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // Both the change link and the product view open the same picker via the
                // presenter, which answers through showSelectProductView.
                getPresenter().openSelectProductView();
                break;
            case R.id.tv_oferta:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                try {
                    // When no app can open the link, an error dialog is shown instead; it closes
                    // on any result, OK or not.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bank.example/tarify/tarify-dlya-fizicheskikh-lits/")));
                } catch (ActivityNotFoundException e) {
                    ErrorDialog errorDialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
                    errorDialog.setOnResultListener(result -> {
                        if (result == Activity.RESULT_OK) {
                            errorDialog.dismiss();
                        } else {
                            errorDialog.dismiss();
                        }

                    });
                    errorDialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
                }
                break;
            case R.id.ll_regular_payment:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                getPresenter().showRegularPaymentScreen();
                break;
            case R.id.ic_regular_payment_remove:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // Passing null clears the chosen regular payment in the presenter.
                getPresenter().setRegularPaymentData(null);
                break;
            case R.id.btn_payment_next_step:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // The presenter validates the remaining fields first; only when they pass does it
                // collect the values and continue the transfer.
                if (getPresenter().checkOtherField()) {
                    getPresenter().getValues();
                }
                break;
            case R.id.tv_add_nds:
                // VAT is only computed when an amount is entered and is not "0", and the percent
                // is present and not "0" or "00"; otherwise an error is shown in red under the VAT
                // block.
                if (!etAmountAssignment.getText().toString().isEmpty() && !etAmountAssignment.getText().toString().equals("0")) {
                    if (!etNds.getText().toString().isEmpty() && !etNds.getText().toString().equals("0") && !etNds.getText().toString().equals("00")) {
                        String nds;
                        double tempNds;
                        double ndsRur;
                        try {
                            // The percent becomes a fraction, so "20" gives 0.2. An amount still
                            // holding an expression such as "100+5" fails to parse and shows the
                            // amount error.
                            tempNds = Double.parseDouble(etNds.getText().toString()) / 100;
                            ndsRur = Double.parseDouble(etAmountAssignment.getText().toString());
                        } catch (NumberFormatException e) {
                            tvNds.setTextColor(FieldConverter.getColor(R.color.coral));
                            tvNds.setText(FieldConverter.getString(R.string.transfer_nds_amount_error));
                            break;
                        }

                        // VAT share contained in the gross amount
                        ndsRur = ndsRur / (1 + tempNds) * tempNds;

                        nds = String.valueOf(ndsRur);
                        tvNds.setTextColor(FieldConverter.getColor(R.color.tealishFive));
                        String forTvNds;
                        // Trims the text to two decimals by cutting, not rounding:
                        // "166.66666666666669" has 14 digits after the point and becomes "166.66",
                        // while "200.0" keeps its single decimal.
                        if (nds.contains(".")) {
                            String afterNds = nds.substring(0, nds.indexOf("."));
                            int length = afterNds.length();
                            // cut to two decimal places
                            if (nds.length() - (length + 1) > 2) {
                                nds = nds.substring(0, nds.indexOf(".") + 3);
                            }
                        }
                        forTvNds = nds;
                        // Shows a fixed prefix, the trimmed VAT amount and the ruble currency
                        // label in the status line.
                        tvNds.setText("\u041d\u0414\u0421 - ".concat(forTvNds).concat(" ").concat(FieldConverter.getCurrency("RUR")));
                        // Appends the VAT percent and amount to the payment details so the note is
                        // sent with the transfer.
                        setNDS(etNds.getText().toString(), nds);
                    } else {
                        tvNds.setTextColor(FieldConverter.getColor(R.color.coral));
                        tvNds.setText(FieldConverter.getString(R.string.transfer_nds_error));
                    }
                } else {
                    tvNds.setTextColor(FieldConverter.getColor(R.color.coral));
                    tvNds.setText(FieldConverter.getString(R.string.transfer_nds_amount_error));
                }
                break;
        }
    }

    @Override
    public void setAmount(String amount) {
        // Called by the presenter, so setting the text fires the amount watcher and its check as
        // if the user had typed it.
        etAmountAssignment.setText(amount);
    }

    @Override
    public String getAmount() {
        return etAmountAssignment.getText().toString();
    }

    @Override
    public ArrayList<Prop> getAllSaveStateFields() {
        ArrayList<Prop> arrayList = new ArrayList<>();

        if (llFields != null && llFields.getChildCount() > 0) {
            for (int i = 0; i < llFields.getChildCount(); i++) {
                if (llFields.getChildAt(i) instanceof BaseField) {
                    BaseField dynamicBaseField = (BaseField) llFields.getChildAt(i);
                    if (dynamicBaseField != null) {
                        Prop prop = dynamicBaseField.getSaveInstanceStateProp();
                        if (prop != null) {
                            arrayList.add(prop);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public BaseField getBaseFieldByKey(int numberKey) {
        // The key is the child index stored by initView through addField; -1 or an empty container
        // returns null.
        if (llFields != null && llFields.getChildCount() > 0 && numberKey != -1) {
            return (BaseField) llFields.getChildAt(numberKey);
        }
        return null;
    }

    @Override
    public void initProductData(BaseProduct selectedProduct) {
        // The change link shows only when a product is selected. An Account or a Card is passed
        // through and the other slot stays null; any other product type sends both as null.
        tvChangeSourceProduct.setVisibility(selectedProduct != null ? View.VISIBLE : View.GONE);

        Account account = selectedProduct instanceof Account ? (Account) selectedProduct : null;

        Card card = null;
        if (selectedProduct instanceof Card) {
            card = (Card) selectedProduct;
        }

        vSourceProduct.initProductData(account, card, null);
    }

    @Override
    public void errorAmount(boolean isError, String message) {
        // Presenter-driven result of an amount check: an error turns the label red with the
        // message and clears isCheckAmount, success restores the grey label and sets it.
        if (isError) {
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter restores or loads its state before listeners are attached, so field setup
        // triggered there does not fire the amount watcher.
        getPresenter().onCreate(savedInstanceState);
        setListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the QR menu item; getArgs runs here, before onViewCreated asks the presenter to
        // restore state.
        setHasOptionsMenu(true);
        getArgs();
    }

    @Override
    public void onFinishEvent() {
        // Called when the base fragment finishes; the presenter releases its objects.
        getPresenter().destroyObject();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.qr_menu, menu);
        qrItem = menu.findItem(R.id.action_qr);
        qrItem.setIcon(FieldConverter.getDrawable(R.drawable.ic_qr_line));
        // The QR item is shown by default; presenter code may hide it later through enableQrScan.
        enableQrScan(true);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_qr) {
            // From Android 6 the camera permission is asked at run time: the scan opens once it is
            // granted, and a denial only shows a toast. Older versions open the scanner directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    Permission.with(resolveContext())
                            .setPermissions(Manifest.permission.CAMERA)
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    showQrScanScreen();
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> permissionDeniedList) {
                                    Toast.makeText(resolveContext(), FieldConverter.getString(R.string.permission_need), Toast.LENGTH_SHORT).show();
                                }
                            })
                            .check();
                } else {
                    showQrScanScreen();
                }

                return true;
            } else {
                showQrScanScreen();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    public void showQrScanScreen() {
        // Opens the scanner for a fixed QR category type; the result comes back under
        // START_QR_SCAN_SCREEN in onActivityResult.
        QrCategory qrCategory = new QrCategory();
        qrCategory.setType(3);

        Bundle args = new Bundle();
        args.putParcelable("QrScanActivity.QR_CATEGORY", qrCategory);
        getScreenCreator().startActivity(this, getBaseActivity(), QrScanActivity.class, args, Constants.START_QR_SCAN_SCREEN);
    }

    @Override
    public void showProductEmptyError(boolean isVisibility) {
        if (isVisibility) {
            tvProductError.setVisibility(View.VISIBLE);
        } else {
            tvProductError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the base class saves its own.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The product view is hidden while loading and on either kind of loading error, and shown
        // again only when loading completes.
        vSourceProduct.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        vSourceProduct.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(RequestDataException e) {
        super.errorLoading(e);
        vSourceProduct.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(String error) {
        super.errorLoading(error);
        vSourceProduct.setVisibility(View.GONE);
    }

    /**
     * Does nothing before onCreateOptionsMenu has set qrItem.
     */
    public void enableQrScan(boolean isEnable) {
        if (qrItem != null) {
            qrItem.setVisible(isEnable);
        }
    }

    @Override
    public void onAddClick() {
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();
        getPresenter().openSelectProductView();
    }

    @Override
    public void showSelectProductView(BaseProduct selectedProduct) {
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();

        // The picker is given the typed amount when it parses to more than zero; an empty field,
        // zero, a negative value or an expression like "10*2" leaves the default of 0.01.
        double amount = 0.01;
        try {
            if (Double.parseDouble(etAmountAssignment.getText().toString()) > 0) {
                amount = Double.parseDouble(etAmountAssignment.getText().toString());
            }
        } catch (Exception ignored) {
        }

        SelectProductNewDialog selectProductNewDialog = SelectProductNewDialog.newInstance(selectedProduct, false, true, true, false, amount, false);
        // The chosen product goes back to the presenter, which then updates the source product
        // through initProductData.
        selectProductNewDialog.setBaseProductListener(product -> getPresenter().setSelectedProduct(product));
        selectProductNewDialog.show(getBaseActivity().getSupportFragmentManager(), "SelectProductNewDialog.TAG");
    }

    @Override
    public boolean checkAmount(BaseProduct product, boolean isAllError, boolean isProduct) {
        if (isAllError) {
            String amount = etAmountAssignment.getText().toString();
            if (!amount.isEmpty()) {
                BaseProduct tempProduct = product;
                if (isProduct) {
                    tempProduct = null;
                }
                if (checkAmountField(amount, tempProduct)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                String amountError = FieldConverter.getString(R.string.payment_amount_empty);
                tvAmountStatus.setText(amountError);
                return false;
            }
        } else {
            String amount = etAmountAssignment.getText().toString();
            if (!amount.isEmpty()) {
                BaseProduct tempProduct = product;
                if (isProduct) {
                    tempProduct = null;
                }
                if (checkAmountField(amount, tempProduct)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                isCheckAmount = true;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
                return true;
            }
        }
    }

    @Override
    public void changeStateButton(boolean isCheckAll) {
        if (isCheckAll) {
            btnPaymentNextStep.setEnabled(true);
        } else {
            btnPaymentNextStep.setEnabled(false);
        }
    }

    @Override
    public void initView(boolean isSaveState, boolean isCreateMode, String templateName) {
        int numberFieldPosition = 0;
        llFields.removeAllViews();
        getPresenter().removeAllFields();

        // A template name field comes first in create mode or when a name is given. A given name
        // is filled in and locked; create mode also relabels the button to save and hides the
        // tariff link and the regular-payment row.
        if (isCreateMode || templateName != null) {
            InputField inputTemplateName = new InputField(getBaseActivity(), FieldConverter.getString(R.string.template_name), KEYBOARD_TEXT, 50, true, "TEMPLATE_NAME", !isSaveState ? getPresenter().getValueByKey("TEMPLATE_NAME") : getPresenter().getSaveInstanceStateValue("TEMPLATE_NAME"));
            getPresenter().addField("TEMPLATE_NAME", numberFieldPosition);
            llFields.addView(inputTemplateName);

            if (templateName != null) {
                inputTemplateName.setTextToEnd(templateName);
                inputTemplateName.setEnabled(false);
            }

            if (isCreateMode) {
                btnPaymentNextStep.setText(FieldConverter.getString(R.string.template_save));
                tvOferta.setVisibility(View.GONE);
                llRegularPayment.setVisibility(View.GONE);
            }
            numberFieldPosition++;
        }

        InputField inputRcptName = new InputField(getBaseActivity(), FieldConverter.getString(R.string.transfer_FIO_organization), KEYBOARD_TEXT, 160, true, "RCPT_NAME", !isSaveState ? getPresenter().getValueByKey("RCPT_NAME") : getPresenter().getSaveInstanceStateValue("RCPT_NAME"));
        getPresenter().addField("RCPT_NAME", numberFieldPosition);
        llFields.addView(inputRcptName);
        numberFieldPosition++;

        InputField inputRcptInn = new InputField(getBaseActivity(), FieldConverter.getString(R.string.transfer_TIN), KEYBOARD_NUM, 12, true, "RCPT_INN", !isSaveState ? getPresenter().getValueByKey("RCPT_INN") : getPresenter().getSaveInstanceStateValue("RCPT_INN"));
        getPresenter().addField("RCPT_INN", numberFieldPosition);
        llFields.addView(inputRcptInn);
        numberFieldPosition++;

        InputField inputRcptAccount = new InputField(getBaseActivity(), FieldConverter.getString(R.string.transfer_account), KEYBOARD_NUM, 24, true, "RCPT_ACCOUNT", !isSaveState ? getPresenter().getValueByKey("RCPT_ACCOUNT") : getPresenter().getSaveInstanceStateValue("RCPT_ACCOUNT"));
        // Allows spaces because the mask below inserts them between digit groups.
        inputRcptAccount.getEtValue().setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
        // groups the 20-digit account number for display
        MaskedTextChangedListener listener = new MaskedTextChangedListener(
                "[00000] [000] [0] [0000] [0000000]",
                true,
                inputRcptAccount.getEtValue(),
                null,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, @NonNull String extractedValue) {
                    }
                }
        );
        inputRcptAccount.getEtValue().addTextChangedListener(listener);
        getPresenter().addField("RCPT_ACCOUNT", numberFieldPosition);
        llFields.addView(inputRcptAccount);
        numberFieldPosition++;

        InputField inputRcptBankBic = new InputField(getBaseActivity(), FieldConverter.getString(R.string.transfer_BIC), KEYBOARD_NUM, 9, true, "RCPT_BANK_BIC", !isSaveState ? getPresenter().getValueByKey("RCPT_BANK_BIC") : getPresenter().getSaveInstanceStateValue("RCPT_BANK_BIC"));
        getPresenter().addField("RCPT_BANK_BIC", numberFieldPosition);
        // The bank-info block is inflated without a parent and starts collapsed, so nothing shows
        // until a lookup returns data.
        View viewBicExtraInfo = LayoutInflater.from(getContext()).inflate(R.layout.view_bic_extra_info, null);
        elBicExtraInfo = viewBicExtraInfo.findViewById(R.id.el_view_bic_extra_info_bank_name_container);
        if (elBicExtraInfo.isExpanded()) {
            elBicExtraInfo.collapse();
        }
        inputRcptBankBic.getEtValue().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A lookup starts only when the BIC holds exactly 9 characters; any other length
                // hides the bank info, so shortening a full BIC clears it.
                if (s.length() == 9) {
                    getPresenter().getBicExtraInfo(s.toString());
                } else {
                    elBicExtraInfo.collapse(true);
                }

            }
        });
        llFields.addView(inputRcptBankBic);
        llFields.addView(viewBicExtraInfo);
        // the bank info view takes a position too
        numberFieldPosition++;
        // Worked example with a template name: 0 template name, 1 RCPT_NAME, 2 RCPT_INN, 3
        // RCPT_ACCOUNT, 4 RCPT_BANK_BIC, 5 bank info, 6 RCPT_KPP, 7 PAYMENT_DETAILS. Without the
        // extra increment every later key would point one child too early.
        numberFieldPosition++;

        // KPP is the only field built here with false in the fifth constructor argument, where all
        // others pass true.
        InputField inputKppField = new InputField(getBaseActivity(), FieldConverter.getString(R.string.transfer_CPR), KEYBOARD_NUM, 9, false, "RCPT_KPP", !isSaveState ? getPresenter().getValueByKey("RCPT_KPP") : getPresenter().getSaveInstanceStateValue("RCPT_KPP"));
        getPresenter().addField("RCPT_KPP", numberFieldPosition);
        llFields.addView(inputKppField);
        numberFieldPosition++;

        String paymentDetails;
        if (!isSaveState) {
            paymentDetails = getPresenter().getValueByKey("PAYMENT_DETAILS");
        } else {
            paymentDetails = getPresenter().getSaveInstanceStateValue("PAYMENT_DETAILS");
        }
        // Payment details are added last, which setNDS relies on when it appends the VAT note to
        // the final child.
        MultilineInputField inputDetails = new MultilineInputField(getBaseActivity(), FieldConverter.getString(R.string.transfer_purpose), KEYBOARD_TEXT, 210, true, "PAYMENT_DETAILS", paymentDetails);
        getPresenter().addField("PAYMENT_DETAILS", numberFieldPosition);
        llFields.addView(inputDetails);

        String ofertaHyperlink = FieldConverter.getString(R.string.payment_oferta);
        SpannableString spannableString = new SpannableString(ofertaHyperlink);
        // Underlines and colors only the last 14 characters of the tariff text, so the text
        // resource must end with the linked words of that length.
        spannableString.setSpan(new UnderlineSpan(), spannableString.length() - 14, spannableString.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(FieldConverter.getColor(R.color.tealishFour)), spannableString.length() - 14, spannableString.length(), 0);
        tvOferta.setText(spannableString);
        // Once every field is registered, the presenter fills them with its values.
        getPresenter().fillTransferField();

    }

    @Override
    public void openConfirmScreen(SaveRurTransferDocumentResponse rurTransferDocumentResponse) {
        Bundle args = new Bundle();
        // Passes the saved transfer document to the SMS confirmation screen; its outcome returns
        // under START_RUR_TRANSFER_SMS_SCREEN.
        args.putParcelable("TransferOwnAccountSmsActivity.RUR_TRANSFER_DOCUMENT", rurTransferDocumentResponse);
        getScreenCreator().startActivity(this, getBaseActivity(), RurTransferSmsActivity.class, args, Constants.START_RUR_TRANSFER_SMS_SCREEN);
    }

    @Override
    public void transferSuccess(){
        Intent res = new Intent();
        // Tells the caller whether this run was template creation, then closes the host activity
        // with the legal-transfer result code.
        res.putExtra("create_template_mode_data", getArguments().getBoolean(CREATE_TEMPLATE_MODE));
        getBaseActivity().setResult(Constants.RESULT_LEGAL_TRANSFER_SCREEN, res);
        getBaseActivity().finish();
    }

    @Override
    public void openRegularPaymentScreen(RegularPaymentData regularPaymentData) {
        Bundle args = new Bundle();
        args.putParcelable("RegularPaymentActivity.REGULAR_PAYMENT_DATA", regularPaymentData);
        getScreenCreator().startActivity(this, getBaseActivity(), RegularPaymentActivity.class, args, Constants.START_REGULAR_PAYMENT_SCREEN);
    }

    @Override
    public void showRegularPaymentData(RegularPaymentData regularPaymentData) {
        // Null shows the "set up regular payment" title and clears the period text; otherwise the
        // period runs from the chosen date to the end date that DateTimeUtils derives from that
        // date and the repeat count, both as dd.MM.yyyy.
        if (regularPaymentData == null) {
            rlSelectRegularPaymentContent.setVisibility(View.GONE);
            rlSelectRegularPaymentTitle.setVisibility(View.VISIBLE);
            tvRegularPaymentPeriod.setText("");
        } else {
            rlSelectRegularPaymentTitle.setVisibility(View.GONE);
            rlSelectRegularPaymentContent.setVisibility(View.VISIBLE);
            tvRegularPaymentPeriod.setText(String.format(FieldConverter.getString(R.string.regular_payment_period_text),
                    DateTimeUtils.formatWithPattern(regularPaymentData.getSelectData(), "dd.MM.yyyy"),
                    DateTimeUtils.formatWithPattern(DateTimeUtils.formatDateWithMonthPeriod(regularPaymentData.getSelectData(), regularPaymentData.getRepeatCount()), "dd.MM.yyyy")));
        }
    }

    public void setNDS(String percent, String amount) {
        // Builds a note of the form " <VAT text> 20 % - 166.66" and appends it to whichever kind
        // of input field sits last in llFields.
        String checkString = " " + FieldConverter.getString(R.string.transfer_nds_text) + " " + percent + " % - " + amount;
        // the payment details field is the last one in the list
        View detailsField = llFields.getChildAt(llFields.getChildCount() - 1);
        if (detailsField instanceof InputField) {
            ((InputField) detailsField).setTextToEnd(checkString);
        } else if (detailsField instanceof MultilineInputField) {
            ((MultilineInputField) detailsField).setTextToEnd(checkString);
        }
    }

    public boolean isShowKeyboard() {
        return keyboard.getVisibility() == View.VISIBLE;
    }

    public void hideCustomKeyboard() {
        keyboard.hideCustomKeyboard();
    }

    /**
     * A parse failure, for example an unevaluated "10+5", returns false and clears isCheckAmount
     * without changing the label. An Account with a partial payment amount is checked against its
     * balance for one specific deposit type id and against that partial amount otherwise; other
     * products with a balance are checked against the balance. Every passing path ends with the
     * minimum check.
     */
    private boolean checkAmountField(String countStr, BaseProduct product) {
        try {
            Double amount = Double.parseDouble(countStr);
            if (product instanceof Account && ((Account) product).getPartialPaymentAmount() != null) {
                if (((Account) product).getDepositTypeId() == 1825102) {
                    // A missing balance does not block the payment for this deposit type; only a
                    // known balance lower than the amount does.
                    if (product.getBalance() == null || product.getBalance() >= amount) {
                        return checkRubleAmount(amount);
                    } else {
                        isCheckAmount = false;
                        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                        String amountError = FieldConverter.getString(R.string.payment_amount_more_in_the_product);
                        tvAmountStatus.setText(amountError);
                        return false;
                    }
                } else {
                    if (((Account) product).getPartialPaymentAmount() >= amount) {
                        return checkRubleAmount(amount);
                    } else {
                        isCheckAmount = false;
                        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                        // The error names the partial payment limit and the product's currency
                        // label.
                        String amountError = String.format(FieldConverter.getString(R.string.payment_amount_percents_error), ((Account) product).getPartialPaymentAmount()) + " " + FieldConverter.getCurrency(product.getCurrencyCode());
                        tvAmountStatus.setText(amountError);
                        return false;
                    }
                }
            } else if (product != null && product.getBalance() != null) {
                if (product.getBalance() >= amount) {
                    return checkRubleAmount(amount);
                } else {
                    isCheckAmount = false;
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                    String amountError = FieldConverter.getString(R.string.payment_amount_more_in_the_product_card);
                    tvAmountStatus.setText(amountError);
                    return false;
                }
            } else {
                return checkRubleAmount(amount);
            }
        } catch (NumberFormatException e) {
            isCheckAmount = false;
            return false;
        }
    }

    private boolean checkRubleAmount(Double amount) {
        // One ruble is the minimum: 1 or more passes with the grey label, anything lower sets the
        // red error with the currency label inserted.
        if (amount >= 1) {
            isCheckAmount = true;
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
            String amountError = FieldConverter.getString(R.string.payment_amount);
            tvAmountStatus.setText(amountError);
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
            tvAmountStatus.setText(amountError);
            return true;
        } else {
            isCheckAmount = false;
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
            String amountError = String.format(FieldConverter.getString(R.string.payment_amount_smaller_with_one), FieldConverter.getCurrency(null));
            tvAmountStatus.setText(amountError);
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
            tvAmountStatus.setText(amountError);
            return false;
        }
    }

    @Override
    public void showBicExtraInfo(String bankName, String koreAccount) {
        if (elBicExtraInfo == null) {
            return;
        }

        // Each row is shown only when its value is non-empty, and the block expands if at least
        // one has data; with both empty it collapses.
        if ((bankName != null && !bankName.isEmpty()) || (koreAccount != null && !koreAccount.isEmpty())) {
            TextView tvBankNameHeader = elBicExtraInfo.findViewById(R.id.tv_view_bic_extra_info_bank_name_header);
            TextView tvBankName = elBicExtraInfo.findViewById(R.id.tv_view_bic_extra_info_bank_name);
            TextView tvCorAcHeader = elBicExtraInfo.findViewById(R.id.tv_view_bic_extra_info_cor_ac_header);
            TextView tvCorAc = elBicExtraInfo.findViewById(R.id.tv_view_bic_extra_info_cor_ac);

            if (bankName != null && !bankName.isEmpty()) {
                tvBankNameHeader.setVisibility(View.VISIBLE);
                tvBankName.setVisibility(View.VISIBLE);
                tvBankName.setText(bankName);
            } else {
                tvBankNameHeader.setVisibility(View.GONE);
                tvBankName.setVisibility(View.GONE);
            }

            if (koreAccount != null && !koreAccount.isEmpty()) {
                tvCorAcHeader.setVisibility(View.VISIBLE);
                tvCorAc.setVisibility(View.VISIBLE);
                tvCorAc.setText(koreAccount);
            } else {
                tvCorAcHeader.setVisibility(View.GONE);
                tvCorAc.setVisibility(View.GONE);
            }
            elBicExtraInfo.expand(true);
        } else {
            elBicExtraInfo.collapse(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each launched screen has a success code handled here, plus RESULT_EXIT leading to logout
        // and RESULT_LOGOUT leading to unAuthorized; any other result code is ignored.
        switch (requestCode) {
            case Constants.START_QR_SCAN_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_QR_SCAN_SCREEN:
                        if (data != null && data.getExtras() != null) {
                            // The scan result goes to the presenter, which decides how to fill the
                            // form from it.
                            QrScanResult qrScanResult = (QrScanResult) data.getExtras().getParcelable("result_qr_scan");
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
                        // A confirmed transfer closes this screen with the legal-transfer result.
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
                            // The chosen regular payment is stored in the presenter, the same path
                            // the remove icon uses with null.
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

}
