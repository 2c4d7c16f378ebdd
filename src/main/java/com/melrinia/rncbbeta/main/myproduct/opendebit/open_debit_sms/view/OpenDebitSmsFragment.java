/*
 * Shows the details of a debit-opening document and collects the SMS code that confirms it, while
 * a presenter runs the flow. Arguments go to the presenter in onCreate, and the presenter starts
 * in onViewCreated. It then calls back through the contract methods here to fill the screen, run
 * the resend timer, enable buttons and report success or errors. While the fragment is resumed, a
 * local broadcast receiver passes incoming SMS text to the presenter. On success it opens
 * OpenDebitSuccessActivity and turns that screen's result into a result for this activity or a
 * logout.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitContent;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.IOpenDebitSmsContract;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.presenter.OpenDebitSmsPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.view.OpenDebitSuccessActivity;
import com.melrinia.rncbbeta.rest.response.SaveOpenDebitDocumentResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class OpenDebitSmsFragment extends BaseMvpFragment implements IOpenDebitSmsContract.View {


    /**
     * Argument key written by OpenDebitSmsActivity.createBundle and read in getArgs.
     */
    public static final String IS_OPEN_DEBIT = "OpenDebitSmsFragment.IS_OPEN_DEBIT";

    @Inject
    IOpenDebitSmsContract.Presenter presenter;

    @BindView(R.id.iv_error_icon)
    ImageView ivErrorIcon;

    @BindView(R.id.tv_progress_error)
    TextView tvProgressError;

    @BindView(R.id.tv_progress_error_title)
    TextView tvProgressErrorTitle;

    @BindView(R.id.ll_progress_error)
    LinearLayout llProgressError;

    @BindView(R.id.ll_open_debit_container)
    LinearLayout llOpenDebitContainer;

    @BindView(R.id.tv_amount_title)
    TextView tvAmountTitle;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.tv_amount_currency)
    TextView tvAmountCurrency;

    @BindView(R.id.tv_convert_amount)
    TextView tvConvertAmount;

    @BindView(R.id.tv_convert_amount_currency)
    TextView tvConvertAmountCurrency;

    @BindView(R.id.ll_convert_amount)
    LinearLayout llConvertAmount;

    @BindView(R.id.tv_source_product_title)
    TextView tvSourceProductTitle;

    @BindView(R.id.tv_source_product)
    TextView tvSourceProduct;

    @BindView(R.id.ll_source_product)
    LinearLayout llSourceProduct;

    @BindView(R.id.tv_target_source_title)
    TextView tvTargetSourceTitle;

    @BindView(R.id.tv_target_source)
    TextView tvTargetSource;

    @BindView(R.id.ll_target_source)
    LinearLayout llTargetSource;

    @BindView(R.id.tv_rate_title)
    TextView tvRateTitle;

    @BindView(R.id.tv_rate)
    TextView tvRate;

    @BindView(R.id.ll_rate)
    LinearLayout llRate;

    @BindView(R.id.tv_period_title)
    TextView tvPeriodTitle;

    @BindView(R.id.tv_period)
    TextView tvPeriod;

    @BindView(R.id.ll_period)
    LinearLayout llPeriod;

    @BindView(R.id.ll_fragment_open_debit_sms_sms_container)
    LinearLayout llSmsContainer;

    @BindView(R.id.btn_code_confirm)
    EnableButton btnCodeConfirm;

    @BindView(R.id.sv_open_debit_sms_container)
    ScrollView svOpenDebitSmsContainer;

    @BindView(R.id.et_code)
    AppCompatEditText etCode;

    @BindView(R.id.tv_sms_code_request)
    TextView tvSmsCodeRequest;

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Reacts only to the "intent_action_sms" action, and only when the intent has extras. A
     * push-sourced message also shows its body in a snackbar if the host is a
     * BaseContainerActivity. In every accepted case the message text goes to the presenter, which
     * extracts the code.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("intent_action_sms") && intent.getExtras() != null) {

                String messageText = intent.getStringExtra("key_sms_message");
                String messageBody = intent.getStringExtra("key_sms_body");
                boolean isFromPush = intent.getBooleanExtra("key_sms_is_push", false);

                if (isFromPush) {
                    if (getActivity() != null && getActivity() instanceof BaseContainerActivity) {
                        ((BaseContainerActivity) getActivity()).showSnackbar(messageBody);
                    }
                }

                getPresenter().initSmsCode(messageText);
            }
        }

    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    private void getArgs() {
        // With no arguments the presenter is never told the flag.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getBoolean(IS_OPEN_DEBIT));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets the saved state, which saveInstanceState wrote, only after the views
        // are bound, because its callbacks write to them.
        getPresenter().onCreate(savedInstanceState);
    }

    private void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver,
                intentFilter);
    }

    private void unRegisterReceiver() {
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onResume() {
        // The receiver is registered in onResume and removed in onPause, so SMS broadcasts are
        // handled only while the screen is in the foreground.
        registerReceiver();
        super.onResume();
    }

    @Override
    public void onPause() {
        unRegisterReceiver();
        super.onPause();
    }


    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {

    }

    @Override
    protected void tearDown() {

    }

    @Override
    public String getFragmentTag() {
        return OpenDebitSmsFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_open_debit_sms;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the base class saves it.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }


    @OnClick({R.id.btn_code_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code_confirm:
                // The keyboard is hidden first, then whatever is in the code field, even an empty
                // string, goes to the presenter for checking.
                Utils.hideKeyboard(getBaseActivity());
                getPresenter().confirmCode(etCode.getText().toString());
                break;
        }
    }

    /**
     * Every presenter access goes through this method. If injection left the field null, a new
     * presenter is created, and the view is attached again whenever it is detached. Because
     * getArgs calls it from onCreate, the attach can happen before the layout exists.
     */
    private IOpenDebitSmsContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new OpenDebitSmsPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void initView(boolean isOpenDebit, SaveOpenDebitDocumentResponse response) {
        // If the response, its document or its content is missing, nothing on the screen changes.
        // Each detail row is shown or hidden on its own. The rows for the interest target, rate
        // and term appear only for an open-debit flow.
        if (response != null && response.getDocument() != null && response.getDocument().getContent() != null) {
            OpenDebitContent openDebitContent = response.getDocument().getContent();
            if (openDebitContent.getAMOUNT() != null && !openDebitContent.getAMOUNT().isEmpty()) {
                llAmount.setVisibility(View.VISIBLE);
                tvAmount.setText(Utils.formatMoneyValue(Double.parseDouble(openDebitContent.getAMOUNT())));
                tvAmountCurrency.setText(FieldConverter.getCurrency(openDebitContent.getDEPOSIT_CURRENCY()));
            } else {
                llAmount.setVisibility(View.GONE);
            }

            // The converted amount shows only when both currencies are present and differ. For
            // example, CURRENCY "USD" with DEPOSIT_CURRENCY "EUR" shows DEBIT_AMOUNT in USD, while
            // "EUR" with "EUR" hides the row.
            if (openDebitContent.getDEBIT_AMOUNT() != null && !openDebitContent.getDEBIT_AMOUNT().isEmpty() && openDebitContent.getCURRENCY() != null && openDebitContent.getDEPOSIT_CURRENCY() != null && !openDebitContent.getCURRENCY().equals(openDebitContent.getDEPOSIT_CURRENCY())) {
                llConvertAmount.setVisibility(View.VISIBLE);
                tvConvertAmount.setText(Utils.formatMoneyValue(Double.parseDouble(openDebitContent.getDEBIT_AMOUNT())));
                tvConvertAmountCurrency.setText(FieldConverter.getCurrency(openDebitContent.getCURRENCY()));
            } else {
                llConvertAmount.setVisibility(View.GONE);
            }

            // A card takes priority over an account. Type "VISA" with number "4111111111111111"
            // shows "VISA 1111", the type plus the last four characters. Otherwise PAYER_ACC is
            // shown as it is.
            if (openDebitContent.getCARD_NUM() != null && !openDebitContent.getCARD_NUM().isEmpty() && openDebitContent.getCARD_TYPE() != null && !openDebitContent.getCARD_TYPE().isEmpty()) {
                llSourceProduct.setVisibility(View.VISIBLE);
                tvSourceProduct.setText(openDebitContent.getCARD_TYPE() + " " + openDebitContent.getCARD_NUM().substring(openDebitContent.getCARD_NUM().length() - 4, openDebitContent.getCARD_NUM().length()));
            } else if (openDebitContent.getPAYER_ACC() != null && !openDebitContent.getPAYER_ACC().isEmpty()) {
                llSourceProduct.setVisibility(View.VISIBLE);
                tvSourceProduct.setText(openDebitContent.getPAYER_ACC());
            } else {
                llSourceProduct.setVisibility(View.GONE);
            }


            if (isOpenDebit) {
                // A TRANSFER_INTEREST_ON_CARD of "0" means the interest stays in the debit and
                // shows a fixed text. Otherwise an interest card, shown as type plus last four
                // characters, wins over an interest account.
                if (openDebitContent.getTRANSFER_INTEREST_ON_CARD() != null && !openDebitContent.getTRANSFER_INTEREST_ON_CARD().isEmpty() && openDebitContent.getTRANSFER_INTEREST_ON_CARD().equalsIgnoreCase("0")) {
                    llTargetSource.setVisibility(View.VISIBLE);
                    tvTargetSource.setText(FieldConverter.getString(R.string.open_debit_amount_in_this_debit));
                } else if (openDebitContent.getINTEREST_CARD_NUM() != null && !openDebitContent.getINTEREST_CARD_NUM().isEmpty() && openDebitContent.getINTEREST_CARD_TYPE() != null && !openDebitContent.getINTEREST_CARD_TYPE().isEmpty()) {
                    llTargetSource.setVisibility(View.VISIBLE);
                    tvTargetSource.setText(openDebitContent.getINTEREST_CARD_TYPE() + " " + openDebitContent.getINTEREST_CARD_NUM().substring(openDebitContent.getINTEREST_CARD_NUM().length() - 4, openDebitContent.getINTEREST_CARD_NUM().length()));
                } else if (openDebitContent.getINTEREST_ACC() != null && !openDebitContent.getINTEREST_ACC().isEmpty()) {
                    llTargetSource.setVisibility(View.VISIBLE);
                    tvTargetSource.setText(openDebitContent.getINTEREST_ACC());
                } else {
                    llTargetSource.setVisibility(View.GONE);
                }
            } else {
                llTargetSource.setVisibility(View.GONE);
            }

            if (isOpenDebit) {
                if (openDebitContent.getPERCENT() != null && !openDebitContent.getPERCENT().isEmpty()) {
                    llRate.setVisibility(View.VISIBLE);
                    tvRate.setText(Utils.formatRate(openDebitContent.getPERCENT()) + " " + FieldConverter.getString(R.string.open_debit_rate));
                } else {
                    llRate.setVisibility(View.GONE);
                }
                if (openDebitContent.getDAY() != null && !openDebitContent.getDAY().isEmpty()) {
                    llPeriod.setVisibility(View.VISIBLE);
                    // DAY is put into the open_debit_term_value format string. The rate row above
                    // is the formatted PERCENT followed by the open_debit_rate text.
                    tvPeriod.setText(String.format(FieldConverter.getString(R.string.open_debit_term_value), openDebitContent.getDAY()));
                } else {
                    llPeriod.setVisibility(View.GONE);
                }
            } else {
                llRate.setVisibility(View.GONE);
                llPeriod.setVisibility(View.GONE);
            }

            // Only the first confirmation type counts. "NONE", in any letter case, clears and
            // hides the SMS block and enables confirming at once. Any other type shows the block
            // and gives the presenter a stream of code validity. With no types the SMS block keeps
            // its layout visibility.
            if (response.getConfirmation() != null && response.getConfirmation().getConfirmationTypesList() != null && response.getConfirmation().getConfirmationTypesList().size() > 0) {
                if (response.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("NONE")) {
                    etCode.setText("");
                    llSmsContainer.setVisibility(View.GONE);
                    btnCodeConfirm.enable(true);
                } else {
                    llSmsContainer.setVisibility(View.VISIBLE);
                    getPresenter().setValidationFields(getCodedWatcherObservable(etCode));
                }
            }
        }
    }

    /**
     * Both an expired token and a locked token (lockedSmsToken below) leave the screen through the
     * activity's back handling.
     */
    @Override
    public void smsTokenExpired() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void redirectSmsCode() {
        // The field is cleared before the presenter asks for a new code, so the old code can't be
        // confirmed again.
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    @Override
    public void customErrorLoading(String message) {
        // The whole content is replaced by the error block. Only the message text is set; the
        // title and icon keep their layout values.
        svOpenDebitSmsContainer.setVisibility(View.GONE);
        llProgressError.setVisibility(View.VISIBLE);
        tvProgressError.setText(message);
    }


    @Override
    public void lockedSmsToken() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void updateTime(SpannableString spannableString) {
        tvSmsCodeRequest.setText(spannableString);
    }

    @Override
    public void updateRequestSmsButton(boolean enabled, SpannableString spannableString) {
        // The link movement method is set only when enabled, so the clickable spans in the text
        // respond to taps. A later disabled call does not remove it.
        if (enabled) {
            tvSmsCodeRequest.setMovementMethod(new LinkTouchMovementMethod());
        }
        tvSmsCodeRequest.setText(spannableString);
    }

    @Override
    public void updateEnablingSmsButton(boolean enabled) {
        tvSmsCodeRequest.setEnabled(enabled);
    }

    @Override
    public void updateEnablingButton(boolean isEnabled) {
        btnCodeConfirm.enable(isEnabled);
    }


    @Override
    public void confirmationSuccess(boolean isOpenDebit) {
        Bundle extras = new Bundle();
        // The flag goes under a literal key. The request code ties the result of the success
        // screen to onActivityResult.
        extras.putBoolean("OpenDebitSuccessActivity.IS_OPEN_DEBIT", isOpenDebit);
        getScreenCreator().startActivity(this, getBaseActivity(), OpenDebitSuccessActivity.class, extras, Constants.START_OPEN_DEBIT_SUCCESS_SCREEN);
    }

    @Override
    public void initSmsCode(String code) {
        // A null code leaves the field untouched. A non-empty code puts the cursor after its last
        // character, so "1234" gives selection 4.
        if (code == null) return;

        etCode.setText(code);
        if (code.length() != 0) {
            etCode.setSelection(code.length());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and result codes other than these three, such as a cancel, are
        // ignored. A success result is passed up as RESULT_OPEN_DEBIT_SMS_SCREEN and this activity
        // closes.
        if (requestCode == Constants.START_OPEN_DEBIT_SUCCESS_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_OPEN_DEBIT_SUCCESS_SCREEN:
                    getBaseActivity().setResult(Constants.RESULT_OPEN_DEBIT_SMS_SCREEN);
                    getBaseActivity().finish();
                    break;
            }
        }
    }

    @BindView(R.id.ll_amount)
    LinearLayout llAmount;

    /**
     * Emits ValidFields.isValidCode for the field's text on every change. A PublishSubject does
     * not replay, so a subscriber sees only the edits made after it subscribes, and the stream
     * never completes.
     */
    public static Observable<Boolean> getCodedWatcherObservable(@NonNull final EditText editText) {
        final PublishSubject<Boolean> result = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                result.onNext(ValidFields.isValidCode(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return result;
    }
}
