/*
 * Loads the user's cards for the card list screen and shows them ordered by a priority card. Two
 * requests run together: one for the card list and one for the priority card id. Their controllers
 * report results as bus events, and onEvent feeds each outcome into
 * notifyProductsOrPriorityCardSuccess. That method keeps cardId and isCardState across calls and
 * shows the list only once the list has succeeded and a usable id is known. The list itself lives
 * in the data source manager, which loadCard also reads as a cache, and bus events from other
 * senders trigger a reload.
 */
package com.melrinia.rncbbeta.main.myproduct.card.list.presenter;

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
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.detail.event.CardListUpdateEvent;
import com.melrinia.rncbbeta.main.myproduct.card.list.IMyCardListContract;
import com.melrinia.rncbbeta.main.myproduct.event.UpdateProductEvent;
import com.melrinia.rncbbeta.rest.error.ErrorConsumer;
import com.melrinia.rncbbeta.rest.response.PriorityCardResponce;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class MyCardListPresenter extends BaseEventBusPresenter<IMyCardListContract.View> implements IMyCardListContract.Presenter
{
    private static final String SAVE_CARD_LIST = "MyCardListPresenter.SAVE_CARD_LIST";

    /**
     * States of the card list request as seen by notifyProductsOrPriorityCardSuccess; passing
     * INITIAL_STATE there means "leave the stored state unchanged".
     */
    private static final int INITIAL_STATE = 0;
    private static final int SUCCESS_STATE = 1;
    private static final int ERROR_STATE = -1;
    private static final String TAG = "MyCardListPresenter";

    private Context mContext;

    private Disposable mDisposable = Disposables.empty();

    /**
     * Priority card id to sort by: 0 means not known yet, -1 means show the list without sorting,
     * and 1 or more is handed to sortCardListByPriorityCardId. It keeps its value across reloads
     * until replaced.
     */
    private Long cardId = 0L;
    private int isCardState = INITIAL_STATE;

    /**
     * Cards last shown; positions from adapter clicks index into this list in
     * showCardDetailScreen.
     */
    private ArrayList<Card> mCardList;


    @Inject
    public MyCardListPresenter()
    {
    }

    /**
     * Falls back to the application instance when no context was set; here it is used to read
     * stored values.
     */
    private Context getContext()
    {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    @Override
    public void detachView()
    {
        mDisposable = null;
        mCardList = null;

        super.detachView();
    }

    /**
     * withPriorityCardId forces both requests. Otherwise a cached list is shown at once through
     * notifyProductsOrPriorityCardSuccess(-1, SUCCESS_STATE), which sets cardId to -1 and so shows
     * the list as stored, without re-sorting. A pull-to-refresh skips startLoading because the
     * swipe layout already shows progress and startLoading would hide it.
     */
    @Override
    public void loadCard(boolean withPriorityCardId, boolean pullToRefresh)
    {
        if (!pullToRefresh) {
            getMvpView().startLoading();
        }

        // 111: card list request
        BaseMelriniaRequestDataController loadCardsController = new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_MY_CARD_ACTION,
                        getMvpView().getClassUniqueDeviceId());
        if (withPriorityCardId) {
            loadProductsWithPriorityCard(loadCardsController);
        } else {
            if ( getDataManager().getDataSourceManager().getCardList() == null ) {
                loadProductsWithPriorityCard(loadCardsController);
            }else{
                notifyProductsOrPriorityCardSuccess(-1,SUCCESS_STATE);
            }
        }
        // Hands mDisposable to addDisposable; on the cached path no request was made, so it is
        // still whatever the previous load left.
        addDisposable(mDisposable);
    }

    private void loadProductsWithPriorityCard(@NonNull BaseMelriniaRequestDataController loadCardsController){
        // The response is stored through setCardList and the map passes on its return value. The
        // controller callbacks report start, success, error and finish for GET_MY_CARD_ACTION with
        // the view's unique id, which is how onEvent matches them.
        Observable loadProducts = getDataManager().getRequestManager().makeSingleIOMainSubscriber(
                getDataManager().getRequestManager().getMyCards().map(response ->
                   getDataManager().getDataSourceManager().setCardList(response)
                ))
                .doOnSubscribe(disposable -> loadCardsController.onStartRequest())
                .doOnSuccess(response -> loadCardsController.onSuccessResponse(new Pair<>(response)))
                .doOnError(ErrorConsumer.consume(error -> loadCardsController.onErrorResponse(error)))
                .doFinally(() -> loadCardsController.onFinishRequest()).toObservable();

        // 223: priority card request
        BaseSupportApiRequestDataController loadPriorityCardsController = new BaseSupportApiRequestDataController(
                getEventBusController(),
                Action.GET_PRIORITY_CARD,
                getMvpView().getClassUniqueDeviceId()
        );
        // Same pattern for the priority card id under GET_PRIORITY_CARD; this response is not
        // stored, and onEvent reads the id from the event itself.
        Observable loadCardId = getDataManager().getRequestManager().makeSingleIOMainSubscriber(
                getDataManager().getRequestManager().getPriorityCard())
                .doOnSubscribe(disposable -> loadPriorityCardsController.onStartRequest())
                .doOnSuccess(response -> loadPriorityCardsController.onSuccessResponse(new Pair<>(response)))
                .doOnError(ErrorConsumer.consume(error -> loadPriorityCardsController.onErrorResponse(error)))
                .doFinally(() -> loadPriorityCardsController.onFinishRequest()).toObservable();
        // mergeDelayError lets the priority request still finish when the card list request fails.
        // Their results and errors come back through onEvent, not through this subscription.
        mDisposable = Observable.mergeDelayError(loadProducts, loadCardId).subscribe(response -> {
        }, throwable -> {
        });
    }

    // Cards are shown once the list has loaded and the priority card id is known
    private void notifyProductsOrPriorityCardSuccess(long currentCardId,int currentState){
        // A currentCardId of 0 and a currentState of INITIAL_STATE each mean "keep the stored
        // value", so either response may arrive first. Example: the list succeeds first, setting
        // isCardState to 1 while cardId is still 0, so nothing is shown; priority id 42 then
        // arrives, cardId becomes 42 and sortCards runs.
        if (currentCardId != 0){
            cardId = currentCardId;
        }
        if (currentState != INITIAL_STATE){
            isCardState = currentState;
        }
        // An ERROR_STATE from a failed list blocks any display, even if the priority id arrives
        // later.
        if (isCardState == SUCCESS_STATE){
            if (cardId >= 1){
                sortCards();
            }else{
                // A cardId of 0, or any negative value other than -1, shows nothing and waits for
                // the next call.
                if (cardId == -1){
                    showSortedCards();
                }
            }
        }
    }

    /**
     * Reads the list back from the data source manager, so the view gets it in whatever order the
     * last sort left.
     */
    private void showSortedCards(){
        mCardList = getDataManager().getDataSourceManager().getCardList();
        getMvpView().completeLoading();
        getMvpView().setCardData(mCardList);
    }

    private void sortCards(){
        getDataManager().getDataSourceManager().sortCardListByPriorityCardId(cardId);
        showSortedCards();
    }

    /**
     * On recreation the stored list is shown again without any request; a fresh start uses the
     * cache when it exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            loadCard(false, false);
        }
    }

    @Override
    public void onEvent(Event event)
    {
        // Only events tagged with this view's unique id are request results for this screen; all
        // others are treated as update notices.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    switch (event.getActionCode()) {
                        case Action.GET_MY_CARD_ACTION:
                            // When a priority id is already known, mDisposable is passed to
                            // undisposable before the list is shown.
                            if (cardId != 0) {
                                undisposable(mDisposable);
                            }
                            getMvpView().completeLoading();
                            notifyProductsOrPriorityCardSuccess(0,SUCCESS_STATE);
                            getMvpView().completeLoading();
                            break;
                        case Action.GET_PRIORITY_CARD:
                            PriorityCardResponce priorityCardResponse = (PriorityCardResponce)((EventSuccessRequestData) event).getData().getValue();
                            if (priorityCardResponse.getData() != null){
                                // A missing or zero id is passed on as 1, so the list is still
                                // shown, sorted by id 1, rather than waiting on a cardId of 0 that
                                // would never change.
                                if (priorityCardResponse.getData().getCardId() == 0L){
                                    notifyProductsOrPriorityCardSuccess(1,INITIAL_STATE);
                                }else{
                                    notifyProductsOrPriorityCardSuccess(priorityCardResponse.getData().getCardId(),INITIAL_STATE);
                                }
                            }else{
                                notifyProductsOrPriorityCardSuccess(1,INITIAL_STATE);
                            }
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData failRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_MY_CARD_ACTION:
                            // The state becomes ERROR_STATE, so a later priority response shows
                            // nothing; the error kind then picks which screen action follows.
                            undisposable(mDisposable);
                            notifyProductsOrPriorityCardSuccess(0,ERROR_STATE);
                            switch (failRequestData.getErrorKind()) {
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(failRequestData.getThrowable());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(failRequestData.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;
                        case Action.GET_PRIORITY_CARD:
                            switch (failRequestData.getErrorKind()) {
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    // With no stored api key the user gets an error dialog; with
                                    // one, a logout dialog is offered instead.
                                    String savedKey = AppStorage.getStringValue("api_key", getContext());
                                    if (savedKey == null || savedKey.isEmpty()) {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    }else {
                                        getMvpView().completeLoading();
                                        getMvpView().showLogoutDialog();
                                    }
                                    break;
                            }
                            // Any priority failure sets cardId to -1, so the list is shown
                            // unsorted as soon as it loads, or at once if it already has.
                            notifyProductsOrPriorityCardSuccess(-1,INITIAL_STATE);
                            break;
                    }
                    break;
            }
        } else {
            switch (event.getEventType()) {
                case CUSTOM_EVENT:
                    // A card list update may reuse the cached list, while a product update always
                    // requests both again.
                    if (event instanceof CardListUpdateEvent) {
                        loadCard(false, false);
                    }else if (event instanceof UpdateProductEvent){
                        loadCard(true, false);
                    }
                    break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState)
    {
        // The Bundle is not read; the list comes from the data source manager instead.
        mCardList = getDataManager().getDataSourceManager().getCardList();
        getMvpView().setCardData(mCardList);
    }

    @Override
    public void showCardDetailScreen(int cardPosition)
    {
        // With no list in hand, a click starts a full reload instead of opening anything;
        // otherwise cardPosition must be a valid index into mCardList.
        if (mCardList == null || mCardList.size() == 0) {
            loadCard(true, false);
        } else {
            Card card = mCardList.get(cardPosition);
            if (card != null) {
                getMvpView().openCardDetailScreen(cardPosition, card);
            }
        }
    }
}
