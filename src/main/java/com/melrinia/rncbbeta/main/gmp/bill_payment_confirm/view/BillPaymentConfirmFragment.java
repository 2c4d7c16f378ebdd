/*
 * Lets the user enter an SMS code to confirm a bill payment, and passes every input and lifecycle
 * event to a presenter that calls back through the contract methods. The presenter gets the
 * document, subscription and charge from the fragment arguments, and it receives code validity
 * through an observable fed by a text watcher. It also receives codes from a local broadcast that
 * is registered only between onResume and onPause. On confirmation it starts the success screen,
 * and when that screen returns its result code it finishes the hosting activity with its own
 * result.
 */
package com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.view;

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
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.IBillPaymentConfirmContract;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.presenter.BillPaymentConfirmPresenter;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.view.BillPaymentSuccessActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class BillPaymentConfirmFragment extends BaseMvpFragment implements IBillPaymentConfirmContract.View {

    /**
     * Argument keys that BillPaymentConfirmActivity fills.
     */
    public static final String TRANSFER_DOCUMENT = "BillPaymentConfirmFragment.TRANSFER_DOCUMENT";
    public static final String GMP_SUBSCRIPTION = "BillPaymentConfirmFragment.GMP_SUBSCRIPTION";
    public static final String CHARGE = "BillPaymentConfirmFragment.CHARGE";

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

    @Inject
    IBillPaymentConfirmContract.Presenter presenter;

    /**
     * Assigned only in registerReceiver, so unRegisterReceiver depends on onResume having run
     * first.
     */
    private LocalBroadcastManager localBroadcastManager;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(TRANSFER_DOCUMENT),
                    getArguments().getParcelable(GMP_SUBSCRIPTION),
                    getArguments().getParcelable(CHARGE));
        }
    }

    /**
     * Emits whether the code is valid on every text change. A PublishSubject holds no initial
     * value, so nothing is emitted until the text changes.
     */
    public static Observable<Boolean> getCodedWatcherObservable(@NonNull EditText editText) {
        PublishSubject<Boolean> subject = PublishSubject.create();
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
     * Creates a presenter if injection supplied none or tearDown cleared it, and attaches this
     * view whenever it is detached. Every presenter access goes through here, so calls made before
     * setUp still reach an attached presenter.
     */
    private IBillPaymentConfirmContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new BillPaymentConfirmPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Receives SMS codes sent under the action "intent_action_sms" and passes the
     * "key_sms_message" extra to the presenter.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("intent_action_sms")) {
                Log.i("Register receiver","Message input");
                String smsCodeFromReceiver = intent.getStringExtra("key_sms_message");
                getPresenter().initSmsCode(smsCodeFromReceiver);
            }
        }
    };

    private void unRegisterReceiver() {
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    private void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected void tearDown() {
        // The field is cleared, so a later getPresenter call builds a new
        // BillPaymentConfirmPresenter rather than reusing the detached one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected ProgressView createProgressView() {
        // This screen supplies no progress view.
        return null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * The extras use the success screen's key strings. The request code lets onActivityResult
     * recognise that screen's result.
     */
    @Override
    public void confirmationSuccess(GmpSubscription gmpSubscription, StateCharge stateCharge) {
        Bundle bundle = new Bundle();

        bundle.putParcelable("BillPaymentSuccessActivity.CHARGE", stateCharge);
        bundle.putParcelable("BillPaymentSuccessActivity.SUBSCRIPTION", gmpSubscription);

        getScreenCreator().startActivity(this, getBaseActivity(), BillPaymentSuccessActivity.class, bundle, Constants.START_BILL_PAYMENT_SUCCESS_SCREEN);
    }

    @Override
    public String getFragmentTag() {
        return BillPaymentConfirmFragment.class.getName();
    }

    @Override
    public void initView(String gmpName, int maxTimer) {
        // The observable is handed over first, and then setting the text to itself fires the
        // watcher, so the current content's validity is emitted once. This matters for text
        // restored after recreation.
        getPresenter().setValidationFields(getCodedWatcherObservable(etCode));

        if (etCode.getText().toString() != null) {
            etCode.setText(etCode.getText().toString());
        }

        // The timer maximum set here is the scale for the later progress values passed to
        // updateTime.
        customProgressBar.setMax(maxTimer);

        tvBillPaymentConfirmTitle.setText(String.format(FieldConverter.getString(R.string.bill_payment_confirm_title), gmpName));
    }

    @Override
    public void initSmsCode(String smsCode) {
        if (smsCode != null) {
            etCode.setText(smsCode);
            // Places the cursor after the inserted code. Setting the selection is skipped for an
            // empty string.
            if (smsCode.length() != 0) {
                etCode.setSelection(smsCode.length());
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the success screen's own result finishes this flow, and the activity passes
        // RESULT_BILL_PAYMENT_CONFIRM_SCREEN back to its caller. Any other result leaves the
        // screen open.
        if (requestCode == Constants.START_BILL_PAYMENT_SUCCESS_SCREEN && resultCode == Constants.RESULT_BILL_PAYMENT_SUCCESS_SCREEN) {
            getActivity().setResult(Constants.RESULT_BILL_PAYMENT_CONFIRM_SCREEN);
            getActivity().finish();
        }
    }

    @Override
    public void redirectSmsCode() {
        // Clears any code left from the previous SMS before a new one is requested.
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    @OnClick(R.id.btn_code_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code_confirm:
                getPresenter().confirmCode(etCode.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void updateRequestSmsButton(boolean visibilityStateResend, SpannableString text) {
        // While resending is offered, the link text replaces the countdown. INVISIBLE keeps the
        // timer's layout space, so the screen does not shift. Otherwise the link is GONE and the
        // timer is shown.
        if (visibilityStateResend) {
            tvSmsCodeRequest.setVisibility(View.VISIBLE);
            tvSmsCodeRequest.setMovementMethod(new LinkTouchMovementMethod());
            tvSmsCodeRequest.setText(text);
            rlTimerContainer.setVisibility(View.INVISIBLE);
        } else {
            tvSmsCodeRequest.setVisibility(View.GONE);
            rlTimerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateTime(String time, int progress) {
        tvSmsCodeTime.setText(time);
        customProgressBar.setProgress(progress);
    }

    @Override
    public void onResume() {
        // Registered while the screen is visible and removed in onPause, so codes broadcast while
        // the screen is paused are not received.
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
        // The presenter writes its state into the bundle before the superclass saves.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void updateEnablingButton(boolean isEnable) {
        btnCodeConfirm.enable(isEnable);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void lockedSmsToken() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void smsTokenExpired() {
        getBaseActivity().onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_payment_confirm;
    }
}
