/*
 * Holds the card for the main-card screen and drives one change request at a time. changePriority
 * picks the set or delete call from the card's current flag, and the answer comes back through
 * onEvent on the event bus, matched by the view's unique id and the action code. Success updates
 * the card and closes the progress dialog; failure shows an error or the logout dialog. The card
 * survives recreation through StateManager rather than the Bundle, so destroyObject must run when
 * the screen finishes to drop it.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.IMakeMainCardContract;
import com.melrinia.rncbbeta.main.myproduct.card.detail.event.CardListUpdateEvent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

/**
 * Sets (action code 224) or removes (225) the main card on the support API. On success the cached
 * card list is re-sorted with the new main card first and the other screens are told through
 * CardListUpdateEvent.CARD_PRIORITY.
 */
@ConfigPersistent
public class MakeMainCardPresenter extends BaseEventBusPresenter<IMakeMainCardContract.View>
        implements IMakeMainCardContract.Presenter {

    /**
     * StateManager key for the card between saveInstanceState and restoreInstanceState.
     */
    private static final String SAVE_CARD_DATA = "MakeMainCardPresenter.SAVE_CARD_DATA";

    private Card card;
    /**
     * Handle of the running request; starts as an empty Disposable rather than null.
     */
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public MakeMainCardPresenter() {
    }

    private void initView() {
        // Reads the card field, so setArguments or a restore must have filled it first.
        getMvpView().initView(card);
    }

    /**
     * Applies the new main card to the cached list; -1 leaves no card as the main one.
     */
    private void successChangePriority(long priorityCardId) {
        // Example: a card with id 42 that was just set gives sortCardListByPriorityCardId(42) and
        // priority true; after a delete the id is -1, so priority becomes false.
        getDataManager().getDataSourceManager().sortCardListByPriorityCardId(priorityCardId);
        card.setPriority(priorityCardId == card.getId());
        // The event carries the updated card so that listeners on the bus can refresh.
        getEventBusController().notifyEvent(new CardListUpdateEvent(CardListUpdateEvent.CARD_PRIORITY, card));
        getMvpView().completeProgressDialog();
        getMvpView().successChangePriority();
    }

    @Override
    public void changePriority() {
        getMvpView().startProgressDialog();
        // The current flag chooses the request: a main card is removed, and any other card is made
        // main.
        if (card.isPriority()) {
            mDisposable = getDataManager().getRequestManager().deletePriorityCard(
                    new BaseSupportApiRequestDataController(getEventBusController(), Action.DELETE_PRIORITY_CARD, getMvpView().getClassUniqueDeviceId()));
        } else {
            mDisposable = getDataManager().getRequestManager().setPriorityCard(card.getId(),
                    new BaseSupportApiRequestDataController(getEventBusController(), Action.SET_PRIORITY_CARD, getMvpView().getClassUniqueDeviceId()));
        }
        // Registered so the request is tracked with the presenter's other disposables.
        addDisposable(mDisposable);
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_CARD_DATA);
    }

    @Override
    public void detachView() {
        // Both are dropped on detach; a saved copy of the card stays in StateManager until
        // destroyObject.
        mDisposable = null;
        card = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no saved state the card comes only from setArguments.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        initView();
    }

    @Override
    public void onEvent(Event event) {
        // Other screens share the bus, so any event not tagged with this view's id is skipped.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId())
            return;

        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                switch (event.getActionCode()) {
                    case Action.SET_PRIORITY_CARD: // main card set
                        undisposable(mDisposable);
                        // The set succeeded, so the card's own id becomes the main one.
                        successChangePriority(card.getId());
                        break;
                    case Action.DELETE_PRIORITY_CARD: // main card removed
                        undisposable(mDisposable);
                        successChangePriority(-1L);
                        break;
                }
                break;
            case FAIL_REQUEST:
                EventFailRequestData eventFailData = (EventFailRequestData) event;
                switch (event.getActionCode()) {
                    case Action.SET_PRIORITY_CARD:
                    case Action.DELETE_PRIORITY_CARD:
                        // Both actions share failure handling; any error kind not listed leaves
                        // the progress dialog as it is.
                        undisposable(mDisposable);
                        switch (eventFailData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(eventFailData.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(eventFailData.getThrowable());
                                break;
                            case SUPPORT_UNAUTHORIZED_ERROR:
                                // With a non-empty stored api_key the progress dialog closes and
                                // the logout dialog opens; with none the progress dialog shows the
                                // unauthorized message.
                                String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
                                if (apiKey != null && !apiKey.isEmpty()) {
                                    getMvpView().completeProgressDialog();
                                    getMvpView().showLogoutDialog();
                                } else {
                                    getMvpView().errorProgressDialog(
                                            FieldConverter.getString(R.string.message_support_error_un_authorized));
                                }
                                break;
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void openPriorityDialog() {
        getMvpView().showPriorityDialog(card.isPriority());
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The Bundle is not read; the card comes from StateManager under SAVE_CARD_DATA.
        card = StateManager.getInstance().getData(SAVE_CARD_DATA, Card.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_CARD_DATA, card);
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // Only the first argument is used, and it must be a Card or the cast throws; an empty
            // array also throws.
            card = (Card) args[0];
        }
    }
}
