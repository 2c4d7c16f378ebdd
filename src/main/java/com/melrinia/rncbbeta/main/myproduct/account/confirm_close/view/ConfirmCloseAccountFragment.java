/*
 * Takes the account from its arguments, hands it to the presenter, and lets the presenter drive
 * the screen through the view callbacks. initView fills the account block and decides whether an
 * SMS code is needed, the timer and resend callbacks update the request text, and
 * confirmationSuccess opens the success screen. User input reaches the presenter through the
 * confirm button and through SMS broadcasts caught while the fragment is resumed. The presenter is
 * reached only through getPresenter, which builds and attaches one when injection or teardown left
 * none. The success screen's result decides whether the host finishes with a result or the session
 * ends.
 */
package com.melrinia.rncbbeta.main.myproduct.account.confirm_close.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.IConfirmCloseAccountContract;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.presenter.ConfirmCloseAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.account.success_close.view.SuccessCloseAccountActivity;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.view.OpenDebitSmsFragment;
import com.melrinia.rncbbeta.rest.response.SaveCloseAccountResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * Shows the account being closed and takes the SMS code that confirms the saved close document;
 * on success opens the success screen and hands its result back to the close screen.
 */
public class ConfirmCloseAccountFragment extends BaseMvpFragment implements IConfirmCloseAccountContract.View {

    /**
     * Argument key the host activity uses for the Parcelable account.
     */
    public static final String ACCOUNT = "ConfirmCloseAccountFragment.ACCOUNT";

    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_number)
    TextView tvAccountNumber;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.ll_sms_container)
    LinearLayout llSmsContainer;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.tv_sms_code_request)
    TextView tvSmsCodeRequest;
    @BindView(R.id.btn_code_confirm)
    EnableButton btnCodeConfirm;

    @Inject
    IConfirmCloseAccountContract.Presenter presenter;

    /**
     * Kept from onResume so that onPause unregisters the receiver from the same manager.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * A code read from an incoming SMS (or push) is put into the field.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both the matching action and a non-null extras bundle are required; the raw message
            // text goes to the presenter as it is.
            if ("intent_action_sms".equals(intent.getAction()) && intent.getExtras() != null) {
                getPresenter().initSmsCode(intent.getStringExtra("key_sms_message"));
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Set in onCreate so the presenter holds the account before onViewCreated asks it to
            // build the screen; missing arguments leave the presenter without one.
            getPresenter().setArguments((Account) getArguments().getParcelable(ACCOUNT));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the bundle that saveInstanceState filled before a recreation, or null on first
        // creation.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        // The receiver is registered here and removed in onPause, so it is live only while the
        // screen is in front; a broadcast arriving in the background never reaches the field.
        localBroadcastManager.registerReceiver(broadcastReceiver, new IntentFilter("intent_action_sms"));
        super.onResume();
    }

    @Override
    public void onPause() {
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before super saves it.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private IConfirmCloseAccountContract.Presenter getPresenter() {
        // Injection or tearDown can leave the field null; a new presenter is then built, and any
        // unattached presenter is attached to this view, so every call returns one attached here.
        if (presenter == null) {
            presenter = new ConfirmCloseAccountPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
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
        // With the field null, the next getPresenter call builds a new
        // ConfirmCloseAccountPresenter rather than reusing the detached one.
        presenter = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_close_account;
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
        return ConfirmCloseAccountFragment.class.getName();
    }

    @OnClick({R.id.btn_code_confirm})
    void onViewClicked(View view) {
        // The keyboard is hidden before the typed text is sent for confirmation.
        Utils.hideKeyboard(getBaseActivity());
        getPresenter().confirmCode(etCode.getText().toString());
    }

    /**
     * The SMS block shows unless the first confirmation type is "NONE", which enables confirming
     * at once.
     */
    @Override
    public void initView(SaveCloseAccountResponse responseData, Account account) {
        if (account != null) {
            tvAccountName.setText(account.getAccountName());
            tvAccountNumber.setText(Utils.formatAccountNumber(account.getNumber()));
            tvAccountBalance.setText(Utils.formatMoneyValue(account.getBalance()) + " "
                    + FieldConverter.getCurrency(account.getCurrencyCode()));
        }
        // Only the first confirmation type is checked; a null response, a null confirmation, or an
        // empty or null list all fall to the SMS branch.
        if (responseData != null && responseData.getConfirmation() != null
                && responseData.getConfirmation().getConfirmationTypesList() != null
                && responseData.getConfirmation().getConfirmationTypesList().size() > 0
                && responseData.getConfirmation().getConfirmationTypesList().get(0)
                .getType().equalsIgnoreCase("NONE")) {
            llSmsContainer.setVisibility(View.GONE);
            btnCodeConfirm.enable(true);
        } else {
            llSmsContainer.setVisibility(View.VISIBLE);
            // The button starts disabled, and the presenter receives an observable over the code
            // field's text; updateEnablingButton is the callback through which the button can be
            // turned back on.
            btnCodeConfirm.enable(false);
            getPresenter().setValidationFields(OpenDebitSmsFragment.getCodedWatcherObservable(etCode));
        }
    }

    @Override
    public void updateTime(SpannableString timerTxt) {
        tvSmsCodeRequest.setText(timerTxt);
    }

    @Override
    public void updateRequestSmsButton(boolean enabled, SpannableString txt) {
        // The link movement method is set only when the request text becomes tappable, so its link
        // responds to touch; a disabled update changes only the text.
        if (enabled) {
            tvSmsCodeRequest.setMovementMethod(new LinkTouchMovementMethod());
        }
        tvSmsCodeRequest.setText(txt);
    }

    @Override
    public void initSmsCode(String smsCode) {
        // A null code leaves the field untouched; otherwise the cursor is placed after the last
        // character, so for 1234 the selection index is 4.
        if (smsCode == null) return;
        etCode.setText(smsCode);
        etCode.setSelection(smsCode.length());
    }

    @Override
    public void smsTokenExpired() {
        // An expired token and a locked token both just go back to the previous screen.
        getBaseActivity().onBackPressed();
    }

    @Override
    public void lockedSmsToken() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void redirectSmsCode() {
        // The typed code is cleared first, and then the presenter handles the redirect.
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    @Override
    public void confirmationSuccess() {
        // Request code 1114 is the one onActivityResult checks for; the success screen receives an
        // empty bundle.
        getScreenCreator().startActivity(this, getBaseActivity(), SuccessCloseAccountActivity.class,
                new Bundle(), 1114);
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
    public void showLogoutDialog() {
        final LogoutDialog logoutDialog = LogoutDialog.newInstance(
                FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        logoutDialog.setOnResultListener(resultCode -> {
            // Only RESULT_OK dismisses the dialog and ends the session; any other result leaves
            // the dialog as it is.
            if (resultCode == Activity.RESULT_OK) {
                logoutDialog.dismiss();
                unAuthorized();
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    /**
     * The success screen answers 10111; the close screen waits for 10112.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, as are result codes other than the three handled below.
        if (requestCode == 1114) {
            switch (resultCode) {
                case Constants.RESULT_SUCCESS_CLOSE_ACCOUNT_SCREEN:
                    // Passes success up to the close screen and finishes this screen so it drops
                    // off the back stack.
                    getBaseActivity().setResult(Constants.RESULT_CONFIRM_CLOSE_ACCOUNT_SCREEN);
                    getBaseActivity().finish();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
            }
        }
    }
}
