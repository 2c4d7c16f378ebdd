/*
 * Shows the SMS confirmation screen and hands all decisions to the presenter, which drives the
 * timer, the resend link and the confirm button through the View callbacks. A code reaches the
 * presenter in two ways: typing, where a text watcher streams validity, or a local
 * "intent_action_sms" broadcast that is only listened for between onResume and onPause. Confirming
 * sends the field text to the presenter. On success the fragment starts PinCodeActivity for a
 * result, and that result decides whether the host finishes with RESULT_SMS_CODE_SCREEN. The
 * presenter is created and attached lazily by getPresenter, and detached and cleared in tearDown.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.view;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.app.ValidFields;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.view.PinCodeActivity;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.ISmsCodeContract;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.presenter.SmsCodePresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class SmsCodeFragment extends BaseMvpFragment implements ISmsCodeContract.View {

    /**
     * Arguments key under which SmsCodeActivity puts the LoginResponse.
     */
    public static final String LOGIN_RESPONSE_DATA = "SmsCodeFragment.LOGIN_RESPONSE_DATA";
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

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

    @BindView(R.id.nsv_pass_reset)
    NestedScrollView nsvPassReset;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    /**
     * Filled by SmsCodeFragment_MembersInjector during injectDependencies. If it is null, for
     * example after tearDown, getPresenter creates a new SmsCodePresenter instead.
     */
    @Inject
    ISmsCodeContract.Presenter presenter;

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Runs from onCreate. Without arguments, the presenter never receives setArguments.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(LOGIN_RESPONSE_DATA));
        }
    }

    /**
     * Each text change emits whether the whole current text passes ValidFields.isValidCode. A
     * PublishSubject only delivers emissions made after a subscriber attaches, and nothing is
     * emitted until the text first changes.
     */
    public static Observable<Boolean> getCodedWatcherObservable(@NonNull final EditText editText) {
        final PublishSubject<Boolean> subject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subject.onNext(ValidFields.isValidCode(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return subject;
    }

    /**
     * All presenter calls in this class go through this method, so the presenter exists and has
     * this view attached before use.
     */
    private ISmsCodeContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SmsCodePresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void registerReceiver() {
        // Assigned here, before unRegisterReceiver uses it. The pairing with onResume and onPause
        // means SMS broadcasts are handled only while the fragment is resumed.
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The "key_sms_message" extra is passed unchanged, possibly null, to the presenter's
            // initSmsCode.
            if (intent.getAction().equals("intent_action_sms")) {
                Log.i("Register receiver", "Message input");
                String message =  intent.getStringExtra("key_sms_message");

                getPresenter().initSmsCode(message);
            }

        }
    };

    private void unRegisterReceiver() {
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Перегруженный метод, который позволяет поместить
     * заполнение контекста фрагмента там, где это необходимо
     */
    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // The null check covers a tearDown without a presenter. Clearing the field makes the next
        // getPresenter build a new one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }


    @Nullable
    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the presenter the state it wrote through saveInstanceState, so it can restore
        // itself.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return SmsCodeFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sms_code;
    }

    /**
     * Системный метод, жизненного цикла
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onResume() {
        // Registers before super.onResume so broadcasts are caught as soon as the fragment
        // resumes.
        registerReceiver();
        super.onResume();
    }

    @Override
    public void onPause() {
        unRegisterReceiver();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void initSmsCode(String code) {
        // A null code is ignored. For a non-empty code the cursor moves to the end, for example to
        // position 6 for "123456".
        if (code != null) {
            etCode.setText(code);
            if (code.length() != 0)
                etCode.setSelection(code.length());
        }
    }

    @Override
    public void smsTokenExpired() {
        // An expired token sends the user back through the host activity's back handling;
        // lockedSmsToken below does the same.
        getBaseActivity().onBackPressed();
    }

    @Override
    public void initView(String mobilePhoneNumber) {
        // Each call adds one more watcher to etCode. Setting the text again right after fires
        // onTextChanged, so text already in the field produces a validity emission.
        getPresenter().setValidationFields(getCodedWatcherObservable(etCode));

        if (etCode.getText().toString() != null) {
            etCode.setText(etCode.getText().toString());
        }
        tvPhoneNumber.setText(String.format(FieldConverter.getString(R.string.setting_pass_reset_sms_code), mobilePhoneNumber));
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void updateRequestSmsButton(boolean hideTimer, SpannableString timeLost) {
        // When hideTimer is true, the resend text is shown with LinkTouchMovementMethod so
        // clickable spans in timeLost respond, and the timer turns INVISIBLE while keeping its
        // space. Otherwise the link is GONE and the timer is visible.
        if (hideTimer) {
            tvSmsCodeRequest.setVisibility(View.VISIBLE);
            tvSmsCodeRequest.setMovementMethod(new LinkTouchMovementMethod());
            tvSmsCodeRequest.setText(timeLost);
            rlTimerContainer.setVisibility(View.INVISIBLE);
        } else {
            tvSmsCodeRequest.setVisibility(View.GONE);
            rlTimerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateEnablingSmsButton(boolean hideTimer) {
        tvSmsCodeRequest.setEnabled(hideTimer);
    }

    @Override
    public void lockedSmsToken() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void redirectSmsCode() {
        // Clears the old code before the presenter asks for a new one; clearing also makes the
        // watcher emit the validity of an empty field.
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    @Override
    public void updateTime(long seconds, int progress) {
        // Progress is measured against the maximum set by setMaxTimer.
        tvSmsCodeTime.setText(String.valueOf(seconds));
        customProgressBar.setProgress(progress);
    }

    @Override
    public void setMaxTimer(int max) {
        customProgressBar.setMax(max);
    }

    @Override
    public void updateEnablingButton(boolean isEnabling) {
        btnCodeConfirm.enable(isEnabling);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the PIN screen request is handled. RESULT_PIN_CODE_SCREEN is passed upward as
        // RESULT_SMS_CODE_SCREEN, and any other result finishes the host without setting a result.
        if (requestCode == Constants.START_PIN_CODE_SCREEN) {
            if (resultCode == Constants.RESULT_PIN_CODE_SCREEN) {
                getBaseActivity().setResult(Constants.RESULT_SMS_CODE_SCREEN);
                getBaseActivity().finish();
            } else {
                getBaseActivity().finish();
            }
        }
    }

    @OnClick(R.id.btn_code_confirm)
    public void onViewClicked() {
        // Hides the keyboard, then sends the current field text to the presenter as typed.
        Utils.hideKeyboard(getBaseActivity());
        getPresenter().confirmCode(etCode.getText().toString());
    }

    @Override
    public void confirmationSuccess() {
        Bundle bundle = new Bundle();
        // Passes false under the extra name PinCodeActivity reads. The request code
        // START_PIN_CODE_SCREEN is what onActivityResult matches on return.
        bundle.putBoolean("PinCodeActivity.IS_CHANGE_PIN_CODE", false);
        getScreenCreator().startActivity(this, getBaseActivity(), PinCodeActivity.class, bundle, Constants.START_PIN_CODE_SCREEN);
    }
}
