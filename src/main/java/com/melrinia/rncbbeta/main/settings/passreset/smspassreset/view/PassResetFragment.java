/*
 * The presenter drives this screen through the view methods. initView sizes the countdown and
 * names where the SMS went, updateTime moves the countdown, updateRequestSmsButton swaps the timer
 * for a resend link, and updateEnablingButton gates the confirm button. The code field is handed
 * to the presenter as an observable before onCreate. A confirmed code opens the success screen;
 * when that screen returns its success code, the hosting activity finishes with the reset result.
 */
package com.melrinia.rncbbeta.main.settings.passreset.smspassreset.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.view.SmsCodeFragment;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.IPassResetContract;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.presenter.PassResetPresenter;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.view.SuccessPassResetActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * SMS code step of the password reset: asks for an SMS on start, counts down until a new one may
 * be asked for, and confirms the entered code. On success the caller gets 10161.
 */
public class PassResetFragment extends BaseMvpFragment implements IPassResetContract.View {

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
     * Filled by injection; getPresenter falls back to a new PassResetPresenter when the field is
     * null, as it is after tearDown.
     */
    @Inject
    IPassResetContract.Presenter presenter;

    private IPassResetContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new PassResetPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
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

    @Nullable
    @Override
    protected ProgressView createProgressView() {
        // Hands pvLoad to the base class as this screen's progress view.
        return pvLoad;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return PassResetFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sms_code;
    }

    @Override
    protected void onRetry2() {
        // A retry goes through redirectSmsCode again, the same presenter call the resend path
        // uses.
        getPresenter().redirectSmsCode();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before onCreate, so the presenter already has the field's observable when it starts.
        getPresenter().setValidationFields(SmsCodeFragment.getCodedWatcherObservable(etCode));
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState before the base class saves.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    /**
     * token is where the SMS went, as the server names it; time is the countdown length.
     */
    @Override
    public void initView(String token, int time) {
        // The bar's maximum is the countdown length, so the progress values that updateTime passes
        // are read against it.
        customProgressBar.setMax(time);
        tvPhoneNumber.setText(String.format(FieldConverter.getString(R.string.setting_pass_reset_sms_code), token));
    }

    @Override
    public void initSmsCode(String smsCode) {
        // A null code leaves the field as it is; otherwise the cursor goes after the last
        // character.
        if (smsCode != null) {
            etCode.setText(smsCode);
            etCode.setSelection(smsCode.length());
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
        // The old code is cleared before a new one is requested, so a stale code is not confirmed.
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    @Override
    public void smsTokenExpired() {
        // Both token failures leave this step through the activity's back handling.
        getBaseActivity().onBackPressed();
    }

    @Override
    public void lockedSmsToken() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void updateRequestSmsButton(boolean status, SpannableString spannableString) {
        // true shows the resend text with clickable spans and hides the timer with INVISIBLE,
        // which keeps its space; false removes the text with GONE and shows the timer.
        if (status) {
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
    public void updateTime(String time, int visibleCircle) {
        tvSmsCodeTime.setText(time);
        customProgressBar.setProgress(visibleCircle);
    }

    @Override
    public void confirmationSuccess() {
        // onActivityResult checks for this request code.
        getScreenCreator().startActivity(this, getBaseActivity(), SuccessPassResetActivity.class, Constants.START_SUCCESS_PASS_RESET_SCREEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; the result is then set on the hosting activity, which finishes
        // and passes it to whoever started it.
        if (requestCode == Constants.START_SUCCESS_PASS_RESET_SCREEN && resultCode == Constants.RESULT_SUCCESS_PASS_RESET_SCREEN) {
            getBaseActivity().setResult(Constants.RESULT_PASS_RESET_SCREEN);
            getBaseActivity().finish();
        }
    }

    @OnClick(R.id.btn_code_confirm)
    public void onViewClicked() {
        // The keyboard is hidden first, then the current text is sent as it stands.
        Utils.hideKeyboard(getBaseActivity());
        getPresenter().confirmCode(etCode.getText().toString());
    }
}
