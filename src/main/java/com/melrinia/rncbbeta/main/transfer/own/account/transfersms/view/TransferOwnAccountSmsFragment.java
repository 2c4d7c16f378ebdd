/*
 * Shows the details of a saved transfer document and collects the confirmation code that completes
 * it. After the view is created, the presenter is handed the saved state. It then drives the
 * screen through the View callbacks: document details, timer ticks, button states, success and
 * errors. While the fragment is resumed, a local broadcast receiver passes incoming SMS or push
 * messages to the presenter. The confirm button sends the typed code to the presenter. Success
 * opens the result screen, and that screen's result code decides whether this screen finishes,
 * logs out or marks the session unauthorized.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.transfersms.view;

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
import android.widget.ImageView;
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
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferContent;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.ITransferOwnAccountSmsContact;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.presenter.TransferOwnAccountSmsPresenter;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.view.TransferOwnAccountSuccessActivity;
import com.melrinia.rncbbeta.rest.response.SaveTransferDocumentResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class TransferOwnAccountSmsFragment extends BaseMvpFragment implements ITransferOwnAccountSmsContact.View {

    /**
     * Filled by injection. getPresenter builds one if it is absent, and tearDown clears it.
     */
    @Inject
    ITransferOwnAccountSmsContact.Presenter presenter;

    @BindView(R.id.tv_transfer_source_product)
    TextView tvTransferSourceProduct;
    @BindView(R.id.ll_transfer_source_product)
    LinearLayout llTransferSourceProduct;
    @BindView(R.id.tv_transfer_target_product)
    TextView tvTransferTargetProduct;
    @BindView(R.id.ll_transfer_target_product)
    LinearLayout llTransferTargetProduct;
    @BindView(R.id.tv_transfer_amount)
    TextView tvTransferAmount;
    @BindView(R.id.tv_transfer_amount_currency)
    TextView tvTransferAmountCurrency;
    @BindView(R.id.ll_transfer_amount)
    LinearLayout llTransferAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_amount_currency)
    TextView tvAmountCurrency;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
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
    @BindView(R.id.iv_error_icon)
    ImageView ivErrorIcon;
    @BindView(R.id.tv_progress_error_title)
    TextView tvProgressErrorTitle;
    @BindView(R.id.tv_progress_error)
    TextView tvProgressError;
    @BindView(R.id.ll_progress_error)
    LinearLayout llProgressError;
    @BindView(R.id.tv_bill_payment_confirm_title)
    TextView tvBillPaymentConfirmTitle;
    /**
     * Set in registerReceiver. unRegisterReceiver uses it, so each onPause depends on a prior
     * onResume.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Each text change emits whether the whole current text passes ValidFields.isValidCode. A
     * PublishSubject reaches only current subscribers, so changes made before the presenter
     * subscribes are not replayed. Every call adds another listener to the same EditText, so each
     * subject created this way keeps receiving events.
     */
    public static Observable<Boolean> getCodedWatcherObservable(@NonNull EditText editText) {
        final PublishSubject<Boolean> result = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged gets the text after the edit, so the emitted flag always describes
                // what is now in the field.
                result.onNext(ValidFields.isValidCode(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return result;
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts carrying the SMS action and some extras are handled; others are
            // ignored.
            if (intent.getAction().equals("intent_action_sms")
                    && intent.getExtras() != null) {

                String pushMessage = intent.getStringExtra("key_sms_message");
                String smsCode = intent.getStringExtra("key_sms_body");
                boolean isPush = intent.getBooleanExtra("key_sms_is_push", false);

                // The body is shown as a snackbar only for push deliveries, and only when the host
                // activity can show one. The presenter receives the separate message extra in
                // every handled case.
                if (isPush
                        && getActivity() != null
                        && getActivity() instanceof BaseContainerActivity) {
                    ((BaseContainerActivity) getActivity()).showSnackbar(smsCode);
                }
                getPresenter().initSmsCode(pushMessage);
            }
        }
    };

    /**
     * Builds a presenter by constructor when injection left none or tearDown cleared it, then
     * attaches this fragment if needed. Every caller thus gets a presenter that has been asked to
     * attach this view.
     */
    private ITransferOwnAccountSmsContact.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new TransferOwnAccountSmsPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void registerReceiver() {
        // LocalBroadcastManager delivers only inside this app process. Registering in onResume and
        // unregistering in onPause limits delivery to the resumed period.
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver, actionFilter);
    }

    private void unRegisterReceiver() {
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_own_account_sms;
    }

    @Override
    protected void setUp() {
        // getPresenter already attaches the view, so this check normally finds it attached.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches, then drops the reference. A later getPresenter builds a fresh presenter by
        // constructor rather than by injection.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected ProgressView createProgressView() {
        // Null: this screen shows errors through customErrorLoading, not through a base progress
        // view.
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter receives the saved bundle here; onSaveInstanceState writes into it.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void initView(SaveTransferDocumentResponse result, String currency) {
        // Sets the ring's maximum to the timer length that the progress values in updateTime count
        // against.
        customProgressBar.setMax(Constants.TIMER_VALUE);
        // Validation is wired before the null checks, so the code field feeds the presenter even
        // when the document is missing.
        getPresenter().setValidationFields(getCodedWatcherObservable(etCode));
        if (null != result && null != result.getDocument() && null != result.getDocument().getContent()) {
            TransferContent documentContent = result.getDocument().getContent();
            if (documentContent.getDEBITCARDTYPE() != null && !documentContent.getDEBITCARDTYPE().isEmpty()) {
                llTransferSourceProduct.setVisibility(View.VISIBLE);
                // Card sources show the type plus the last four digits. For example, type "T" with
                // number "1234567890123456" gives "T 3456".
                String fromProduct = documentContent.getDEBITCARDTYPE() + " " +
                        documentContent.getDEBITCARDNUMBER().substring(documentContent.getDEBITCARDNUMBER().length() - 4, documentContent.getDEBITCARDNUMBER().length());
                tvTransferSourceProduct.setText(fromProduct);
            } else if (documentContent.getDEBITACCOUNTNUMBER() != null && !documentContent.getDEBITACCOUNTNUMBER().isEmpty()) {
                llTransferSourceProduct.setVisibility(View.VISIBLE);
                tvTransferSourceProduct.setText(documentContent.getDEBITACCOUNTNUMBER());
            } else
                llTransferSourceProduct.setVisibility(View.GONE);

            if (documentContent.getCREDITCARDTYPE() != null && !documentContent.getCREDITCARDTYPE().isEmpty()) {
                llTransferTargetProduct.setVisibility(View.VISIBLE);
                String toProduct = documentContent.getCREDITCARDTYPE() + " "
                        + documentContent.getCREDITCARDNUMBER().substring(documentContent.getCREDITCARDNUMBER().length() - 4, documentContent.getCREDITCARDNUMBER().length());
                tvTransferTargetProduct.setText(toProduct);
            } else if (documentContent.getCREDITACCOUNTNUMBER() != null && !documentContent.getCREDITACCOUNTNUMBER().isEmpty()) {
                llTransferTargetProduct.setVisibility(View.VISIBLE);
                tvTransferTargetProduct.setText(documentContent.getCREDITACCOUNTNUMBER());
            } else
                llTransferTargetProduct.setVisibility(View.GONE);

            // The amount string is parsed as a double and formatted; the currency code is
            // converted for display.
            if (documentContent.getDEBITAMOUNT() != null && !documentContent.getDEBITAMOUNT().isEmpty()) {
                llTransferAmount.setVisibility(View.VISIBLE);
                tvTransferAmount.setText(Utils.formatMoneyValue(Double.parseDouble(documentContent.getDEBITAMOUNT())));
                tvTransferAmountCurrency.setText(FieldConverter.getCurrency(documentContent.getDEBITCURRENCY()));
            } else
                llTransferAmount.setVisibility(View.GONE);


            // The entry amount is paired with the credit currency, while the debit amount above
            // uses the debit currency.
            if (documentContent.getENTRY_AMOUNT() != null && !documentContent.getENTRY_AMOUNT().isEmpty()) {
                llAmount.setVisibility(View.VISIBLE);
                tvAmount.setText(Utils.formatMoneyValue(Double.parseDouble(documentContent.getENTRY_AMOUNT())));
                tvAmountCurrency.setText(FieldConverter.getCurrency(documentContent.getCREDITCURRENCY()));
            } else
                llAmount.setVisibility(View.GONE);

            // Only the first confirmation type is checked; an empty or null list, or no
            // confirmation block, leaves the input layout unchanged.
            if (result.getConfirmation() != null && result.getConfirmation().getConfirmationTypesList() != null
                    && result.getConfirmation().getConfirmationTypesList().size() > 0) {
                // "NONE", in any case, means no code is needed. The field is cleared, the input
                // and title are hidden, and confirm is enabled at once.
                if (result.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("NONE")) {
                    etCode.setText("");
                    llCodeInputContainer.setVisibility(View.GONE);
                    tvBillPaymentConfirmTitle.setVisibility(View.GONE);
                    btnCodeConfirm.enable(true);
                } else {
                    llCodeInputContainer.setVisibility(View.VISIBLE);
                    tvBillPaymentConfirmTitle.setVisibility(View.VISIBLE);
                    // Any other type shows the input and subscribes the presenter to a new watcher
                    // on the code field.
                    getPresenter().setValidationFields(getCodedWatcherObservable(etCode));
                }
            }
            // Filled whenever document content exists, whether or not the title is visible.
            tvBillPaymentConfirmTitle.setText(String.format(FieldConverter.getString(R.string.bill_payment_confirm_title_new), currency));
        }
    }

    @Override
    public String getFragmentTag() {
        return TransferOwnAccountSmsFragment.class.getName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the success screen are handled. Success finishes this activity with
        // the SMS-screen result so the screen that started it can react. An exit result logs out,
        // a logout result marks the session unauthorized, and anything else is ignored.
        if (requestCode == Constants.START_TRANSFER_OWN_ACCOUNT_SUCCESS_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_TRANSFER_OWN_ACCOUNT_SUCCESS_SCREEN:
                    getBaseActivity().setResult(Constants.RESULT_TRANSFER_OWN_ACCOUNT_SMS_SCREEN);
                    getBaseActivity().finish();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.btn_code_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code_confirm:
                // Hides the keyboard, then sends the field text exactly as typed; the presenter
                // decides validity.
                Utils.hideKeyboard(getBaseActivity());
                getPresenter().confirmCode(etCode.getText().toString());
                break;
        }
    }

    @Override
    public void updateTime(long time, int progress) {
        // The remaining time is shown as a plain number, and the ring takes the progress value
        // unchanged.
        tvSmsCodeTime.setText(String.valueOf(time));
        customProgressBar.setProgress(progress);
    }

    @Override
    public void updateRequestSmsButton(boolean isEnabled, SpannableString codeButtonText) {
        // When enabled, the request link is shown. LinkTouchMovementMethod makes its clickable
        // spans respond to touches. The timer becomes INVISIBLE, which keeps its layout space.
        // When disabled, the link is removed from the layout and the timer is shown.
        if (isEnabled) {
            tvSmsCodeRequest.setVisibility(View.VISIBLE);
            tvSmsCodeRequest.setMovementMethod(new LinkTouchMovementMethod());
            tvSmsCodeRequest.setText(codeButtonText);
            rlTimerContainer.setVisibility(View.INVISIBLE);
        } else {
            tvSmsCodeRequest.setVisibility(View.GONE);
            rlTimerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void redirectSmsCode() {
        // Clears the old code before asking the presenter to send a new one.
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    @Override
    public void smsTokenExpired() {
        // An expired token closes this screen through a back press, the same way a locked token
        // does below.
        getBaseActivity().onBackPressed();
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
    public void confirmationSuccess() {
        getScreenCreator().startActivity(this, getBaseActivity(), TransferOwnAccountSuccessActivity.class, Constants.START_TRANSFER_OWN_ACCOUNT_SUCCESS_SCREEN);
    }

    @Override
    public void lockedSmsToken() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void customErrorLoading(String error) {
        // Hides the whole detail scroll view and shows only the error block with the given text.
        svTransferDetail.setVisibility(View.GONE);
        llProgressError.setVisibility(View.VISIBLE);
        tvProgressError.setText(error);
    }

    @Override
    public void initSmsCode(String smsCode) {
        // Null is ignored and an empty string just clears the field. Otherwise the cursor moves to
        // the end: "1234" puts it at position 4.
        if (smsCode != null) {
            etCode.setText(smsCode);
            if (smsCode.length() != 0) {
                etCode.setSelection(smsCode.length());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super, so that state is in the bundle the
        // framework keeps.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        // The receiver is active only while the fragment is resumed; broadcasts sent while it is
        // paused are not delivered to it.
        registerReceiver();
        super.onResume();
    }

    @Override
    public void onPause() {
        unRegisterReceiver();
        super.onPause();
    }
}
