/*
 * Fragment view for the SMS step that sets the default bank. It sends the typed code or a resend
 * request to its presenter and opens the success screen when the presenter asks. On that screen's
 * result it ends its activity with its own result code. The presenter comes from Dagger or is
 * built in getPresenter, which also attaches this view. tearDown detaches the presenter and drops
 * it, so a later getPresenter call builds a plain new presenter instead of reusing the injected
 * one.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.ISbpDefaultBankConfirmContract;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.presenter.SbpDefaultBankConfirmPresenter;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.view.SbpDefaultBankSuccessActivity;
import com.melrinia.rncbbeta.main.sbp.main.dialog.SbpErrorDialog;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * SMS code entry for the default bank; after the success screen closes (10196) it returns 10195
 * to SbpDefaultBankFragment.
 */
public class SbpDefaultBankConfirmFragment extends BaseMvpFragment implements ISbpDefaultBankConfirmContract.View {

    @Inject
    ISbpDefaultBankConfirmContract.Presenter presenter;

    @BindView(R.id.et_sbp_code)
    EditText etCode;
    @BindView(R.id.btn_sbp_confirm)
    Button btnConfirm;

    /**
     * Every entry point goes through here, so the presenter exists and has this view attached
     * before any call. A null field, from no injection or after tearDown, gets a new
     * SbpDefaultBankConfirmPresenter, not one from Dagger.
     */
    private ISbpDefaultBankConfirmContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SbpDefaultBankConfirmPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sbp_default_bank_confirm_fragment;
    }

    @Override
    protected void setUp() {
        getPresenter();
    }

    @Override
    protected void tearDown() {
        // Detaches before the field is cleared, so the presenter no longer holds this fragment.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public String getFragmentTag() {
        return SbpDefaultBankConfirmFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    /**
     * The view binding routes both ids here, and any id that is not the confirm button counts as a
     * resend.
     */
    @OnClick({R.id.btn_sbp_confirm, R.id.tv_sbp_resend})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_sbp_confirm) {
            // The code is sent exactly as typed, with no trimming or checks in the view.
            getPresenter().onConfirmClick(etCode.getText().toString());
        } else {
            getPresenter().onResendClick();
        }
    }

    @Override
    public void showSuccessScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(), SbpDefaultBankSuccessActivity.class, Constants.START_SBP_DEFAULT_BANK_SUCCESS_SCREEN);
    }

    @Override
    public void showSbpError(String message) {
        // The tag is the same fixed string that the other SBP screens use for this dialog.
        SbpErrorDialog.newInstance(message)
                .show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the success screen's request code paired with its success result ends this screen;
        // any other pair is ignored, and code entry stays open.
        if (requestCode == Constants.START_SBP_DEFAULT_BANK_SUCCESS_SCREEN && resultCode == Constants.RESULT_SBP_DEFAULT_BANK_SUCCESS_SCREEN) {
            // The result code is swapped for this screen's own, so the caller sees
            // RESULT_SBP_CONFIRM_DEFAULT_BANK_SCREEN and not the success screen's code.
            getBaseActivity().setResult(Constants.RESULT_SBP_CONFIRM_DEFAULT_BANK_SCREEN);
            getBaseActivity().finish();
        }
    }
}
