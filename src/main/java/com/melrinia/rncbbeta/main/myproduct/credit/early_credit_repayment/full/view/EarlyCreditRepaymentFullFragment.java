/*
 * Fragment for repaying a credit in full: it binds the layout, sends clicks and text changes to
 * the presenter, and shows validation results in one status line. onCreate passes the bundle
 * arguments to the presenter before onViewCreated installs the keyboard, filter and text listeners
 * and calls the presenter's onCreate. The next button runs three checks in order (product chosen,
 * amount, balance) and sends the entered amount only when all three pass. The SMS screen's result
 * then decides whether the host activity finishes, logs out or is marked unauthorised.
 * isCheckAmount is shared between the validation methods and the calculator error listener.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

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
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.IEarlyCreditRepaymentFullContract;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.presenter.EarlyCreditRepaymentFullPresenter;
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

public class EarlyCreditRepaymentFullFragment extends BaseMvpFragment implements  IEarlyCreditRepaymentFullContract.View{

    /**
     * Injected by Dagger. tearDown sets it to null, and getPresenter then builds a plain instance
     * in its place.
     */
    @Inject
    IEarlyCreditRepaymentFullContract.Presenter presenter;


    @BindView(R.id.sv_early_credit_repayment_full)
    ScrollView svEarlyCreditRepaymentFull;
    @BindView(R.id.rl_payment_select_product)
    RelativeLayout rlPaymentSelectProduct;
    @BindView(R.id.v_source_product)
    SourceProductView vSourceProduct;
    @BindView(R.id.et_amount_assignment)
    EditText etAmountAssignment;
    @BindView(R.id.tv_amount_status)
    TextView tvAmountStatus;
    @BindView(R.id.btn_payment_next_step)
    Button btnPaymentNextStep;
    @BindView(R.id.tv_product_error)
    TextView tvProductError;
    @BindView(R.id.keyboard)
    CustomKeyboard keyboard;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;


    /**
     * Bundle keys read by getArgs; CREDIT_ID is read as a long.
     */
    public final static String CREDIT_DETAIL = "EarlyCreditRepaymentFullFragment.CREDIT_DETAIL";
    public final static String CREDIT_PAYMENT = "EarlyCreditRepaymentFullFragment.CREDIT_PAYMENT";
    public final static String CREDIT_ID = "EarlyCreditRepaymentFullFragment.CREDIT_ID";

    /**
     * Matches text made only of zeros, such as "0" or "000"; afterTextChanged uses it to clear
     * runs of zeros.
     */
    private Pattern pattern = Pattern.compile("^[0]+$");
    /**
     * Result of the last amount or balance check. The calculator listener restores the neutral
     * hint only when this is true.
     */
    private boolean isCheckAmount = false;

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_erly_credit_repayment_full;
    }

    @Override
    protected void setUp() {

        // getPresenter() already attaches the view when it is detached, so this call only makes
        // sure the view is attached at setup.
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);

    }

    @Override
    protected void tearDown() {
        // Detaches first so the presenter stops referencing this fragment, then drops it.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void onRetry2() {

    }

    /**
     * Accepts the amount only if it is at least the current debt. For example, with a debt of
     * 1500.0, an entry of "1499" fails and the status reads the minimum-sum message with "1500.0"
     * plus the currency. Text that Double.parseDouble rejects, such as "5+3", returns false
     * without changing the status line.
     */
    private boolean checkAmountField(CreditDetail detail, String enteredValue) {
        try {
            Double paymentAmount = Double.valueOf(Double.parseDouble(enteredValue));
            if (paymentAmount >= detail.getCurrentCreditDebts()) {
                isCheckAmount = true;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                tvAmountStatus.setText(FieldConverter.getString(R.string.credit_amount_write));
                return true;
            } else {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(String.format(FieldConverter.getString(R.string.payment_amount_min_sum), String.valueOf(detail.getCurrentCreditDebts()) + " " + FieldConverter.getCurrency((String) null)));
                return false;
            }
        } catch (NumberFormatException e) {
            isCheckAmount = false;
            return false;
        }
    }


    /**
     * With no arguments bundle, the presenter is never given its credit detail, payment or id.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(CREDIT_DETAIL), getArguments().getParcelable(CREDIT_PAYMENT), getArguments().getLong(CREDIT_ID));
        }
    }


    /**
     * Rebuilds the presenter if tearDown has cleared it and attaches this view on demand, so
     * callers never receive a detached presenter.
     */
    private IEarlyCreditRepaymentFullContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new EarlyCreditRepaymentFullPresenter();
        }
        if (presenter != null && !presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @OnClick({R.id.btn_payment_next_step, R.id.v_source_product, R.id.rl_payment_select_product})
    void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the placeholder row and the filled product view open the same selection flow.
            // Both keyboards are hidden first so they do not sit over the dialog.
            case R.id.rl_payment_select_product:
            case R.id.v_source_product:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                getPresenter().openSelectProductView();
                break;

            case R.id.btn_payment_next_step:
                // && stops at the first failed check. The balance check parses the field text
                // directly, so it runs only after the product and amount checks pass.
                if (getPresenter().checkProductSelect() && getPresenter().checkAmount() && getPresenter().checkOnMoneyAvailable())
                    getPresenter().paymentRequest(etAmountAssignment.getText().toString());
                break;
        }
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are installed before the presenter's onCreate, so any text the presenter sets
        // (for example through initView) already goes through the text watcher.
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    private void setListeners() {
        keyboard.setEditableField(getBaseActivity(), etAmountAssignment);
        keyboard.setOnShowKeyboardListener(new CustomKeyboard.OnShowKeyboardListener() {
            @Override
            public void onShowKeyboard() {
                if (svEarlyCreditRepaymentFull != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    // Converts 290 dp to pixels as a bottom margin. At a density of 2.0 this is
                    // 580 px, which shrinks the scroll view while the custom keyboard is shown.
                    params.setMargins(0, 0, 0, Math.round(290 * getContext().getResources().getDisplayMetrics().density));
                    svEarlyCreditRepaymentFull.setLayoutParams(params);
                }
            }

            @Override
            public void onHideKeyboard() {
                if (svEarlyCreditRepaymentFull != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, 0);
                    svEarlyCreditRepaymentFull.setLayoutParams(params);
                }
            }
        });
        // A calculation error is shown in coral. When the error clears, the neutral hint returns
        // only if the last validation passed; otherwise the validation message stays.
        keyboard.setOnErrorCalculateListener((errorText, isError) -> {
            if (tvAmountStatus != null) {
                if (isError) {
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                    tvAmountStatus.setText(errorText);
                } else {
                    if (isCheckAmount) {
                        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                        tvAmountStatus.setText(FieldConverter.getString(R.string.credit_amount_write));
                    }
                }
            }
        });
        etAmountAssignment.setFilters(new InputFilter[]{new DigitsKeyListener(false, false) {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return super.filter(source, start, end, dest, dstart, dend);
            }

            @Override
            protected char[] getAcceptedChars() {
                // Besides digits and '.', the filter admits the four arithmetic operators, so the
                // field can hold an expression such as "100+50" for the custom keyboard to
                // evaluate.
                return new char[]{
                        '0', '1', '2', '3',
                        '4', '5', '6', '7',
                        '8', '9', '.', '+', '-', '*', '/'};
            }
        }});

        etAmountAssignment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit revalidates through the presenter, so the status line follows the
                // text as it is typed.
                getPresenter().checkAmount();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // "00" is cleared but a single "0" is kept because of the length check. The
                // setText("") call fires the watcher again, and the empty string does not match
                // the pattern, so this does not repeat.
                if (pattern.matcher(etAmountAssignment.getText().toString()).matches() && etAmountAssignment.getText().toString().length() > 1) {
                    etAmountAssignment.setText("");
                }
            }
        });

    }


    public void hideCustomKeyboard() {
        keyboard.hideCustomKeyboard();
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The form is hidden while loading and after a load error, and shown again only by
        // completeLoading.
        svEarlyCreditRepaymentFull.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        svEarlyCreditRepaymentFull.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(String error) {
        super.errorLoading(error);
        svEarlyCreditRepaymentFull.setVisibility(View.GONE);
    }

    @Override
    public void showInfoDialog(String message) {
        InfoDialog infoDialog = InfoDialog.newInstance(message);
        // The dialog is dismissed whatever the result code is.
        infoDialog.setOnResultListener(result -> {
            if (result == AppCompatActivity.RESULT_OK) {
                infoDialog.dismiss();
            } else {
                infoDialog.dismiss();
            }
        });
        infoDialog.show(getBaseActivity().getSupportFragmentManager(), "InfoDialog.TAG");
    }

    @Override
    public void initProductData(BaseProduct selectedProduct) {
        // A null product fades back to the placeholder row. A product fades in the product view
        // only if it is still GONE, and the view is refilled on every call.
        if (selectedProduct != null) {
            if (vSourceProduct.getVisibility() == View.GONE) {
                UI.crossFade(vSourceProduct, rlPaymentSelectProduct, 300);
            }
            vSourceProduct.initProductData(getBaseActivity(), selectedProduct);
        } else {
            UI.crossFade(rlPaymentSelectProduct, vSourceProduct, 300);
        }
    }

    @Override
    public void showSelectProductView() {
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();
        SelectProductDialog dialog = SelectProductDialog.newInstance(null, false, false, false);
        // The chosen product goes to the presenter, which decides how to store and render it.
        dialog.setOnSelectProductListener(product -> getPresenter().setSelectedProduct(product));
        dialog.show(getBaseActivity().getSupportFragmentManager(), "SelectProductDialog.TAG");
    }

    @Override
    public boolean checkProductSelect(BaseProduct selectedProduct) {
        // Shows the error label only while no product is chosen, and hides it again once a check
        // passes.
        if (selectedProduct == null) {
            tvProductError.setVisibility(View.VISIBLE);
            return false;
        } else {
            tvProductError.setVisibility(View.GONE);
            return true;
        }
    }

    @Override
    public boolean checkAmount(CreditDetail creditDetail) {
        String amount = etAmountAssignment.getText().toString();
        // Empty text fails with its own message rather than the minimum-sum message from
        // checkAmountField.
        if (!amount.isEmpty()) {
            return checkAmountField(creditDetail, amount);
        } else {
            isCheckAmount = false;
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
            tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount_empty));
            return false;
        }
    }

    @Override
    public boolean checkOnMoneyAvailable(BaseProduct selectedProduct) {
        // Requires field text that Double.parseDouble accepts. For example, "2000" against a
        // balance of 1500.0 fails with the balance error, and on a pass the status returns to the
        // neutral hint.
        if (Double.parseDouble(etAmountAssignment.getText().toString()) > selectedProduct.getBalance()) {
            isCheckAmount = false;
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
            tvAmountStatus.setText(FieldConverter.getString(R.string.payment_balance_error));
            return false;
        } else {
            isCheckAmount = true;
            tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
            tvAmountStatus.setText(FieldConverter.getString(R.string.credit_amount_write));
            return true;
        }
    }

    @Override
    public void showSmsView(CreditRepaymentCheckData checkData, AnalyticEventInfo eventInfo) {
        Bundle data = new Bundle();
        data.putParcelable("CreditRepaymentSmsActivity.REPAYMENT_CHECK_DATA", checkData);
        data.putParcelable("EVENT_INFO_KEY", eventInfo);
        // The request code lets onActivityResult recognise this SMS screen's result.
        getScreenCreator().startActivity(this, getBaseActivity(), CreditRepaymentSmsActivity.class, data, Constants.START_EARLY_CREDIT_REPAYMENT_SMS_SCREEN);
    }

    @Override
    public void initView(CreditDetail creditDetail) {
        // Disabled because a full repayment fixes the amount to the current debt. Setting the text
        // fires the watcher, which revalidates it.
        etAmountAssignment.setEnabled(false);
        etAmountAssignment.setText(Utils.formatServerMoneyValue(creditDetail.getCurrentCreditDebts()));
    }

    @Override
    public String getFragmentTag() {
        return EarlyCreditRepaymentFullFragment.class.getName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the SMS screen's request code is handled. Its success result closes the host
        // activity with the full-repayment result code.
        switch (requestCode) {
            case Constants.START_EARLY_CREDIT_REPAYMENT_SMS_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EARLY_CREDIT_REPAYMENT_SMS_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_EARLY_CREDIT_REPAYMENT_FULL_SCREEN);
                        getBaseActivity().finish();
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
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Reports whether the custom keyboard view, not the system one, is currently visible.
     */
    public boolean isShowKeyboard() {
        return keyboard.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back consumes the key only to hide a visible custom keyboard. Otherwise it returns false
        // so normal back handling proceeds.
        getView().setOnKeyListener((v, keyCode, event) -> {
            boolean isConsuming = false;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (keyboard.getVisibility() == View.VISIBLE) {
                    hideCustomKeyboard();
                    isConsuming = true;
                }
            }
            return isConsuming;
        });
    }

    @Override
    public void onFinishEvent() {
        // Lets the presenter release its state when the finish event arrives.
        getPresenter().destroyObject();
    }
}
