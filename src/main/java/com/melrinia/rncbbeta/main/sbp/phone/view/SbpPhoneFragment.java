/*
 * Fragment for the phone step of an SBP transfer. onCreate passes the arguments to the presenter,
 * and each text change asks the presenter to check the number, which then toggles the next button
 * through enableButton. The button sends the typed phone to the presenter. The presenter's
 * callbacks open the transfer form in place, show an error dialog, offer to make this bank the
 * default, or start the default-bank confirm activity. Results from started activities are checked
 * only for the exit and logout codes.
 */
package com.melrinia.rncbbeta.main.sbp.phone.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.view.SbpDefaultBankConfirmActivity;
import com.melrinia.rncbbeta.main.sbp.main.dialog.SbpErrorDialog;
import com.melrinia.rncbbeta.main.sbp.main.view.SbpMainFragment;
import com.melrinia.rncbbeta.main.sbp.phone.ISbpPhoneContract;
import com.melrinia.rncbbeta.main.sbp.phone.presenter.SbpPhonePresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * First SBP step: the recipient's phone. The source product and the default-bank flag arrive in
 * arguments; a found recipient opens SbpMainFragment in the same container.
 */
public class SbpPhoneFragment extends BaseMvpFragment implements ISbpPhoneContract.View {

    /**
     * Argument keys; SbpPhoneActivity fills both from its intent extras.
     */
    public static final String BASE_PRODUCT = "SbpPhoneFragment.BASE_PRODUCT";
    public static final String IS_DEFAULT_BANK = "SbpPhoneFragment.IS_DEFAULT_BANK";

    @Inject
    ISbpPhoneContract.Presenter presenter;

    @BindView(R.id.et_sbp_phone)
    EditText etPhone;
    @BindView(R.id.btn_sbp_next)
    Button btnNext;

    /**
     * A null field, from no injection or after tearDown, gets a new SbpPhonePresenter. The view is
     * attached on each call if it is not attached yet.
     */
    private ISbpPhoneContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SbpPhonePresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The first slot is null because no request content exists yet. A missing flag
            // defaults to true, the same default SbpPhoneActivity uses.
            getPresenter().setArguments(null, getArguments().getParcelable(BASE_PRODUCT),
                    getArguments().getBoolean(IS_DEFAULT_BANK, true));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sbp_phone_fragment;
    }

    @Override
    protected void setUp() {
        getPresenter();
    }

    @Override
    protected void tearDown() {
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
        return SbpPhoneFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit on the whole current text, so pasted input is checked too.
                getPresenter().checkPhoneNumber(s.toString());
            }
        });
        // The button starts disabled and is enabled only when the presenter accepts the number. It
        // is disabled before the presenter's onCreate, so a state the presenter sets there is not
        // overwritten.
        enableButton(false);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the same bundle before the fragment's own save runs.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.btn_sbp_next)
    public void onViewClicked(View view) {
        // Sends the raw field text; checking and formatting are left to the presenter.
        getPresenter().onNextClick(etPhone.getText().toString());
    }

    @Override
    public void showSbpMainScreen(SbpRequestContent content, BaseProduct sourceProduct) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SbpMainFragment.SBP_REQUEST_CONTENT, content);
        bundle.putParcelable(SbpMainFragment.BASE_PRODUCT, sourceProduct);
        // Uses the activity's fragment manager, so the form takes over the activity's container.
        // It is added to the back stack, so Back returns to the phone step.
        getBaseActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SbpMainFragment.class, bundle))
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void showSbpError(String text) {
        SbpErrorDialog.newInstance(text)
                .show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
    }

    @Override
    public void enableButton(boolean enabled) {
        btnNext.setEnabled(enabled);
    }

    @Override
    public void showConfirmDefaultBankScreen() {
        // Its result reaches onActivityResult, which looks only at the result code.
        getScreenCreator().startActivity(this, getBaseActivity(), SbpDefaultBankConfirmActivity.class, Constants.START_SBP_CONFIRM_DEFAULT_BANK_SCREEN);
    }

    /**
     * When this bank is not the default one the client is offered to make it so.
     */
    @Override
    public void showDefaultBankDialog(Boolean lastFlag) {
        // Null or true means there is nothing to offer; only an explicit false shows the dialog.
        if (lastFlag == null || lastFlag) {
            return;
        }
        new AlertDialog.Builder(getBaseActivity())
                .setMessage(R.string.sbp_default_bank_description)
                .setPositiveButton(R.string.set, (dialog, which) -> getPresenter().setDefaultBank())
                .setNegativeButton(R.string.sbp_later, null)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, whatever screen sent it. RESULT_EXIT leads to logout
        // and RESULT_LOGOUT leads to unAuthorized; any other code is ignored.
        switch (resultCode) {
            case Constants.RESULT_EXIT:
                logout();
                break;
            case Constants.RESULT_LOGOUT:
                unAuthorized();
                break;
        }
    }
}
