/*
 * Shows the transfer summary and the SMS-code step that confirms a client transfer, as the passive
 * view of an MVP pair. The presenter calls initView with the saved transfer document, and the
 * fragment fills the summary rows and decides, from the first confirmation type, whether a code is
 * needed. When a code is needed, text changes in the code field are turned into a validity stream
 * and handed to the presenter. The presenter then drives the countdown, the resend link and the
 * confirm button through the view callbacks. SMS data arriving by local broadcast between onResume
 * and onPause is forwarded to the presenter. On success a result screen is opened, and its result
 * code decides whether this activity finishes or the session ends.
 */
package com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.view;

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
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientContent;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.IClientTransferSmsContract;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.presenter.ClientTransferSmsPresenter;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.view.ClientTransferSuccessActivity;
import com.melrinia.rncbbeta.rest.response.SaveClientTransferDocumentResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class ClientTransferSmsFragment extends BaseMvpFragment implements
        IClientTransferSmsContract.View {

    @BindView(R.id.btn_code_confirm)
    EnableButton btnCodeConfirm;
    @BindView(R.id.custom_progressBar)
    CircleProgressBar customProgressBar;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.iv_error_icon)
    ImageView ivErrorIcon;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.ll_code_input_container)
    LinearLayout llCodeInputContainer;
    @BindView(R.id.ll_progress_error)
    LinearLayout llProgressError;
    @BindView(R.id.ll_transfer_amount)
    LinearLayout llTransferAmount;
    @BindView(R.id.ll_transfer_client_card_source)
    LinearLayout llTransferClientCardSource;
    @BindView(R.id.ll_transfer_client_comment)
    LinearLayout llTransferClientComment;
    @BindView(R.id.ll_transfer_client_sender)
    LinearLayout llTransferClientSender;
    @BindView(R.id.ll_transfer_client_source_fio)
    LinearLayout llTransferClientSourceFio;
    @BindView(R.id.ll_tv_transfer_client_card_sender)
    LinearLayout llTvTransferClientCardSender;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_amount_currency)
    TextView tvAmountCurrency;
    @BindView(R.id.tv_bill_payment_confirm_title)
    TextView tvBillPaymentConfirmTitle;
    @BindView(R.id.tv_progress_error)
    TextView tvProgressError;
    @BindView(R.id.tv_progress_error_title)
    TextView tvProgressErrorTitle;
    @BindView(R.id.tv_sms_code_request)
    TextView tvSmsCodeRequest;
    @BindView(R.id.tv_sms_code_time)
    TextView tvSmsCodeTime;
    @BindView(R.id.tv_source_client_transfer_fio)
    TextView tvSourceClientTransferFio;
    @BindView(R.id.tv_transfer_client_amount)
    TextView tvTransferClientAmount;
    @BindView(R.id.tv_transfer_client_amount_currency)
    TextView tvTransferClientAmountCurrency;
    @BindView(R.id.tv_transfer_client_card_sender)
    TextView tvTransferClientCardSender;
    @BindView(R.id.tv_transfer_client_card_sender_title)
    TextView tvTransferClientCardSenderTitle;
    @BindView(R.id.tv_transfer_client_card_source)
    TextView tvTransferClientCardSource;
    @BindView(R.id.tv_transfer_client_comment)
    TextView tvTransferClientComment;
    @BindView(R.id.sv_transfer_client_detail)
    ScrollView svTransferClientDetail;
    @BindView(R.id.rl_timer_container)
    RelativeLayout rlTimerContainer;

    /**
     * Set only in registerReceiver, so unRegisterReceiver relies on onResume having run before
     * onPause.
     */
    private LocalBroadcastManager localBroadcastManager;

    @Inject
    IClientTransferSmsContract.Presenter clientSmsPresenter;

    /**
     * Emits, on every text change, whether the current text passes ValidFields.isValidCode.
     * PublishSubject does not replay, so a subscriber sees only changes made after it subscribes.
     * Each call adds another TextWatcher to the same EditText and never removes it.
     */
    public static Observable<Boolean> getCodedWatcherObservable(@NonNull EditText editText) {
        PublishSubject<Boolean> publishSubject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                publishSubject.onNext(ValidFields.isValidCode(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return publishSubject;
    }

    /**
     * Listens for the "intent_action_sms" local broadcast. The text under "key_sms_message" goes
     * to the presenter as the code, and for push messages the body is also shown as a snackbar.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts without extras are ignored, because all three values are read from the
            // extras.
            if (action.equals("intent_action_sms") && intent.getExtras() != null) {
                String smsSender = intent.getStringExtra("key_sms_message");
                String smsNotificationBody = intent.getStringExtra("key_sms_body");
                boolean isPush = intent.getBooleanExtra("key_sms_is_push", false);
                // The snackbar needs a BaseContainerActivity host; without one, the push body is
                // simply not shown, but the code is still forwarded below.
                if (isPush && getActivity() != null && getActivity() instanceof BaseContainerActivity) {
                    ((BaseContainerActivity) getActivity()).showSnackbar(smsNotificationBody);
                }
                getPresenter().initSmsCode(smsSender);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_transfer_sms;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        // Makes sure the presenter is attached to this view before the fragment uses it.
        if (!getPresenter().isViewAttached()) {
            clientSmsPresenter.attachView(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the saved bundle so the presenter can restore what it wrote in
        // onSaveInstanceState.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected void tearDown() {
        // Detaching and clearing the field drops the presenter's link to this view. Any later
        // getPresenter call then builds a new ClientTransferSmsPresenter directly, without
        // injection.
        if (clientSmsPresenter != null) clientSmsPresenter.detachView();
        clientSmsPresenter = null;

    }

    /**
     * Every presenter call in this class goes through here, so a presenter always exists and is
     * attached even if injection did not run or tearDown cleared it.
     */
    private IClientTransferSmsContract.Presenter getPresenter() {
        if (clientSmsPresenter == null) clientSmsPresenter = new ClientTransferSmsPresenter();
        if (!clientSmsPresenter.isViewAttached()) clientSmsPresenter.attachView(this);
        return clientSmsPresenter;
    }

    @Override
    public String getFragmentTag() {
        return ClientTransferSmsFragment.class.getName();
    }

    /**
     * Registration is paired with onResume and removal with onPause, so codes are only received
     * while the screen is in the foreground.
     */
    private void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver, filter);
    }

    private void unRegisterReceiver() {
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }


    @Override
    public void initView(SaveClientTransferDocumentResponse clientTransfer, String type) {
        // The progress bar's maximum equals the timer value, so the startTimer value passed to
        // updateTime fills it in proportion.
        customProgressBar.setMax(Constants.TIMER_VALUE);
        customProgressBar.setMax(Constants.TIMER_VALUE);
        // With no document content, none of the rows or the confirmation mode are touched and the
        // layout defaults stay.
        if (clientTransfer != null && clientTransfer.getDocument() != null && clientTransfer.getDocument().getContent() != null) {
            TransferClientContent transferClientContent = clientTransfer.getDocument().getContent();
            if (transferClientContent.getRCPT_NAME() != null && !transferClientContent.getRCPT_NAME().isEmpty()) {
                llTransferClientSourceFio.setVisibility(View.VISIBLE);
                tvSourceClientTransferFio.setText(Utils.maskLastName(transferClientContent.getRCPT_NAME()));
            } else {
                llTransferClientSourceFio.setVisibility(View.GONE);
            }
            llTransferClientSender.setVisibility(View.GONE);
            // A recipient card number takes precedence over an account number; each row is shown
            // only when its value is non-empty.
            if (transferClientContent.getRCPT_CARD_NUMBER() != null && !transferClientContent.getRCPT_CARD_NUMBER().isEmpty()) {
                llTransferClientSender.setVisibility(View.VISIBLE);
                tvTransferClientCardSenderTitle.setText(FieldConverter.getString(R.string.transfer_client_card_sender));
                tvTransferClientCardSender.setText(Utils.getMaskedPan(transferClientContent.getRCPT_CARD_NUMBER()));
            } else if (transferClientContent.getRCPT_ACCOUNT_NUMBER() != null && !transferClientContent.getRCPT_ACCOUNT_NUMBER().isEmpty()) {
                llTransferClientSender.setVisibility(View.VISIBLE);
                tvTransferClientCardSenderTitle.setText(FieldConverter.getString(R.string.transfer_client_account_sender));
                // Every digit is replaced by '*', while separators are kept; for example
                // "40817-810" becomes "*****-***".
                tvTransferClientCardSender.setText(transferClientContent.getRCPT_ACCOUNT_NUMBER().replaceAll("[0-9]", "*"));
            } else {
                llTransferClientSender.setVisibility(View.GONE);
            }
            if (transferClientContent.getCLIENT_CARD_NUMBER() != null && !transferClientContent.getCLIENT_CARD_NUMBER().isEmpty() && transferClientContent.getCLIENT_CARD_TYPE() != null && !transferClientContent.getCLIENT_CARD_TYPE().isEmpty()) {
                llTransferClientCardSource.setVisibility(View.VISIBLE);
                // Shows the card type followed by the last four characters of the card number; for
                // example, type "T" with "1234567890123456" gives "T 3456".
                tvTransferClientCardSource.setText(transferClientContent.getCLIENT_CARD_TYPE() + " " + transferClientContent.getCLIENT_CARD_NUMBER().substring(transferClientContent.getCLIENT_CARD_NUMBER().length() - 4, transferClientContent.getCLIENT_CARD_NUMBER().length()));
            } else if (transferClientContent.getCLIENT_ACCOUNT_NUMBER() != null && !transferClientContent.getCLIENT_ACCOUNT_NUMBER().isEmpty()) {
                llTransferClientCardSource.setVisibility(View.VISIBLE);
                tvTransferClientCardSource.setText(transferClientContent.getCLIENT_ACCOUNT_NUMBER());
            } else {
                llTransferClientCardSource.setVisibility(View.GONE);
            }
            // The amount string is parsed as a double and written into two amount blocks, both
            // with the "RUR" currency label.
            if (transferClientContent.getAMOUNT() != null && !transferClientContent.getAMOUNT().isEmpty()) {
                llTransferAmount.setVisibility(View.VISIBLE);
                llAmount.setVisibility(View.VISIBLE);
                tvTransferClientAmount.setText(Utils.formatMoneyValue(Double.parseDouble(transferClientContent.getAMOUNT())));
                tvTransferClientAmountCurrency.setText(FieldConverter.getCurrency("RUR"));
                tvAmount.setText(Utils.formatMoneyValue(Double.parseDouble(transferClientContent.getAMOUNT())));
                tvAmountCurrency.setText(FieldConverter.getCurrency("RUR"));
            } else {
                llTransferAmount.setVisibility(View.GONE);
                llAmount.setVisibility(View.GONE);
            }
            if (transferClientContent.getDETAILS() != null && !transferClientContent.getDETAILS().isEmpty()) {
                llTransferClientComment.setVisibility(View.VISIBLE);
                tvTransferClientComment.setText(transferClientContent.getDETAILS());
            } else {
                llTransferClientComment.setVisibility(View.GONE);
            }
            // Only the first confirmation type decides the mode; nothing is changed when the
            // confirmation block is absent.
            if (clientTransfer.getConfirmation() != null && clientTransfer.getConfirmation().getConfirmationTypesList() != null && clientTransfer.getConfirmation().getConfirmationTypesList().size() > 0) {
                // The type comparison ignores case. With "NONE" the code is cleared and the input
                // hidden, and the confirm button is enabled without any code being entered.
                if (clientTransfer.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("NONE")) {
                    etCode.setText("");
                    llCodeInputContainer.setVisibility(View.GONE);
                    tvBillPaymentConfirmTitle.setVisibility(View.GONE);
                    btnCodeConfirm.enable(true);
                } else {
                    llCodeInputContainer.setVisibility(View.VISIBLE);
                    tvBillPaymentConfirmTitle.setVisibility(View.VISIBLE);
                    // Only in code mode does the presenter receive the validity stream for the
                    // code field.
                    getPresenter().setValidationFields(getCodedWatcherObservable(etCode));
                }
            }
            // The title's format string takes the confirmation type passed in by the presenter,
            // and is set even when the title is hidden.
            tvBillPaymentConfirmTitle.setText(String.format(FieldConverter.getString(R.string.bill_payment_confirm_title_new), type));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before super saves the fragment's own
        // state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void updateRequestSmsButton(boolean visibility, SpannableString spannableString) {
        // When the resend link is shown, the timer is made INVISIBLE rather than GONE, so it keeps
        // its layout space; LinkTouchMovementMethod makes the spans in the text clickable.
        if (visibility) {
            tvSmsCodeRequest.setVisibility(View.VISIBLE);
            tvSmsCodeRequest.setMovementMethod(new LinkTouchMovementMethod());
            tvSmsCodeRequest.setText(spannableString);
            rlTimerContainer.setVisibility(View.INVISIBLE);
        } else {
            tvSmsCodeRequest.setVisibility(View.GONE);
            rlTimerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateEnablingSmsButton(boolean enable) {
        tvSmsCodeRequest.setEnabled(enable);
    }

    @Override
    public void updateEnablingButton(boolean enable) {
        btnCodeConfirm.enable(enable);
    }

    @Override
    public void updateTime(long time, int startTimer) {
        // time is the number shown as text, while startTimer is the progress-bar position measured
        // against TIMER_VALUE.
        tvSmsCodeTime.setText(String.valueOf(time));
        customProgressBar.setProgress(startTimer);
    }

    @Override
    public void redirectSmsCode() {
        // Clears any old code before asking the presenter to request a new one.
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    @Override
    public void smsTokenExpired() {
        // An expired token and a locked token both leave the screen the same way, by going back.
        getBaseActivity().onBackPressed();
    }

    @Override
    public void lockedSmsToken() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void customErrorLoading(String message) {
        // Replaces the whole transfer summary with the error block that shows the message.
        svTransferClientDetail.setVisibility(View.GONE);
        llProgressError.setVisibility(View.VISIBLE);
        tvProgressError.setText(message);
    }

    @Override
    public void confirmationSuccess() {
        // Started with a request code so that onActivityResult can act on the success screen's
        // result.
        getScreenCreator().startActivity(this, getBaseActivity(), ClientTransferSuccessActivity.class, Constants.START_CLIENT_TRANSFER_SUCCESS_SCREEN);
    }

    @Override
    public void onPause() {
        unRegisterReceiver();
        super.onPause();
    }

    @Override
    public void onResume() {
        registerReceiver();
        super.onResume();
    }

    @Override
    public void initSmsCode(String smsSender) {
        // A null value is ignored. Setting the text fires the code watcher, so validation runs for
        // the new code, and the cursor is moved to its end.
        if (smsSender != null) {
            etCode.setText(smsSender);
            if (smsSender.length() != 0)
                etCode.setSelection(smsSender.length());
        }
    }

    @OnClick({R.id.btn_code_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_code_confirm) {
            // The keyboard is hidden first, then the raw field text goes to the presenter without
            // local checks.
            Utils.hideKeyboard(getBaseActivity());
            getPresenter().confirmCode(etCode.getText().toString());
        }
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the success screen are handled, and result codes other than the three
        // listed are ignored.
        if (requestCode == Constants.START_CLIENT_TRANSFER_SUCCESS_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_CLIENT_TRANSFER_SUCCESS_SCREEN:
                    // Passes success up to this activity's caller and closes the confirmation
                    // flow.
                    getBaseActivity().setResult(Constants.RESULT_CLIENT_TRANSFER_SMS_SCREEN);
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
