/*
 * Shows the repayment check for an early credit repayment. When confirmation is required, it also
 * shows a code field whose validity drives the confirm button. While resumed, it listens for a
 * local broadcast carrying an SMS code and hands the code to the presenter, which fills the field
 * through initSmsCode. On confirm, the field's text goes to the presenter, which answers through
 * confirmationSuccess (sets the activity result and closes it) or through the token and timer
 * callbacks. getPresenter builds a presenter when none is set and reattaches a detached one.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.melrinia.rncbbeta.dataclasses.event.AnalyticEventInfo;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditRepaymentCheckData;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditRepaymentCheckItem;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.ICreditRepaymentSmsContract;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.presenter.CreditRepaymentSmsPresenter;
import com.melrinia.rncbbeta.rest.response.SaveCreditRepaymentResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Confirms an early credit repayment: shows the repayment check and takes the SMS code, typed or
 * filled from the SMS broadcast.
 */
public class CreditRepaymentSmsFragment extends BaseMvpFragment implements ICreditRepaymentSmsContract.View {

    /**
     * Argument keys written by CreditRepaymentSmsActivity and read in onCreate.
     */
    public static final String REPAYMENT_CHECK_DATA = "CreditRepaymentSmsFragment.REPAYMENT_CHECK_DATA";
    public static final String EVENT_INFO = "CreditRepaymentSmsFragment.EVENT_INFO";

    @BindView(R.id.tv_check_doc_number)
    TextView tvCheckDocNumber;
    @BindView(R.id.ll_check_items)
    LinearLayout llCheckItems;
    @BindView(R.id.tv_check_footer)
    TextView tvCheckFooter;
    @BindView(R.id.ll_credit_repayment_sms_container)
    LinearLayout llSmsContainer;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.tv_sms_code_request)
    TextView tvSmsCodeRequest;
    @BindView(R.id.btn_code_confirm)
    EnableButton btnCodeConfirm;

    @Inject
    ICreditRepaymentSmsContract.Presenter mPresenter;

    /**
     * Set in onResume and used in onPause to unregister the same receiver.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Registered only between onResume and onPause, so codes broadcast while the screen is paused
     * are missed.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both the action and some extras are needed; a broadcast without extras is ignored.
            if ("intent_action_sms".equals(intent.getAction()) && intent.getExtras() != null) {
                String code = intent.getStringExtra("key_sms_message");
                String body = intent.getStringExtra("key_sms_body");
                // For a code delivered by push, the message body is also shown as a snackbar, but
                // only when the host is a BaseContainerActivity.
                if (intent.getBooleanExtra("key_sms_is_push", false)
                        && getActivity() instanceof BaseContainerActivity) {
                    ((BaseContainerActivity) getActivity()).showSnackbar(body);
                }
                // The code goes through the presenter rather than straight into the field. It may
                // be null when the extra is absent, and initSmsCode skips a null code.
                getPresenter().initSmsCode(code);
            }
        }
    };

    /**
     * Emits whether the code is valid on every edit.
     */
    public static Observable<Boolean> getCodedWatcherObservable(@NonNull EditText editText) {
        // A PublishSubject delivers only events after subscription. The field's current text is
        // not emitted, so a subscriber sees nothing until the next edit.
        PublishSubject<Boolean> subject = PublishSubject.create();
        // Each call adds another listener and returns a new subject, so every initView that shows
        // the code field adds one more.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs after the change, so s holds the whole new text, and
                // ValidFields.isValidCode judges that text.
                subject.onNext(ValidFields.isValidCode(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return subject;
    }

    private ICreditRepaymentSmsContract.Presenter getPresenter() {
        // Null after tearDown or without injection. A presenter built here is not the injected
        // one.
        if (mPresenter == null) {
            mPresenter = new CreditRepaymentSmsPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Either value may be null, since getParcelable returns null for a missing key.
            getPresenter().setArguments(getArguments().getParcelable(REPAYMENT_CHECK_DATA),
                    getArguments().getParcelable(EVENT_INFO));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved bundle is null on first creation. On recreation it holds what the presenter
        // wrote in saveInstanceState.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        // The filter matches the same action string that onReceive checks.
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
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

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
    protected int getLayoutId() {
        return R.layout.fragment_credit_repayment_sms;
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
        return CreditRepaymentSmsFragment.class.getName();
    }

    @OnClick(R.id.btn_code_confirm)
    void onConfirmClick() {
        // The keyboard is hidden before sending. The field's text is sent as it stands, which is
        // empty when the NONE type hid the field.
        Utils.hideKeyboard(getBaseActivity());
        getPresenter().confirmCode(etCode.getText().toString());
    }

    @Override
    public void initSmsCode(String smsCode) {
        if (smsCode != null) {
            etCode.setText(smsCode);
            // The cursor moves to the end: for a 6-character code, the selection is set to 6.
            etCode.setSelection(smsCode.length());
        }
    }

    @Override
    public void updateEnablingButton(boolean isEnabledNextButton) {
        btnCodeConfirm.enable(isEnabledNextButton);
    }

    /**
     * The repayment is done: the analytics event goes out and the form learns it through 10118.
     */
    @Override
    public void confirmationSuccess(AnalyticEventInfo analyticEventInfo) {
        HashMap<String, Object> params = new HashMap<>();
        // Attributes are copied into a new map; with no info or no attributes, the event is sent
        // with an empty map.
        if (analyticEventInfo != null && analyticEventInfo.getAttributes() != null) {
            params.putAll(analyticEventInfo.getAttributes());
        }
        AnalyticEvents.getInstance().sendCreditRepaymentCompleteEvent(params);
        // Only a result code is set, with no Intent data, and finish follows so the caller
        // receives it.
        getBaseActivity().setResult(Constants.RESULT_EARLY_CREDIT_REPAYMENT_SMS_SCREEN);
        getBaseActivity().finish();
    }

    /**
     * Shows the check (number and date, its lines, the footer) and, unless the document needs no
     * code, the code field.
     */
    @Override
    public void initView(SaveCreditRepaymentResponse paymentResponse, CreditRepaymentCheckData creditRepaymentCheckData) {
        if (creditRepaymentCheckData != null) {
            // With number 123 and no date the text reads "№ 123"; with a date, the date follows
            // after one space; with no number, only "№ " and the date remain.
            tvCheckDocNumber.setText("№ " + (creditRepaymentCheckData.getDocNumber() != null ? creditRepaymentCheckData.getDocNumber() : "")
                    + (creditRepaymentCheckData.getDate() != null ? " " + creditRepaymentCheckData.getDate() : ""));
            // Rows are cleared first so a repeated initView does not append duplicates.
            llCheckItems.removeAllViews();
            if (creditRepaymentCheckData.getCheckItemArrayList() != null) {
                LayoutInflater inflater = LayoutInflater.from(getBaseActivity());
                for (CreditRepaymentCheckItem item : creditRepaymentCheckData.getCheckItemArrayList()) {
                    // Inflating with attachToRoot false applies the container's layout params, and
                    // addView then adds the row once.
                    View row = inflater.inflate(R.layout.row_credit_repayment_check, llCheckItems, false);
                    ((TextView) row.findViewById(R.id.tv_check_title)).setText(item.getTitle());
                    ((TextView) row.findViewById(R.id.tv_check_value)).setText(item.getValue());
                    llCheckItems.addView(row);
                }
            }
            String footer = creditRepaymentCheckData.getCreditRepaymentCheckFooter() != null
                    ? creditRepaymentCheckData.getCreditRepaymentCheckFooter().getRepayment() : null;
            // A missing footer object or missing repayment text hides the footer.
            tvCheckFooter.setVisibility(footer != null ? View.VISIBLE : View.GONE);
            tvCheckFooter.setText(footer);
        }
        // With no confirmation types, the code field's visibility and the button keep whatever
        // state they already had.
        if (paymentResponse != null && paymentResponse.getConfirmation() != null
                && paymentResponse.getConfirmation().getConfirmationTypesList() != null
                && !paymentResponse.getConfirmation().getConfirmationTypesList().isEmpty()) {
            // Only the first confirmation type is checked. NONE, in any letter case, hides the
            // field and enables confirm, so the code sent is empty.
            if (paymentResponse.getConfirmation().getConfirmationTypesList().get(0)
                    .getType().equalsIgnoreCase("NONE")) {
                etCode.setText("");
                llSmsContainer.setVisibility(View.GONE);
                btnCodeConfirm.enable(true);
            } else {
                llSmsContainer.setVisibility(View.VISIBLE);
                // Any other type shows the field and hands the presenter a stream of validity
                // values for it.
                getPresenter().setValidationFields(getCodedWatcherObservable(etCode));
            }
        }
    }

    @Override
    public void smsTokenExpired() {
        // An expired token and a locked token both leave the screen through the activity's back
        // handling.
        getBaseActivity().onBackPressed();
    }

    @Override
    public void lockedSmsToken() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void redirectSmsCode() {
        // The old code is cleared before the presenter is told to redirect.
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    @Override
    public void updateTime(SpannableString time) {
        tvSmsCodeRequest.setText(time);
    }

    @Override
    public void updateRequestSmsButton(boolean isEnabled, SpannableString text) {
        if (isEnabled) {
            // The movement method is set only when enabled, so clickable spans in the text react
            // to touch.
            tvSmsCodeRequest.setMovementMethod(new LinkTouchMovementMethod());
        }
        tvSmsCodeRequest.setText(text);
    }

    @Override
    public void updateEnablingSmsButton(boolean enabled) {
        tvSmsCodeRequest.setEnabled(enabled);
    }
}
