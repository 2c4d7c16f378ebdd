/*
 * Shows the card-block code entry screen and relays user input to the presenter. Tapping confirm
 * sends the typed code, and a text watcher feeds validity flags to the presenter, which enables or
 * disables the button. A local broadcast receiver, registered only between onResume and onPause,
 * fills in codes delivered by SMS. The presenter calls back into the View methods to update the
 * title, countdown, progress bar and resend link, and to open the success screen, whose return
 * closes the hosting activity.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.view;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.app.ValidFields;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.ICardBlockConfirmContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.presenter.CardBlockConfirmPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.view.CardBlockSuccessActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class CardBlockConfirmFragment extends BaseMvpFragment implements ICardBlockConfirmContract.View {

    public static final String REASON = "CardBlockConfirmFragment.REASON";
    public static final String CARD_NUMBER = "CardBlockConfirmFragment.CARD_NUMBER";
    public static final String CONFIRMATION = "CardBlockConfirmFragment.CONFIRMATION";

    @BindView(R.id.tv_block_card_confirm_title)
    TextView tvBlockCardConfirmTitle;
    @BindView(R.id.btn_code_confirm)
    EnableButton btnCodeConfirm;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.custom_progressBar)
    CircleProgressBar customProgressBar;
    @BindView(R.id.tv_sms_code_time)
    TextView tvSmsCodeTime;
    @BindView(R.id.tv_sms_code_request)
    TextView tvSmsCodeRequest;
    @BindView(R.id.rl_timer_container)
    RelativeLayout rlTimerContainer;

    @Inject
    ICardBlockConfirmContract.Presenter presenter;

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Accepts only intent_action_sms broadcasts that carry extras. A push-delivered message also
     * shows its body as a snackbar when the host is a BaseContainerActivity. The code extra goes
     * to the presenter, which writes it into the input.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("intent_action_sms") &&
                    intent.getExtras() != null) {
                final String smsCode = intent.getStringExtra("key_sms_message");
                final String body = intent.getStringExtra("key_sms_body");

                boolean isPush = intent.getBooleanExtra("key_sms_is_push", false);
                if (isPush && getActivity() != null && getActivity() instanceof BaseContainerActivity) {
                    ((BaseContainerActivity) getActivity()).showSnackbar(body);
                }

                getPresenter().initSmsCode(smsCode);
            }
        }
    };

    /**
     * Wraps an EditText in a PublishSubject that emits ValidFields.isValidCode for the text after
     * every change, including programmatic setText calls. Being a PublishSubject, it emits nothing
     * before the first change and replays no earlier edits to late subscribers.
     */
    private static Observable<Boolean> getCodedWatcherObservable(@NonNull EditText editText) {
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
     * Set arguments to presenter
     */
    private void getArgs() {
        // Passes the arguments in the order setArguments expects: reason, card number,
        // Confirmation.
        getPresenter().setArguments(getArguments().getString(REASON), getArguments().getString(CARD_NUMBER), getArguments().getParcelable(CONFIRMATION));
    }

    /**
     * Falls back to a new presenter if injection left the field null, and reattaches this view
     * whenever it is detached. Any call after tearDown therefore reattaches it.
     */
    private ICardBlockConfirmContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new CardBlockConfirmPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void setListeners() {
        // Sends the current text of the code field regardless of its validity. Whether the button
        // can be tapped comes from the validation stream.
        btnCodeConfirm.setOnClickListener(v -> getPresenter().confirmClicked(etCode.getText().toString()));

        getPresenter().setValidationFields(getCodedWatcherObservable(etCode));
    }

    private void unRegisterReceiver() {
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }


    @Override
    protected void setUp() {
        getPresenter().attachView(this);
    }

    @Override
    protected void tearDown() {
        getPresenter().detachView();
    }

    @Override
    public String getFragmentTag() {
        return CardBlockConfirmFragment.class.getName();
    }

    @Override
    public void initSmsCode(String smsCode) {
        etCode.setText(smsCode);
    }

    /**
     * Called by the presenter when the screen is built. Setting the field to its own text fires
     * the newly added watcher, so the confirm button reflects a code that is already present, such
     * as after recreation. The progress bar's maximum is the timeout, so progress runs from full
     * down toward zero.
     */
    @Override
    public void initView(String phoneNumber, int timeout) {
        getPresenter().setValidationFields(getCodedWatcherObservable(etCode));

        if (etCode.getText().toString() != null) {
            String code = etCode.getText().toString();
            etCode.setText(code);
        }
        customProgressBar.setMax(timeout);
        tvBlockCardConfirmTitle.setText(String.format(FieldConverter.getString(R.string.bill_payment_confirm_title),
                phoneNumber));
    }

    /**
     * Any return from the success screen, whatever its result code, reports
     * RESULT_CARD_BLOCK_SUCCESS to the caller and closes this flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.START_CARD_BLOCK_SUCCESS_SCREEN) {
            getBaseActivity().setResult(Constants.RESULT_CARD_BLOCK_SUCCESS);
            getBaseActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArgs();
        }
    }

    /**
     * Removes the presenter's saved Confirmation from StateManager.
     */
    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onPause() {
        unRegisterReceiver();
        super.onPause();
    }

    /**
     * The receiver is registered on every resume and removed in onPause, so SMS codes are filled
     * in only while the screen is in the foreground.
     */
    @Override
    public void onResume() {
        registerReceiver();
        super.onResume();
    }

    /**
     * The presenter writes its state before the base class saves.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Listeners are attached before the presenter builds the screen. The saved Bundle decides
     * whether the presenter restores state or starts fresh.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void openSuccessScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(),
                CardBlockSuccessActivity.class, Constants.START_CARD_BLOCK_SUCCESS_SCREEN);
    }

    /**
     * Reached from the resend link's span. It clears the old code before asking the presenter for
     * a new one.
     */
    @Override
    public void redirectSmsCode() {
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    @Override
    public void updateEnablingButton(boolean enable) {
        btnCodeConfirm.enable(enable);
    }

    @Override
    public void updateEnablingSmsButton(boolean enable) {
        tvSmsCodeRequest.setEnabled(enable);
    }

    /**
     * Visible means the countdown is over, so the link shows and the timer container turns
     * invisible while keeping its space. Otherwise the link is removed from the layout and the
     * timer shows.
     */
    @Override
    public void updateRequestSmsButton(boolean isVisible, SpannableString requestText) {
        tvSmsCodeRequest.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        rlTimerContainer.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
        if (isVisible) {
            tvSmsCodeRequest.setMovementMethod(new LinkTouchMovementMethod());
            tvSmsCodeRequest.setText(requestText);
        }
    }

    @Override
    public void updateTime(String time, int progress) {
        tvSmsCodeTime.setText(time);
        customProgressBar.setProgress(progress);
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_block_confirm;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }
}
