/*
 * Builds a budget payment form at run time in three containers: recipient requisites in
 * llStaticFields, tax details in llDinamicFields and the UIN in llOtherFields. Each field's key is
 * registered with the presenter together with its position in its container, and the
 * getBase*FieldByKey methods return fields by those same positions. The amount is typed on a
 * custom keyboard that accepts arithmetic, is checked against the source product's balance and a
 * minimum of 1, and can have VAT worked into the payment details. Selection fields open
 * ListActivity. Results from that list, the product dialog, the regular payment screen and the SMS
 * confirmation screen all flow back to the presenter.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view;

import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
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
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;
import com.melrinia.rncbbeta.dataclasses.transfer.SelectionType;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.main.regular.payment.view.RegularPaymentActivity;
import com.melrinia.rncbbeta.main.selectproductnew.view.SelectProductNewDialog;
import com.melrinia.rncbbeta.main.transfer.list.view.ListActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.IBudgetTransferContract;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.presenter.BudgetTransferPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view.RurTransferSmsActivity;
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
 * Budget (tax or customs) payment by requisites. The recipient's requisites are the static fields,
 * the payment's tax details (status, KBK, OKTMO, basis, period, document) the dynamic ones shown
 * for a charge, and the UIN the other field.
 */
public class BudgetTransferFragment extends BaseMvpFragment implements IBudgetTransferContract.View,
        SourceProductViewNew.AddProductListener {

    /**
     * Argument keys: getArgs reads four of them and passes them to the presenter, and
     * transferSuccess reads the template flag again.
     */
    public static final String RUBLE_TYPE_CONTENT = "BudgetTransferFragment.RUBLE_TYPE_CONTENT";
    public static final String SOURCE_PRODUCT = "BudgetTransferFragment.SOURCE_PRODUCT";
    public static final String FINE_ADDITIONALS_PARAMS = "BudgetTransferFragment.FINE_ADDITIONALS_PARAMS";
    public static final String CREATE_TEMPLATE_MODE = "BudgetTransferFragment.CREATE_TEMPLATE_MODE";
    public static final String TEMPLATE_NAME = "BudgetTransferFragment.TEMPLATE_NAME";

    /**
     * Keyboard kinds handed to each InputField, numeric for codes and accounts, text for names and
     * descriptions.
     */
    public static final String KEYBOARD_NUM = "num";
    public static final String KEYBOARD_TEXT = "text";

    /**
     * Bundle key for mSelectionType. It has to survive recreation because the ListActivity result
     * can arrive after the fragment was rebuilt.
     */
    private static final String SAVE_SELECTION_TYPE = "BudgetTransferFragment.SAVE_SELECTION_TYPE";

    /**
     * Set by injection when available. If it is null, getPresenter creates a
     * BudgetTransferPresenter. tearDown nulls it, so the next getPresenter call makes a fresh one.
     */
    @Inject
    IBudgetTransferContract.Presenter mPresenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_static_fields)
    LinearLayout llStaticFields;
    @BindView(R.id.tv_isfl)
    TextView tvIsfl;
    @BindView(R.id.ll_other_fields)
    LinearLayout llOtherFields;
    @BindView(R.id.ll_isfl)
    LinearLayout llIsfl;
    @BindView(R.id.ll_dinamic_fields)
    LinearLayout llDinamicFields;
    @BindView(R.id.el_budget_payment)
    ExpandableLayout elBudgetPayment;
    @BindView(R.id.tv_change_source_product)
    TextView tvChangeSourceProduct;
    @BindView(R.id.v_source_product)
    SourceProductViewNew vSourceProduct;
    @BindView(R.id.tv_product_error)
    TextView tvProductError;
    @BindView(R.id.tv_payment_amount_title)
    TextView tvPaymentAmountTitle;
    @BindView(R.id.et_amount_assignment)
    AppCompatEditText etAmountAssignment;
    @BindView(R.id.tv_currency_assignment)
    TextView tvCurrencyAssignment;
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
    @BindView(R.id.rl_amount_assignment)
    RelativeLayout rlAmountAssignment;
    @BindView(R.id.cb_nds)
    AppCompatCheckBox cbNds;
    @BindView(R.id.et_nds)
    EditText etNds;
    @BindView(R.id.tv_persent)
    TextView tvPersent;
    @BindView(R.id.tv_add_nds)
    TextView tvAddNds;
    @BindView(R.id.tv_nds)
    TextView tvNds;
    @BindView(R.id.el_nds)
    ExpandableLayout elNds;
    @BindView(R.id.rl_select_regular_payment_title)
    RelativeLayout rlSelectRegularPaymentTitle;
    @BindView(R.id.tv_period_title)
    TextView tvPeriodTitle;
    @BindView(R.id.tv_regular_payment_period)
    TextView tvRegularPaymentPeriod;
    @BindView(R.id.ic_regular_payment_remove)
    ImageView icRegularPaymentRemove;
    @BindView(R.id.rl_select_regular_payment_content)
    RelativeLayout rlSelectRegularPaymentContent;
    @BindView(R.id.rl_select_regular_payment)
    RelativeLayout rlSelectRegularPayment;
    @BindView(R.id.ll_regular_payment)
    LinearLayout llRegularPayment;
    @BindView(R.id.btn_payment_next_step)
    Button btnPaymentNextStep;
    @BindView(R.id.tv_oferta)
    TextView tvOferta;
    @BindView(R.id.sv_transfer_ruble_container)
    NestedScrollView svTransferRubleContainer;
    @BindView(R.id.keyboard)
    CustomKeyboard keyboard;

    /**
     * Expandable bank details panel placed under the BIC field. It is null until initView inflates
     * it, and each initView replaces it with a new one.
     */
    private ExpandableLayout elBicExtraInfo;
    /**
     * Matches text made only of zeros, such as "0" or "000". Together with the length check in
     * afterTextChanged, this clears "00" and longer runs but keeps a single "0".
     */
    private Pattern pattern = Pattern.compile("^[0]+$");
    /**
     * Mirrors whether the last amount check passed (errorAmount sets it to !hasError). The
     * keyboard's error listener restores the neutral label only while it is true, so an amount
     * error is not overwritten by a successful calculation.
     */
    private boolean isCheckAmount = false;
    /* Which list (SelectionType.SENDER_STATUS, BASIS_OF_PAYMENT, TYPE_IDENTIFIER) was opened last */
    private int mSelectionType;

    private void getArgs() {
        // Without arguments, the presenter receives none of the content, source product, fine
        // parameters or template flag.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(RUBLE_TYPE_CONTENT),
                    getArguments().getParcelable(SOURCE_PRODUCT),
                    getArguments().getParcelable(FINE_ADDITIONALS_PARAMS),
                    getArguments().getBoolean(CREATE_TEMPLATE_MODE));
        }
    }

    /**
     * Creates the presenter lazily and attaches this view whenever it is detached, so every call
     * site gets a presenter bound to this fragment.
     */
    private IBudgetTransferContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new BudgetTransferPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    private void setListeners() {
        // The custom keyboard types into the amount field only. Its show and hide callbacks below
        // resize the scroll container.
        keyboard.setEditableField(getActivity(), etAmountAssignment);
        keyboard.setOnShowKeyboardListener(new CustomKeyboard.OnShowKeyboardListener() {
            @Override
            public void onShowKeyboard() {
                if (svTransferRubleContainer != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Leaves room for the custom keyboard at the bottom of the scroll area: 290 dp
                    // converted to pixels, for example 580 px at density 2. The null check covers
                    // callbacks that arrive after the views were unbound.
                    params.setMargins(0, 0, 0, Math.round(290 * getContext().getResources().getDisplayMetrics().density));
                    svTransferRubleContainer.setLayoutParams(params);
                }
            }

            @Override
            public void onHideKeyboard() {
                if (svTransferRubleContainer != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, 0);
                    svTransferRubleContainer.setLayoutParams(params);
                }
            }
        });
        // On an error the calculator's message is shown in coral. On success the grey amount label
        // comes back only if isCheckAmount is true, so an amount error from checkAmountField stays
        // visible.
        keyboard.setOnErrorCalculateListener((message, isError) -> {
            if (tvAmountStatus != null) {
                if (isError) {
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                    tvAmountStatus.setText(message);
                } else if (isCheckAmount) {
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                    tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount));
                }
            }
        });
        // Besides digits and the dot, the operators + - * / are accepted, so expressions entered
        // on the custom keyboard fit in the field. Other characters are filtered out.
        etAmountAssignment.setFilters(new InputFilter[]{new DigitsKeyListener(Boolean.FALSE, Boolean.FALSE) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return super.filter(source, start, end, dest, dstart, dend);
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
                // Asks the presenter to recheck the amount on every change, passing false.
                getPresenter().checkAmount(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "00" and "000" are cleared to empty, while "0" and "05" are kept.
                // The setText call triggers this watcher again with empty text, which no longer
                // matches.
                if (pattern.matcher(etAmountAssignment.getText().toString()).matches() && etAmountAssignment.getText().toString().length() > 1) {
                    etAmountAssignment.setText("");
                }
            }
        });
        // The VAT rate entry is shown only while the checkbox is ticked. Collapsing it leaves the
        // entered rate in place.
        cbNds.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                elNds.expand();
            } else {
                elNds.collapse();
            }
        });
        // Tapping the ISFL row opens the same document-type list as the CHARGE_NUM_DOC_TYPE_DOC
        // field.
        llIsfl.setOnClickListener(v -> openSelectionList(SelectionType.TYPE_IDENTIFIER));
        vSourceProduct.setAddProductListener(this);
    }

    private String getFieldValue(boolean restoreState, String key) {
        // During a restore the value comes from the presenter's saved state; otherwise it comes
        // from the presenter's current document values.
        return !restoreState ? getPresenter().getValueByKey(key) : getPresenter().getSaveInstanceStateValue(key);
    }

    /**
     * A field whose value is chosen from ListActivity: typing is off, a tap opens the list.
     */
    private InputField createSelectionField(String title, String key, String value, int selectionType, boolean required) {
        InputField field = new InputField(getBaseActivity(), title, KEYBOARD_TEXT, 4, required, key, value);
        // With focus disabled the field can't be typed into, so a tap only fires the click
        // listener that opens the list.
        field.getEtValue().setFocusable(false);
        field.getEtValue().setOnClickListener(v -> openSelectionList(selectionType));
        return field;
    }

    private void openSelectionList(int selectionType) {
        // Both keyboards are hidden first. The remembered type lets showSelectedItem route a
        // result whose item carries no type. 1027 is the request code that onActivityResult
        // checks.
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();
        mSelectionType = selectionType;
        Bundle bundle = new Bundle();
        bundle.putInt(ListActivity.SELECTION_TYPE, selectionType);
        getScreenCreator().startActivity(this, getBaseActivity(), ListActivity.class, bundle, 1027);
    }

    private BaseField findField(LinearLayout container, String key) {
        // Compares the key with the FIELDNAME of each field's save-state prop. It returns the
        // first match, or null when no field in the container has that name.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof BaseField) {
                Prop prop = ((BaseField) child).getSaveInstanceStateProp();
                if (prop != null && key.equals(prop.getFIELDNAME()))
                    return (BaseField) child;
            }
        }
        return null;
    }

    private void addProps(LinearLayout container, ArrayList<Prop> props) {
        // Children that aren't fields, such as the BIC panel, and fields without a prop are
        // skipped. The rest are added in on-screen order.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof BaseField) {
                Prop prop = ((BaseField) container.getChildAt(i)).getSaveInstanceStateProp();
                if (prop != null)
                    props.add(prop);
            }
        }
    }

    private BaseField getFieldAt(LinearLayout container, int position) {
        // Looks the field up by child position. It returns null for a null container, an
        // out-of-range position, or a position holding a non-field view, for example the BIC
        // panel.
        if (container != null && position >= 0 && position < container.getChildCount()
                && container.getChildAt(position) instanceof BaseField) {
            return (BaseField) container.getChildAt(position);
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_budget_transfer;
    }

    @Nullable
    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public String getFragmentTag() {
        return BudgetTransferFragment.class.getName();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before getArgs so that a list result delivered after recreation still maps to
        // the right field.
        if (savedInstanceState != null)
            mSelectionType = savedInstanceState.getInt(SAVE_SELECTION_TYPE);
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(FieldConverter.getString(R.string.budget_title));
        // Listeners need the bound views, so they are attached in onViewCreated, before the
        // presenter is given the saved state.
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The selection type and the presenter's state go into the bundle before super saves the
        // fragment's own state.
        outState.putInt(SAVE_SELECTION_TYPE, mSelectionType);
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.ll_amount, R.id.tv_change_source_product, R.id.v_source_product, R.id.tv_oferta,
            R.id.ll_regular_payment, R.id.tv_add_nds, R.id.btn_payment_next_step, R.id.ic_regular_payment_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_amount:
                Utils.hideKeyboard(getBaseActivity());
                // Opens the custom keyboard only if it is hidden. The cursor is then moved to the
                // end of the amount either way.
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
                getPresenter().openSelectProductView();
                break;
            case R.id.tv_oferta:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // If no activity can handle the view intent, an error dialog is shown instead, and
                // it closes itself on any result.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bank.example/tarify/tarify-dlya-fizicheskikh-lits/")));
                } catch (ActivityNotFoundException e) {
                    ErrorDialog errorDialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
                    errorDialog.setOnResultListener(result -> errorDialog.dismiss());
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
                // Passing null removes the regular payment that was set up.
                getPresenter().setRegularPaymentData(null);
                break;
            case R.id.btn_payment_next_step:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // The presenter collects the values only when checkOtherField passes.
                if (getPresenter().checkOtherField()) {
                    getPresenter().getValues();
                }
                break;
            case R.id.tv_add_nds:
                addNds();
                break;
        }
    }

    /**
     * Adds "В т.ч. НДС p % - x" to the payment details, x being the tax inside the amount.
     */
    private void addNds() {
        String amountText = etAmountAssignment.getText().toString();
        String percentText = etNds.getText().toString();
        // An empty amount or exactly "0" is refused before parsing. The rate check refuses "", "0"
        // and "00".
        if (amountText.isEmpty() || amountText.equals("0")) {
            tvNds.setTextColor(FieldConverter.getColor(R.color.coral));
            tvNds.setText(FieldConverter.getString(R.string.transfer_nds_amount_error));
            return;
        }
        if (percentText.isEmpty() || percentText.equals("0") || percentText.equals("00")) {
            tvNds.setTextColor(FieldConverter.getColor(R.color.coral));
            tvNds.setText(FieldConverter.getString(R.string.transfer_nds_error));
            return;
        }
        double amount;
        try {
            // The amount field also accepts operators, so unevaluated text such as "100+20" fails
            // to parse here and shows the amount error.
            amount = Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            tvNds.setTextColor(FieldConverter.getColor(R.color.coral));
            tvNds.setText(FieldConverter.getString(R.string.transfer_nds_amount_error));
            return;
        }
        double percent;
        try {
            percent = Double.parseDouble(percentText) / 100;
        } catch (NumberFormatException e) {
            tvNds.setTextColor(FieldConverter.getColor(R.color.coral));
            tvNds.setText(FieldConverter.getString(R.string.transfer_nds_error));
            return;
        }
        // Takes the tax contained in a gross amount. For 120 at 20 %: percent 0.2, 120 / 1.2 × 0.2
        // = 20, shown as "20.00".
        double nds = amount / (1 + percent) * percent;
        // Locale.US keeps the dot as the decimal separator on every device, so the text reads
        // "20.00" and not "20,00".
        String ndsText = String.format(java.util.Locale.US, "%.2f", nds);
        tvNds.setTextColor(FieldConverter.getColor(R.color.tealishFive));
        tvNds.setText("НДС - " + ndsText + " " + FieldConverter.getCurrency("RUR"));
        // The VAT note is appended only when the PAYMENT_DETAILS field exists and is a
        // MultilineInputField. The rate is written as typed, for example "20".
        BaseField details = findField(llStaticFields, "PAYMENT_DETAILS");
        if (details instanceof MultilineInputField) {
            ((MultilineInputField) details).setTextToEnd(" " + FieldConverter.getString(R.string.transfer_nds_text) + " " + percentText + " % - " + ndsText);
        }
    }

    public boolean isShowKeyboard() {
        return keyboard.getVisibility() == View.VISIBLE;
    }

    public void hideCustomKeyboard() {
        keyboard.hideCustomKeyboard();
    }

    @Override
    public void initView(boolean restoreState, boolean createTemplateMode, String templateName) {
        // Clears both the views and the presenter's field registry, so calling initView again does
        // not duplicate fields.
        llStaticFields.removeAllViews();
        getPresenter().removeAllFields();
        // Each index must equal the field's child position in llStaticFields, because
        // getBaseStaticFieldByKey reads fields back by position. With a template name every later
        // index shifts by one.
        int index = 0;
        // A template name adds a name field at position 0. In create-template mode the button
        // becomes "save" and the offer and regular payment rows are hidden. A given templateName
        // is filled in and locked.
        if (createTemplateMode || templateName != null) {
            InputField etTemplateName = new InputField(getBaseActivity(), FieldConverter.getString(R.string.template_name),
                    KEYBOARD_TEXT, 50, true, "TEMPLATE_NAME", getFieldValue(restoreState, "TEMPLATE_NAME"));
            getPresenter().addStaticField("TEMPLATE_NAME", index++);
            llStaticFields.addView(etTemplateName);
            if (templateName != null) {
                etTemplateName.setTextToEnd(templateName);
                etTemplateName.setEnabled(false);
            }
            if (createTemplateMode) {
                btnPaymentNextStep.setText(FieldConverter.getString(R.string.template_save));
                tvOferta.setVisibility(View.GONE);
                llRegularPayment.setVisibility(View.GONE);
            }
        }
        llStaticFields.addView(new InputField(getBaseActivity(), FieldConverter.getString(R.string.transfer_FIO_organization),
                KEYBOARD_TEXT, 160, true, "RCPT_NAME", getFieldValue(restoreState, "RCPT_NAME")));
        getPresenter().addStaticField("RCPT_NAME", index++);
        llStaticFields.addView(new InputField(getBaseActivity(), FieldConverter.getString(R.string.transfer_TIN),
                KEYBOARD_NUM, 12, true, "RCPT_INN", getFieldValue(restoreState, "RCPT_INN")));
        getPresenter().addStaticField("RCPT_INN", index++);
        llStaticFields.addView(new InputField(getBaseActivity(), FieldConverter.getString(R.string.transfer_CPR),
                KEYBOARD_NUM, 9, true, "RCPT_KPP", getFieldValue(restoreState, "RCPT_KPP")));
        getPresenter().addStaticField("RCPT_KPP", index++);
        InputField etRecipientAccount = new InputField(getBaseActivity(), FieldConverter.getString(R.string.transfer_account),
                KEYBOARD_NUM, 24, true, "RCPT_ACCOUNT", getFieldValue(restoreState, "RCPT_ACCOUNT"));
        // Digits and spaces are accepted so the mask can insert its separators. The groups 5, 3,
        // 1, 4 and 7 add up to 20 digits. The value listener is empty because only the formatting
        // is needed.
        etRecipientAccount.getEtValue().setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
        etRecipientAccount.getEtValue().addTextChangedListener(new MaskedTextChangedListener(
                "[00000] [000] [0] [0000] [0000000]", true, etRecipientAccount.getEtValue(), null,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, @NonNull String extractedValue) {
                    }
                }));
        llStaticFields.addView(etRecipientAccount);
        getPresenter().addStaticField("RCPT_ACCOUNT", index++);
        InputField etRecipientBic = new InputField(getBaseActivity(), FieldConverter.getString(R.string.transfer_BIC),
                KEYBOARD_NUM, 9, true, "RCPT_BANK_BIC", getFieldValue(restoreState, "RCPT_BANK_BIC"));
        // The panel is inflated without a parent and added to the container below. It starts
        // collapsed until a full BIC has been typed.
        View bicExtraInfo = LayoutInflater.from(getContext()).inflate(R.layout.view_bic_extra_info, null);
        elBicExtraInfo = bicExtraInfo.findViewById(R.id.el_view_bic_extra_info_bank_name_container);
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
                // A full nine-character BIC asks the presenter for bank details, and any other
                // length collapses the panel. The lookup result returns through showBicExtraInfo.
                if (s.length() == 9) {
                    getPresenter().getBicExtraInfo(s.toString());
                } else {
                    elBicExtraInfo.collapse(true);
                }
            }
        });
        llStaticFields.addView(etRecipientBic);
        getPresenter().addStaticField("RCPT_BANK_BIC", index++);
        // The extra-info view takes a place in the container but is not a field.
        llStaticFields.addView(bicExtraInfo);
        // Skipping the panel's position keeps PAYMENT_DETAILS registered at its real child index:
        // 6 without a template name, 7 with one.
        index++;
        llStaticFields.addView(new MultilineInputField(getBaseActivity(), FieldConverter.getString(R.string.transfer_purpose),
                KEYBOARD_TEXT, 210, true, "PAYMENT_DETAILS", getFieldValue(restoreState, "PAYMENT_DETAILS")));
        getPresenter().addStaticField("PAYMENT_DETAILS", index);

        initDinamicField(restoreState);

        llOtherFields.removeAllViews();
        getPresenter().removeOtherFields();
        // The UIN is optional: required is false in the constructor and set false again below. It
        // is the only field in llOtherFields, at position 0.
        InputField etCode = new InputField(getBaseActivity(), FieldConverter.getString(R.string.budget_uin),
                KEYBOARD_NUM, 25, false, "CODE", getFieldValue(restoreState, "CODE"));
        etCode.setRequired(false);
        llOtherFields.addView(etCode);
        getPresenter().addOtherField("CODE", 0);

        String oferta = FieldConverter.getString(R.string.payment_oferta);
        SpannableString spannableString = new SpannableString(oferta);
        // The last 14 characters of the offer text are underlined and tinted.
        spannableString.setSpan(new UnderlineSpan(), spannableString.length() - 14, spannableString.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(FieldConverter.getColor(R.color.tealishFour)), spannableString.length() - 14, spannableString.length(), 0);
        tvOferta.setText(spannableString);

        // Runs last, once every static, dynamic and other field has been created and registered.
        getPresenter().fillBudgetTransferField();
    }

    /**
     * Builds the tax details of the payment. With restoreState the values come from the saved
     * state, otherwise from the document the screen was opened with.
     */
    @Override
    public void initDinamicField(boolean restoreState) {
        // Clears and re-registers only the tax fields. Their indices run 0 to 7 and match child
        // positions, as getBaseDinamicFieldByKey expects.
        llDinamicFields.removeAllViews();
        getPresenter().removeDinamicFields();
        int index = 0;
        llDinamicFields.addView(createSelectionField(FieldConverter.getString(R.string.budget_creator),
                "CHARGE_CREATOR", getFieldValue(restoreState, "CHARGE_CREATOR"), SelectionType.SENDER_STATUS, true));
        getPresenter().addDinamicField("CHARGE_CREATOR", index++);
        llDinamicFields.addView(new InputField(getBaseActivity(), FieldConverter.getString(R.string.budget_kbk),
                KEYBOARD_NUM, 20, true, "CHARGE_KBK", getFieldValue(restoreState, "CHARGE_KBK")));
        getPresenter().addDinamicField("CHARGE_KBK", index++);
        llDinamicFields.addView(new InputField(getBaseActivity(), FieldConverter.getString(R.string.budget_okato),
                KEYBOARD_NUM, 11, true, "CHARGE_OKATO", getFieldValue(restoreState, "CHARGE_OKATO")));
        getPresenter().addDinamicField("CHARGE_OKATO", index++);
        llDinamicFields.addView(createSelectionField(FieldConverter.getString(R.string.budget_basis),
                "CHARGE_BASIS", getFieldValue(restoreState, "CHARGE_BASIS"), SelectionType.BASIS_OF_PAYMENT, true));
        getPresenter().addDinamicField("CHARGE_BASIS", index++);
        llDinamicFields.addView(new InputField(getBaseActivity(), FieldConverter.getString(R.string.budget_period),
                KEYBOARD_TEXT, 10, true, "CHARGE_PERIOD", getFieldValue(restoreState, "CHARGE_PERIOD")));
        getPresenter().addDinamicField("CHARGE_PERIOD", index++);
        // A fresh form reads the document type from the presenter's CHARGE_NUM_DOC value, while a
        // restore reads the saved CHARGE_NUM_DOC_TYPE_DOC. The field itself always uses the latter
        // key.
        String docType = getFieldValue(restoreState, restoreState ? "CHARGE_NUM_DOC_TYPE_DOC" : "CHARGE_NUM_DOC");
        InputField etDocType = createSelectionField(FieldConverter.getString(R.string.budget_doc_type),
                "CHARGE_NUM_DOC_TYPE_DOC", docType, SelectionType.TYPE_IDENTIFIER, false);
        llDinamicFields.addView(etDocType);
        getPresenter().addDinamicField("CHARGE_NUM_DOC_TYPE_DOC", index++);
        // The ISFL row shows the document type when there is one, and falls back to the field's
        // title otherwise.
        tvIsfl.setText(docType != null && !docType.isEmpty() ? docType : FieldConverter.getString(R.string.budget_doc_type));
        InputField etDocNumber = new InputField(getBaseActivity(), FieldConverter.getString(R.string.budget_doc_number),
                KEYBOARD_TEXT, 25, false, "CHARGE_NUM_DOC_SERIES", getFieldValue(restoreState, "CHARGE_NUM_DOC_SERIES"));
        llDinamicFields.addView(etDocNumber);
        getPresenter().addDinamicField("CHARGE_NUM_DOC_SERIES", index++);
        InputField etDocDate = new InputField(getBaseActivity(), FieldConverter.getString(R.string.budget_doc_date),
                KEYBOARD_TEXT, 10, false, "CHARGE_DATE_DOC", getFieldValue(restoreState, "CHARGE_DATE_DOC"));
        llDinamicFields.addView(etDocDate);
        getPresenter().addDinamicField("CHARGE_DATE_DOC", index);
        // Expands without animation while the form is being built. initBudgetTransferField expands
        // with animation instead.
        elBudgetPayment.expand(false);
    }

    @Override
    public void initBudgetTransferField() {
        elBudgetPayment.expand(true);
        // Also asks the presenter to mark the budget fields as required.
        getPresenter().updateRequiredField(true);
    }

    @Override
    public void showSelectedItem(SelectionType selectedItem) {
        if (selectedItem == null)
            return;
        // An item that carries no type (0) falls back to the list last opened here.
        int type = selectedItem.getTypeSelected() != 0 ? selectedItem.getTypeSelected() : mSelectionType;
        String key;
        switch (type) {
            case SelectionType.SENDER_STATUS:
                key = "CHARGE_CREATOR";
                break;
            case SelectionType.BASIS_OF_PAYMENT:
                key = "CHARGE_BASIS";
                break;
            case SelectionType.TYPE_IDENTIFIER:
                key = "CHARGE_NUM_DOC_TYPE_DOC";
                // The ISFL row shows the item's display value, while the field below receives the
                // item's key.
                tvIsfl.setText(selectedItem.getValue());
                break;
            default:
                return;
        }
        // The chosen key is written into the field and any earlier error on it is cleared. An
        // unknown type returns before anything changes.
        BaseField field = findField(llDinamicFields, key);
        if (field instanceof InputField) {
            ((InputField) field).setTextToEnd(selectedItem.getKey());
            field.setError(null);
        }
    }

    @Override
    public ArrayList<Prop> getAllSaveStateFields() {
        // Collects props in the order static, dynamic, other. Fields without a prop and non-field
        // views are left out.
        ArrayList<Prop> props = new ArrayList<>();
        addProps(llStaticFields, props);
        addProps(llDinamicFields, props);
        addProps(llOtherFields, props);
        return props;
    }

    @Override
    public BaseField getBaseStaticFieldByKey(int key) {
        return getFieldAt(llStaticFields, key);
    }

    @Override
    public BaseField getBaseDinamicFieldByKey(int key) {
        return getFieldAt(llDinamicFields, key);
    }

    @Override
    public BaseField getBaseOtherFieldByKey(int key) {
        return getFieldAt(llOtherFields, key);
    }

    @Override
    public void changeStateButton(boolean state) {
        btnPaymentNextStep.setEnabled(state);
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
    public void errorAmount(boolean hasError, String errorMessage) {
        // Keeps isCheckAmount in step with the label, so the keyboard listener knows whether it
        // may restore the neutral text.
        isCheckAmount = !hasError;
        tvAmountStatus.setTextColor(FieldConverter.getColor(hasError ? R.color.coral : R.color.coolGrey));
        tvAmountStatus.setText(hasError ? errorMessage : FieldConverter.getString(R.string.payment_amount));
    }

    /**
     * An empty amount is an error only when errors are to be shown. In template mode the balance
     * of the product is not checked.
     */
    @Override
    public boolean checkAmount(BaseProduct selectedProduct, boolean showErrorMessage, boolean isTemplateMode) {
        String amount = etAmountAssignment.getText().toString();
        // An empty amount fails only when errors are to be shown. A silent check clears the label
        // and passes.
        if (amount.isEmpty()) {
            if (showErrorMessage) {
                errorAmount(true, FieldConverter.getString(R.string.payment_amount_empty));
                return false;
            }
            errorAmount(false, null);
            return true;
        }
        // Template mode passes a null product, so checkAmountField skips the balance check.
        return checkAmountField(amount, isTemplateMode ? null : selectedProduct);
    }

    /**
     * With a balance of 500, the amount 600 fails the balance check and 0.5 fails the minimum of
     * 1. Unparsable text such as "12+3" returns false without changing the label. The balance
     * check runs first, so its message wins.
     */
    private boolean checkAmountField(String amountText, BaseProduct product) {
        double amount;
        try {
            amount = Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            isCheckAmount = false;
            return false;
        }
        if (product != null && product.getBalance() != null && product.getBalance() < amount) {
            errorAmount(true, FieldConverter.getString(product instanceof Card
                    ? R.string.payment_amount_more_in_the_product_card : R.string.payment_amount_more_in_the_product));
            return false;
        }
        if (amount < 1) {
            errorAmount(true, String.format(FieldConverter.getString(R.string.payment_amount_smaller_with_one), FieldConverter.getCurrency(null)));
            return false;
        }
        errorAmount(false, null);
        return true;
    }

    @Override
    public void initProductData(BaseProduct productData) {
        // The "change product" link is shown only when a product is set. The product view receives
        // it as either an account or a card, never both.
        tvChangeSourceProduct.setVisibility(productData != null ? View.VISIBLE : View.GONE);
        vSourceProduct.initProductData(productData instanceof Account ? (Account) productData : null,
                productData instanceof Card ? (Card) productData : null, null);
    }

    @Override
    public void showProductEmptyError(boolean show) {
        tvProductError.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAddClick() {
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();
        getPresenter().openSelectProductView();
    }

    @Override
    public void showSelectProductView(BaseProduct product) {
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();
        // The dialog gets the typed amount when it parses and is above zero. Otherwise, for
        // example with empty or "10+5" text, it falls back to 0.01.
        double amount = 0.01;
        try {
            if (Double.parseDouble(etAmountAssignment.getText().toString()) > 0)
                amount = Double.parseDouble(etAmountAssignment.getText().toString());
        } catch (Exception ignored) {
        }
        SelectProductNewDialog dialog = SelectProductNewDialog.newInstance(product, false, true, true, false, amount, false);
        // The chosen product goes straight to the presenter.
        dialog.setBaseProductListener(selected -> getPresenter().setSelectedProduct(selected));
        dialog.show(getBaseActivity().getSupportFragmentManager(), "SelectProductNewDialog.TAG");
    }

    @Override
    public void showBicExtraInfo(String bankName, String corAccount) {
        // Ignores bank details that arrive before initView has inflated the panel.
        if (elBicExtraInfo == null)
            return;
        boolean hasName = bankName != null && !bankName.isEmpty();
        boolean hasCorAccount = corAccount != null && !corAccount.isEmpty();
        // With neither a bank name nor a correspondent account, the panel collapses rather than
        // showing empty rows.
        if (!hasName && !hasCorAccount) {
            elBicExtraInfo.collapse(true);
            return;
        }
        TextView tvBankNameHeader = elBicExtraInfo.findViewById(R.id.tv_view_bic_extra_info_bank_name_header);
        TextView tvBankName = elBicExtraInfo.findViewById(R.id.tv_view_bic_extra_info_bank_name);
        TextView tvCorAcHeader = elBicExtraInfo.findViewById(R.id.tv_view_bic_extra_info_cor_ac_header);
        TextView tvCorAc = elBicExtraInfo.findViewById(R.id.tv_view_bic_extra_info_cor_ac);
        // Each header and value is shown only when its own part is present, so a name without an
        // account shows just the name rows.
        tvBankNameHeader.setVisibility(hasName ? View.VISIBLE : View.GONE);
        tvBankName.setVisibility(hasName ? View.VISIBLE : View.GONE);
        tvBankName.setText(bankName);
        tvCorAcHeader.setVisibility(hasCorAccount ? View.VISIBLE : View.GONE);
        tvCorAc.setVisibility(hasCorAccount ? View.VISIBLE : View.GONE);
        tvCorAc.setText(corAccount);
        elBicExtraInfo.expand(true);
    }

    @Override
    public void openConfirmScreen(SaveRurTransferDocumentResponse response, boolean isCharge) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(RurTransferSmsActivity.RUR_TRANSFER_DOCUMENT, response);
        // The charge flag travels with the saved document to the SMS confirmation screen.
        bundle.putBoolean(RurTransferSmsActivity.IS_CHARGE, isCharge);
        getScreenCreator().startActivity(this, getBaseActivity(), RurTransferSmsActivity.class, bundle, Constants.START_RUR_TRANSFER_SMS_SCREEN);
    }

    @Override
    public void openRegularPaymentScreen(RegularPaymentData regularPaymentData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("RegularPaymentActivity.REGULAR_PAYMENT_DATA", regularPaymentData);
        getScreenCreator().startActivity(this, getBaseActivity(), RegularPaymentActivity.class, bundle, Constants.START_REGULAR_PAYMENT_SCREEN);
    }

    @Override
    public void showRegularPaymentData(RegularPaymentData regularPaymentData) {
        // Without data, only the "set up" title row is visible. With data, the content row shows
        // the start date and an end date that DateTimeUtils derives from the repeat count, both as
        // dd.MM.yyyy.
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
    public void transferSuccess() {
        Intent intent = new Intent();
        // The caller learns whether the form was in create-template mode. The flag is read from
        // the arguments again here.
        intent.putExtra("create_template_mode_data", getArguments() != null && getArguments().getBoolean(CREATE_TEMPLATE_MODE));
        getBaseActivity().setResult(Constants.RESULT_BUDGET_TRANSFER_SCREEN, intent);
        getBaseActivity().finish();
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Hides the source product while loading and shows it again in completeLoading.
        vSourceProduct.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        vSourceProduct.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Exit and logout results are handled the same way for every request code, before the
        // switch.
        if (resultCode == Constants.RESULT_EXIT) {
            logout();
            return;
        }
        if (resultCode == Constants.RESULT_LOGOUT) {
            unAuthorized();
            return;
        }
        switch (requestCode) {
            // The list result carries the selected item under "selected_item". The presenter
            // decides where it goes, and missing data is ignored.
            case 1027:
                if (resultCode == Constants.RESULT_LIST_ACTIVITY && data != null && data.getExtras() != null) {
                    getPresenter().setSelectedItem(data.getExtras().getParcelable("selected_item"));
                }
                break;
            case Constants.START_RUR_TRANSFER_SMS_SCREEN:
                // A confirmed SMS closes this screen through transferSuccess.
                if (resultCode == Constants.RESULT_RUR_TRANSFER_SMS_SCREEN) {
                    transferSuccess();
                }
                break;
            case Constants.START_REGULAR_PAYMENT_SCREEN:
                // New regular payment settings replace the current ones through the presenter.
                if (resultCode == Constants.RESULT_REGULAR_PAYMENT_SCREEN && data != null && data.getExtras() != null) {
                    getPresenter().setRegularPaymentData(data.getExtras().getParcelable("regular_payment_data"));
                }
                break;
        }
    }
}
