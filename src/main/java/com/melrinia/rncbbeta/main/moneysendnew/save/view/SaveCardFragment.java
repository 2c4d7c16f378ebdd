/*
 * Shows the save-card form and acts as the view for the presenter. The card arrives as a fragment
 * argument and is handed to the presenter in onCreate. Once the view exists, the presenter may
 * restore the card from saved state and starts watching the name field, whose emptiness toggles
 * the save button. Tapping save sends the typed name, and the presenter answers by finishing the
 * activity with a result or by offering logout.
 */
package com.melrinia.rncbbeta.main.moneysendnew.save.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.moneysendnew.save.ISaveCardContract;
import com.melrinia.rncbbeta.main.moneysendnew.save.presenter.SaveCardPresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class SaveCardFragment extends BaseMvpFragment implements ISaveCardContract.View {

    public static final String SAVE_CARD_OBJECT = "SaveCardFragment.SAVE_CARD_OBJECT";

    @Inject
    ISaveCardContract.Presenter presenter;

    @BindView(R.id.et_name)
    CustomIconEditText etName;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_save)
    EnableButton btnSave;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;

    /**
     * Falls back to a plain presenter when injection has not set one, as after tearDown clears it,
     * and attaches this view when it is not yet attached.
     */
    private ISaveCardContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SaveCardPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * The card is handed over before onViewCreated, so on recreation presenter.onCreate can
     * replace it with the saved state.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(SAVE_CARD_OBJECT));
        }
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

    /**
     * Detaches and drops the presenter, so a later getPresenter call builds a new presenter that
     * was not injected.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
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
        return SaveCardFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_send_save_card_new;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing the saved Bundle lets the presenter tell a fresh start from a recreation.
        getPresenter().onCreate(savedInstanceState);
        setListeners();
    }

    private void setListeners() {
        getPresenter().setValidationFields(getNameWatcherObservable(etName));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter saves before the superclass call, writing the card into StateManager.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFinishEvent() {
        // Clears the stored card when the screen finishes.
        getPresenter().destroyObject();
    }

    @OnClick({R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Hides the keyboard first, then sends the current field text as the card's
                // display name.
                Utils.hideKeyboard(getBaseActivity());
                getPresenter().onSaveCard(etName.getText().toString());
                break;
        }
    }

    /**
     * Emits true for non-empty text and false for empty text, once per text change; typing "a" and
     * then deleting it emits true and then false. Nothing is emitted before the first edit, so
     * until then the button keeps the state it has from the layout.
     */
    public Observable<Boolean> getNameWatcherObservable(@NonNull EditText editText) {

        final PublishSubject<Boolean> subject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subject.onNext(!s.toString().isEmpty());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return subject;
    }

    @Override
    public void moneySendSuccess() {
        // Finishes the host activity with the save-card result code.
        getBaseActivity().setResult(Constants.RESULT_MONEY_SEND_SAVE_CARD_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog logoutDialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        // Only RESULT_OK acts: it dismisses the dialog, removes the stored push_token and runs
        // unAuthorized, while other results do nothing here.
        logoutDialog.setOnResultListener(resultCode -> {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    logoutDialog.dismiss();
                    AppStorage.removeDataByKey("push_token", resolveContext());
                    unAuthorized();
                    break;
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void updateSaveButton(boolean isEnable) {
        btnSave.enable(isEnable);
        if (isEnable) {
            btnSave.setTextColor(FieldConverter.getColor(R.color.white));
        } else {
            btnSave.setTextColor(FieldConverter.getColor(R.color.paleGrey));
        }
    }
}
