/*
 * Confirms a phone top-up before payment. It binds the provider icon, amount, currency and phone
 * views, and defers all logic to an IChildPaymentConfirmContract presenter. The order is onCreate,
 * which passes the arguments to the presenter, then onViewCreated, which hands the presenter the
 * saved state. The next button asks the presenter to pay, and the presenter calls back
 * showSuccessScreen or showLogoutDialog. When the success screen returns its success code, the
 * host activity finishes with a confirm result so the caller can close its flow too.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.confirm.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.kindmode.payment.confirm.IChildPaymentConfirmContract;
import com.melrinia.rncbbeta.main.kindmode.payment.confirm.presenter.ChildPaymentConfirmPresenter;
import com.melrinia.rncbbeta.main.kindmode.payment.success.view.ChildPaymentSuccessActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import javax.inject.Inject;

public class ChildPaymentConfirmFragment extends BaseMvpFragment implements IChildPaymentConfirmContract.View {

    public static final String PAYMENT_AMOUNT = "ChildPaymentConfirmFragment.PAYMENT_AMOUNT";
    public static final String CARD = "ChildPaymentConfirmFragment.CARD";

    /**
     * Filled by dependency injection. getPresenter builds one directly if this is still null, and
     * tearDown clears it.
     */
    @Inject
    IChildPaymentConfirmContract.Presenter presenter;

    @BindView(R.id.iv_provider_icon)
    SimpleDraweeView ivProviderIcon;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_amount_currency)
    TextView tvAmountCurrency;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    public String getFragmentTag() {
        return ChildPaymentConfirmFragment.class.getName();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_child_payment;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    /**
     * The view is attached at most once, because getPresenter already attaches it when needed.
     */
    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    @Override
    protected void onRetry2() {

    }

    /**
     * After detaching, the field is nulled, so any later getPresenter call creates and attaches a
     * fresh presenter.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * Lazily creates the presenter and makes sure this view is attached. Every presenter call in
     * this class goes through here.
     */
    private IChildPaymentConfirmContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ChildPaymentConfirmPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Runs from onCreate, so the presenter has the amount (default 0) and card before
     * onViewCreated. Without arguments, nothing is set.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(
                    getArguments().getDouble(PAYMENT_AMOUNT, 0),
                    getArguments().getParcelable(CARD));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    /**
     * The currency label gets a leading space so it does not touch the amount text.
     */
    @Override
    public void initView(PhoneOperator phoneOperator, Double amount) {
        ivProviderIcon.setImageURI(phoneOperator.getImageTest());
        tvAmount.setText(Utils.formatIntegerValue(amount));
        tvAmountCurrency.setText(" " + FieldConverter.getCurrency(null));
        String phNumber = phoneOperator.getPhoneNumber();
        tvPhoneNumber.setText(formatPhone(phNumber));
    }

    /**
     * The phone must be non-null, because its length sets the caret. With this mask, ten digits
     * such as 9001234567 become "+7 (900) 123 45 67".
     */
    public static String formatPhone(String phone) {
        Mask mask = new Mask("+7 ([000]) [000] [00] [00]");
        Mask.Result result = mask.apply(new CaretString(phone, phone.length()), true);
        return result.getFormattedText().getString();
    }

    /**
     * Only a positive-button result dismisses the dialog and logs the user out. Other results are
     * left to the dialog.
     */
    @Override
    public void showLogoutDialog() {
        LogoutDialog dlg = LogoutDialog.newInstance(
                FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text)
        );
        dlg.setOnResultListener(result -> {
            if (result == Dialog.BUTTON_POSITIVE) {
                dlg.dismiss();
                unAuthorized();
            }
        });
        dlg.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    /**
     * The binding routes only the next button here, so the single case covers every click.
     */
    @OnClick(R.id.btn_next)
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                getPresenter().loadPaymentProvider();
                break;
        }
    }

    /**
     * Started for a result under START_SUCCESS_CHILD_PAYMENT_SCREEN, which onActivityResult
     * matches below.
     */
    @Override
    public void showSuccessScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(), ChildPaymentSuccessActivity.class, Constants.START_SUCCESS_CHILD_PAYMENT_SCREEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result code leaves this screen open.
        if (requestCode == Constants.START_SUCCESS_CHILD_PAYMENT_SCREEN) {
            if (resultCode == Constants.RESULT_SUCCESS_CHILD_PAYMENT_SCREEN) {
                getBaseActivity().setResult(Constants.RESULT_CONFIRM_CHILD_PAYMENT_SCREEN);
                getBaseActivity().finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    /**
     * The presenter writes its state before super saves, so both end up in the same bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
