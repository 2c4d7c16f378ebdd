/*
 * Runs the change-password screen with a presenter that is either injected or created lazily, then
 * attached to this view. initView turns each of the three fields into a stream of not-empty flags
 * and hands them to the presenter, which enables the button through updateEnablingButton. A click
 * validates the new password and its confirmation, showing errors on both, and only then passes
 * the old and new passwords to the presenter. On success the success activity is started with
 * request code 1205, and a result for that code finishes this screen's activity.
 */
package com.melrinia.rncbbeta.main.settings.change_password.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.ValidFields;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.settings.change_password.main.IChangePasswordContract;
import com.melrinia.rncbbeta.main.settings.change_password.main.presenter.ChangePasswordPresenter;
import com.melrinia.rncbbeta.main.settings.change_password.success.view.ChangePasswordSuccessActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * Change of the user's password: the old one, the new one and its confirmation. The new password
 * must pass ValidFields.isValidChangePassword and match its confirmation.
 */
public class ChangePasswordFragment extends BaseMvpFragment implements IChangePasswordContract.View {

    @Inject
    IChangePasswordContract.Presenter presenter;

    @BindView(R.id.el_old_password)
    ErrorLabelContainer elOldPassword;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.el_new_password)
    ErrorLabelContainer elNewPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.el_confirm_password)
    ErrorLabelContainer elConfirmPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_change_password)
    EnableButton btnChangePassword;

    /**
     * Builds a presenter if injection left none or tearDown cleared it, then attaches this view if
     * needed, so every caller gets an attached presenter.
     */
    private IChangePasswordContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ChangePasswordPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Going through getPresenter makes sure a presenter exists before attachView is reached.
     */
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
        // Dropping the reference makes the next getPresenter build a fresh ChangePasswordPresenter
        // instead of reusing the detached one.
        presenter = null;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public String getFragmentTag() {
        return ChangePasswordFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the presenter with the saved state once the view hierarchy exists.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The button starts disabled and stays so until updateEnablingButton turns it on.
        btnChangePassword.enable(false);
        // Each stream emits only on text changes, so a field the user has not typed in yet sends
        // no value at all.
        getPresenter().setValidationFields(getNotEmptyObservable(etOldPassword),
                getNotEmptyObservable(etNewPassword), getNotEmptyObservable(etConfirmPassword));
    }

    @Override
    public void updateEnablingButton(boolean isEnabled) {
        btnChangePassword.enable(isEnabled);
    }

    @Override
    public void changePasswordSuccess() {
        // Request code 1205 is matched in onActivityResult, so returning from the success screen
        // also closes this screen's activity.
        getScreenCreator().startActivity(this, getBaseActivity(), ChangePasswordSuccessActivity.class, 1205);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with this request code finishes the host activity, whatever its resultCode.
        if (requestCode == 1205) {
            getBaseActivity().finish();
        }
    }

    @OnClick(R.id.btn_change_password)
    public void onViewClicked() {
        Utils.hideKeyboard(getBaseActivity());
        // Both checks run so that both fields show their errors at once.
        boolean isValidNew = checkNewPassword();
        boolean isValidConfirm = checkConfirmPassword();
        // The old password gets no local check; only the new password and its confirmation are
        // validated here.
        if (isValidNew && isValidConfirm) {
            getPresenter().changePassword(etOldPassword.getText().toString(), etNewPassword.getText().toString());
        }
    }

    private boolean checkNewPassword() {
        if (!ValidFields.isValidChangePassword(etNewPassword.getText().toString())) {
            elNewPassword.setError(FieldConverter.getString(R.string.change_password_invalid));
            return false;
        }
        elNewPassword.clearError();
        return true;
    }

    private boolean checkConfirmPassword() {
        // The raw texts are compared exactly, so "abc1" and "abc1 " differ and fail. Two empty
        // fields count as a match here.
        if (!etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            elConfirmPassword.setError(FieldConverter.getString(R.string.sign_up_confirm_password_invalid));
            return false;
        }
        elConfirmPassword.clearError();
        return true;
    }

    /**
     * Wraps a field in a PublishSubject fed by a TextWatcher. Subscribers see only values emitted
     * after they subscribe, and the watcher is not removed here.
     */
    private static Observable<Boolean> getNotEmptyObservable(@NonNull EditText editText) {
        PublishSubject<Boolean> subject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends a flag for the whole current text, not just the changed part,
                // so every value says whether the field is now non-empty.
                subject.onNext(ValidFields.isNotEmptyField(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        return subject;
    }
}
