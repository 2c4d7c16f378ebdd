/*
 * Takes a recipient's phone, card or account number, as chosen by the TransferClientType in the
 * arguments. It checks the digit count locally and hands the digits to the presenter's checkData.
 * A text watcher feeds validity into a PublishSubject given to setValidationFields. The presenter
 * receives the source product, type and template flag in onCreate and the saved state in
 * onViewCreated. The transfer screen it opens reports back in onActivityResult, which either
 * closes the host activity with a success code or logs out.
 */
package com.melrinia.rncbbeta.main.transfer.client.clientdata.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.app.ValidFields;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientType;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.transfer.client.clientdata.IClientTransferDataContract;
import com.melrinia.rncbbeta.main.transfer.client.clientdata.presenter.ClientTransferDataPresenter;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.view.ClientTransferActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * One tab of the transfer to a client of the bank: the recipient's phone, card or account number,
 * which the server checks before the transfer form opens.
 */
public class ClientTransferDataFragment extends BaseMvpFragment implements IClientTransferDataContract.View {

    /**
     * Argument keys: the source product and template flag are passed on to the presenter, and the
     * type also drives validation, the title and the fragment tag.
     */
    public static final String SOURCE_PRODUCT = "ClientTransferDataFragment.SOURCE_PRODUCT";
    public static final String CREATE_TEMPLATE_MODE = "ClientTransferDataFragment.CREATE_TEMPLATE_MODE";
    public static final String TRANSFER_TYPE = "ClientTransferDataFragment.TRANSFER_TYPE";

    /**
     * Card numbers are accepted with 16 to 19 digits inclusive, while account numbers need exactly
     * 20; separators are ignored because only digits are counted.
     */
    private static final int CARD_MIN_LENGTH = 16;
    private static final int CARD_MAX_LENGTH = 19;
    private static final int ACCOUNT_LENGTH = 20;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Not injected: injectDependencies leaves it alone, getPresenter builds a
     * ClientTransferDataPresenter, and tearDown drops it again.
     */
    private IClientTransferDataContract.Presenter presenter;
    /**
     * Read from the arguments in onCreate. While it or its type is null, isValid rejects every
     * value and initView does nothing.
     */
    private TransferClientType mTransferClientType;

    /**
     * Emits on each change whether the digits typed suit the kind of recipient number.
     */
    private Observable<Boolean> getValueWatcherObservable(@NonNull EditText editText) {
        // Each text change emits a flag right away. Emissions made before the presenter has the
        // subject are lost, because a PublishSubject keeps no value.
        final PublishSubject<Boolean> result = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is computed from etValue's digits through getDigits.
                result.onNext(isValid(getDigits()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return result;
    }

    private String getDigits() {
        // Keeps only digits, so "+7 (912) 345-67-89" becomes "79123456789".
        return etValue.getText().toString().replaceAll("[^0-9]", "");
    }

    private boolean isValid(String digits) {
        if (mTransferClientType == null || mTransferClientType.getType() == null)
            return false;
        // For example, "1234 5678 9012 3456" reduces to 16 digits and passes as a card, 15 digits
        // fail, and an account passes only at 20 digits; phone numbers are left to
        // ValidFields.isValidPhone.
        switch (mTransferClientType.getType()) {
            case TransferClientType.RCPT_PHONE_NUMBER:
                return ValidFields.isValidPhone(digits);
            case TransferClientType.RCPT_CARD_NUMBER:
                return digits.length() >= CARD_MIN_LENGTH && digits.length() <= CARD_MAX_LENGTH;
            case TransferClientType.RCPT_ACCOUNT_NUMBER:
                return digits.length() == ACCOUNT_LENGTH;
            default:
                return false;
        }
    }

    /**
     * Creates the presenter lazily and reattaches this view whenever it is detached, so callers
     * always get a presenter bound to this fragment.
     */
    private IClientTransferDataContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ClientTransferDataPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is stored in the fragment before the presenter gets it, because isValid and
        // getFragmentTag read it here.
        if (getArguments() != null) {
            mTransferClientType = getArguments().getParcelable(TRANSFER_TYPE);
            getPresenter().setArguments(getArguments().getParcelable(SOURCE_PRODUCT),
                    mTransferClientType,
                    getArguments().getBoolean(CREATE_TEMPLATE_MODE));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Validation is wired before the presenter restores its state, so the watcher's subject is
        // already in the presenter's hands.
        getPresenter().setValidationFields(getValueWatcherObservable(etValue));
        getPresenter().onCreate(savedInstanceState);
        // After recreation, the title and button state are rebuilt directly from the type read in
        // onCreate.
        if (savedInstanceState != null) {
            initView(mTransferClientType);
        }
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches and then forgets the presenter, so the next getPresenter call builds a new one.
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
    protected int getLayoutId() {
        return R.layout.fragment_client_transfer_data;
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
        // The type id is appended so each tab's fragment gets its own tag. With no type, the bare
        // class name is used.
        return ClientTransferDataFragment.class.getName() + (mTransferClientType != null ? mTransferClientType.getTypeId() : "");
    }

    @Override
    public void initView(TransferClientType transferClientType) {
        if (transferClientType == null || transferClientType.getType() == null)
            return;
        // A type outside the three known ones leaves the title unchanged, but the button state is
        // still recomputed.
        switch (transferClientType.getType()) {
            case TransferClientType.RCPT_PHONE_NUMBER:
                tvTitle.setText(FieldConverter.getString(R.string.client_data_phone));
                break;
            case TransferClientType.RCPT_CARD_NUMBER:
                tvTitle.setText(FieldConverter.getString(R.string.client_data_card));
                break;
            case TransferClientType.RCPT_ACCOUNT_NUMBER:
                tvTitle.setText(FieldConverter.getString(R.string.client_data_account));
                break;
        }
        // Syncs the button with whatever text the field already holds, for example after a
        // restore.
        updateEnablingButton(isValid(getDigits()));
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        // Hides the soft keyboard, then asks the presenter to validate.
        Utils.hideKeyboard(getBaseActivity());
        getPresenter().validData();
    }

    @Override
    public void performValidData(TransferClientType transferClientType) {
        // Rechecks the digits locally and calls checkData only when they fit the stored type. The
        // transferClientType argument is not used.
        if (isValid(getDigits())) {
            getPresenter().checkData(getDigits());
        }
    }

    @Override
    public void updateEnablingButton(boolean isEnabled) {
        btnNext.setEnabled(isEnabled);
    }

    @Override
    public void openClientTransferScreen(TransferClientType typeRequest, TransferClientContent content, BaseProduct baseProduct, boolean isCreateTemplateMode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ClientTransferActivity.TRANSFER_TYPE, typeRequest);
        bundle.putParcelable(ClientTransferActivity.CLIENT_TRANSFER_CONTENT, content);
        bundle.putParcelable(ClientTransferActivity.SOURCE_PRODUCT, baseProduct);
        bundle.putBoolean(ClientTransferActivity.CREATE_TEMPLATE_MODE, isCreateTemplateMode);
        // The request code here must match the one checked in onActivityResult.
        getScreenCreator().startActivity(this, getBaseActivity(), ClientTransferActivity.class, bundle, Constants.START_CLIENT_TRANSFER_SCREEN);
    }

    /**
     * A finished transfer (10066) closes the tabs screen with its own success code, 10065.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from other requests are ignored. Data from the transfer screen is forwarded
        // unchanged to the host activity's result.
        if (requestCode == Constants.START_CLIENT_TRANSFER_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_CLIENT_TRANSFER_SCREEN:
                    getBaseActivity().setResult(Constants.RESULT_CLIENT_TRANSFER_MAIN_SCREEN, data);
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super saves the fragment's own state into the same
        // bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }
}
