/*
 * Presenter for the my-products block of the main screen, which loads the user's cards, accounts
 * and credits and pushes them to the view. initBlockData picks either a network load
 * (requestProductData) or a read from the local data source, and results reach the presenter
 * through onEvent, which filters events by the view's unique id and dispatches them by action
 * code. The network path runs the product request and the priority-card request side by side, and
 * notifyProductsOrPriorityCardSuccess waits for both, through the shared cardId and isCardState
 * fields, before sorting and showing the cards. Custom events from elsewhere trigger reloads or
 * single-item view updates, and the block and lists survive recreation through the view's
 * SavedState.
 */
package com.melrinia.rncbbeta.main.maincreen.block.myproduct.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.IMyProductBlockContract;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.view.MyProductBlockView;
import com.melrinia.rncbbeta.main.maincreen.event.SupportUnAuthorizedEvent;
import com.melrinia.rncbbeta.main.myproduct.card.detail.event.CardListUpdateEvent;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.event.UpdateDebitWithAccountListEvent;
import com.melrinia.rncbbeta.main.myproduct.event.UpdateProductEvent;
import com.melrinia.rncbbeta.rest.error.ErrorConsumer;
import com.melrinia.rncbbeta.rest.response.MyProductResponse;
import com.melrinia.rncbbeta.rest.response.PriorityCardResponce;
import com.melrinia.rncbbeta.rest.response.ZipResponse;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Response;

@ConfigPersistent
public class MyProductBlockPresenter extends BaseEventBusPresenter<IMyProductBlockContract.View>
        implements IMyProductBlockContract.Presenter {

    /**
     * Block descriptor passed in through setArguments or restored state; initView and startLoading
     * read it, so it must be set before onCreate and initBlockData.
     */
    private Block mBlock;
    private static final int INITIAL_STATE = 0;
    private static final int ERROR_STATE = -1;
    private static final int SUCCESS_STATE = 1;
    /**
     * Priority card id from the priority-card request: 0 means not yet known, -1 means that
     * request failed, and 1 or more is the card to sort first.
     */
    private Long cardId = 0L;
    /**
     * Outcome of the product request for the current round, one of the three state constants; only
     * SUCCESS_STATE lets cards be shown.
     */
    private int isCardState = INITIAL_STATE;
    /**
     * Starts as an empty Disposable so it is never null before the first request is made.
     */
    private Disposable mDisposable = Disposables.empty();
    /**
     * Lists last shown to the view; each load replaces them with new lists rather than changing
     * them in place.
     */
    private ArrayList<Card> mCardList = new ArrayList<>();
    private ArrayList<Account> mAccountList = new ArrayList<>();
    private ArrayList<Credit> mCreditList = new ArrayList<>();

    @Inject
    public MyProductBlockPresenter() {
    }

    /**
     * Copies the three lists from the data source into fresh ArrayLists, turning a null list into
     * an empty one, then ends the loading state and hands all three to the view. It is reached
     * only after the product request has succeeded, from notifyProductsOrPriorityCardSuccess
     * directly or through sortCards.
     */
    private void getCards() {
        if (getDataManager().getDataSourceManager().getCardList() != null) {
            mCardList = new ArrayList<>(getDataManager().getDataSourceManager().getCardList());
        } else {
            mCardList = new ArrayList<>();
        }

        if (getDataManager().getDataSourceManager().getAccountAndDebitList() != null) {
            mAccountList = new ArrayList<>(getDataManager().getDataSourceManager().getAccountAndDebitList());
        } else {
            mAccountList = new ArrayList<>();
        }

        if (getDataManager().getDataSourceManager().getCreditList() != null) {
            mCreditList = new ArrayList<>(getDataManager().getDataSourceManager().getCreditList());
        } else {
            mCreditList = new ArrayList<>();
        }

        getMvpView().completeLoading();
        getMvpView().setProductData(mCardList, mAccountList, mCreditList);
    }


    /**
     * Joins the results of the two requests, which can finish in either order. The priority-card
     * result passes a card id with INITIAL_STATE and the product result passes 0 with a state, and
     * 0 or INITIAL_STATE leave the stored field unchanged, so each call fills in only its half.
     * For example, priority id 42 arriving first stores cardId 42 and shows nothing; the product
     * success then sets the state to 1 and sorts card 42 to the front. With cardId still 0, or the
     * state ERROR_STATE, nothing is shown.
     */
    private void notifyProductsOrPriorityCardSuccess(long cardId, int isCardState) {
        if (cardId != 0L) {
            this.cardId = cardId;
        }

        if (isCardState != INITIAL_STATE) {
            this.isCardState = isCardState;
        }

        if (this.isCardState == SUCCESS_STATE) {
            if (this.cardId >= 1L) {
                sortCards();
            } else if (this.cardId == -1L) {
                getCards();
            }
        }
    }

    /**
     * Reorders the stored card list by the priority card id in the data source, then rereads it
     * through getCards so the view receives the new order.
     */
    private void sortCards() {
        getDataManager().getDataSourceManager().sortCardListByPriorityCardId(cardId);
        getCards();
    }



    /**
     * Starts the product and priority-card requests together; it is called from initBlockData.
     */
    void requestProductData() {
        // Clears the previous round's card id and state so an old result cannot complete the join
        // in notifyProductsOrPriorityCardSuccess early.
        cardId = 0L;
        isCardState = INITIAL_STATE;
        // 110: remote product request
        BaseMelriniaRequestDataController baseMelriniaRequestDataController = new BaseMelriniaRequestDataController(
                getDataManager().getAppDataManager(),
                getEventBusController(),
                Action.GET_MY_PRODUCT_DATA,
                getMvpView().getClassUniqueDeviceId()
        );
        // Zips the card, account, credit and bonus-account requests; each map step stores its
        // response in the data source, and if any one fails the zip fails as a whole. The
        // controller reports start, success with the combined response, error and finish under
        // GET_MY_PRODUCT_DATA, which onEvent turns into the product state.
        Observable<ZipResponse> productObservable = Single.zip(
                getDataManager().getRequestManager().makeSingleIOMainSubscriber(getDataManager().getRequestManager()
                        .getMyCards()
                        .map(cardResponse -> getDataManager().getDataSourceManager().setCardList(cardResponse))),
                getDataManager().getRequestManager().makeSingleIOMainSubscriber(getDataManager().getRequestManager()
                        .getAccounts()
                        .map(accountResponse -> getDataManager().getDataSourceManager().setAccountListData(accountResponse))),
                getDataManager().getRequestManager().makeSingleIOMainSubscriber(getDataManager().getRequestManager()
                        .getCredits()
                        .map(creditResponse -> getDataManager().getDataSourceManager().setCreditList(creditResponse))),
                getDataManager().getRequestManager().makeSingleIOMainSubscriber(getDataManager().getRequestManager()
                        .getBonusAccount()
                        .map(accountResponse -> getDataManager().getDataSourceManager().setBonusList(accountResponse))),
                (cardResponse, accountResponse, creditResponse, bonusAccountResponse) ->
                new ZipResponse(cardResponse, accountResponse, creditResponse, bonusAccountResponse)).doOnSubscribe(disposable -> baseMelriniaRequestDataController.onStartRequest())
                .doOnSuccess(zipResponse -> baseMelriniaRequestDataController.onSuccessResponse(new Pair<>(zipResponse.getResponse())))
                .doOnError(ErrorConsumer.consume(error -> baseMelriniaRequestDataController.onErrorResponse(error)))
                .doFinally(baseMelriniaRequestDataController::onFinishRequest).toObservable();


        // 223: priority card request
        BaseSupportApiRequestDataController baseMelriniaSupportRequestDataController = new BaseSupportApiRequestDataController(getEventBusController(),
                Action.GET_PRIORITY_CARD,
                getMvpView().getClassUniqueDeviceId());

        // The priority-card request reports through its own controller under GET_PRIORITY_CARD, so
        // its outcome reaches onEvent separately from the product data.
        Observable<Response<PriorityCardResponce>> priorityCardObservable = getDataManager().getRequestManager().makeSingleIOMainSubscriber(getDataManager().getRequestManager()
                .getPriorityCard())
                .doOnSubscribe(disposable -> baseMelriniaSupportRequestDataController.onStartRequest())
                .doOnSuccess(priorityCardResponce -> baseMelriniaSupportRequestDataController.onSuccessResponse(new Pair<>(priorityCardResponce)))
                .doOnError(ErrorConsumer.consume(error -> baseMelriniaSupportRequestDataController.onErrorResponse(error)))
                .doFinally(baseMelriniaSupportRequestDataController::onFinishRequest).toObservable();

        // mergeDelayError lets one request finish even if the other errors; the empty handlers
        // ignore values and errors because both outcomes are already delivered through the
        // controllers in the doOn callbacks.
        mDisposable = Observable.mergeDelayError(productObservable, priorityCardObservable).subscribe(response -> {
        }, throwable -> {
        });


    }


    /**
     * Starts the loading indicator for this block type, then chooses the source: a forced reload
     * or an empty local store goes to the network, otherwise the stored lists are read locally and
     * zipped into a MyProductResponse reported under GET_MY_PRODUCT_ACTION.
     */
    @Override
    public void initBlockData(boolean isForceReload) {
        getMvpView().startLoading(mBlock.getBlockType());

        if (!isForceReload) {
            if (getDataManager().getDataSourceManager().checkMyProductEmpty()) {
                requestProductData();
            } else {
                // 115: products read from the local data source
                mDisposable = getDataManager().getRequestManager().makeRxSingleRequest(Single.zip(
                        getDataManager().getDataSourceManager().getCardListObservable(),
                        getDataManager().getDataSourceManager().getAccountAndDebitListObservable(),
                        getDataManager().getDataSourceManager().getCreditListObservable(),
                        MyProductResponse::new
                ), new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_MY_PRODUCT_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
            }
        } else {
            requestProductData();
        }

        // Whichever branch ran has stored its subscription in mDisposable, which is registered
        // here with the base presenter.
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedState) {
        // Needs mBlock already set by setArguments or onRestoreInstanceState.
        getMvpView().initView(mBlock);
    }

    @Override
    public void setArguments(Object... args) {
        // Expects args[0] to be a Block; a null array keeps the current block, while an empty
        // array throws ArrayIndexOutOfBoundsException.
        if (args != null) {
            mBlock = (Block) args[0];
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events carrying this view's unique id are results of this presenter's own requests; any
        // other event is handled as a broadcast from other screens.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    switch (event.getActionCode()) {
                        case Action.GET_MY_PRODUCT_DATA:
                            // Records only the product state; cards appear once the priority-card
                            // result has also set cardId.
                            notifyProductsOrPriorityCardSuccess(0L, SUCCESS_STATE);
                            break;
                        case Action.GET_MY_PRODUCT_ACTION:
                            // The local read has delivered its single result, so its subscription
                            // is released before the lists are replaced; a null or empty list from
                            // the response becomes a new empty list.
                            undisposable(mDisposable);
                            MyProductResponse response = (MyProductResponse) ((EventSuccessRequestData) event).getData().getValue();
                            mCardList =
                                    response.getCardList() != null && response.getCardList().size() != 0 ? new ArrayList
                                            <>(response.getCardList()) : new ArrayList<>();
                            mAccountList =
                                    response.getAccountList() != null && response.getAccountList().size()
                                            != 0 ? new ArrayList<>(response.getAccountList()) : new ArrayList<>();
                            mCreditList =
                                    response.getCreditList() != null && response.getCreditList().size() != 0 ? new ArrayList
                                            <>(response.getCreditList()) : new ArrayList<>();
                            getMvpView().completeLoading();
                            getMvpView().setProductData(mCardList, mAccountList, mCreditList);
                            break;
                        case Action.GET_PRIORITY_CARD:
                            PriorityCardResponce priorityCardResponce = (PriorityCardResponce) ((EventSuccessRequestData) event).getData().getValue();

                            if (priorityCardResponce.getData() != null) {
                                // A missing priority card, whether data is null or the id is 0, is
                                // passed as id 1, because 0 would mean no result yet and leave the
                                // join waiting.
                                if (priorityCardResponce.getData().getCardId() == 0L) {
                                    notifyProductsOrPriorityCardSuccess(1L, INITIAL_STATE);
                                } else {
                                    notifyProductsOrPriorityCardSuccess(priorityCardResponce.getData().getCardId(),
                                            INITIAL_STATE);
                                }
                            } else {
                                notifyProductsOrPriorityCardSuccess(1L, INITIAL_STATE);
                            }

                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData failRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_MY_PRODUCT_DATA:
                            // ERROR_STATE stops a later priority-card result from showing cards,
                            // while the switch below shows the failure by error kind; other error
                            // kinds change nothing on the view.
                            notifyProductsOrPriorityCardSuccess(0L, ERROR_STATE);
                            switch (failRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(failRequestData.getThrowable());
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
                        case Action.GET_MY_PRODUCT_ACTION:
                            // Same error handling as the network path, but a local read has no
                            // priority join to update.
                            undisposable(mDisposable);
                            switch (failRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(failRequestData.getThrowable());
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
                        case Action.GET_PRIORITY_CARD:
                            switch (failRequestData.getErrorKind()) {
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    // The support unauthorized event is posted only when a
                                    // non-empty api_key is stored.
                                    String api_key = AppStorage.getStringValue("api_key", App.mInstance);

                                    if (api_key != null && !api_key.isEmpty()) {
                                        getMvpView().completeLoading();
                                        getEventBusController().notifyEvent(new SupportUnAuthorizedEvent());
                                    }
                                    break;
                            }
                            // Whatever the error kind, cardId becomes -1 so the product result can
                            // still show the cards without sorting.
                            notifyProductsOrPriorityCardSuccess(-1L, INITIAL_STATE);
                            break;
                    }
                    break;
            }
        } else {
            switch (event.getEventType()) {
                case CUSTOM_EVENT:
                    if (event instanceof CardListUpdateEvent) {
                        CardListUpdateEvent cardListUpdateEvent = (CardListUpdateEvent) event;
                        // A priority change reruns initBlockData without forcing, so the local
                        // store is read unless it is empty, while any other card change goes to
                        // the view as a single card.
                        if (cardListUpdateEvent.getStatus() == CardListUpdateEvent.CARD_PRIORITY) {
                            initBlockData(false);
                        } else {
                            getMvpView().updateData(new Pair<>(cardListUpdateEvent.getCard()));
                        }

                    } else if (event instanceof UpdateDebitWithAccountListEvent) {
                        getMvpView().updateData(new Pair<>(((UpdateDebitWithAccountListEvent) event).getAccount()));
                    } else if (event instanceof UpdateProductEvent) {
                        // UpdateProductEvent always takes the network path.
                        initBlockData(true);
                    }

            }
        }

    }

    @Override
    public void onRestoreInstanceState(MyProductBlockView.SavedState id) {
        // Takes the references held in the SavedState, replacing the current block and lists
        // without copying them.
        mBlock = id.blockStateValue;
        mCardList = id.cardStateValue;
        mAccountList = id.accountStateValue;
        mCreditList = id.creditStateValue;
    }

    @Override
    public void onSaveInstanceState(MyProductBlockView.SavedState id) {
        // Stores the current list objects themselves in the SavedState.
        id.blockStateValue = mBlock;
        id.cardStateValue = mCardList;
        id.accountStateValue = mAccountList;
        id.creditStateValue = mCreditList;
    }

    @Override
    public void openOpenCreditScreen() {
        // Without a user profile the view is told the user is unauthorized and no address is
        // built.
        if (getDataManager().getUserProfile() == null) {
            getMvpView().unAuthorized();
        } else {
            UserProfile userProfile = getDataManager().getUserProfile();
            // Each missing profile field becomes an empty string so the formatted query never
            // contains the text null.
            String lastName = userProfile.getLastName() != null ? userProfile.getLastName() : "";
            String firstName = userProfile.getFirstName() != null ? userProfile.getFirstName() : "";
            String middleName = userProfile.getMiddleName() != null ? userProfile.getMiddleName() :
                    "";
            String phone = userProfile.getPhoneMobile() != null ? userProfile.getPhoneMobile() :
                    "";
            String birthday = userProfile.getBirthday() != null ? userProfile.getBirthday() : "";
            String email = userProfile.getEmail() != null ? userProfile.getEmail() : "";
            // The full name joins last, first and middle names with a space after each of the
            // first two, so A, B and C give "A B C" and a missing first name leaves two spaces;
            // the phone goes through refactorPhoneNumber and the birthday is reformatted to
            // dd.MM.yyyy or left empty.
            String url = String.format("https://appweb.bank.example/web/webView/credits?FIO=%s%s%s&MOBIL_PHONE=%s&BIRTH_DATE" +
                            "=%s&EMAIL=%s",
                    lastName + " ",
                    firstName + " ",
                    middleName,
                    Utils.refactorPhoneNumber(phone),
                    DateTimeUtils.formatWithPattern(birthday, "dd.MM.yyyy") != null ?
                            DateTimeUtils.formatWithPattern(birthday, "dd.MM.yyyy") : "",
                    email);
            getMvpView().openCreditWebViewScreen(url);
        }
    }
}
