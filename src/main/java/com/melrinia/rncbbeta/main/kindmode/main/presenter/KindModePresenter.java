/*
 * Loads the child card screen as a chain driven by event-bus callbacks. onCreate either picks the
 * child card or restores the card and limits from StateManager, then requests the limits. Each
 * success starts the next request: limits, then accounts, then payment providers. The chain ends
 * by matching the phone operator to a provider name and showing the main tab. Every request is
 * kept in mDisposable and registered through addDisposable, and every response releases it with
 * undisposable. onEvent ignores events whose id does not match the view's.
 */
package com.melrinia.rncbbeta.main.kindmode.main.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.main.IKindModeContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.securestorage.SecurePreferences;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class KindModePresenter extends BaseEventBusPresenter<IKindModeContract.View>
        implements IKindModeContract.Presenter {

    /**
     * StateManager keys. saveInstanceState writes them, restoreInstanceState reads them, and
     * destroyObject deletes them. The Bundle itself never holds this state.
     */
    private static final String SAVE_CARD_DATA = "KindModePresenter.SAVE_CARD_DATA";
    private static final String SAVE_LIMITS_DATA = "KindModePresenter.SAVE_LIMITS_DATA";

    /**
     * Stays null until the limits response arrives, so calling openMainTab before then passes null
     * limits to the view.
     */
    private KindCardLimits kindCardLimits;
    private Card mCard;

    /**
     * Holds only the most recent request. Each new call overwrites it, while addDisposable keeps
     * every request tracked.
     */
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public KindModePresenter() {
        super();
    }

    /////////////////////////////////////////////////////////////////////////////////
    //                                  PRIVATE
    /////////////////////////////////////////////////////////////////////////////////

    private void initChildCard() {
        // An id of 0 means none is stored. SecurePreferences wins when non-zero, otherwise the
        // AppStorage value is used. With id 0, the last TYPE_CHILD_CARD in the list is chosen,
        // because the loop never breaks. Otherwise the card whose id matches is chosen, so for id
        // 5 and cards 3, 5 and 7 it is card 5. With no list or no match, mCard stays null and
        // getLimits reports the error.
        getMvpView().startLoading();
        long childCardId = 0;

        if (SecurePreferences.getLongValue("child_card_id", 0) != 0)
            childCardId = SecurePreferences.getLongValue("child_card_id", 0);
        else
            childCardId = AppStorage.getLongValue("child_card_id", App.mInstance);

        if (getDataManager().getDataSourceManager().getCardList() != null) {

            for (Card card : getDataManager().getDataSourceManager().getCardList()) {
                if (childCardId == 0) {
                    if (card.getType().equals(Card.TYPE_CHILD_CARD))
                        mCard = card;
                } else {
                    if (card.getId() == childCardId)
                        mCard = card;
                }
            }
        }
    }

    private void getAccounts() {
        // The response arrives as a GET_MY_ACCOUNT_ACTION event tagged with the view's unique id,
        // and onEvent continues the chain from there.
        mDisposable = getDataManager().getAccountList(true,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_MY_ACCOUNT_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    private void loadPaymentProviders() {
        // Requests the provider list for a fixed category string. The result returns as
        // GET_PAYMENT_PROVIDER_ACTION.
        getMvpView().startLoading();
        mDisposable = getDataManager().getPaymentProviderList("com_mob", false,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_PAYMENT_PROVIDER_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    private static String initialOf(String name) {
        // Null or empty gives an empty string. Otherwise it returns the first character followed
        // by a dot, so "Ann" gives "A.".
        return name == null || name.isEmpty() ? "" : name.substring(0, 1) + ".";
    }

    /////////////////////////////////////////////////////////////////////////////////
    //                                  PUBLIC
    /////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Whether the state was restored or freshly built, getLimits always runs. The limits are
        // therefore always re-requested, and the response replaces any restored value.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            restoreInstanceState(savedInstanceState);
        else
            initChildCard(); // при создании экрана, определение карты
        getLimits();
    }

    @Override
    public void detachView() {
        // The card, limits and request reference are dropped on detach. They survive only through
        // the StateManager copies written in saveInstanceState.
        mDisposable = null;
        mCard = null;
        kindCardLimits = null;
        super.detachView();
    }

    @Override
    public void destroyObject() {
        // Removes both entries that saveInstanceState wrote.
        StateManager.getInstance().deleteState(SAVE_CARD_DATA);
        StateManager.getInstance().deleteState(SAVE_LIMITS_DATA);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The bundle goes unused. Both values are read back from StateManager under the same keys
        // saveInstanceState used.
        mCard = StateManager.getInstance()
                .getData(SAVE_CARD_DATA, Card.class);

        kindCardLimits = StateManager.getInstance()
                .getData(SAVE_LIMITS_DATA, KindCardLimits.class);

    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_CARD_DATA, mCard);
        StateManager.getInstance().setData(SAVE_LIMITS_DATA, kindCardLimits);
    }

    /**
     * Метод для получения лимитов карты ребенка
     */
    @Override
    public void getLimits() {
        // Without a card or a user profile, no request is sent and the universal error message is
        // shown.
        if (mCard == null || getDataManager().getUserProfile() == null) {
            getMvpView().errorLoading(FieldConverter.getString(R.string.message_universal_error_new));
            return;
        }

        // Получаем данные об имени для параметра preCreatedBy, передаваемого в запрос
        String lastName = getDataManager().getUserProfile().getLastName();
        String firstName = getDataManager().getUserProfile().getFirstName();
        String middleName = getDataManager().getUserProfile().getMiddleName();
        // Example: "Smith", "John", "Paul" gives "Smith J. P.". A missing or empty first or
        // middle name is left out.
        String preCreatedBy = lastName + " " + initialOf(firstName)
                + initialOf(middleName);

        // The profile names go both one by one and combined in preCreatedBy, along with the
        // birthday and the card number. This request uses BaseSupportApiRequestDataController,
        // which is why its failures can include SUPPORT_UNAUTHORIZED_ERROR.
        mDisposable = getDataManager().getRequestManager()
                .getKindCardLimits(RequestParams.getKindCardLimitsParams(
                        "PR",
                        "0001",
                        getDataManager().getUserProfile().getFirstName(),
                        getDataManager().getUserProfile().getLastName(),
                        getDataManager().getUserProfile().getMiddleName(),
                        preCreatedBy,
                        getDataManager().getUserProfile().getBirthday(),
                        mCard.getNumber(),
                        null, null, null, null, null, null),
                        true,
                        new BaseSupportApiRequestDataController(getEventBusController(),
                                Action.GET_KIND_CARD_LIMITS_ACTION,
                                getMvpView().getClassUniqueDeviceId()));

        addDisposable(mDisposable);
    }

    @Override
    public void logout() {
        getDataManager().logout();
    }

    @Override
    public void onEvent(Event event) {
        // Only events carrying this view's unique id are handled. The id is set by each request's
        // controller.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId())
            return;

        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                EventSuccessRequestData successEvent = (EventSuccessRequestData) event;

                // Success order is limits, then accounts, then providers, then the main tab. Each
                // case releases its request before it starts the next one.
                switch (event.getActionCode()) {
                    case Action.GET_MY_ACCOUNT_ACTION:
                        undisposable(mDisposable);

                        // Получение провайдеров платежей для сопоставления кода оператора
                        loadPaymentProviders();
                        break;
                    case Action.GET_PAYMENT_PROVIDER_ACTION:
                        undisposable(mDisposable);

                        // Сопоставление кода(названия) мобильного оператора с названием
                        // платежного провайдера
                        List<PaymentProvider> paymentProviders = (List<PaymentProvider>) successEvent
                                .getData().getValue();
                        PhoneOperator operator = getDataManager().getDataSourceManager().getPhoneOperator();
                        // Matching runs only when an operator exists and the child phone is
                        // non-empty. The first provider whose recipient name equals the operator
                        // code, ignoring case, gives its name to the operator. The operator is
                        // then saved back to the data source, so "abc" matches "ABC".
                        if (operator != null && !mCard.getChildPhone().isEmpty()) {
                            for (PaymentProvider paymentProvider : paymentProviders) {
                                if (paymentProvider.getRecipientName().equalsIgnoreCase(operator.getCode())) {
                                    operator.setName(paymentProvider.getName());
                                    operator.setName(paymentProvider.getName());

                                    getDataManager().getDataSourceManager().setPhoneOperator(operator);
                                    break;
                                }
                            }
                        }

                        // Переход на основной экран приложения
                        getMvpView().showMainTab(kindCardLimits, mCard);

                        getMvpView().completeLoading();
                        break;
                    case Action.GET_KIND_CARD_LIMITS_ACTION:
                        undisposable(mDisposable);

                        kindCardLimits = (KindCardLimits) successEvent.getData().getValue();
                        // A null limits value stops the chain with the universal error, and the
                        // account request is never sent.
                        if (kindCardLimits != null) {
                            getAccounts();
                        } else {
                            getMvpView().errorLoading(FieldConverter
                                    .getString(R.string.message_universal_error_new));
                        }
                        break;
                }

                break;
            case FAIL_REQUEST:
                EventFailRequestData failEvent = (EventFailRequestData) event;

                // For every action, REQUEST_ERROR passes the throwable and DEFAULT_ERROR passes
                // the server message. Unauthorized and logout kinds complete loading before they
                // leave the screen. Kinds not listed under an action are ignored.
                switch (event.getActionCode()) {
                    case Action.GET_MY_ACCOUNT_ACTION:
                        undisposable(mDisposable);

                        switch (failEvent.getErrorKind()) {
                            case REQUEST_ERROR:
                                getMvpView().errorLoading(failEvent.getThrowable());
                                break;
                            case DEFAULT_ERROR:
                                getMvpView().errorLoading(failEvent.getErrorData().getErrorMessage());
                                break;
                            case UNAUTHORIZED_ERROR:
                                getMvpView().completeLoading();
                                getMvpView().unAuthorized();
                                break;
                            case LOGOUT_ERROR:
                                getMvpView().completeLoading();
                                getMvpView().logout();
                                break;
                        }

                        break;
                    case Action.GET_PAYMENT_PROVIDER_ACTION:
                        undisposable(mDisposable);

                        switch (failEvent.getErrorKind()) {
                            case REQUEST_ERROR:
                                getMvpView().errorLoading(failEvent.getThrowable());
                                break;
                            case DEFAULT_ERROR:
                                getMvpView().errorLoading(failEvent.getErrorData().getErrorMessage());
                                break;
                            case UNAUTHORIZED_ERROR:
                                getMvpView().completeLoading();
                                getMvpView().unAuthorized();
                                break;
                            case LOGOUT_ERROR:
                                getMvpView().completeLoading();
                                getMvpView().logout();
                                break;
                        }
                        break;
                    case Action.GET_KIND_CARD_LIMITS_ACTION:
                        undisposable(mDisposable);
                        switch (failEvent.getErrorKind()) {
                            case REQUEST_ERROR:
                                getMvpView().errorLoading(failEvent.getThrowable());
                                break;
                            case DEFAULT_ERROR:
                                getMvpView().errorLoading(failEvent.getErrorData().getErrorMessage());
                                break;
                            // An unauthorized support call shows an error when no "api_key" is
                            // stored. With a key present, it completes loading and offers the
                            // logout dialog.
                            case SUPPORT_UNAUTHORIZED_ERROR:
                                String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
                                if (apiKey == null || apiKey.isEmpty()) {
                                    getMvpView().errorLoading(
                                            FieldConverter.getString(R.string.message_support_error_un_authorized));
                                } else {
                                    getMvpView().completeLoading();
                                    getMvpView().showLogoutDialog();
                                }
                                break;
                        }
                        break;
                }
                break;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////
    //                                  VIEW
    //                                  IKindModeContract.Presenter
    /////////////////////////////////////////////////////////////////////////////////

    @Override
    public void openMainTab() {
        // Each tab opener forwards the current card. The main tab also gets the current limits,
        // which may be null before they load.
        getMvpView().showMainTab(kindCardLimits, mCard);
    }

    @Override
    public void openHistoryTab() {
        getMvpView().showHistoryTab(mCard);
    }

    @Override
    public void openOthersTab() {
        getMvpView().showOtherTab(mCard);
    }
}
