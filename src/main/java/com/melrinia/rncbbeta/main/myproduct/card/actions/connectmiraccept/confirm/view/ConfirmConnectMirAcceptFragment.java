/*
 * Shows the SMS confirmation screen and forwards each user action to the presenter, which calls
 * back through the View interface to update the screen. Arguments reach the presenter in onCreate,
 * and presenter.onCreate runs only once the view exists; there it fills the title, wires code
 * validation and starts the countdown. While the screen is resumed, a local broadcast receiver
 * accepts codes delivered by SMS and routes them through the presenter into the input field. The
 * presenter is injected, but getPresenter creates and attaches one when needed, so calls made
 * through it do not see null.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.view;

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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.app.ValidFields;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.IConfirmConnectMirAcceptContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.presenter.ConfirmConnectMirAcceptPresenter;
import com.melrinia.rncbbeta.rest.response.OperationDetailResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class ConfirmConnectMirAcceptFragment extends BaseMvpFragment implements IConfirmConnectMirAcceptContract.View {

    public static final String DOC = "ConfirmSmsInfoFragment.DOC";
    public static final String DOC_TYPE = "ConfirmSmsInfoFragment.DOC_TYPE";

    @Inject
    IConfirmConnectMirAcceptContract.Presenter mPresenter;

    @BindView(R.id.btn_code_confirm)
    EnableButton btnCodeConfirm;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.custom_progressBar)
    CircleProgressBar customProgressBar;
    @BindView(R.id.rl_timer_container)
    RelativeLayout rlTimerContainer;
    @BindView(R.id.tv_mir_accept_confirm_title)
    TextView tvBillPaymentConfirmTitle;
    @BindView(R.id.tv_sms_code_time)
    TextView tvSmsCodeTime;
    @BindView(R.id.tv_sms_code_request)
    TextView tvSmsCodeRequest;

    private LocalBroadcastManager localBroadcastManager;
    /**
     * Reacts only to the local "intent_action_sms" action and reads the code from the
     * "key_sms_message" extra.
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

    @Override
    public void confirmationSuccess() {

    }

    @Override
    public void initSmsCode(String smsCode) {
        if (smsCode != null) {
            etCode.setText(smsCode);
            if(smsCode.length() != 0) {
                etCode.setSelection(smsCode.length());
            }
        }
    }

    /**
     * Called from onResume and undone in onPause, so codes are taken only while the screen is in
     * the foreground. The manager is kept in a field so it can be unregistered later.
     */
    private void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unRegisterReceiver() {
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void injectDependencies(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_connect_mir_accept;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {}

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
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    /**
     * Runs from onCreate, before onViewCreated calls presenter.onCreate, so the presenter has its
     * operation and document type before it builds the view or sends requests. After recreation,
     * the saved state read in presenter.onCreate replaces these values.
     */
    private void getArgs() {
        if (getArguments() != null) {
            OperationDetailResponse doc = getArguments().getParcelable(DOC);
            String docType = getArguments().getString(DOC_TYPE);
            getPresenter().setArguments(doc, docType);
        }
    }

    /**
     * Creates a presenter if none was injected or it was dropped in tearDown, and attaches this
     * view if it is not attached.
     */
    private IConfirmConnectMirAcceptContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new ConfirmConnectMirAcceptPresenter();
        }
        IConfirmConnectMirAcceptContract.Presenter presenter = mPresenter;
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void redirectSmsCode() {
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void successSms() {
        getBaseActivity().setResult(Constants.RESULT_CONFIRM_MIR_ACCEPT_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public String getFragmentTag() {
        return ConfirmConnectMirAcceptFragment.class.getName();
    }

    @Override
    public void initView(String number, int timeout) {
        getPresenter().setValidationFields(getCodedWatcherObservable(etCode));
        if (etCode.getText().toString() != null) etCode.setText(etCode.getText().toString());

        customProgressBar.setMax(timeout);
        tvBillPaymentConfirmTitle.setText(String.format(FieldConverter.getString(R.string.bill_payment_confirm_title), number));
    }

    /**
     * Turns each text change into a validity flag from ValidFields.isValidCode. Each call adds a
     * new watcher with its own subject.
     */
    private Observable<Boolean> getCodedWatcherObservable(@NonNull EditText editText) {
        PublishSubject<Boolean> publishSubject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                publishSubject.onNext(ValidFields.isValidCode(charSequence.toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        return publishSubject;
    }

    @Override
    public void updateEnablingButton(boolean enabled) {
        btnCodeConfirm.enable(enabled);
    }

    @Override
    public void updateEnablingSmsButton(boolean enabled) {
        tvSmsCodeRequest.setEnabled(enabled);
    }

    @Override
    public void updateRequestSmsButton(boolean enabled, SpannableString spannableString) {
        tvSmsCodeRequest.setVisibility(enabled ? View.VISIBLE : View.GONE);
        rlTimerContainer.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        if (enabled) {
            tvSmsCodeRequest.setMovementMethod(new LinkTouchMovementMethod());
            tvSmsCodeRequest.setText(spannableString);
        }
    }

    @Override
    public void updateTime(String value, int value2) {
        tvSmsCodeTime.setText(value);
        customProgressBar.setProgress(value2);
    }

    @OnClick({R.id.btn_code_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_code_confirm) {
            getPresenter().confirmCode(etCode.getText().toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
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
}
