/*
 * Shows and confirms the SMS code entered during sign-up, leaving the logic to the contract
 * presenter. Session strings from the arguments reach the presenter's setArguments in onCreate,
 * and onViewCreated hands the saved state to the presenter's onCreate. The code can be typed or
 * arrive by local broadcast. Typed input turns each text change into a validity flag on an
 * observable given to the presenter. A broadcast is received only between onResume and onPause and
 * is passed to the presenter's initSmsCode. getPresenter creates and attaches the presenter on
 * demand, and tearDown detaches it and clears the field.
 */
package com.melrinia.rncbbeta.main.authorization.signup.smscode.view;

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
import com.melrinia.rncbbeta.main.authorization.signup.smscode.ISignUpSmsCodeContract;
import com.melrinia.rncbbeta.main.authorization.signup.smscode.presenter.SignUpSmsCodePresenter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class SignUpSmsCodeFragment extends BaseMvpFragment implements ISignUpSmsCodeContract.View {

    /**
     * getArgs reads these argument keys, and SignUpSmsCodeActivity fills them.
     */
    public static final String SESSION = "SignUpSmsCodeFragment.SESSION";
    public static final String SMS_CODE_SESSION = "SignUpSmsCodeFragment.SMS_CODE_SESSION";

    /**
     * SignUpSmsCodeFragment_MembersInjector fills this field. getPresenter may later replace it
     * with a new SignUpSmsCodePresenter when it is null.
     */
    @Inject
    ISignUpSmsCodeContract.Presenter presenter;

    @BindView(R.id.tv_session_number)
    TextView tvSessionNumber;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.tv_sms_code_request)
    TextView tvSmsCodeRequest;
    @BindView(R.id.btn_code_confirm)
    EnableButton btnCodeConfirm;

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Without arguments the presenter's setArguments is not called at all.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(
                    getArguments().getString(SESSION),
                    getArguments().getString(SMS_CODE_SESSION));
        }
    }

    /**
     * Returns a PublishSubject fed by a TextWatcher added to editText, so subscribers see only
     * edits made after they subscribe.
     */
    public static Observable<Boolean> getCodedWatcherObservable(@NonNull EditText editText) {
        PublishSubject<Boolean> smsCodeWatcherSubject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole text after the change, so each emission judges the complete code,
                // not just the inserted characters.
                smsCodeWatcherSubject.onNext(ValidFields.isValidCode(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return smsCodeWatcherSubject;
    }

    /**
     * Any call re-attaches this view if needed, so callers in any lifecycle method get an attached
     * presenter.
     */
    private ISignUpSmsCodeContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SignUpSmsCodePresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("intent_action_sms")) {
                Log.i("Register receiver","Message input");
                // The extra is null if the sender left it out. The view's initSmsCode ignores
                // null.
                String code = intent.getStringExtra("key_sms_message");
                getPresenter().initSmsCode(code);
            }
        }
    };

    /**
     * Called on every onResume and paired with unRegisterReceiver in onPause, so codes broadcast
     * while the fragment is paused are not received here.
     */
    private void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver, filter);
    }

    private void unRegisterReceiver() {
        // This uses the manager stored by registerReceiver in onResume.
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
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
        // The presenter writes its state before super saves the fragment, and onViewCreated hands
        // it back through the presenter's onCreate.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on each creation, including recreation, so the presenter receives the session
        // strings again.
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // savedInstanceState is null on first display. Otherwise it holds what the presenter's
        // saveInstanceState wrote.
        this.getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_up_sms_code;
    }

    @Override
    protected void tearDown() {
        // Once the field is cleared, a later getPresenter builds a new SignUpSmsCodePresenter
        // rather than reusing the injected one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public String getFragmentTag() {
        return SignUpSmsCodeFragment.class.getName();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public void redirectSmsCode() {
        // Clearing the field first makes the watcher emit a flag for empty text before the
        // presenter's redirectSmsCode runs.
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    @Override
    public void smsTokenExpired() {
        // An expired or locked token leaves the screen by back navigation without setting a
        // result.
        getBaseActivity().onBackPressed();
    }

    @Override
    public void lockedSmsToken() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void confirmationSuccess() {
        // The result code tells the launching screen that confirmation succeeded, and finish then
        // closes the host activity.
        getBaseActivity().setResult(Constants.RESULT_SIGN_UP_SMS_CODE_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public void initSmsCode(String smsCode) {
        if (smsCode != null) {
            etCode.setText(smsCode);
            // The cursor goes after the last character, for example index 4 for "1234". A null
            // code leaves the field untouched.
            if (!smsCode.isEmpty()) {
                etCode.setSelection(smsCode.length());
            }
        }
    }

    @Override
    public void initSmsSession(String smsSession) {
        if (smsSession != null) {
            tvSessionNumber.setText(smsSession);
        }
    }

    @Override
    public void initView() {
        // Needs etCode to be bound, because the watcher is attached to that view.
        getPresenter().setValidationFields(
                getCodedWatcherObservable(etCode)
        );
    }

    @Override
    public void updateRequestSmsButton(boolean enable, SpannableString presenterString) {
        // The link movement method lets tappable spans in the text react. Once set, it stays for
        // later calls with enable false.
        if (enable) {
            tvSmsCodeRequest.setMovementMethod(new LinkTouchMovementMethod());
        }
        tvSmsCodeRequest.setText(presenterString);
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
    public void updateTime(SpannableString time) {
        // This shares the TextView with updateRequestSmsButton, so the timer text and the request
        // link replace each other there.
        tvSmsCodeRequest.setText(time);
    }

    @OnClick(R.id.btn_code_confirm)
    public void onViewClicked() {
        Utils.hideKeyboard(getBaseActivity());

        // Trimming keeps leading and trailing spaces from reaching confirmCode.
        getPresenter().confirmCode(etCode.getText().toString().trim());
    }
}
