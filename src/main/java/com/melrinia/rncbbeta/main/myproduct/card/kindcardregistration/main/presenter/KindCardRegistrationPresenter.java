/*
 * Drives kind-card registration: setArguments supplies the card and the isFromChooseChild flag,
 * and onCreate restores the card and calls initView. registerKindCard opens a progress dialog and
 * sends the request through the RequestManager. The outcome comes back as an Event on the event
 * bus, where onEvent matches this view's unique id and REGISTER_KIND_CARD_ACTION, then completes
 * or fails the dialog. Skipping goes straight to the success screen without a request. The
 * ConfigPersistent scope keeps one instance across configuration changes.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.IKindCardRegistrationContract;
import com.melrinia.rncbbeta.managers.RequestManager;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class KindCardRegistrationPresenter
        extends BaseEventBusPresenter<IKindCardRegistrationContract.View>
        implements IKindCardRegistrationContract.Presenter {

    /**
     * Filled lazily from App.mInstance by getContext.
     */
    private Context mContext;

    private Observable<Boolean> phoneObservable;
    private Disposable phoneNumberDisposable;

    private Card card;
    private PhoneOperator operator;
    private boolean isFromChooseChild = false;
    /**
     * Starts as an empty disposable so undisposable in onEvent always has a non-null value.
     */
    private Disposable disposable = Disposables.empty();

    /**
     * StateManager key for the card. Only the card is saved, not the operator or
     * isFromChooseChild.
     */
    public static final String SAVE_CARD = "KindCardRegistrationPresenter.SAVE_CARD";

    @Inject
    public KindCardRegistrationPresenter() {
    }

    private Context getContext() {
        if (mContext == null)
            mContext = App.mInstance;
        return mContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        // initView runs on every creation, using isFromChooseChild as it was last set by
        // setArguments.
        getMvpView().initView(isFromChooseChild);
    }

    @Override
    public void onEvent(Event event) {
        // Events carry the id of the view that started the request, so results meant for other
        // screens are ignored.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId())
            return;

        switch (event.getEventType()) {
            case FAIL_REQUEST:
                EventFailRequestData eventFailRequest = (EventFailRequestData) event;

                switch (event.getActionCode()) {
                    case Action.REGISTER_KIND_CARD_ACTION: {
                        // The request has finished, so its disposable is released before the view
                        // is updated.
                        undisposable(disposable);
                        switch (eventFailRequest.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(eventFailRequest.getErrorData().getErrorMessage());
                                break;

                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(eventFailRequest.getThrowable());
                                break;

                            case SUPPORT_UNAUTHORIZED_ERROR: {
                                // With no stored api_key the user sees an error message. With a
                                // stored key the dialog closes and the logout dialog is shown
                                // instead.
                                String apiKey = AppStorage.getStringValue("api_key", getContext());
                                if (apiKey == null || apiKey.isEmpty()) {
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                } else {
                                    getMvpView().completeProgressDialog();
                                    getMvpView().showLogoutDialog();
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
                break;

            case SUCCESS_REQUEST:
                EventSuccessRequestData eventSuccessRequest = (EventSuccessRequestData) event;
                switch (event.getActionCode()) {
                    case Action.REGISTER_KIND_CARD_ACTION: {
                        undisposable(disposable);
                        getMvpView().completeProgressDialog();
                        getMvpView().showRegisterSuccessScreen(isFromChooseChild);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void openSelectPhoneOperatorScreen() {
        getMvpView().showSelectPhoneOperatorScreen();
    }

    @Override
    public void registerKindCard(String phoneNumber) {
        getMvpView().startProgressDialog();

        RequestManager requestManager = getDataManager().getRequestManager();

        // A null phone gives a null formatted phone and a null operator code, even if an operator
        // was chosen. For example, with operator set and phoneNumber null, operatorCode is null. A
        // missing card gives a null card id.
        String formattedPhone = phoneNumber != null ? Utils.refactorPhoneNumber(phoneNumber) : null;
        String operatorCode = operator != null && phoneNumber != null ? operator.getCode() : null;
        String cardId = card != null ? String.valueOf(card.getId()) : null;
        // The controller posts the outcome to the event bus tagged with REGISTER_KIND_CARD_ACTION
        // and this view's id, which onEvent uses to match it.
        disposable = requestManager.registerKindCard(RequestParams.getRegisterKindCardParams(formattedPhone, operatorCode, cardId),
                isFromChooseChild, new BaseSupportApiRequestDataController(getEventBusController(), Action.REGISTER_KIND_CARD_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        // Registered with the base presenter so it is disposed along with the other subscriptions.
        addDisposable(disposable);
    }

    /* Сохранение данных фрагмента*/
    @Override
    public void restoreInstanceState(@NonNull Bundle outState) {
        // The card is read from the StateManager singleton. The bundle itself is not read.
        card = StateManager.getInstance().getData(SAVE_CARD, Card.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_CARD, card);
    }

    @Override
    public void setArguments(Object... args) {
        super.setArguments(args);
        // Expects at least two arguments: a Card at index 0 and a Boolean at index 1. Fewer
        // arguments throw ArrayIndexOutOfBoundsException, and a null at index 1 throws on
        // unboxing.
        card = (Card) args[0];
        isFromChooseChild = (boolean) args[1];
    }

    @Override
    public void setEnableSaveButton(Observable<Boolean> phoneObservable) {
        // A null stream is ignored. Each non-null call adds another subscription, and earlier ones
        // stay registered.
        if (phoneObservable != null) {
            this.phoneObservable = phoneObservable;
            phoneNumberDisposable = this.phoneObservable
                    .subscribe(enable -> getMvpView().updateSaveButton(enable));
            addDisposable(phoneNumberDisposable);
        }
    }

    @Override
    public void setPhoneOperator(PhoneOperator operator) {
        this.operator = operator;
        getMvpView().showPhoneOperator(this.operator);
    }

    @Override
    public void skipRegister() {
        // Skipping shows the same success screen without sending any request.
        getMvpView().showRegisterSuccessScreen(isFromChooseChild);
    }
}
