/*
 * Shows the SMS code screen and forwards user and system input to the presenter. In onCreate the
 * activity's arguments reach the presenter; onViewCreated then starts the presenter, which calls
 * initView back to wire the validity stream and size the countdown bar. Codes arrive by typing or
 * through a local broadcast that is registered only between onResume and onPause, and both paths
 * fill the same field. getPresenter creates and attaches a presenter when none is present, so
 * calls still work after tearDown clears the field.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.view;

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
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.IConfirmSmsInfoContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.presenter.ConfirmSmsInfoPresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class ConfirmSmsInfoFragment extends BaseMvpFragment implements IConfirmSmsInfoContract.View {


    /**
     * Keys the activity's bundle is built with; getArgs reads the same keys.
     */
    public static final String SMS_RESPONSE = "ConfirmSmsInfoFragment.SMS_RESPONSE";
    public static final String DOC_TYPE = "ConfirmSmsInfoFragment.DOC_TYPE";
    @BindView(R.id.btn_code_confirm)
    EnableButton btnCodeConfirm;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.tv_mir_accept_confirm_title)
    TextView tvBillPaymentConfirmTitle;
    @BindView(R.id.tv_sms_code_time)
    TextView tvSmsCodeTime;
    @BindView(R.id.custom_progressBar)
    CircleProgressBar customProgressBar;
    @BindView(R.id.tv_sms_code_request)
    TextView tvSmsCodeRequest;
    @BindView(R.id.rl_timer_container)
    RelativeLayout rlTimerContainer;

    @Inject
    IConfirmSmsInfoContract.Presenter presenter;

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Passes the response first and the document type second, matching the index order
     * setArguments expects.
     */
    private void getArgs() {

        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(SMS_RESPONSE),
                    getArguments().getString(DOC_TYPE));
        }

    }

    /**
     * Turns each text change into a validity flag through ValidFields.isValidCode; the subject is
     * hot, so only changes made after the presenter subscribes reach the button.
     */
    private Observable<Boolean> getCodedWatcherObservable(@NonNull final EditText code) {

        final PublishSubject<Boolean> subject = PublishSubject.create();

        code.addTextChangedListener(new TextWatcher() {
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
     * Falls back to a directly constructed presenter when injection has not set one or tearDown
     * has cleared it, and attaches this view so the presenter's getMvpView calls have a target.
     */
    private IConfirmSmsInfoContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ConfirmSmsInfoPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Listens only for local broadcasts with the "intent_action_sms" action, which carry an
     * incoming code.
     */
    private void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unRegisterReceiver() {
        // Depends on registerReceiver having run in onResume, since localBroadcastManager is
        // assigned there.
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public String getFragmentTag() {
        return ConfirmSmsInfoFragment.class.getName();
    }

    @Override
    public void initSmsCode(String code) {
        // A null code leaves the field untouched, and the caret is moved to the end only for
        // non-empty text.
        if (code != null) {
            this.etCode.setText(code);
            if (code.length() != 0) {
                this.etCode.setSelection(code.length());
            }
        }
    }

    @Override
    public void initView(String phone, int sec) {
        // The watcher must exist before the text is set again below, because that setText fires
        // onTextChanged and so pushes the current text's validity to the button, for example a
        // restored code enabling it at once.
        getPresenter().setValidationFields(getCodedWatcherObservable(this.etCode));

        if (this.etCode.getText().toString() != null) {
            this.etCode.setText(this.etCode.getText().toString());
        }

        // The countdown values sent through updateTime run from sec down toward zero, so sec is
        // the bar's maximum.
        customProgressBar.setMax(sec);
        tvBillPaymentConfirmTitle.setText(String.format(FieldConverter.getString(R.string.bill_payment_confirm_title),
                phone));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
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
        registerReceiver();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super, so it goes into the same Bundle the system
        // saves.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.btn_code_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code_confirm: {
                getPresenter().confirmCode(etCode.getText().toString());
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void redirectSmsCode() {
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    @Override
    public void successSms() {
        getBaseActivity().setResult(Constants.RESULT_CONFIRM_SMS_INFO_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public void updateEnablingButton(boolean enabling) {
        btnCodeConfirm.enable(enabling);
    }

    @Override
    public void updateEnablingSmsButton(boolean enabling) {
        tvSmsCodeRequest.setEnabled(enabling);
    }

    @Override
    public void updateRequestSmsButton(boolean visibility, SpannableString smsCodeText) {
        // The timer container becomes INVISIBLE rather than GONE, so it keeps its space and the
        // layout does not shift when the link appears.
        tvSmsCodeRequest.setVisibility(visibility ? View.VISIBLE : View.GONE);
        rlTimerContainer.setVisibility(visibility ? View.INVISIBLE : View.VISIBLE);

        if (visibility) {
            tvSmsCodeRequest.setMovementMethod(new LinkTouchMovementMethod());
            tvSmsCodeRequest.setText(smsCodeText);
        }
    }

    @Override
    public void updateTime(String time, int progress) {
        tvSmsCodeTime.setText(time);
        customProgressBar.setProgress(progress);
    }

    /**
     * Active only while resumed; it reads the code from the "key_sms_message" extra and sends it
     * through the presenter, which fills the field.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            if (intent.getAction().equals("intent_action_sms")) {
                Log.i("Register receiver", "Message input");

                String code = intent.getStringExtra("key_sms_message");
                getPresenter().initSmsCode(code);
            }
        }
    };

    @Override
    public void confirmationSuccess() {

    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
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
    protected void onRetry2() {

    }
}
