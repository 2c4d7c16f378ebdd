/*
 * Shows the SMS code confirmation screen for a money transfer and relays its events to the
 * presenter, which drives the view back through the IMoneySendConfirmNewContract.View callbacks.
 * Arguments from the host activity reach the presenter before its onCreate, and code edits reach
 * it as a stream of validity flags. Codes arriving in local broadcasts are handed to it to fill
 * the field. A confirmed operation opens the success screen, whose result decides whether this
 * screen closes, logs out or signals unauthorized. The presenter is created lazily if injection
 * has not supplied one, and it is re-attached on each access.
 */
package com.melrinia.rncbbeta.main.moneysendnew.confirm.view;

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
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveCardObject;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.moneysendnew.confirm.IMoneySendConfirmNewContract;
import com.melrinia.rncbbeta.main.moneysendnew.confirm.presenter.MoneySendConfirmNewPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.success.view.MoneySendSuccessNewActivity;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.view.TransferOwnAccountSmsFragment;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class MoneySendConfirmNewFragment extends BaseMvpFragment implements IMoneySendConfirmNewContract.View {


    @BindView(R.id.tv_bill_payment_confirm_title)
    TextView tvBillPaymentConfirmTitle;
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
    @BindView(R.id.btn_code_confirm)
    EnableButton btnCodeConfirm;

    /**
     * Set by the Dagger members injector; getPresenter falls back to a new
     * MoneySendConfirmNewPresenter when it is null, for example after tearDown.
     */
    @Inject
    IMoneySendConfirmNewContract.Presenter presenter;

    /**
     * Argument keys shared with the host activity's createBundle.
     */
    public static final String TRANSFER_TYPE = "MoneySendConfirmNewFragment.TRANSFER_TYPE";
    public static final String SAVE_OPERATION_OBJECT = "MoneySendConfirmNewFragment.SAVE_OPERATION_OBJECT";

    public static final String IS_SAVE_SENDER = "MoneySendConfirmNewFragment.IS_SAVE_SENDER";
    public static final String IS_SAVED_RECIPIENT = "MoneySendConfirmNewFragment.IS_SAVED_RECIPIENT";

    /**
     * Assigned in registerReceiver, so unRegisterReceiver depends on onResume having run before
     * onPause.
     */
    private LocalBroadcastManager localBroadcastManager;

    private void getArgs() {
        if (getArguments() != null) {
            // Runs before presenter.onCreate in onViewCreated, so the presenter already holds the
            // transfer data when it starts.
            getPresenter().setArguments(getArguments().getString(TRANSFER_TYPE),
                    getArguments().getParcelable(SAVE_OPERATION_OBJECT),
                    getArguments().getParcelable(IS_SAVE_SENDER),
                    getArguments().getBoolean(IS_SAVED_RECIPIENT));
        }
    }


    @OnClick({R.id.btn_code_confirm})
    public void onViewClicked(View view) {
        // The keyboard is hidden first, then the raw field text goes to the presenter; whether the
        // button is enabled is decided separately by the validation stream.
        if (view.getId() == R.id.btn_code_confirm) {
            Utils.hideKeyboard(getBaseActivity());
            getPresenter().confirmCode(etCode.getText().toString());
        }
    }

    /**
     * Формирует Observable для класса Presenter
     */
    public static Observable<Boolean> getCodedWatcherObservable(@NonNull EditText editText) {
        // A PublishSubject hands each flag only to observers subscribed at that moment, so edits
        // made before anyone subscribes are not replayed.
        PublishSubject<Boolean> publishSubject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, including programmatic setText, and emits
                // ValidFields.isValidCode for the full new text.
                publishSubject.onNext(ValidFields.isValidCode(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return publishSubject;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArgs();
        getPresenter().onCreate(savedInstanceState);
    }


    @Override
    protected ProgressView createProgressView() {
        // This screen has no progress overlay, so the base class receives null.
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
        // Nulling the field means a later getPresenter call builds a fresh presenter rather than
        // reusing the detached one.
        if (presenter != null)
            presenter.detachView();
        presenter = null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_send_confirm_new;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Get the presenter
     */
    private IMoneySendConfirmNewContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new MoneySendConfirmNewPresenter();
        }
        // Attaching on each access lets callbacks issued before setUp still reach this view.
        if (!presenter.isViewAttached()) presenter.attachView(this);
        return presenter;

    }

    @Override
    public void updateEnablingButton(boolean isBtnEnable) {
        btnCodeConfirm.enable(isBtnEnable);
    }

    @Override
    public void initView(String accountTransfer, int longCustomTimer) {
        getPresenter().setValidationFields(getCodedWatcherObservable(etCode));
        // Setting the same text fires onTextChanged, so the stream just handed to the presenter
        // emits the validity of whatever the field already holds, such as a code restored after
        // rotation.
        if (etCode.getText().toString() != null) {
            etCode.setText(etCode.getText().toString());
        }
        // The timer length becomes the progress bar's maximum, and updateTime sets progress on
        // this same scale.
        customProgressBar.setMax(longCustomTimer);
        tvBillPaymentConfirmTitle.setText(String.format(FieldConverter.getString(R.string.bill_payment_confirm_title), accountTransfer));
    }

    @Override
    public void initSmsCode(String smsCode) {
        if (smsCode != null) {
            etCode.setText(smsCode);
            // The cursor moves to the end of an inserted code; an empty code only clears the
            // field.
            if (smsCode.length() != 0) {
                etCode.setSelection(smsCode.length());
            }
        }
    }

    @Override
    public void updateEnablingSmsButton(boolean smsButtonIsEnable) {
        tvSmsCodeRequest.setEnabled(smsButtonIsEnable);
    }

    @Override
    public void updateRequestSmsButton(boolean smsButtonIsVisible, SpannableString requestSmsCode) {
        // The request link and the timer are never shown together: a hidden timer is INVISIBLE and
        // keeps its layout space, while a hidden link is GONE.
        if (smsButtonIsVisible) {
            tvSmsCodeRequest.setVisibility(View.VISIBLE);
            // LinkTouchMovementMethod makes the clickable spans inside requestSmsCode respond to
            // touches.
            tvSmsCodeRequest.setMovementMethod(new LinkTouchMovementMethod());
            tvSmsCodeRequest.setText(requestSmsCode);
            rlTimerContainer.setVisibility(View.INVISIBLE);
        } else {
            tvSmsCodeRequest.setVisibility(View.GONE);
            rlTimerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateTime(String timerText, int timerValue) {
        tvSmsCodeTime.setText(timerText);
        customProgressBar.setProgress(timerValue);
    }

    /**
     * Both an expired and a locked SMS token leave the screen through the activity's back
     * handling.
     */
    @Override
    public void smsTokenExpired() { getBaseActivity().onBackPressed();
    }

    @Override
    public void lockedSmsToken() {
        getBaseActivity().onBackPressed();
    }

    /**
     * Перенаправляет на экран создания смс кода
     */
    @Override
    public void redirectSmsCode() {
        // Clearing first makes the field's watcher emit a flag for empty input before the
        // presenter starts the redirect.
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    @Override
    public void confirmationSuccess(SaveCardObject target, boolean isSaveSender) {
        // The extra keys are literal strings here, so they have to stay equal to the keys the
        // success screen reads; the request code routes its result back to onActivityResult.
        Bundle bundleSavedSender = new Bundle();
        bundleSavedSender.putParcelable("MoneySendSuccessNewActivity.SAVE_CARD_OBJECT", target);
        bundleSavedSender.putBoolean("MoneySendSuccessNewActivity.IS_SAVE_SENDER", isSaveSender);

        getScreenCreator().startActivity(this, getBaseActivity(), MoneySendSuccessNewActivity.class,
                bundleSavedSender, Constants.START_MONEY_SEND_SUCCESS_NEW_SCREEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and unlisted result codes are ignored. Success finishes the whole
        // confirmation activity with its own result code, RESULT_EXIT leads to logout, and
        // RESULT_LOGOUT leads to unAuthorized.
        if (requestCode == Constants.START_MONEY_SEND_SUCCESS_NEW_SCREEN) {
            if (resultCode == Constants.RESULT_MONEY_SEND_SUCCESS_NEW_SCREEN) {
                getBaseActivity().setResult(Constants.RESULT_MONEY_SEND_CONFIRM_NEW_SCREEN);
                getBaseActivity().finish();
            } else if (resultCode == Constants.RESULT_EXIT) {
                logout();
            } else if (resultCode == Constants.RESULT_LOGOUT) {
                unAuthorized();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state is written before super so that it lands in the saved bundle, which
        // onViewCreated later hands back to presenter.onCreate.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        // The receiver is registered only while the screen is resumed, so codes broadcast while it
        // is in the background are not applied.
        unRegisterReceiver();
        super.onPause();
    }

    @Override
    public void onResume() {
        registerReceiver();
        super.onResume();
    }

    @Override
    public String getFragmentTag() {
        // The tag is the class name of TransferOwnAccountSmsFragment, not of this class.
        return TransferOwnAccountSmsFragment.class.getName();
    }

    /**
     * Регистрация смс приемника
     */
    private void registerReceiver() {
        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Отмена регистрации смс приемника
     */
    private void unRegisterReceiver() {
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Handles only intent_action_sms broadcasts that carry extras.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("intent_action_sms")) {
                if (intent.getExtras() != null) {
                    String smsCode = intent.getStringExtra("key_sms_message");
                    String smsBody = intent.getStringExtra("key_sms_body");
                    boolean isPush = intent.getBooleanExtra("key_sms_is_push", false);
                    // The SMS body appears as a snackbar only for push-delivered codes and only
                    // under a BaseContainerActivity; the code itself goes to the presenter in
                    // every case, even when its extra is missing.
                    if (isPush && getActivity() != null && getActivity() instanceof BaseContainerActivity) {
                        ((BaseContainerActivity) getActivity()).showSnackbar(smsBody);
                    }
                    getPresenter().initSmsCode(smsCode);
                }
            }
        }
    };

}
