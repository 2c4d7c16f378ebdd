/*
 * Shows the operator, the allowed range and an amount field for a child card phone payment, and
 * routes the Next tap to the presenter. The arguments bundle from the activity reaches the
 * presenter in onCreate. The presenter's onCreate runs once the view exists and fills in the
 * operator. Confirmation opens ChildPaymentConfirmActivity for a result, which either closes this
 * screen with its own result code or logs the user out.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.kindmode.payment.confirm.view.ChildPaymentConfirmActivity;
import com.melrinia.rncbbeta.main.kindmode.payment.main.IChildPaymentContract;
import com.melrinia.rncbbeta.main.kindmode.payment.main.presenter.ChildPaymentPresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

public class ChildPaymentFragment
        extends BaseMvpFragment
        implements IChildPaymentContract.View{

    /**
     * Argument keys read in getArgs; ChildPaymentActivity writes under these same keys.
     */
    public static final String CARD = "ChildPaymentFragment.CARD";
    public static final String LIMITS = "ChildPaymentFragment.LIMITS";
    @Inject
    IChildPaymentContract.Presenter presenter;

    @BindView(R.id.tv_amount_range)
    TextView tvAmountRange;
    @BindView(R.id.iv_provider_icon)
    SimpleDraweeView ivProviderIcon;
    @BindView(R.id.tv_provider_name)
    TextView tvProviderName;
    @BindView(R.id.et_sum)
    CustomIconEditText etSum;
    @BindView(R.id.el_sum)
    ErrorLabelContainer elSum;
    @BindView(R.id.btn_next)
    EnableButton btnNext;

    /**
     * Runs in onCreate, before the view exists, so the presenter holds its data before its own
     * onCreate calls back into initView.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(CARD), getArguments().getParcelable(LIMITS));
        }
    }

    /**
     * Builds a presenter directly if injection left none, and attaches this view if it is not yet
     * attached, so callers get an attached presenter whether or not setUp has run.
     */
    private IChildPaymentContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ChildPaymentPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
       return presenter;
    }

    @Override
    protected void setUp() {
        if(!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    /**
     * Nulling the field makes the next getPresenter call build and attach a new presenter, whose
     * card and limits stay empty until they are set or restored.
     */
    @Override
    protected void tearDown() {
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
    public void clearError() {
        elSum.clearError();
    }

    @Override
    public String getFragmentTag() {
        return ChildPaymentFragment.class.getName();
    }

    @Override
    public void initView(PhoneOperator phoneOperator) {
        ivProviderIcon.setImageURI(phoneOperator.getImageTest());
        tvProviderName.setText(String.format(FieldConverter.getString(R.string.kind_card_phone_payment_operator), phoneOperator.getOperatorName()));
        // The range shown here, 10 to 100, is written separately from the bounds in the text
        // watcher below, so the two must change together.
        tvAmountRange.setText(String.format(FieldConverter.getString(R.string.kind_card_phone_payment_conditions), "10", "100"));
        etSum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    // Text that is not a number, such as a lone dot, keeps the button disabled.
                    double amount;
                    try {
                        amount = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        btnNext.enable(false);
                        return;
                    }
                    // Bounds are inclusive: 10 and 100 enable Next, 9.99 and 100.01 do not.
                    if((amount >= 10) && (amount <= 100)) {
                        btnNext.enable(true);
                    } else {
                        btnNext.enable(false);
                    }
                } else {
                    btnNext.enable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the confirmation request is handled; other request or result codes are ignored.
        switch (requestCode) {
            case Constants.START_CONFIRM_CHILD_PAYMENT_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_CONFIRM_CHILD_PAYMENT_SCREEN:
                        // Passes success up to the caller of this activity and closes it.
                        getBaseActivity().setResult(Constants.RESULT_CHILD_PAYMENT_SCREEN);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state to StateManager, not to outState.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.btn_next})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next: {
                getPresenter().checkAmount(etSum.getText().toString());
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_payment;
    }

    @Override
    public void onViewCreated(final View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The presenter's onCreate restores from StateManager on recreation and then calls
        // initView, which needs the bound views, so it runs after super.onViewCreated.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void showConfirmScreen(Card mCard) {
        Bundle arg = new Bundle();
        // Re-parses the typed text, which checkAmount has already confirmed parses as a number.
        arg.putDouble("ChildPaymentConfirmActivity.PAYMENT_AMOUNT", Double.parseDouble(etSum.getText().toString()));
        // The keys are plain string literals here, not shared constants.
        arg.putParcelable("ChildPaymentConfirmActivity.CARD", mCard);
        getScreenCreator().startActivity(this, getBaseActivity(), ChildPaymentConfirmActivity.class, arg, Constants.START_CONFIRM_CHILD_PAYMENT_SCREEN);
    }

    @Override
    public void showError() {
        // One message covers every failed check in checkAmount, including text that is not a
        // number.
        elSum.setError(FieldConverter.getString(R.string.child_mode_payment_main_limit_error));
    }
}
