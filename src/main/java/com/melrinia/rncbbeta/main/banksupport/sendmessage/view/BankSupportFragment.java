/*
 * Form for sending a message to bank support. The theme and message fields each feed a Boolean
 * validity stream to the presenter, which then tells this view whether the send button should be
 * enabled. A click sends the text of both fields. getPresenter supplies the presenter and attaches
 * this view to it whenever a method needs it. tearDown detaches the presenter and drops it.
 * onViewCreated hands the saved state to the presenter. On success the host activity gets a result
 * code and closes.
 */
package com.melrinia.rncbbeta.main.banksupport.sendmessage.view;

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
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.app.ValidFields;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.IBankSupportContract;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.presenter.BankSupportPresenter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class BankSupportFragment extends BaseMvpFragment implements IBankSupportContract.View {

    @BindView(R.id.et_theme)
    EditText etTheme;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.btn_send_message)
    EnableButton btnSendMessage;

    @Inject
    IBankSupportContract.Presenter presenter;

    /**
     * Each edit emits whether the whole current text is non-empty according to ValidFields. A
     * PublishSubject is hot, so nothing is emitted until the first edit and subscribers see only
     * later edits.
     */
    public static Observable<Boolean> getMessageWatcherObservable(@NonNull EditText editText) {
        PublishSubject<Boolean> tagWatcherObservable = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                tagWatcherObservable.onNext(ValidFields.isNotEmptyField(charSequence.toString()));

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        return tagWatcherObservable;
    }

    /**
     * Uses the injected presenter if there is one. If injection has not run, or tearDown has
     * cleared it, a BankSupportPresenter is built directly. Either way this view is attached
     * before the presenter is returned, so callers can use it at once.
     */
    private IBankSupportContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new BankSupportPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_suppoprt;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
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
        if (presenter != null) {
            presenter.detachView();
        }
        // With the field cleared, a later getPresenter call builds and attaches a new presenter
        // instead of reusing the detached one.
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return BankSupportFragment.class.getName();
    }

    /**
     * Works like getMessageWatcherObservable, but for the theme field. Each call adds another
     * listener, so two calls on one field produce two independent streams.
     */
    public Observable<Boolean> getThemeWatcherObservable(@NonNull EditText editText) {
        PublishSubject<Boolean> tagWatcherObservable = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                tagWatcherObservable.onNext(ValidFields.isNotEmptyField(charSequence.toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        return tagWatcherObservable;
    }

    @Override
    public void initView() {
        // The theme stream is passed first and the message stream second, so the presenter can
        // combine both validities into the button state.
        getPresenter().setValidationFields(
                getThemeWatcherObservable(etTheme),
                getMessageWatcherObservable(etMessage));

    }

    @OnClick(R.id.btn_send_message)
    public void onViewClicked() {
        Utils.hideKeyboard(getBaseActivity());
        // Both texts are sent exactly as typed, with no trimming; any check on them is left to the
        // presenter.
        getPresenter().sendMessage(etTheme.getText().toString(), etMessage.getText().toString());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bundle is passed through unchanged, so the presenter can tell a first start (null)
        // from a restore.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void sendMessageSuccess() {
        // Custom result code telling the caller the message was sent
        getBaseActivity().setResult(Constants.RESULT_CONTACT_BANK_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public void updateEnablingButton(boolean isEnabled) {
        // Called with the result the presenter computes from the two validity streams.
        btnSendMessage.enable(isEnabled);
    }
}
