/*
 * Drives the SMS code entry step of the tour bonus flow as the view half of a view and presenter
 * pair. Arguments reach the presenter in onCreate, and the presenter calls back into initView, the
 * button-enabling methods and the timer text methods. A code arrives either typed, through a text
 * watcher that streams validity flags, or from local broadcasts with action intent_action_sms,
 * which are received only between onResume and onPause. A successful confirmation opens the
 * success screen, and that screen's result code decides whether to sign out, exit, or finish this
 * screen with its own result.
 */
package com.melrinia.rncbbeta.main.tour_bonus.confirm.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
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
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.ITourBonusConfirmContract;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.TurBonusConfirmBody;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.presenter.TourBonusConfirmPresenter;
import com.melrinia.rncbbeta.main.tour_bonus.success.view.TourBonusSuccessActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class TourBonusConfirmFragment extends BaseMvpFragment implements ITourBonusConfirmContract.View {
    /**
     * The presenter is set by member injection. getPresenter creates one when this field is null,
     * for instance after tearDown has cleared it.
     */
    @Inject
    ITourBonusConfirmContract.Presenter presenter;

    /**
     * This is assigned only in registerReceiver, so unRegisterReceiver relies on onResume having
     * run before onPause.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * The hosting activity uses this argument key when it repackages the confirm body for this
     * fragment.
     */
    public static final String TOUR_BONUS_CONFIRM_DATA = "TourBonusConfirmFragment.TOUR_BONUS_CONFIRM_DATA";

    @BindView(R.id.sv_tour_bonus_confirm_content) ScrollView svTourBonusConfirmContent;
    @BindView(R.id.tv_tour_bonus_title) TextView tvTourBonusTitle;
    @BindView(R.id.iv_tour_bonus_background) ImageView ivTourBonusBackground;
    @BindView(R.id.et_code) AppCompatEditText etCode;
    @BindView(R.id.tv_sms_code_request) TextView tvSmsCodeRequest;
    @BindView(R.id.btn_confirm) EnableButton btnConfirm;
    @BindView(R.id.tv_oferta) TextView tvOferta;
    @BindView(R.id.iv_error_icon) ImageView ivErrorIcon;
    @BindView(R.id.tv_progress_error_title) TextView tvProgressErrorTitle;
    @BindView(R.id.tv_progress_error) TextView tvProgressError;
    @BindView(R.id.ll_progress_error) LinearLayout llProgressError;

    /**
     * For a push-delivered message it first shows the SMS body in a snackbar, but only when the
     * host is a BaseContainerActivity. In every matching case it then passes the code extra to the
     * presenter, and that value is null when the extra is absent.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("intent_action_sms") && intent.getExtras() != null) {
                String code = intent.getStringExtra("key_sms_message");
                String smsBody = intent.getStringExtra("key_sms_body");

                if (intent.getBooleanExtra("key_sms_is_push", false)) {
                    if(getActivity() != null && getActivity() instanceof BaseContainerActivity) {
                        ((BaseContainerActivity) getActivity()).showSnackbar(smsBody);
                    }
                }

                getPresenter().initSmsCode(code);
            }
        }
    };


    /**
     * Applies a fixed +7 mask with autocomplete on, so "9161234567" becomes "+7 (916) 123 45 67".
     * The phone must be non-null because its length sets the caret position.
     */
    public static String formatPhone(String phone) {
        Mask mask = new Mask("+7 ([000]) [000] [00] [00]");
        CaretString caretString = new CaretString(phone, phone.length());
        return mask.apply(caretString, true).getFormattedText().getString();
    }

    /**
     * Returns a hot subject that emits ValidFields.isValidCode for the whole text on every change.
     * It never completes, and flags emitted before anyone subscribes are lost. Each call adds
     * another watcher to the same field.
     */
    public static Observable<Boolean> getCodedWatcherObservable(@NonNull EditText editText) {
        final PublishSubject<Boolean> subject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                subject.onNext(ValidFields.isValidCode(charSequence.toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return subject;
    }

    /**
     * Runs from onCreate, before the view exists, handing the body stored under
     * TOUR_BONUS_CONFIRM_DATA to the presenter.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments((TurBonusConfirmBody) getArguments().getParcelable(TOUR_BONUS_CONFIRM_DATA));
        }
    }

    /**
     * Every presenter call in this class goes through here rather than the field. That way a
     * missing presenter is created and a detached one is reattached to this view before use.
     */
    private ITourBonusConfirmContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new TourBonusConfirmPresenter();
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
    protected int getLayoutId() {
        return R.layout.fragment_tour_bonus_confirm;
    }

    @Nullable
    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public String getFragmentTag() {
        return TourBonusConfirmFragment.class.getName();
    }

    /**
     * Detaches and drops the presenter. A later getPresenter call builds and attaches a new
     * TourBonusConfirmPresenter, not the injected one.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * Fills the title with the masked phone and subscribes the presenter to code validity from
     * etCode. It also makes the offer text clickable so its link opens in a custom tab.
     */
    @Override
    public void initView(TurBonusConfirmBody turBonusConfirmBody) {
        tvTourBonusTitle.setText(String.format(FieldConverter.getString(R.string.tour_bonus_confirm_send_sms), formatPhone(turBonusConfirmBody.getPhone())));
        getPresenter().setValidationFields(getCodedWatcherObservable(etCode));
        tvOferta.setMovementMethod(new LinkMovementMethod());
        tvOferta.setText(Utils.makeHyperLinkEasy(R.string.tour_bonus_confirm_oferta, () -> {
            Utils.openInCustomTabs("http://offer-terms.example", resolveContext());
        }));
    }

    @Override
    public void initSmsCode(String code) {
        // A null code leaves the field untouched. For a non-empty code the caret is placed after
        // its last character so the user can keep editing.
        if(code != null){
            etCode.setText(code);
            if(code.length() != 0) {
                etCode.setSelection(code.length());
            }
        }
    }

    /**
     * Both an expired and a locked SMS token leave this screen through the activity's back
     * handling.
     */
    @Override
    public void smsTokenExpired() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void lockedSmsToken() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void updateEnablingSmsButton(boolean enable) {
        tvSmsCodeRequest.setEnabled(enable);
    }

    @Override
    public void updateEnablingButton(boolean enable) {
        btnConfirm.enable(enable);
    }

    /**
     * The link movement method is set only when the request is enabled, so the spans in the text
     * react to touches. It is not removed again when the request is disabled.
     */
    @Override
    public void updateRequestSmsButton(boolean enable, SpannableString spannableText) {
        if(enable) {
            tvSmsCodeRequest.setMovementMethod(new LinkTouchMovementMethod());
        }
        tvSmsCodeRequest.setText(spannableText);
    }

    @Override
    public void updateTime(SpannableString spannableText) {
        tvSmsCodeRequest.setText(spannableText);
    }

    @Override
    public void confirmationSuccess() {
        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                TourBonusSuccessActivity.class,
                Constants.START_TOUR_BONUS_SUCCESS_SCREEN
        );
    }

    /**
     * Clearing the field also fires the text watcher, which emits the validity flag for empty text
     * before the presenter handles the redirect.
     */
    @Override
    public void redirectSmsCode() {
        etCode.setText("");
        getPresenter().redirectSmsCode();
    }

    /**
     * The receiver is registered before super.onResume and unregistered before super.onPause, so
     * SMS broadcasts reach only a resumed fragment.
     */
    @Override
    public void onResume() {
        registerReceiver();
        super.onResume();
    }

    @Override
    public void onPause() {
        unRegisterReceiver();
        super.onPause();
    }

    /**
     * The presenter receives the saved state once the view exists; onCreate has already passed it
     * the arguments by then.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    /**
     * Presenter state goes into outState before super writes the fragment's own state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void finish() {
        getBaseActivity().finish();
    }

    /**
     * Hides the form and shows the error layout with the message. Nothing in this class shows the
     * form again afterwards.
     */
    @Override
    public void customErrorLoading(String errorMsg) {
        svTourBonusConfirmContent.setVisibility(View.GONE);
        llProgressError.setVisibility(View.VISIBLE);
        tvProgressError.setText(errorMsg);
    }


    /**
     * Only btn_confirm is bound to this handler, and it sends the field text exactly as typed,
     * without trimming.
     */
    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                getPresenter().confirmCode(etCode.getText().toString());
                break;
        }
    }

    private void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("intent_action_sms");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unRegisterReceiver() {
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Reacts only to the success screen's request code. RESULT_LOGOUT calls unAuthorized, and
     * RESULT_EXIT calls logout. RESULT_TOUR_BONUS_SUCCESS_SCREEN finishes the host with
     * RESULT_TOUR_BONUS_CONFIRM_SCREEN. Any other result code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.START_TOUR_BONUS_SUCCESS_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_TOUR_BONUS_SUCCESS_SCREEN:
                    getBaseActivity().setResult(Constants.RESULT_TOUR_BONUS_CONFIRM_SCREEN);
                    getBaseActivity().finish();
                    break;
            }
        }
    }
}
