/*
 * A screen for opening a deposit, where the user sets the amount and the term through text fields
 * and seek bars, picks the capitalisation option and a target product, and then confirms. Every
 * field edit, seek bar move, checkbox toggle and rate change is parsed here and handed to the
 * injected presenter; the presenter recalculates and pushes the results back through the set* and
 * show* view methods. Input filters keep a unit suffix at the end of each field and keep the caret
 * in front of it. The two isChange flags stop seek bar positions set from code from being sent
 * back to the presenter when they had to be clamped.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.callback.IHyperLinkActionCallback;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.Rate;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.IOpenDebitNewContract;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.presenter.OpenDebitNewPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.view.OpenDebitSmsActivity;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.view.SelectProductForOpenDebitDialog;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductView;

import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.inject.Inject;

import net.cachapa.expandablelayout.ExpandableLayout;

public class OpenDebitNewFragment extends BaseMvpFragment implements IOpenDebitNewContract.View {
    /**
     * Bundle key under which onCreate reads the parcelable that getArgs passes to the presenter.
     */
    public static final String OPEN_DEBIT_LIST_DATA = "OpenDebitFragment.OPEN_DEBIT_LIST_DATA";

    @BindView(R.id.et_debit_amount)
    EditText etDebitAmount;
    @BindView(R.id.tv_deposit_currency)
    TextView tvDepositCurrency;
    @BindView(R.id.ll_deposit_amount)
    LinearLayout rlDepositAmount;
    @BindView(R.id.iv_deposit_amount)
    ImageView ivDepositAmount;
    @BindView(R.id.el_debit_amount)
    ErrorLabelContainer elDebitAmount;
    @BindView(R.id.tv_debit_amount_title)
    TextView tvDebitAmountTitle;
    @BindView(R.id.sb_open_debit_amount)
    SeekBar sbOpenDebitAmount;
    @BindView(R.id.tv_open_debit_amount_start)
    TextView tvOpenDebitAmountStart;
    @BindView(R.id.tv_open_debit_amount_end)
    TextView tvOpenDebitAmountEnd;
    @BindView(R.id.tv_open_debit_amount_for_all_time)
    TextView tvOpenDebitAmountForAllTime;
    @BindView(R.id.tv_open_debit_rate)
    TextView tvOpenDebitRate;
    @BindView(R.id.et_debit_term)
    EditText etDebitTerm;
    @BindView(R.id.iv_deposit_term)
    ImageView ivDepositTerm;
    @BindView(R.id.el_debit_term)
    ErrorLabelContainer elDebitTerm;
    @BindView(R.id.ll_deposit_term)
    LinearLayout rlDepositTerm;
    @BindView(R.id.tv_debit_term_title)
    TextView tvDebitTermTitle;
    @BindView(R.id.sb_open_debit_term)
    SeekBar sbOpenDebitTerm;
    @BindView(R.id.tv_open_debit_term_start)
    TextView tvOpenDebitTermStart;
    @BindView(R.id.tv_open_debit_term_end)
    TextView tvOpenDebitTermEnd;
    @BindView(R.id.cb_debit_capitalisation)
    CheckBox cbDebitCapitalisation;
    @BindView(R.id.ll_debit_capitalisation)
    LinearLayout llDebitCapitalisation;
    @BindView(R.id.rl_select_card)
    RelativeLayout rlSelectCard;
    @BindView(R.id.iv_choose_card)
    ImageView ivChooseCard;
    @BindView(R.id.tv_choose_card)
    TextView tvChooseCard;
    @BindView(R.id.tv_where_to_transfer)
    TextView tvWhereToTransfer;
    @BindView(R.id.v_target_product)
    SourceProductView vTargetProduct;
    @BindView(R.id.el_target_product)
    ExpandableLayout elTargetProduct;
    @BindView(R.id.btn_open_debit)
    Button btnOpenDebit;
    @BindView(R.id.ll_content_container)
    LinearLayout llContentContainer;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.tv_deposit_currency_title)
    TextView tvDepositCurrencyTitle;
    @BindView(R.id.rl_debit_term_period)
    RelativeLayout rlDebitTermPeriod;
    @BindView(R.id.tv_oferta_one)
    TextView tvOfertaOne;
    @BindView(R.id.tv_oferta_two)
    TextView tvOfertaTwo;

    @Inject
    IOpenDebitNewContract.Presenter presenter;

    /**
     * When false, amount seek bar progress changes are not forwarded to the presenter.
     * setDebitAmountSeekBar clears it when it clamps an out-of-range value, and a user touch sets
     * it again.
     */
    private boolean isChangeAmountSeekBar = true;
    /**
     * Same role as isChangeAmountSeekBar, for the term seek bar.
     */
    private boolean isChangeTermSeekBar = true;
    /**
     * Accepts digits, an optional separator with more digits, then a space and the rouble sign,
     * such as "1500.25 ₽". Only text that matches is parsed and sent as a changed amount; other
     * text is sent raw to formatAmountValue.
     */
    private Pattern amountPattern = Pattern.compile("^[0-9]+(.[0-9]*)? ₽");
    /**
     * Accepts digits, a space and one of three day-word forms, which is the shape setDebitTerm
     * writes into the term field.
     */
    private Pattern termPattern = Pattern.compile("^[0-9]+ (дней|день|дня){1}");

    /**
     * Must run before the view is created, because onCreate calls it before presenter.onCreate
     * runs in onViewCreated. Without arguments the presenter gets nothing.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(OPEN_DEBIT_LIST_DATA));
        }
    }

    /**
     * All listeners go through this method and not the field. After tearDown has nulled the field,
     * the next call builds a plain OpenDebitNewPresenter and attaches this view to it.
     */
    private IOpenDebitNewContract.Presenter getPresenter() {
        if (presenter == null)
            presenter = new OpenDebitNewPresenter();
        if (!presenter.isViewAttached())
            presenter.attachView(this);
        return presenter;
    }

    /**
     * Wires all input handlers. It is called from onViewCreated after presenter.onCreate, so view
     * updates made during that call fire none of these watchers.
     */
    private void setListeners() {

        // Input typed after the currency suffix is moved in front of the space separator
        etDebitAmount.setFilters(new InputFilter[]{new DigitsKeyListener(false, true) {
            // Limits on the digits before and after the separator. The fraction check counts
            // everything after the dot, so the suffix counts as well.
            int maxIntegerDigits = 20;
            int maxFractionDigits = 4;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder stringBuilder = new StringBuilder(dest);
                // The copy takes the typed text at the caret. This mode also applies when the
                // field has no space yet, since indexOf returns -1.
                if (dstart <= etDebitAmount.getText().toString().indexOf(' ') || dstart <= 2 || etDebitAmount.getText().toString().indexOf(' ') <= 0) {
                    stringBuilder.insert(dstart, source);
                    String compareString = stringBuilder.toString();
                    // A lone dot becomes "0." so the number never starts with a separator.
                    if (compareString.equals("."))
                        return "0.";
                    if (compareString.indexOf('.') == -1) {
                        // With no dot, the limit is 20 characters including any suffix. A leading
                        // zero is rejected once more follows it; for example "0 ₽" plus "5" at
                        // index 1 gives "05 ₽", which is refused.
                        if (compareString.length() > maxIntegerDigits)
                            return "";
                        else if (compareString.startsWith("0") && compareString.length() != 1 && !compareString.equals("0."))
                            return "";
                    } else {
                        // With a dot, the integer part may start with zero only if it is exactly
                        // "0". The fraction here includes the suffix: "12.5 ₽" has fraction "5 ₽"
                        // (3 chars); typing 7 gives 4 chars, which is allowed, and typing 9 after
                        // that gives 5, which is refused.
                        if (compareString.startsWith("0") && compareString.substring(0, compareString.indexOf('.')).length() != 1)
                            return "";
                        if (compareString.substring(0, compareString.indexOf('.')).length() > maxIntegerDigits)
                            return "";
                        else if (compareString.substring(compareString.indexOf('.') + 1, compareString.length()).length() > maxFractionDigits)
                            return "";
                    }
                    // Having passed the length rules, the text still has to pass the
                    // DigitsKeyListener check against getAcceptedChars.
                    return super.filter(source, start, end, dest, dstart, dend);
                } else {
                    // In caret-past-suffix mode, a text already at its digit limits is written
                    // back unchanged. Otherwise the source goes in at the index of the space,
                    // because dstart - (dstart - space) reduces to the space index.
                    if (stringBuilder.toString().contains("."))
                        if (stringBuilder.toString().substring(0, stringBuilder.toString().indexOf('.')).length() > maxIntegerDigits || stringBuilder.toString().substring(stringBuilder.toString().indexOf('.') + 1, stringBuilder.length()).length() >= maxFractionDigits) {
                            etDebitAmount.setText(stringBuilder.toString());
                        } else
                            etDebitAmount.setText(stringBuilder.insert(dstart - (dstart - etDebitAmount.getText().toString().indexOf(' ')), source).toString());
                    else
                        etDebitAmount.setText(stringBuilder.insert(dstart - (dstart - etDebitAmount.getText().toString().indexOf(' ')), source).toString());
                    // The setText above moves the caret, so it is put back in front of the suffix.
                    // setText also fires afterTextChanged, and that runs the recalculation.
                    etDebitAmount.setSelection(etDebitAmount.getText().toString().indexOf(' '));
                }
                return "";
            }

            @Override
            protected char[] getAcceptedChars() {
                // The suffix characters are allowed so that text containing " ₽" is not stripped
                // by the super filter.
                return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '₽', ' ', '.'};
            }
        }});
        etDebitAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etDebitAmount.getText().toString().equals("")) {
                    if (amountPattern.matcher(etDebitAmount.getText().toString()).matches()) {
                        getPresenter().changeAmountField(getPresenter().parseAmount(etDebitAmount.getText().toString()));
                        if (getPresenter().validationAmount(getPresenter().parseAmount(etDebitAmount.getText().toString()), false) && getPresenter().validationTerm(getPresenter().parseTerm(etDebitTerm.getText().toString()), false))
                            getPresenter().calculateDebitAmount(cbDebitCapitalisation.isChecked(), getPresenter().parseAmount(etDebitAmount.getText().toString()), getPresenter().parseTerm(etDebitTerm.getText().toString()), tvOpenDebitRate.getText().toString());
                    } else
                        getPresenter().formatAmountValue(etDebitAmount.getText().toString());
                }
            }
        });
        // Before any key is handled, a caret past the space is pulled back to the space index.
        // Returning false lets the key be processed as usual.
        etDebitAmount.setOnKeyListener((v, keyCode, event) -> {
            if (!etDebitAmount.getText().toString().equals(""))
                if (etDebitAmount.getSelectionStart() > etDebitAmount.getText().toString().indexOf(' ')) {
                    etDebitAmount.setSelection(etDebitAmount.getSelectionStart() - (etDebitAmount.getSelectionStart() - etDebitAmount.getText().toString().indexOf(' ')));
                }
            return false;
        });
        // Losing focus reports the parsed amount through amountFieldNotFocusable. Gaining focus
        // puts the caret in front of the suffix.
        etDebitAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (etDebitAmount != null)
                    getPresenter().amountFieldNotFocusable(getPresenter().parseAmount(etDebitAmount.getText().toString()));
            } else if (!etDebitAmount.getText().toString().equals(""))
                etDebitAmount.setSelection(etDebitAmount.getText().toString().indexOf(' '));
        });
        etDebitTerm.setFilters(new InputFilter[]{new DigitsKeyListener(false, true) {
            // At most 4 digits for the day count.
            int maxDigits = 4;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder stringBuilder = new StringBuilder(dest);
                if (dstart <= etDebitTerm.getText().toString().indexOf(' ') || dstart <= 2 || etDebitTerm.getText().toString().indexOf(' ') <= 0) {
                    stringBuilder.insert(dstart, source);
                    String compareString = stringBuilder.toString();
                    if (compareString.startsWith("0")) {
                        return "";
                    } else if (compareString.length() > maxDigits && (compareString.indexOf(' ') == -1 || compareString.substring(0, compareString.indexOf(' ')).length() > maxDigits))
                        return "";
                    else
                        return super.filter(source, start, end, dest, dstart, dend);
                } else {
                    // The else branch only runs when a space exists at index above 0, so this
                    // substring is bounded. Typing past the suffix inserts at the space only while
                    // the number has fewer than 4 digits; for example "365 дней" becomes "3651
                    // дней".
                    if (stringBuilder.toString().substring(0, stringBuilder.toString().indexOf(' ')).length() < maxDigits) {
                        etDebitTerm.setText(stringBuilder.insert(dstart - (dstart - etDebitTerm.getText().toString().indexOf(' ')), source).toString());
                        etDebitTerm.setSelection(etDebitTerm.getText().toString().indexOf(' '));
                    }
                }
                return "";
            }

            @Override
            protected char[] getAcceptedChars() {
                // The day-word letters and the space are accepted so that setDebitTerm's output
                // survives the super filter.
                return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'д', 'н', 'е', 'й', 'я', 'ь', ' '};
            }

        }});
        etDebitTerm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etDebitTerm.getText().toString().equals("")) {
                    if (termPattern.matcher(etDebitTerm.getText().toString()).matches()) {
                        getPresenter().changeTermField(getPresenter().parseTerm(etDebitTerm.getText().toString()));
                        if (getPresenter().validationAmount(getPresenter().parseAmount(etDebitAmount.getText().toString()), false) && getPresenter().validationTerm(getPresenter().parseTerm(etDebitTerm.getText().toString()), false))
                            getPresenter().calculateDebitTerm(cbDebitCapitalisation.isChecked(), getPresenter().parseAmount(etDebitAmount.getText().toString()), getPresenter().parseTerm(etDebitTerm.getText().toString()), tvOpenDebitRate.getText().toString());
                    } else
                        getPresenter().formatTermValue(etDebitTerm.getText().toString());
                }
            }
        });
        // On blur, the parsed term is reported through termFieldNotFocusable; on focus the caret
        // goes in front of the day-word suffix.
        etDebitTerm.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (etDebitTerm != null)
                    getPresenter().termFieldNotFocusable(getPresenter().parseTerm(etDebitTerm.getText().toString()));
            } else if (!etDebitTerm.getText().toString().equals(""))
                etDebitTerm.setSelection(etDebitTerm.getText().toString().indexOf(' '));
        });
        // Keeps the caret in front of the suffix in the same way as the amount key listener, and
        // does not consume the key.
        etDebitTerm.setOnKeyListener((v, keyCode, event) -> {
            if (!etDebitTerm.getText().toString().equals(""))
                if (etDebitTerm.getSelectionStart() > etDebitTerm.getText().toString().indexOf(' ')) {
                    etDebitTerm.setSelection(etDebitTerm.getSelectionStart() - (etDebitTerm.getSelectionStart() - etDebitTerm.getText().toString().indexOf(' ')));
                }
            return false;
        });
        // Unchecking shows the target product block. Checking hides it and clears the selected
        // product, but only if the block was expanded. Either way, a valid amount and term trigger
        // calculateDebitAmount with the new state.
        cbDebitCapitalisation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                if (!elTargetProduct.isExpanded())
                    elTargetProduct.expand(true);
            } else {
                if (elTargetProduct.isExpanded()) {
                    getPresenter().setSelectedProduct(null);
                    elTargetProduct.collapse(true);
                }
            }
            if (getPresenter().validationAmount(getPresenter().parseAmount(etDebitAmount.getText().toString()), false) && getPresenter().validationTerm(getPresenter().parseTerm(etDebitTerm.getText().toString()), false))
                getPresenter().calculateDebitAmount(cbDebitCapitalisation.isChecked(), getPresenter().parseAmount(etDebitAmount.getText().toString()), getPresenter().parseTerm(etDebitTerm.getText().toString()), tvOpenDebitRate.getText().toString());
        });
        sbOpenDebitAmount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Forwards progress, including changes made from code, unless the last clamp
                // cleared the flag.
                if (isChangeAmountSeekBar)
                    getPresenter().changeAmountSeekBar(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A touch re-arms forwarding after a clamp suppressed it.
                isChangeAmountSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sbOpenDebitTerm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Forwards term progress under the same flag rule as the amount bar.
                if (isChangeTermSeekBar)
                    getPresenter().changeTermSeekBar(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A touch on the term bar re-arms forwarding, as on the amount bar.
                isChangeTermSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        tvOpenDebitRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getPresenter().validationAmount(getPresenter().parseAmount(etDebitAmount.getText().toString()), false) && getPresenter().validationTerm(getPresenter().parseTerm(etDebitTerm.getText().toString()), false))
                    getPresenter().calculateDebitRate(cbDebitCapitalisation.isChecked(), getPresenter().parseAmount(etDebitAmount.getText().toString()), getPresenter().parseTerm(etDebitTerm.getText().toString()), tvOpenDebitRate.getText().toString());
            }
        });
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        getPresenter().makeDebitDetailRequest();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        llContentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableOpenDebitButton(boolean isEnable) {
        btnOpenDebit.setEnabled(isEnable);
    }

    @Override
    public void errorLoading(String errorMessage) {
        super.errorLoading(errorMessage);
        llContentContainer.setVisibility(View.GONE);
    }

    @Override
    public String getFragmentTag() {
        return OpenDebitNewFragment.class.getName();
    }

    @Override
    public void initProductData(BaseProduct accountInfo) {
        if (accountInfo != null) {
            if (vTargetProduct.getVisibility() == View.GONE)
                UI.crossFade(vTargetProduct, rlSelectCard, 300);
            vTargetProduct.initProductData(getBaseActivity(), accountInfo);
        } else
            UI.crossFade(rlSelectCard, vTargetProduct, 300);
    }

    @Override
    public void initView(OpenDebitDetail openDebitDetail, double minAmount, double maxAmount, int minTerm, int maxTerm) {
        if (openDebitDetail != null && openDebitDetail.getRates() != null && !openDebitDetail.getRates().isEmpty()) {
            Rate rateIntro = openDebitDetail.getRates().get(0);
            tvOpenDebitRate.setText(Utils.formatRate(rateIntro.getRate()) + FieldConverter.getString(R.string.new_open_debit_rate_years));
            // Seek bars run from 0, so both ranges are offset by their minimums. For example,
            // amounts from 10000 to 1000000 give a max of 990000, and a first rate minimum of
            // 50000 gives a progress of 40000. The int cast drops fractions.
            sbOpenDebitAmount.setMax((int) (maxAmount - minAmount));
            sbOpenDebitAmount.setProgress((int) (rateIntro.getMinAmount() - minAmount));
            // Terms from 91 to 367 days give a max of 276. The first rate's minimum period in days
            // minus minTerm is the start position.
            sbOpenDebitTerm.setMax(maxTerm - minTerm);
            sbOpenDebitTerm.setProgress(rateIntro.getMinPeriod().getDays() - minTerm);
            tvOpenDebitAmountStart.setText(Utils.formatIntegerValue(minAmount));
            tvOpenDebitAmountEnd.setText(Utils.formatIntegerValue(maxAmount));
            tvOpenDebitTermStart.setText(String.format(FieldConverter.getString(R.string.new_open_debit_term_from), String.valueOf(minTerm) + DateTimeUtils.addDaysToNumberGenitive(minTerm)));
            tvOpenDebitTermEnd.setText(String.format(FieldConverter.getString(R.string.new_open_debit_term_to), String.valueOf(maxTerm) + DateTimeUtils.addDaysToNumberGenitive(maxTerm)));
            // When capitalisation equals 1 the row gets no click listener; otherwise clicking the
            // whole row toggles the checkbox.
            if (openDebitDetail.getCapitalization() == 1)
                cbDebitCapitalisation.setChecked(true);
            else {
                cbDebitCapitalisation.setChecked(true);
                llDebitCapitalisation.setOnClickListener(v -> cbDebitCapitalisation.setChecked(!cbDebitCapitalisation.isChecked()));
            }
            // A fixed period, or a single allowed term, locks the term field and hides its seek
            // bar and range row.
            if (openDebitDetail.isHasFixedPeriod() || minTerm == maxTerm) {
                etDebitTerm.setEnabled(false);
                etDebitTerm.setFocusable(false);
                sbOpenDebitTerm.setVisibility(View.GONE);
                rlDebitTermPeriod.setVisibility(View.GONE);
            } else {
                etDebitTerm.setEnabled(true);
                etDebitTerm.setFocusable(true);
                sbOpenDebitTerm.setVisibility(View.VISIBLE);
                rlDebitTermPeriod.setVisibility(View.VISIBLE);
            }
            // LinkMovementMethod makes the clickable spans built by makeHyperLinkEasy respond to
            // taps. Each callback opens its page in a custom tab.
            tvOfertaOne.setMovementMethod(new LinkMovementMethod());
            IHyperLinkActionCallback callbackOne = () -> Utils.openInCustomTabs("https://bank.example/tarify/tarify-dlya-fizicheskikh-lits/", resolveContext());
            tvOfertaOne.setText(Utils.makeHyperLinkEasy(R.string.new_open_debit_oferta_one, callbackOne));
            tvOfertaTwo.setMovementMethod(new LinkMovementMethod());
            IHyperLinkActionCallback callbackTwo = () -> Utils.openInCustomTabs("https://bank.example/fizicheskkim-litsam/kompleksnoe-obsluzhivanie/", resolveContext());
            tvOfertaTwo.setText(Utils.makeHyperLinkEasy(R.string.new_open_debit_oferta_two, callbackTwo));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.START_OPEN_DEBIT_SMS_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_OPEN_DEBIT_SMS_SCREEN:
                    getBaseActivity().setResult(Constants.RESULT_NEW_DEBIT_SCREEN);
                    getBaseActivity().finish();
                    break;
            }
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

    @OnClick({R.id.btn_open_debit, R.id.rl_select_card, R.id.v_target_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open_debit:
                getPresenter().openDebit(cbDebitCapitalisation.isChecked(), getPresenter().parseAmount(etDebitAmount.getText().toString()), getPresenter().parseTerm(etDebitTerm.getText().toString()));
                break;
            case R.id.rl_select_card:
                Utils.hideKeyboard(getBaseActivity());
                getPresenter().openSelectProductView();
                break;
            case R.id.v_target_product:
                Utils.hideKeyboard(getBaseActivity());
                getPresenter().openSelectProductView();
                break;
        }
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created with the saved state before the listeners are attached.
        getPresenter().onCreate(savedInstanceState);
        setListeners();
        Utils.hideKeyboard(getBaseActivity());
    }

    @Override
    public void openConfirmScreen(String transferInfo, boolean isOpenDebit) {
        Bundle args = new Bundle();
        args.putString("OpenDebitSmsActivity.SCREEN_TITLE", transferInfo);
        args.putBoolean("OpenDebitSmsActivity.IS_OPEN_DEBIT", isOpenDebit);
        getScreenCreator().startActivity(this, getBaseActivity(), OpenDebitSmsActivity.class, args, Constants.START_OPEN_DEBIT_SMS_SCREEN);
    }

    @Override
    public void setAllDebitAmount(String allDebitAmount) {
        // A comma decimal becomes a dot, and a space and the currency string are added.
        tvOpenDebitAmountForAllTime.setText(allDebitAmount.replace(',', '.') + " " + FieldConverter.getString(R.string.currency_rub));
    }

    @Override
    public void setDebitAmount(String debitAmount) {
        if (!debitAmount.equals("")) {
            etDebitAmount.setText(debitAmount.replace(",", ".") + " " + FieldConverter.getString(R.string.currency_rub));
            if (etDebitAmount.getText().toString().length() > 2)
                etDebitAmount.setSelection(etDebitAmount.getText().toString().length() - 2);
        } else {
            etDebitAmount.setText("");
        }
    }

    @Override
    public void setDebitAmountSeekBar(int progress) {
        // Values outside 0..max are clamped, and forwarding is turned off so the clamped position
        // is not sent to changeAmountSeekBar. In-range values turn forwarding back on.
        if (progress < 0) {
            isChangeAmountSeekBar = false;
            sbOpenDebitAmount.setProgress(0);
        } else if (progress > sbOpenDebitAmount.getMax()) {
            isChangeAmountSeekBar = false;
            sbOpenDebitAmount.setProgress(sbOpenDebitAmount.getMax());
        } else {
            isChangeAmountSeekBar = true;
            sbOpenDebitAmount.setProgress(progress);
        }
    }

    @Override
    public void setDebitRate(String rate) {
        // Writing the label fires its watcher, which recalculates through calculateDebitRate.
        tvOpenDebitRate.setText(rate + FieldConverter.getString(R.string.new_open_debit_rate_years));
    }

    @Override
    public void setDebitTerm(String debitTerm) {
        if (!debitTerm.equals("")) {
            String days = DateTimeUtils.addDaysToNumber(Integer.parseInt(debitTerm));
            etDebitTerm.setText(debitTerm + days);
            etDebitTerm.setSelection(etDebitTerm.getText().toString().length() - days.length());
        } else
            etDebitTerm.setText("");
    }

    @Override
    public void setDebitTermSeekBar(int progress) {
        // Clamps and gates the term bar in the same way as setDebitAmountSeekBar.
        if (progress < 0) {
            isChangeTermSeekBar = false;
            sbOpenDebitTerm.setProgress(0);
        } else if (progress > sbOpenDebitTerm.getMax()) {
            isChangeTermSeekBar = false;
            sbOpenDebitTerm.setProgress(sbOpenDebitTerm.getMax());
        } else {
            isChangeTermSeekBar = true;
            sbOpenDebitTerm.setProgress(progress);
        }
    }

    @Override
    public void showAmountError(String amountError, boolean valid) {
        if (valid)
            elDebitAmount.setError(amountError);
        else
            elDebitAmount.clearError();
    }

    @Override
    public void showErrorMessage(String message) {
        ErrorDialog errorDialog = ErrorDialog.newInstance(message);
        errorDialog.setOnResultListener(which -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                errorDialog.dismiss();
            } else {
                errorDialog.dismiss();
            }
        });
        errorDialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
    }

    @Override
    public void showInvalidAmountDialog() {
        final ErrorDialog errorDialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.open_debit_amount_invalid_title), FieldConverter.getString(R.string.open_debit_amount_invalid));
        errorDialog.setOnResultListener(which -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                errorDialog.dismiss();
            } else {
                errorDialog.dismiss();
            }
        });
        errorDialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
    }

    @Override
    public void showSelectProductView(ArrayList<String> sourceProductDataList, boolean isSourceProductAvailable) {
        Utils.hideKeyboard(getBaseActivity());
        ArrayList<String> data = new ArrayList<>();
        data.add(String.valueOf(0));
        SelectProductForOpenDebitDialog productDialog = SelectProductForOpenDebitDialog.newInstance(sourceProductDataList, data, false);
        productDialog.setOnSelectProductListener(product -> getPresenter().setSelectedProduct(product));
        productDialog.show(getBaseActivity().getSupportFragmentManager(), "SelectProductDialog.TAG");
    }

    @Override
    public void showSelectSourceProduct(ArrayList<String> availableAccountData, ArrayList<String> transferDataList) {
        SelectProductForOpenDebitDialog productDialog = SelectProductForOpenDebitDialog.newInstance(availableAccountData, transferDataList, true);
        productDialog.setOnSelectProductListener(data -> getPresenter().setSelectedSourceProduct(data,
                cbDebitCapitalisation.isChecked(),
                getPresenter().parseAmount(etDebitAmount.getText().toString()),
                getPresenter().parseTerm(etDebitTerm.getText().toString()),
                tvOpenDebitRate.getText().toString()
        ));
        productDialog.show(getBaseActivity().getSupportFragmentManager(), "SelectProductDialog.TAG");
    }

    @Override
    public void showTermError(String termError, boolean valid) {
        if (valid)
            elDebitTerm.setError(termError);
        else
            elDebitTerm.clearError();
    }

    @Override
    public void startLoading() {
        super.startLoading();
        llContentContainer.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_open_debit_new;
    }
}
