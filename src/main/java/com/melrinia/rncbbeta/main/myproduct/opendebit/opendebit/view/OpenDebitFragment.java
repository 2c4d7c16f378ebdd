/*
 * Drives the screen for opening a deposit or account: the user enters an amount, possibly as an
 * arithmetic expression typed on a custom keyboard, may choose a target product instead of the
 * current account, and sees the offer terms as links. The fragment is the passive view of an MVP
 * pair: it forwards its Bundle arguments, saved state, edits and clicks to the presenter, and the
 * presenter calls back into initView, checkAmount, initProductData and the loading and error
 * methods to draw the screen. Amount validation runs here and records its outcome in
 * isCheckAmount, which the keyboard's error listener reads. Confirmation continues in an SMS
 * activity whose result is handled in onActivityResult.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.view;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.callback.IHyperLinkActionCallback;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDataObject;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.Rate;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.view.OpenDebitSmsActivity;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.IOpenDebitContract;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.dataclasses.ConvertData;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.presenter.OpenDebitPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.view.SelectProductForOpenDebitDialog;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Фрагмент "Открытие вклада"
 */

public class OpenDebitFragment extends BaseMvpFragment implements IOpenDebitContract.View {

    //Названия параметров, хранимых в Bundle
    public static final String OPEN_DEBIT_DATA_OBJECT = "OpenDebitFragment.OPEN_DEBIT_DATA_OBJECT";
    /**
     * Bundle key for the flag passed to the presenter as the second argument of setArguments, read
     * with getBoolean, so it is false when absent.
     */
    public static final String IS_OPEN_CHILD_DEBIT = "OpenDebitFragment.IS_OPEN_CHILD_DEBIT";
    public static final String EID_CHILD = "OpenDebitFragment.EID_CHILD";

    /**
     * Filled by injection, but getPresenter creates a plain OpenDebitPresenter when this is null,
     * and tearDown sets it back to null.
     */
    @Inject
    IOpenDebitContract.Presenter presenter;

    /**
     * Matches text made only of zeros. afterTextChanged uses it to clear input such as "00" or
     * "000", while a single "0" or "007" is kept.
     */
    private Pattern pattern = Pattern.compile("^[0]+$");

    @BindView(R.id.tv_sign_up_title)
    TextView tvSignUpTitle;

    @BindView(R.id.ll_account_rate)
    LinearLayout llAccountRate;

    @BindView(R.id.rl_target_source_open_debit)
    RelativeLayout rlTargetSourceOpenDebit;

    @BindView(R.id.ll_convert_amount)
    LinearLayout llConvertAmount;

    @BindView(R.id.ll_debit_info)
    LinearLayout llDebitInfo;

    @BindView(R.id.tv_oferta_one)
    TextView tvOfertaOne;

    @BindView(R.id.tv_oferta_two)
    TextView tvOfertaTwo;

    @BindView(R.id.tv_currency_assignment)
    TextView tvCurrencyAssignment;

    @BindView(R.id.tv_open_debit_account_rate)
    TextView tvOpenDebitAccountRate;

    @BindView(R.id.tv_open_debit_rate)
    TextView tvOpenDebitRate;

    @BindView(R.id.tv_course)
    TextView tvCourse;

    @BindView(R.id.tv_amount_rur_sum)
    TextView tvAmountRurSum;

    @BindView(R.id.tv_open_debit_period)
    TextView tvOpenDebitPeriod;

    @BindView(R.id.btn_open_debit_next_step)
    Button btnOpenDebitNextStep;

    @BindView(R.id.sv_open_debit_container)
    ScrollView svOpenDebitContainer;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    @BindView(R.id.et_amount_assignment)
    EditText etAmountAssignment;

    @BindView(R.id.keyboard)
    CustomKeyboard keyboard;

    @BindView(R.id.cb_current_account)
    AppCompatCheckBox cbCurrentAccount;

    @BindView(R.id.v_divider)
    View vDivider;

    @BindView(R.id.el_target_product)
    ExpandableLayout elTargetProduct;

    @BindView(R.id.rl_open_debit_select_product)
    RelativeLayout rlOpenDebitSelectProduct;

    @BindView(R.id.v_target_product)
    SourceProductView vTargetProduct;

    @BindView(R.id.iv_add_source_product)
    ImageView ivAddSourceProduct;

    @BindView(R.id.tv_product_error)
    TextView tvProductError;

    @BindView(R.id.tv_debit_target_title)
    TextView tvDebitTargetTitle;

    @BindView(R.id.tv_amount_status)
    TextView tvAmountStatus;

    /**
     * True only after the last check accepted the amount (amountValid, or an empty field checked
     * with innerCall false). The keyboard listener uses it to decide whether to restore the
     * neutral hint after a calculation error clears.
     */
    private boolean isCheckAmount = false;

    /**
     * Получение парметров, переданных в Bundle
     */
    private void getArgs() {
        // Runs from onCreate, so the presenter has its arguments before onViewCreated hands it the
        // saved state through presenter.onCreate.
        if (getArguments() != null)
            getPresenter().setArguments(getArguments().getParcelable(OPEN_DEBIT_DATA_OBJECT),
                    getArguments().getBoolean(IS_OPEN_CHILD_DEBIT),
                    getArguments().getString(EID_CHILD));
    }

    /**
     * Получение текущего действительгого презентера
     *
     * @return xперенер
     */
    private IOpenDebitContract.Presenter getPresenter() {
        // Every access goes through here, so a presenter dropped by tearDown is rebuilt on the
        // next call and this view is attached to it again.
        if (presenter == null) presenter = new OpenDebitPresenter();

        if (!presenter.isViewAttached()) presenter.attachView(this);

        return presenter;
    }

    /**
     * Инициализация слушателей
     */
    private void setListeners() {
        // Binds the custom keyboard to the amount field, so the listeners below react to input
        // typed on that keyboard.
        keyboard.setEditableField(getActivity(), etAmountAssignment);

        keyboard.setOnShowKeyboardListener(new CustomKeyboard.OnShowKeyboardListener() {
            @Override
            public void onShowKeyboard() {
                if (svOpenDebitContainer != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    // Leaves room for the custom keyboard under the scroll content: 290 dp
                    // converted to pixels, for example 580 px at a density of 2.0.
                    params.setMargins(0, 0, 0, Math.round(290 * getContext().getResources().getDisplayMetrics().density));
                    svOpenDebitContainer.setLayoutParams(params);
                }
            }

            @Override
            public void onHideKeyboard() {
                if (svOpenDebitContainer != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, 0);
                    svOpenDebitContainer.setLayoutParams(params);
                }
            }
        });

        // An error shows the keyboard's message in coral. When the error clears, the neutral hint
        // returns only if the amount last passed validation, so a min or max error is left on
        // screen.
        keyboard.setOnErrorCalculateListener((message, error) -> {
            if (tvAmountStatus != null) {
                if (error) {
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                    tvAmountStatus.setText(message);
                } else {
                    if (isCheckAmount) {
                        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                        tvAmountStatus.setText(FieldConverter.getString(R.string.open_debit_client_amount));
                    }
                }
            }
        });

        final Boolean decimal = false;
        final Boolean sign = false;
        // The decimal and sign arguments are both false, but the overridden accepted set lets
        // digits, the dot and the four operators through, so expressions such as "100*3" can be
        // typed.
        etAmountAssignment.setFilters(new InputFilter[]{new DigitsKeyListener(decimal, sign) {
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
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Every edit re-checks the amount with innerCall false, so an emptied field shows
                // the neutral hint instead of an error.
                getPresenter().checkAmount(false);
            }

            @Override
            public void afterTextChanged(final Editable editable) {

                Matcher matcherDot = pattern.matcher(etAmountAssignment.getText().toString());

                if (matcherDot.matches() && etAmountAssignment.getText().toString().length() > 1) {
                    // Clearing the text fires this watcher again, which runs the check once more
                    // on the empty field.
                    etAmountAssignment.setText("");
                }
            }
        });

        // Unchecking the current account opens the target product area. Checking it clears the
        // presenter's selected product and collapses the area, but only if it was expanded.
        cbCurrentAccount.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) {
                if (!elTargetProduct.isExpanded())
                    elTargetProduct.expand(true);
            } else {
                if (elTargetProduct.isExpanded()) {
                    getPresenter().setSelectedProduct(null);
                    elTargetProduct.collapse(true);
                }
            }
        });
    }

    /**
     * Проверка поля "Сумма"
     *
     * @param amount значение введенной суммы
     */
    private boolean checkAmountField(Double amount, Rate rate) {
        // The minimum is checked only when it is nonzero. An amount at or above it is then
        // checked against the maximum, if one is set. A rate with both values
        // at 0, or a null rate, accepts any amount.
        if (rate != null && rate.getMinAmount() != 0 && (amount < rate.getMinAmount() || rate.getMaxAmount() == 0)) {
            // Reached with an amount below the minimum, or with no maximum set. Example: min 1000,
            // max 0: 500 fails here, 1500 is accepted.
            if (amount < rate.getMinAmount()) {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(String.format(
                        FieldConverter.getString(R.string.open_debit_amount_min_sum),
                        Utils.formatMoneyValue(rate.getMinAmount())
                                + " "
                                + FieldConverter.getCurrency(null)));
                return false;
            } else {
                amountValid();
                return true;
            }
        } else if (rate != null && rate.getMaxAmount() != 0) {
            // Reached when the minimum is 0 or already met and a maximum is set. Example: min
            // 1000, max 5000, amount 6000 gives the max error.
            if (amount > rate.getMaxAmount()) {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(String.format(
                        FieldConverter.getString(R.string.open_debit_amount_max_sum),
                        Utils.formatMoneyValue(rate.getMaxAmount())
                                + FieldConverter.getCurrency(null)));
                return false;
            } else {
                amountValid();
                return true;
            }
        } else {
            amountValid();
            return true;
        }
    }

    /**
     * Marks the amount as accepted and puts back the neutral hint in grey.
     */
    private void amountValid() {
        isCheckAmount = true;
        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
        tvAmountStatus.setText(FieldConverter.getString(R.string.open_debit_client_amount));
    }

    /**
     * Производит вычисления суммы которую придется внести
     * в зависимости от введеной пользователем суммы и курса валюта
     *
     * @param amount строка, полученная в результате ввода пользователя.
     */
    private void calculate(String amount, Rate rate) {
        // The amount is parsed again here, so an expression string ends in the catch branch with
        // the conversion row hidden.
        try {
            Double roundAmount = Double.parseDouble(amount);
            if (rate != null && rate.getCurrency() != null && !(rate.getCurrency().isEmpty())) {
                // Only a currency other than RUR (in any letter case) gets a conversion. A null
                // result from the presenter hides the row as well.
                if (!(rate.getCurrency().equalsIgnoreCase("RUR"))) {
                    ConvertData data = getPresenter().getConvertedData(roundAmount, rate.getCurrency());
                    if (data != null)
                        showConvertValue(true, data);
                    else
                        showConvertValue(false, null);
                } else {
                    showConvertValue(false, null);
                }
            } else {
                showConvertValue(false, null);
            }
        } catch (NumberFormatException e) {
            isCheckAmount = false;
            showConvertValue(false, null);
        }
    }

    /**
     * Отображение сконвертированного значения
     *
     * @param show если true - отображаем, иначе скрываем строку с конвертацией валюты
     */
    private void showConvertValue(boolean show, ConvertData data) {
        // Callers pass show as true only with non-null data, since the text lines read data only
        // in that case.
        llConvertAmount.setVisibility(show ? View.VISIBLE : View.GONE);
        tvAmountRurSum.setText(show ? Utils.formatMoneyValue(data.getAmount()) : "");
        tvCourse.setText(show ? data.getCourse() : "");
    }

    /**
     * Both the select row and the chosen product view open product selection, so the user can
     * change an already chosen product.
     */
    @OnClick({R.id.btn_open_debit_next_step,
            R.id.rl_open_debit_select_product, R.id.v_target_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open_debit_next_step:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // Both keyboards are hidden first. The presenter gets the checkbox state and the
                // raw field text, which may still be an expression.
                getPresenter().openDebit(cbCurrentAccount.isChecked(), etAmountAssignment.getText().toString());
                break;
            case R.id.rl_open_debit_select_product:
            case R.id.v_target_product:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                getPresenter().openSelectProductView();
                break;
            case R.id.tv_oferta:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bank.example/fizicheskkim-litsam/vklady-i-scheta/")));
                } catch (ActivityNotFoundException e) {
                    ErrorDialog dialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
                    dialog.setOnResultListener((button) -> {
                        if (button == DialogInterface.BUTTON_POSITIVE) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
                }
                break;
        }
    }

    /**
     * Hides only the custom keyboard. The system keyboard is hidden separately through
     * Utils.hideKeyboard.
     */
    public void hideCustomKeyboard() {
        keyboard.hideCustomKeyboard();
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    /**
     * Retrying after a load error asks the presenter to load the data again.
     */
    @Override
    protected void onRetry2() {
        getPresenter().loadCrossData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_open_debit;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        // setListeners runs before presenter.onCreate, so the field watcher and checkbox listener
        // already exist when the presenter starts filling the view.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected void setUp() {
        // getPresenter already creates the presenter if needed and attaches this view.
        if (!getPresenter().isViewAttached()) presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        // Detaches and drops the presenter, so the next getPresenter call builds and attaches a
        // new one.
        if (presenter != null) presenter.detachView();
        presenter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The presenter writes its state into outState before the base class saves the fragment's
        // own state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getFragmentTag() {
        return OpenDebitFragment.class.getName();
    }

    @Override
    public void enableOpenDebitButton(boolean enable) {
        btnOpenDebitNextStep.setEnabled(enable);
    }

    @Override
    public void openConfirmScreen(String title, boolean isOpenDebit) {
        // The title and flag travel under string keys that OpenDebitSmsActivity reads, and the
        // request code routes its result back to onActivityResult.
        Bundle data = new Bundle();
        data.putString("OpenDebitSmsActivity.SCREEN_TITLE", title);
        data.putBoolean("OpenDebitSmsActivity.IS_OPEN_DEBIT", isOpenDebit);
        getScreenCreator().startActivity(this, getBaseActivity(), OpenDebitSmsActivity.class, data, Constants.START_OPEN_DEBIT_SMS_SCREEN);
    }

    @Override
    public boolean checkAmount(Rate rate, boolean innerCall) {
        try {
            // Both branches treat a non-empty field alike. They differ only for an empty field:
            // innerCall true flags it as an error in coral, innerCall false accepts it with the
            // neutral hint.
            if (innerCall) {
                String payment = etAmountAssignment.getText().toString();
                if (!payment.isEmpty()) {
                    // A valid amount also runs calculate to show or hide the conversion row, and
                    // an invalid one hides that row.
                    boolean isCheck = checkAmountField(Double.parseDouble(payment), rate);
                    if (isCheck) {
                        calculate(payment, rate);
                    } else {
                        showConvertValue(false, null);
                    }
                    return isCheck;
                } else {
                    isCheckAmount = false;
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                    tvAmountStatus.setText(FieldConverter.getString(R.string.open_debit_amount_empty));
                    showConvertValue(false, null);
                    return false;
                }
            } else {
                String payment = etAmountAssignment.getText().toString();
                if (!payment.isEmpty()) {
                    boolean isCheck = checkAmountField(Double.parseDouble(payment), rate);
                    if (isCheck) {
                        calculate(payment, rate);
                    } else {
                        showConvertValue(false, null);
                    }
                    return isCheck;
                } else {
                    isCheckAmount = true;
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                    tvAmountStatus.setText(FieldConverter.getString(R.string.open_debit_client_amount));
                    showConvertValue(false, null);
                    return true;
                }
            }
        } catch (NumberFormatException e) {
            // Reached when the text is an expression or otherwise not a number. The status text is
            // left as it was and only the flag is cleared.
            isCheckAmount = false;
            return false;
        }
    }

    @Override
    public void initProductData(BaseProduct product) {
        if (product != null) {
            // The cross-fade runs only while the product view is hidden, so choosing another
            // product just refreshes its data.
            if (vTargetProduct.getVisibility() == View.GONE) {
                UI.crossFade(vTargetProduct, rlOpenDebitSelectProduct, 300);
            }
            vTargetProduct.initProductData(getBaseActivity(), product);
        } else {
            // A null product fades back from the product view to the select row, 300 ms, as for
            // the other case.
            UI.crossFade(rlOpenDebitSelectProduct, vTargetProduct, 300);
        }
    }

    @Override
    public void showProductEmptyError(boolean error) {
        tvProductError.setVisibility(error ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSelectProductView(ArrayList<String> currencys, boolean isEn) {
        // Both keyboards are closed before the product dialog appears. The dialog gets the
        // currency list and a one-element product list holding "0", and a pick is sent straight to
        // the presenter.
        Utils.hideKeyboard(getBaseActivity());
        hideCustomKeyboard();
        ArrayList<String> products = new ArrayList<>();
        products.add(String.valueOf(0));
        SelectProductForOpenDebitDialog dialog = SelectProductForOpenDebitDialog.newInstance(currencys, products, isEn);
        dialog.setOnSelectProductListener(product -> getPresenter().setSelectedProduct(product));
        dialog.show(getBaseActivity().getSupportFragmentManager(), "SelectProductDialog.TAG");
    }

    @Override
    public void showSelectSourceProduct(ArrayList<String> currencys, ArrayList<String> products, boolean isEn) {
        // Unlike showSelectProductView, this dialog gets the caller's product list and hides no
        // keyboard first.
        SelectProductForOpenDebitDialog dialog = SelectProductForOpenDebitDialog.newInstance(currencys, products, isEn);
        // The pick goes on only while checkAmount accepts the field, which refuses an empty
        // field or an expression.
        dialog.setOnSelectProductListener(product -> {
            if (getPresenter().checkAmount(true))
                getPresenter().setSelectedSourceProduct(product,
                        cbCurrentAccount.isChecked(),
                        Double.parseDouble(etAmountAssignment.getText().toString()));
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "SelectProductDialog.TAG");
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The form stays hidden while data loads and after a load error, and completeLoading shows
        // it again.
        svOpenDebitContainer.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        svOpenDebitContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(RequestDataException requestDataException) {
        super.errorLoading(requestDataException);
        svOpenDebitContainer.setVisibility(View.GONE);
    }

    @Override
    public void errorAmount(boolean isError, String message) {
        // Status set by the presenter. Unlike the local checks, it leaves isCheckAmount unchanged.
        tvAmountStatus.setTextColor(FieldConverter.getColor(isError ? R.color.coral : R.color.coolGrey));
        tvAmountStatus.setText(isError ? message : FieldConverter.getString(R.string.open_debit_client_amount));
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        svOpenDebitContainer.setVisibility(View.GONE);
    }

    @Override
    public void initView(OpenDebitDataObject dataObject, boolean isEn) {
        // Without data or a rate nothing is drawn, and every field keeps its layout defaults.
        if (dataObject == null || dataObject.getRate() == null)
            return;

        if (dataObject.getOpenDebitDetail().getName() != null && dataObject.getOpenDebitDetail().getName().getRu() != null)
            tvSignUpTitle.setText(fromHtml(dataObject.getOpenDebitDetail().getName().getRu()));

        // Opening a deposit shows the target and deposit info sections with the rate and the term
        // in days. Otherwise only the account rate row is shown, and a rate of 0 hides all rate
        // sections and the divider.
        if (dataObject.isOpenDebit()) {
            rlTargetSourceOpenDebit.setVisibility(View.VISIBLE);
            llDebitInfo.setVisibility(View.VISIBLE);
            llAccountRate.setVisibility(View.GONE);
            vDivider.setVisibility(View.VISIBLE);
            if (dataObject.getDebitName() != null && !dataObject.getDebitName().isEmpty()) {
                // When the debit name contains the text of R.string.open_debit_growing, the rate
                // is wrapped in the R.string.from format instead of being shown alone.
                if (dataObject.getDebitName().contains(FieldConverter.getString(R.string.open_debit_growing))) {
                    tvOpenDebitRate.setText(String.format(FieldConverter.getString(R.string.from),
                            Utils.formatRate(dataObject.getRate().getRate()) + FieldConverter.getString(R.string.open_debit_rate)));
                } else {
                    tvOpenDebitRate.setText(Utils.formatRate(dataObject.getRate().getRate()) + FieldConverter.getString(R.string.open_debit_rate));
                }
            } else {
                tvOpenDebitRate.setText(Utils.formatRate(dataObject.getRate().getRate()) + FieldConverter.getString(R.string.open_debit_rate));
            }
            tvOpenDebitPeriod.setText(String.format(FieldConverter.getString(R.string.open_debit_term_value), String.valueOf(dataObject.getDayCount())));
        } else {
            if (dataObject.getRate().getRate() != 0) {
                rlTargetSourceOpenDebit.setVisibility(View.GONE);
                llDebitInfo.setVisibility(View.GONE);
                llAccountRate.setVisibility(View.VISIBLE);
                vDivider.setVisibility(View.VISIBLE);
                if (dataObject.getDebitName() != null && !dataObject.getDebitName().isEmpty()) {
                    if (dataObject.getDebitName().contains(FieldConverter.getString(R.string.open_debit_growing))) {
                        tvOpenDebitAccountRate.setText(String.format(FieldConverter.getString(R.string.from),
                                Utils.formatRate(dataObject.getRate().getRate()) + FieldConverter.getString(R.string.open_debit_rate)));
                    } else {
                        tvOpenDebitAccountRate.setText(Utils.formatRate(dataObject.getRate().getRate()) + FieldConverter.getString(R.string.open_debit_rate));
                    }
                } else {
                    tvOpenDebitAccountRate.setText(Utils.formatRate(dataObject.getRate().getRate()) + FieldConverter.getString(R.string.open_debit_rate));
                }
            } else {
                rlTargetSourceOpenDebit.setVisibility(View.GONE);
                llDebitInfo.setVisibility(View.GONE);
                llAccountRate.setVisibility(View.GONE);
                vDivider.setVisibility(View.GONE);
            }
        }

        // Checking the box fires its listener, which collapses the target product area and clears
        // a selected product if the area was open.
        cbCurrentAccount.setChecked(true);

        double minimalAmount = dataObject.getRate().getMinAmount();

        // Both limits are capped at 10,000,000. For example, a minimum of 15,000,000 becomes
        // 10,000,000 when the two limits are compared.
        if (dataObject.getRate().getMinAmount() > 10000000) {
            minimalAmount = 10000000d;
        }

        double maxAmount = dataObject.getRate().getMaxAmount();

        if (dataObject.getRate().getMaxAmount() > 10000000) {
            maxAmount = 10000000d;
        }

        // Equal limits after capping leave only one allowed amount, so the field is filled and
        // locked. Both limits at 0, or both above the cap, count as equal too. Setting the text
        // also fires the field's watcher and check.
        if (maxAmount != minimalAmount) {
            etAmountAssignment.setEnabled(true);
        } else {
            etAmountAssignment.setText(Utils.formatMoneyValue(maxAmount));
            etAmountAssignment.setEnabled(false);
        }

        tvCurrencyAssignment.setText(FieldConverter.getCurrency(dataObject.getRate().getCurrency()));

        // Link movement makes the spans built by makeHyperLinkEasy respond to taps.
        tvOfertaOne.setMovementMethod(new LinkMovementMethod());
        tvOfertaTwo.setMovementMethod(new LinkMovementMethod());

        IHyperLinkActionCallback onClickCallback = () -> Utils.openInCustomTabs("https://www.bank.example/tarify/tarify-dlya-fizicheskikh-lits/", resolveContext());

        IHyperLinkActionCallback onCallback1 = () -> Utils.openInCustomTabs("https://www.bank.example/fizicheskkim-litsam/kompleksnoe-obsluzhivanie/", resolveContext());

        // Текст второго пункта оферты зависит от того, открывается ли текущий счет
        int linkOfertaTwo = R.string.new_open_debit_oferta_two_for_debit_account;
        // The current-account variant of the second offer text is used when the debit name equals
        // R.string.open_debit_current_account, ignoring letter case.
        if (dataObject.getDebitName() != null
                && dataObject.getDebitName().equalsIgnoreCase(FieldConverter.getString(R.string.open_debit_current_account))) {
            linkOfertaTwo = R.string.new_open_debit_oferta_two_for_current_account;
        }
        tvOfertaOne.setText(Utils.makeHyperLinkEasy(R.string.new_open_debit_oferta_one, onClickCallback));
        tvOfertaTwo.setText(Utils.makeHyperLinkEasy(linkOfertaTwo, onCallback1));
    }

    @Override
    public void showInvalidAmountDialog(boolean isOpenDebit) {
        // The message depends on whether a deposit or an account is being opened. Either button
        // only dismisses the dialog.
        ErrorDialog dialog = ErrorDialog.newInstance(
                FieldConverter.getString(R.string.open_debit_amount_invalid_title),
                isOpenDebit ?
                        FieldConverter.getString(R.string.open_debit_amount_invalid) :
                        FieldConverter.getString(R.string.open_account_amount_invalid));
        dialog.setOnResultListener((button) -> {
            if (button == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
    }

    public Spanned fromHtml(String html) {
        // From API 24 the legacy flag keeps the older parsing behaviour, and older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results of the SMS confirmation screen are handled. Success passes
        // RESULT_OPEN_DEBIT_SCREEN up to the hosting activity and closes it, the logout codes end
        // the session, and any other code is ignored.
        if (requestCode == Constants.START_OPEN_DEBIT_SMS_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_OPEN_DEBIT_SMS_SCREEN:
                    getBaseActivity().setResult(Constants.RESULT_OPEN_DEBIT_SCREEN);
                    getBaseActivity().finish();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
            }
        }
    }
}
