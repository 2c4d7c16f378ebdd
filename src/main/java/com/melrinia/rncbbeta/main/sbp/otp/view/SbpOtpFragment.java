/*
 * Shows a payment summary and collects the SMS confirmation code, leaving the logic to an
 * ISbpOtpContract presenter that calls back into the view methods here. onViewCreated hands the
 * presenter a stream of code-validity flags, then the arguments, then the saved state. Codes
 * arrive either typed into etCode or through a local broadcast, which is only listened to between
 * onResume and onPause. Confirm sends the typed text to the presenter, which may open the success
 * screen, and that screen's result is handled in onActivityResult. tearDown detaches and drops the
 * presenter, and getPresenter builds and attaches a new one on demand.
 */
package com.melrinia.rncbbeta.main.sbp.otp.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.sbp.main.dialog.SbpErrorDialog;
import com.melrinia.rncbbeta.main.sbp.otp.ISbpOtpContract;
import com.melrinia.rncbbeta.main.sbp.otp.presenter.SbpOtpPresenter;
import com.melrinia.rncbbeta.main.sbp.success.view.SbpSuccessActivity;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class SbpOtpFragment extends BaseMvpFragment implements ISbpOtpContract.View {

    public static final String SBP_REQUEST_CONTENT = "SbpOtpFragment.SBP_REQUEST_CONTENT";
    public static final String DOCUMENT_ID = "SbpOtpFragment.DOCUMENT_ID";

    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.ll_payment_amount)
    LinearLayout llPaymentAmount;
    @BindView(R.id.ll_commission_amount)
    LinearLayout llCommissionAmount;
    @BindView(R.id.ll_recipient)
    LinearLayout llRecipient;
    @BindView(R.id.ll_recipient_phone)
    LinearLayout llRecipientPhone;
    @BindView(R.id.ll_recipient_bank)
    LinearLayout llRecipientBank;
    @BindView(R.id.ll_transfer_type)
    LinearLayout llTransferType;
    @BindView(R.id.ll_transfer_source)
    LinearLayout llTransferSource;
    @BindView(R.id.tv_sms_code_time)
    TextView tvSmsCodeTime;
    @BindView(R.id.tv_sms_code_request)
    TextView tvSmsCodeRequest;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_payment_amount)
    TextView tvPaymentAmount;
    @BindView(R.id.tv_commission_amount)
    TextView tvCommissionAmount;
    @BindView(R.id.tv_recipient)
    TextView tvRecipient;
    @BindView(R.id.tv_recipient_phone)
    TextView tvRecipientPhone;
    @BindView(R.id.tv_recipient_bank)
    TextView tvRecipientBank;
    @BindView(R.id.iv_sbp_logo)
    ImageView ivSbpLogo;
    @BindView(R.id.tv_transfer_source)
    TextView tvTransferSource;
    @BindView(R.id.tv_otp_title)
    TextView tvOtpTitle;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_code_input_container)
    LinearLayout llCodeInputContainer;
    @BindView(R.id.btn_code_confirm)
    EnableButton btnCodeConfirm;
    @BindView(R.id.rl_timer_container)
    RelativeLayout rlTimerContainer;
    @BindView(R.id.rl_btn_container)
    RelativeLayout rlBtnContainer;
    @BindView(R.id.ll_payment_detail_container)
    LinearLayout llPaymentDetailContainer;
    @BindView(R.id.sdv_bank_logo)
    SimpleDraweeView sdvBankLogo;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.custom_progressBar)
    CircleProgressBar customProgressBar;

    private LocalBroadcastManager localBroadcastManager;
    /**
     * Forwards a code delivered by a local broadcast with action "intent_action_sms" to the
     * presenter, taking it from the extra "key_sms_message". A missing extra is passed on as null.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("intent_action_sms")) {
                Log.i("Register receiver", "Message input");
                String smsCode = intent.getStringExtra("key_sms_message");
                getPresenter().initSmsCode(smsCode);
            }
        }
    };
    @Inject
    ISbpOtpContract.Presenter presenter;

    private String formatPhone(String phone) {
        // Fills the digits into the mask with the caret at the end and returns the formatted text,
        // so digits 9161234567 become "+7 (916) 123 45 67".
        return new Mask("+7 ([000]) [000] [00] [00]").apply(new CaretString(phone, phone.length()), true).getFormattedText().getString();
    }

    private String formatPhoneNumber(String recipientPhone) {
        recipientPhone = formatPhone(recipientPhone);
        // Drops the last four characters of the formatted number and appends dots, so "+7 (916)
        // 123 45 67" becomes "+7 (916) 123 4• ••". The formatted text needs at least four
        // characters, or substring throws.
        return recipientPhone.substring(0, recipientPhone.length() - 4) + "\u2022 \u2022\u2022";
    }



    private void getArgs() {
        // Without arguments the presenter never receives the content or the document id.
        if (getArguments() != null) {
                    getPresenter().setArguments(
                            (SbpRequestContent) getArguments().getParcelable(SbpOtpFragment.SBP_REQUEST_CONTENT),
                            getArguments().getString(DOCUMENT_ID));
        }
    }

    public static Observable<Boolean> getCodedWatcherObservable(@NonNull final EditText editText) {
        // Hot subject that emits ValidFields.isValidCode on every text change, including the
        // setText calls from initSmsCode and redirectSmsCode. It keeps no earlier value, so a
        // subscriber only sees changes made after it subscribes.
        PublishSubject<Boolean> subject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subject.onNext(ValidFields.isValidCode(s.toString()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return subject;
    }


    private ISbpOtpContract.Presenter getPresenter() {
        // The field is null when injection did not run or after tearDown, and then a fresh
        // presenter is built that holds none of the earlier arguments or state. Every call also
        // reattaches this view if it is detached.
        if (presenter == null) {
            presenter = new SbpOtpPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sbp_otp;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches and drops the presenter so it keeps no reference to this view, and a later
        // getPresenter call creates a new one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public String getFragmentTag() {
        return SbpOtpFragment.class.getName();
    }

    @Override
    public void redirectSmsCode() {
        // Clearing the old code first also emits a validity flag through the code watcher before
        // the presenter is asked to redirect.
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    @Override
    public void initSmsCode(String smsCode) {
        // Null is ignored. An empty code clears the field without moving the caret, and any other
        // code is written with the caret placed after its last character.
        if (smsCode != null) {
            etCode.setText(smsCode);
            if (smsCode.length() != 0) {
                etCode.setSelection(smsCode.length());
            }
        }
    }

    @Override
    protected void onRetry2() {
    }

    private void registerReceiver() {
        // Registers with the local broadcast manager of the host activity. unRegisterReceiver
        // relies on the manager stored here, so it only works after this has run.
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unRegisterReceiver() {
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    private void setListeners() {
        // Subscribes the presenter to validity flags for etCode. This must happen before any code
        // is written into the field, since the subject drops emissions made before subscription.
        getPresenter().setValidationFields(
                SbpOtpFragment.getCodedWatcherObservable(etCode)
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the success screen's request code is handled. Success sets RESULT_SBP_OTP_SCREEN on
        // this activity and finishes it so its caller sees the result, RESULT_EXIT logs out and
        // RESULT_LOGOUT runs the unauthorized path. Any other result leaves the code screen open.
        switch (requestCode) {
            case Constants.START_SBP_SUCCESS_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_SBP_SUCCESS_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_SBP_OTP_SCREEN);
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets the validation stream and then its arguments before onCreate hands it
        // the saved state, so both are in place when it starts or restores.
        setListeners();
        getArgs();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onPause() {
        unRegisterReceiver();
        super.onPause();
    }



    @Override
    public void onResume() {
        // Because it listens only while resumed, a broadcast sent while this screen is paused does
        // not reach it.
        registerReceiver();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state is written into outState before super, so it is saved with the fragment
        // and comes back through onCreate in onViewCreated.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @OnClick({R.id.btn_code_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code_confirm:
                // Sends the raw field text, and any check of it is left to the presenter.
                getPresenter().confirmCode(etCode.getText().toString());
                break;
        }
    }

    @Override
    public void showSuccessScreen(SbpRequestContent sbpRequestContent) {
        Bundle bundle = new Bundle();
        // This literal key must match the one SbpSuccessActivity reads, and the request code lets
        // onActivityResult recognise the answer.
        bundle.putParcelable("SbpSuccessActivity.SBP_REQUEST_CONTENT", sbpRequestContent);
        getScreenCreator().startActivity(this, getBaseActivity(), SbpSuccessActivity.class, bundle, Constants.START_SBP_SUCCESS_SCREEN);
    }

    @Override
    public void initView(SbpRequestContent sbpRequestContent, int time) {
        // A null content leaves every field and the progress bar maximum untouched.
        if (sbpRequestContent != null) {

            tvAmount.setText(Utils.formatProductBalance(sbpRequestContent.getAmount(), FieldConverter.getColor(R.color.greish)));
            // Commas from formatMoneyValue become dots, so "1,50" shows as "1.50", followed by the
            // currency sign from FieldConverter.getCurrency(null).
            tvCommissionAmount.setText(Utils.formatMoneyValue(sbpRequestContent.getCommission()).replace(",", ".") + " "
                    + FieldConverter.getCurrency(null));
            // The total shown is amount plus commission as doubles, so 100 and 1.5 give 101.5,
            // formatted the same way as the amount.
            tvPaymentAmount.setText(Utils.formatProductBalance(Double.valueOf(sbpRequestContent.getAmount()) + Double.valueOf(sbpRequestContent.getCommission())
                    , FieldConverter.getColor(R.color.greish)));
            tvRecipientPhone.setText(formatPhone(sbpRequestContent.getRcptId()));
            tvRecipientBank.setText(sbpRequestContent.getRcptBankSbpName());
            // Shows the card account when one is set and otherwise falls back to the client
            // account.
            if (!ObjectUtils.isEmpty(sbpRequestContent.getClientCardAccount()))
                tvTransferSource.setText(Utils.formatAccountNumber(sbpRequestContent.getClientCardAccount()));
            else tvTransferSource.setText(Utils.formatAccountNumber(sbpRequestContent.getClientAccount()));
            // Inserts the masked payer phone, such as "+7 (916) 123 4• ••", into the sbp_sms_code
            // format string.
            tvOtpTitle.setText(String.format(FieldConverter.getString(R.string.sbp_sms_code), formatPhoneNumber(sbpRequestContent.getPayerId())));
            // Sets the scale on which updateTime later reports progress through timeInterval.
            customProgressBar.setMax(time);
        }
    }

    @Override
    public void updateRequestSmsButton(boolean requestVisible, SpannableString spannableString) {
        // When the request link shows, the timer turns INVISIBLE and keeps its space, while a
        // hidden link is GONE. LinkTouchMovementMethod is set so clickable spans in the text
        // respond to taps.
        if (requestVisible) {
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
    public void updateTime(String time, int timeInterval) {
        tvSmsCodeTime.setText(time);
        customProgressBar.setProgress(timeInterval);
    }


    @Override
    public void updateEnablingButton(boolean enable) {
        btnCodeConfirm.enable(enable);
    }

    @Override
    public void showSbpError(String errorMsg, boolean toBack) {
        SbpErrorDialog sbpErrorDialog = SbpErrorDialog.newInstance(errorMsg);
        // With toBack, the dialog's result also triggers the activity's back press and leaves this
        // screen. Otherwise only the dialog is dismissed.
        if (toBack)
            sbpErrorDialog.setOnDialogResultListener(() -> {
                getBaseActivity().onBackPressed();
            });
        sbpErrorDialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
    }

}
