/*
 * Collects the SMS confirmation code for attaching a child device and forwards it to
 * IChildSmsCodeContract.Presenter, which drives the screen back through the View callbacks: field
 * setup, countdown updates, button enabling and navigation to the choose-child, empty-card,
 * registration or PIN screens. A code arrives either by typing or through a local
 * "intent_action_sms" broadcast, which is listened for only between onResume and onPause. Calls
 * reach the presenter through getPresenter, which creates and attaches it on demand; tearDown
 * detaches and clears it. Results of launched screens return in onActivityResult, which either
 * chains to PIN setup or finishes the host activity.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.view;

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
import android.widget.LinearLayout;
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
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.view.ChildPinCodeActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.IChildSmsCodeContract;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.presenter.ChildSmsCodePresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.view.ChildChooseActivity;
import com.melrinia.rncbbeta.main.kindmode.empty_card.view.EmptyChildCardActivity;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.view.KindCardRegistrationActivity;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChildSmsCodeFragment extends BaseMvpFragment implements IChildSmsCodeContract.View {
    public static final String LOGIN_RESPONSE_DATA = "ChildSmsCodeFragment.LOGIN_RESPONSE_DATA";


    @Inject
    IChildSmsCodeContract.Presenter presenter;

    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.ll_title_content)
    LinearLayout llTitleContent;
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
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Owned by the fragment and registered only while resumed, so codes broadcast while the
     * fragment is paused are not delivered.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("intent_action_sms")) {
                Log.i("Register receiver", "Message input");

                // A missing extra gives null, which is forwarded as is; initSmsCode ignores null.
                String message = intent.getStringExtra("key_sms_message");
                getPresenter().initSmsCode(message);

            }
        }
    };

    /**
     * Without arguments the presenter's setArguments is never called.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(LOGIN_RESPONSE_DATA));
        }
    }


    /**
     * Emits, on every text change, whether the current text passes ValidFields.isValidCode.
     * Nothing is emitted until the first change, and a PublishSubject keeps no last value, so
     * subscribers see only later edits. Each call adds another watcher to the field.
     */
    public static Observable<Boolean> getCodedWatcherObservable(@NonNull final EditText editText) {
        final PublishSubject<Boolean> subject = PublishSubject.create();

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
     * Falls back to a directly constructed ChildSmsCodePresenter when injection has not set the
     * field or tearDown cleared it, and attaches this view if needed, so every caller gets a
     * presenter ready for use.
     */
    private IChildSmsCodeContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ChildSmsCodePresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments reach the presenter before onViewCreated calls presenter.onCreate.
        getArgs();
    }

    private void registerReceiver() {
        // Broadcasts through this manager stay inside the app process.
        localBroadcastManager = LocalBroadcastManager
                .getInstance(getBaseActivity());

        IntentFilter filter = new IntentFilter();
        filter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver,
                filter);
    }

    private void unRegisterReceiver() {
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenter start-up runs only once the bound views exist, since its View callbacks touch
        // them.
        getPresenter().onCreate(savedInstanceState);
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
    protected void onRetry2() {

    }

    @Override
    protected void tearDown() {
        // The presenter is detached before the reference is dropped; a later getPresenter builds a
        // fresh ChildSmsCodePresenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_sms_code;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public String getFragmentTag() {
        return ChildSmsCodeFragment.class.getName();
    }

    @Override
    public void initSmsCode(String message) {
        // Null is ignored. An empty message clears the field without moving the cursor; otherwise
        // the cursor goes after the last character, e.g. "1234" gives selection 4.
        if (message != null) {
            etCode.setText(message);

            if (message.length() != 0) {
                etCode.setSelection(message.length());
            }
        }
    }

    @Override
    public void initView(String phoneNumber, int maxProgress) {
        // Each call registers another watcher and hands its observable to the presenter.
        getPresenter().setValidationFields(getCodedWatcherObservable(etCode));

        if (etCode.getText().toString() != null) {
            // Re-setting the current text fires onTextChanged, so the new observable reports the
            // validity of any text already in the field.
            etCode.setText(etCode.getText().toString());
        }


        // Sets the scale for the progress values later passed to updateTime.
        customProgressBar.setMax(maxProgress);
        tvPhoneNumber.setText(phoneNumber);
    }

    @Override
    public void lockedSmsToken() {
        // A locked token ends this step by backing out of the host activity.
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match those used by the open*Screen / openSetPin methods below
        switch (requestCode) {
            // Successful registration continues to PIN setup; any other result leaves this screen
            // open.
            case Constants.START_KIND_REGISTRATION_SCREEN:
                if (resultCode == Constants.RESULT_KIND_REGISTRATION_SCREEN) {
                    openSetPin();
                }
                break;
            case Constants.START_CHILD_PIN_CODE_SCREEN:
            case Constants.START_CHILD_CHOOSE_SCREEN:
                // For either screen, any other result just finishes the host. A success result is
                // passed up as RESULT_CHILD_SMS_CODE_SCREEN before finishing, so the host's caller
                // learns the flow completed.
                if (resultCode != Constants.RESULT_CHILD_PIN_CODE_SCREEN && resultCode != Constants.RESULT_CHILD_CHOOSE_SCREEN) {
                    getBaseActivity().finish();
                } else {
                    getBaseActivity().setResult(Constants.RESULT_CHILD_SMS_CODE_SCREEN);
                    getBaseActivity().finish();
                }
                break;
            case Constants.START_CHILD_EMPTY_CARD_SCREEN:
                // Only the empty-card result closes the host; other results keep this screen.
                if (resultCode == Constants.RESULT_CHILD_EMPTY_CARD_SCREEN) {
                    getBaseActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Registration is repeated on every resume because onPause always unregisters.
        registerReceiver();

        super.onResume();
    }

    @Override
    public void onPause() {
        unRegisterReceiver();

        super.onPause();
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the superclass saves it.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void openChooseChildScreen(final ArrayList<Card> cards) {
        Bundle bundle = new Bundle();
        // The receiving activity must read this exact key string; ArrayList is Serializable, which
        // is why putSerializable accepts it.
        bundle.putSerializable("ChildChooseActivity.CHILD_CARDS", cards);
        getScreenCreator().startActivity(this, getBaseActivity(), ChildChooseActivity.class, bundle, Constants.START_CHILD_CHOOSE_SCREEN);
    }

    @Override
    public void openEmptyChildCardScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(), EmptyChildCardActivity.class, Constants.START_CHILD_EMPTY_CARD_SCREEN);
    }

    @Override
    public void openRegisterScreen(Card cardModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KindCardRegistrationActivity.CARD", cardModel);
        // Marks that registration was opened from the child-selection flow.
        bundle.putBoolean("KindCardRegistrationActivity.IS_FROM_CHILD_CHOSE", true);

        getScreenCreator().startActivity(this, getBaseActivity(), KindCardRegistrationActivity.class, bundle
                , Constants.START_KIND_REGISTRATION_SCREEN);
    }

    @Override
    public void openSetPin() {
        Bundle bundle = new Bundle();
        // False requests setting a new PIN rather than changing an existing one.
        bundle.putBoolean("ChildPinCodeActivity.IS_CHANGE_PIN_CODE", false);
        getScreenCreator().startActivity(this, getBaseActivity(), ChildPinCodeActivity.class
                , bundle, Constants.START_CHILD_PIN_CODE_SCREEN);
    }

    @Override
    public void redirectSmsCode() {
        // Clearing the field fires the text watcher, so the presenter sees the empty field before
        // the new code is requested.
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    @Override
    public void smsTokenExpired() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void updateEnablingButton(boolean enabling) {
        btnCodeConfirm.enable(enabling);
    }

    @Override
    public void updateEnablingSmsButton(boolean enabling) {
        tvSmsCodeRequest.setEnabled(enabling);
    }

    @Override
    public void updateRequestSmsButton(boolean visible, SpannableString spannableString) {
        // When visible, the resend link is shown and the timer hidden with INVISIBLE, keeping its
        // layout space. When not visible, the link is removed with GONE and the timer shown.
        // LinkTouchMovementMethod lets clickable spans in the text respond to touch.
        if (visible) {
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
    public void updateTime(String time, int progress) {
        tvSmsCodeTime.setText(time);
        customProgressBar.setProgress(progress);

    }

    @OnClick(R.id.btn_code_confirm)
    public void onViewClicked() {
        // Hides the keyboard before submitting. The raw field text is passed on, and the presenter
        // decides whether it is valid.
        Utils.hideKeyboard(getBaseActivity());
        getPresenter().confirmCode(etCode.getText().toString());
    }
}
