/*
 * Collects a phone, a card number and a name for the tour bonus. Each field's text listener pushes
 * a validity flag into its own PublishSubject, and the three subjects go to the presenter in the
 * order phone, card, name. The presenter drives the continue button through updateEnableButton and
 * the card error through showCardNumberError. A click hands the phone to the presenter. When the
 * presenter calls openConfirmScreen, the fragment packs the form into a TurBonusConfirmBody and
 * starts the confirmation screen, whose result either logs out or closes this activity with a
 * success code.
 */
package com.melrinia.rncbbeta.main.tour_bonus.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.app.ValidFields;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.TurBonusConfirmBody;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.view.TourBonusConfirmActivity;
import com.melrinia.rncbbeta.main.tour_bonus.main.ITourBonusContract;
import com.melrinia.rncbbeta.main.tour_bonus.main.presenter.TourBonusPresenter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * Заявка на тур-бонус: телефон, номер карты другого банка и имя; по кнопке уходит СМС-код и
 * открывается подтверждение.
 */
public class TourBonusFragment extends BaseMvpFragment implements ITourBonusContract.View {

    /**
     * Written by TourBonusFragment_MembersInjector when injectDependencies runs; getPresenter
     * falls back to a new TourBonusPresenter if it is still null.
     */
    @Inject
    ITourBonusContract.Presenter presenter;

    @BindView(R.id.et_tour_bonus_phone)
    EditText etPhone;
    @BindView(R.id.et_tour_bonus_card)
    EditText etCardNumber;
    @BindView(R.id.et_tour_bonus_name)
    EditText etName;
    @BindView(R.id.btn_tour_bonus_continue)
    Button btnContinue;

    /**
     * A PublishSubject holds no current value and drops anything emitted before a subscriber
     * exists, so only edits made after setValidationFields receives these subjects can reach the
     * presenter.
     */
    private final PublishSubject<Boolean> phoneSubject = PublishSubject.create();
    private final PublishSubject<Boolean> cardSubject = PublishSubject.create();
    private final PublishSubject<Boolean> nameSubject = PublishSubject.create();

    /**
     * Builds the presenter lazily and reattaches this fragment whenever it has been detached, so
     * every caller gets a presenter bound to this view.
     */
    private ITourBonusContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new TourBonusPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tour_bonus;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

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
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return TourBonusFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts disabled because no field has reported validity yet; only updateEnableButton
        // turns it on.
        btnContinue.setEnabled(false);
        // The mask fixes the +7 prefix and takes ten more digits, as in +7 (912) 345 67 89.
        // maskFilled becomes true only when every slot is filled, and that flag is the phone's
        // validity.
        etPhone.addTextChangedListener(new MaskedTextChangedListener(
                "+7 ([000]) [000] [00] [00]",
                true,
                etPhone,
                null,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, final String extractedValue) {
                        phoneSubject.onNext(maskFilled);
                    }
                }));
        etCardNumber.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The presenter judges the raw text, spaces included, on every edit.
                cardSubject.onNext(getPresenter().isValidCardNumber(s.toString()));
            }
        });
        etName.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The name counts as valid whenever ValidFields reports it as not empty.
                nameSubject.onNext(ValidFields.isNotEmptyField(s.toString()));
            }
        });
        // This runs after all three listeners are in place. The order phone, card, name must match
        // the contract's setValidationFields.
        getPresenter().setValidationFields(phoneSubject, cardSubject, nameSubject);
    }

    @OnClick(R.id.btn_tour_bonus_continue)
    public void onViewClicked() {
        // Sends the phone as displayed, mask characters included. The server format is produced
        // only later, in openConfirmScreen.
        getPresenter().sendRequest(etPhone.getText().toString());
    }

    @Override
    public void updateEnableButton(boolean enable) {
        btnContinue.setEnabled(enable);
    }

    @Override
    public void showCardNumberError(boolean show, String message) {
        // Passing null removes both the error icon and the message from the card field.
        etCardNumber.setError(show ? message : null);
    }

    @Override
    public void openConfirmScreen() {
        // Spaces are stripped before masking and hashing, so "1234 5678 9012 3456" is handled as
        // "1234567890123456".
        String pan = etCardNumber.getText().toString().replaceAll(" ", "");
        // The first constructor argument stays null. The phone goes in server format, and the name
        // is trimmed of leading and trailing spaces.
        TurBonusConfirmBody body = new TurBonusConfirmBody(
                null,
                Utils.formatServerPhoneNumber(etPhone.getText().toString()),
                etName.getText().toString().trim(),
                getPresenter().getMaskedCard(pan),
                getPresenter().getCardNumberHash(pan));
        Bundle args = new Bundle();
        args.putParcelable(TourBonusConfirmActivity.TOUR_BONUS_CONFIRM_DATA, body);
        // Request code 1108 must match the check in onActivityResult.
        getScreenCreator().startActivity(this, getBaseActivity(), TourBonusConfirmActivity.class, args, Constants.START_TOUR_BONUS_CONFIRM_SCREEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10107 means the application went through: it is passed up as 10106 to the info screen.
        if (requestCode == Constants.START_TOUR_BONUS_CONFIRM_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_TOUR_BONUS_CONFIRM_SCREEN:
                    getBaseActivity().setResult(Constants.RESULT_TOUR_BONUS_SCREEN);
                    getBaseActivity().finish();
                    break;
            }
        }
    }

    @Override
    public void onFinishEvent() {
        // On the finish event, the presenter's destroyObject is called.
        getPresenter().destroyObject();
    }

    /**
     * Leaves beforeTextChanged and onTextChanged empty, so the card and name watchers only
     * implement afterTextChanged.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
