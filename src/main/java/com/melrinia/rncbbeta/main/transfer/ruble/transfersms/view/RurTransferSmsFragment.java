/*
 * Shows the document summary, lets the user type or receive the confirmation code, and sends the
 * code to the presenter, which drives the timer, the resend link and the confirm button through
 * the View methods. onCreate hands the arguments to the presenter, and onViewCreated passes it the
 * saved state. initView fills the rows and decides whether a code is needed at all. A local
 * broadcast with action intent_action_sms is listened for only between onResume and onPause. On
 * success the host activity swaps in the success screen; a locked or expired token goes back
 * instead.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.app.ValidFields;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.transfer.RurTransferContent;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.IRurTransferSmsContact;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.presenter.RurTransferSmsPresenter;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * Code entry for a saved ruble transfer: the document summary, a resend timer and the confirm
 * button.
 */
public class RurTransferSmsFragment extends BaseMvpFragment implements IRurTransferSmsContact.View {

    public static final String TRANSFER_DOCUMENT = "RurTransferSmsFragment.TRANSFER_DOCUMENT";
    public static final String IS_CHARGE = "RurTransferSmsFragment.IS_CHARGE";

    @Inject
    IRurTransferSmsContact.Presenter mPresenter;

    @BindView(R.id.tv_payment_details)
    TextView tvPaymentDetails;
    @BindView(R.id.ll_payment_details)
    LinearLayout llPaymentDetails;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_rub_transfer_recipient)
    TextView tvRubTransferRecipient;
    @BindView(R.id.tv_rcpt_name_title)
    TextView tvRcptNameTitle;
    @BindView(R.id.tv_rcpt_name)
    TextView tvRcptName;
    @BindView(R.id.ll_rcpt_name)
    LinearLayout llRcptName;
    @BindView(R.id.tv_rcpt_inn)
    TextView tvRcptInn;
    @BindView(R.id.ll_rcpt_inn)
    LinearLayout llRcptInn;
    @BindView(R.id.tv_rcpt_account)
    TextView tvRcptAccount;
    @BindView(R.id.ll_rcpt_account)
    LinearLayout llRcptAccount;
    @BindView(R.id.tv_rcpt_kpp)
    TextView tvRcptKpp;
    @BindView(R.id.ll_rcpt_kpp)
    LinearLayout llRcptKpp;
    @BindView(R.id.tv_rcpt_bic)
    TextView tvRcptBic;
    @BindView(R.id.ll_rcpt_bic)
    LinearLayout llRcptBic;
    @BindView(R.id.tv_rub_transfer_charge)
    TextView tvRubTransferCharge;
    @BindView(R.id.tv_rub_transfer_oktmo)
    TextView tvRubTransferOktmo;
    @BindView(R.id.ll_rub_transfer_oktmo)
    LinearLayout llRubTransferOktmo;
    @BindView(R.id.tv_rub_transfer_date_doc)
    TextView tvRubTransferDateDoc;
    @BindView(R.id.ll_rub_transfer_doc_date)
    LinearLayout llRubTransferDocDate;
    @BindView(R.id.tv_rub_transfer_kbk)
    TextView tvRubTransferKbk;
    @BindView(R.id.ll_rub_transfer_kbk)
    LinearLayout llRubTransferKbk;
    @BindView(R.id.tv_rub_transfer_doc_number)
    TextView tvRubTransferDocNumber;
    @BindView(R.id.ll_rub_transfer_doc_number)
    LinearLayout llRubTransferDocNumber;
    @BindView(R.id.ll_rub_transfer_charge)
    LinearLayout llRubTransferCharge;
    @BindView(R.id.tv_payer_source)
    TextView tvPayerSource;
    @BindView(R.id.ll_payer_source)
    LinearLayout llPayerSource;
    @BindView(R.id.tv_transfer_amount)
    TextView tvTransferAmount;
    @BindView(R.id.tv_transfer_amount_currency)
    TextView tvTransferAmountCurrency;
    @BindView(R.id.ll_transfer_amount)
    LinearLayout llTransferAmount;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.tv_sms_code_request)
    TextView tvSmsCodeRequest;
    @BindView(R.id.custom_progressBar)
    CircleProgressBar customProgressBar;
    @BindView(R.id.tv_sms_code_time)
    TextView tvSmsCodeTime;
    @BindView(R.id.rl_timer_container)
    RelativeLayout rlTimerContainer;
    @BindView(R.id.ll_code_input_container)
    LinearLayout llCodeInputContainer;
    @BindView(R.id.btn_code_confirm)
    EnableButton btnCodeConfirm;
    @BindView(R.id.sv_transfer_detail)
    ScrollView svTransferDetail;
    @BindView(R.id.tv_bill_payment_confirm_title)
    TextView tvBillPaymentConfirmTitle;

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Emits whether the whole current text is a valid code after each edit. Nothing is emitted
     * before the first change, and each call adds one more watcher to the field.
     */
    public static Observable<Boolean> getCodedWatcherObservable(@NonNull EditText editText) {
        final PublishSubject<Boolean> result = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                result.onNext(ValidFields.isValidCode(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return result;
    }

    /**
     * Hands the message text of a matching broadcast to the presenter's initSmsCode.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("intent_action_sms")) {
                getPresenter().initSmsCode(intent.getStringExtra("key_sms_message"));
            }
        }
    };

    /**
     * Creates a plain RurTransferSmsPresenter when injection has not set the field, for example
     * after tearDown cleared it. It attaches this view whenever it is not attached, so every
     * caller gets an attached presenter.
     */
    private IRurTransferSmsContact.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new RurTransferSmsPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    /**
     * Called from onCreate, before the view exists, so the presenter already holds the document
     * and the charge flag when onViewCreated calls its onCreate.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(TRANSFER_DOCUMENT),
                    getArguments().getBoolean(IS_CHARGE));
        }
    }

    /**
     * Registers on each resume, and onPause unregisters the same receiver, so the two calls stay
     * paired. Codes that arrive while the fragment is paused are not delivered.
     */
    private void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver, actionFilter);
    }

    private void unRegisterReceiver() {
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Shows a row with its value, or hides the row when the value is empty.
     */
    private void showRow(LinearLayout row, TextView text, String value) {
        // Both null and empty values hide the row, so only the fields the document carries are
        // shown. For example, the KBK row appears only when CHARGE_KBK has text.
        if (value != null && !value.isEmpty()) {
            row.setVisibility(View.VISIBLE);
            text.setText(value);
        } else {
            row.setVisibility(View.GONE);
        }
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rur_transfer_sms;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    /**
     * Clearing the field means a later getPresenter builds a new presenter instead of reusing the
     * detached one.
     */
    @Override
    protected void tearDown() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public String getFragmentTag() {
        return RurTransferSmsFragment.class.getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the views are bound, so the presenter can call back into the view along with
        // the saved state.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void initView(SaveRurTransferDocumentResponse response, String phone) {
        // The timer maximum is set before the null check, so the progress bar is configured even
        // when the document has no content to show.
        customProgressBar.setMax(Constants.TIMER_VALUE);
        if (response == null || response.getDocument() == null || response.getDocument().getContent() == null)
            return;
        RurTransferContent content = response.getDocument().getContent();
        showRow(llPaymentDetails, tvPaymentDetails, content.getPAYMENT_DETAILS());
        showRow(llCode, tvCode, content.getCODE());
        showRow(llRcptName, tvRcptName, content.getRCPT_NAME());
        showRow(llRcptInn, tvRcptInn, content.getRCPT_INN());
        showRow(llRcptAccount, tvRcptAccount, content.getRCPT_ACCOUNT());
        showRow(llRcptKpp, tvRcptKpp, content.getRCPT_KPP());
        showRow(llRcptBic, tvRcptBic, content.getRCPT_BANK_BIC());
        showRow(llRubTransferOktmo, tvRubTransferOktmo, content.getCHARGE_OKATO());
        showRow(llRubTransferDocDate, tvRubTransferDateDoc, content.getCHARGE_DATE_DOC());
        showRow(llRubTransferKbk, tvRubTransferKbk, content.getCHARGE_KBK());
        showRow(llRubTransferDocNumber, tvRubTransferDocNumber, content.getCHARGE_NUM_DOC());
        showRow(llRubTransferCharge, tvRubTransferCharge, content.getCHARGE_BASIS());
        // A card payer is shown by card type and last four digits; type VISA with number
        // 1234567812345678 gives "VISA 5678". A missing number, or one shorter than four digits,
        // falls back to the payer account.
        if (content.getPAYER_CARD_NUMBER() != null && content.getPAYER_CARD_NUMBER().length() >= 4) {
            String type = content.getPAYER_CARD_TYPE() != null ? content.getPAYER_CARD_TYPE() + " " : "";
            showRow(llPayerSource, tvPayerSource, type + content.getPAYER_CARD_NUMBER().substring(content.getPAYER_CARD_NUMBER().length() - 4));
        } else {
            showRow(llPayerSource, tvPayerSource, content.getPAYER_ACCOUNT());
        }
        if (content.getAMOUNT() != null && !content.getAMOUNT().isEmpty()) {
            llTransferAmount.setVisibility(View.VISIBLE);
            tvTransferAmount.setText(Utils.formatMoneyValue(content.getAMOUNT()));
            // The amount is labelled with the currency for "RUR" whatever the document holds.
            tvTransferAmountCurrency.setText(FieldConverter.getCurrency("RUR"));
        } else {
            llTransferAmount.setVisibility(View.GONE);
        }
        // The phone fills the placeholder in the title format.
        tvBillPaymentConfirmTitle.setText(String.format(FieldConverter.getString(R.string.bill_payment_confirm_title), phone));
        // When the first confirmation type is NONE, no code is asked for. The field is cleared so
        // confirmCode receives an empty string, the input and title are hidden, and the button is
        // enabled without validation.
        if (response.getConfirmation() != null && response.getConfirmation().getConfirmationTypesList() != null
                && response.getConfirmation().getConfirmationTypesList().size() > 0
                && response.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("NONE")) {
            etCode.setText("");
            llCodeInputContainer.setVisibility(View.GONE);
            tvBillPaymentConfirmTitle.setVisibility(View.GONE);
            btnCodeConfirm.enable(true);
        } else {
            llCodeInputContainer.setVisibility(View.VISIBLE);
            tvBillPaymentConfirmTitle.setVisibility(View.VISIBLE);
            // Otherwise the presenter receives the stream of code validity for this field.
            getPresenter().setValidationFields(getCodedWatcherObservable(etCode));
        }
    }

    @OnClick({R.id.btn_code_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code_confirm:
                // Hides the keyboard, then sends the field text as it stands; the text is empty
                // when no code was asked for.
                Utils.hideKeyboard(getBaseActivity());
                getPresenter().confirmCode(etCode.getText().toString());
                break;
        }
    }

    @Override
    public void updateTime(long time, int progress) {
        tvSmsCodeTime.setText(String.valueOf(time));
        customProgressBar.setProgress(progress);
    }

    @Override
    public void updateRequestSmsButton(boolean isEnabled, SpannableString codeButtonText) {
        if (isEnabled) {
            tvSmsCodeRequest.setVisibility(View.VISIBLE);
            // The movement method lets clickable spans in the text respond to touches.
            tvSmsCodeRequest.setMovementMethod(new LinkTouchMovementMethod());
            tvSmsCodeRequest.setText(codeButtonText);
            // INVISIBLE rather than GONE keeps the timer's space, so the layout does not shift
            // when the link takes its place.
            rlTimerContainer.setVisibility(View.INVISIBLE);
        } else {
            tvSmsCodeRequest.setVisibility(View.GONE);
            rlTimerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateEnablingButton(boolean enable) {
        btnCodeConfirm.enable(enable);
    }

    @Override
    public void updateEnablingSmsButton(boolean enable) {
        tvSmsCodeRequest.setEnabled(enable);
    }

    @Override
    public void redirectSmsCode() {
        // Clears the old code before the presenter handles the resend.
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    /**
     * Casts the host, so this fragment works only inside RurTransferSmsActivity, whose success
     * screen then replaces it.
     */
    @Override
    public void confirmationSuccess(SaveRurTransferDocumentResponse response, boolean isCharge) {
        ((RurTransferSmsActivity) getBaseActivity()).openSuccessFragment(response, isCharge);
    }

    @Override
    public void initSmsCode(String smsCode) {
        // A null code is ignored. setText also fires the watcher, so a received code is validated
        // as if typed, and the cursor moves to its end.
        if (smsCode != null) {
            etCode.setText(smsCode);
            if (smsCode.length() != 0) {
                etCode.setSelection(smsCode.length());
            }
        }
    }

    /**
     * Going back from the code entry sets no result in the host, because the success screen is not
     * showing.
     */
    @Override
    public void lockedSmsToken() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void smsTokenExpired() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super saves the fragment's state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        registerReceiver();
        super.onResume();
    }

    @Override
    public void onPause() {
        unRegisterReceiver();
        super.onPause();
    }
}
