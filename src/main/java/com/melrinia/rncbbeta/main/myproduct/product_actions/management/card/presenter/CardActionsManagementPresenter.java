/*
 * Drives the card management screen. It takes the product from setArguments, draws it and requests
 * PIN-change availability on create, then turns user clicks into View navigation or network
 * requests. The block-document, PIN-check and rename requests carry an action code and the view's
 * unique id. Their results come back asynchronously through onEvent, which matches them by that id
 * and code. The product, PIN check data and card name are kept across recreation in StateManager
 * and the Bundle, and destroyObject drops the StateManager entries.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseErrorHandlingPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.Alias;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.ICardActionsManagementContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.ChangePinCheck;
import com.melrinia.rncbbeta.rest.response.ChangePinCheckBody;
import com.melrinia.rncbbeta.rest.response.ChangePinCheckResponse;
import com.melrinia.rncbbeta.rest.response.CreateDocResponse;
import com.melrinia.rncbbeta.rest.response.OperationDetailResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class CardActionsManagementPresenter extends BaseErrorHandlingPresenter<ICardActionsManagementContract.View>
        implements ICardActionsManagementContract.Presenter {

    /**
     * Shared by the block-document and rename requests, so starting one replaces the reference to
     * the other; it starts as an empty Disposable rather than null.
     */
    private Disposable mDisposable = Disposables.empty();
    /**
     * The product this screen manages; several methods cast it to Card, so a product of another
     * type makes them throw ClassCastException.
     */
    private BaseProduct baseProduct;
    private String mDocType;
    private OperationDetailResponse mCreateDocMirAccept;
    /**
     * Last PIN-change check result, passed unchanged to the change-PIN screen; it stays null until
     * a check succeeds or state is restored.
     */
    private ChangePinCheck changePinCheck;
    /**
     * Name from the last renameCard call, kept so it survives state saving.
     */
    private String mCardName;
    /**
     * Handle of the PIN check request, kept apart from mDisposable so the two requests can be
     * stopped independently.
     */
    private Disposable mDisposablePinCheck;

    /**
     * Keys for saved state: the product, document and PIN check go to the StateManager singleton,
     * while doc type and card name go to the Bundle.
     */
    private static final String SAVE_BASE_PRODUCT = "CardActionsManagementPresenter.SAVE_BASE_PRODUCT";
    private static final String SAVE_DOC_TYPE = "CardActionsManagementPresenter.SAVE_DOC_TYPE";
    private static final String SAVE_CREATE_DOC_MIR_ACCEPT = "CardActionsManagementPresenter.SAVE_CREATE_DOC_MIR_ACCEPT";
    private static final String SAVE_CHANGE_PIN_CHECK = "CardActionsManagementPresenter.SAVE_CHANGE_PIN_CHECK";
    private static final String SAVE_CARD_NAME = "CardActionsManagementPresenter.SAVE_CARD_NAME";

    @Inject
    public CardActionsManagementPresenter() {
    }

    @Override
    public void onCardSmsInfoClicked() {
        // Skipped while no product is set, for example after detachView.
        if (baseProduct != null) {
            getMvpView().openSmsInfoScreen((Card) baseProduct);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Only events tagged with this view's unique id, the same id given to each request
        // controller below, are handled here.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // card block document created
                        case Action.CREATE_DOC_ACTION:
                            // The created document's content goes with the card to the block
                            // screen, then the progress dialog started in createDoc is closed.
                            getMvpView().openBlockCardScreen((Card) baseProduct,
                                    ((CreateDocResponse) successRequestData.getData().getValue()).getContent());
                            getMvpView().completeProgressDialog();
                            break;
                        // PIN change availability checked
                        case Action.PIN_SET_CHECK_ACTION:
                            // The request handle is stopped before the result is stored, so a
                            // later restore hands the saved check to the view again.
                            undisposable(mDisposablePinCheck);
                            changePinCheck = ((ChangePinCheckResponse) successRequestData.getData().getValue()).getData();
                            getMvpView().initPinChange(changePinCheck);
                            getMvpView().completeLoading();
                            break;
                        // card renamed
                        case Action.RENAME_CARD_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData failRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.CREATE_DOC_ACTION:
                            // Failures of 207 stop via the shared handler; a 207 success
                            // keeps mDisposable and just closes the dialog.
                            undisposable(mDisposable);
                            // The inherited error handler reports the failure, while PIN check
                            // failures are handled inline below.
                            handleFailedRequest(failRequestData);
                            break;
                        case Action.PIN_SET_CHECK_ACTION:
                            // A failed check reaches the view as null data, the same as when no
                            // request could be made at all.
                            undisposable(mDisposablePinCheck);
                            getMvpView().initPinChange(null);
                            getMvpView().completeLoading();
                            break;
                        case Action.RENAME_CARD_ACTION:
                            undisposable(mDisposable);
                            handleFailedRequest(failRequestData);
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void openConnectMirAccept() {
        getMvpView().showConnectMirAccept((Card) baseProduct);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // restoreInstanceState reads these back with the same keys, and destroyObject removes the
        // StateManager ones.
        StateManager.getInstance().setData(SAVE_BASE_PRODUCT, baseProduct, BaseProduct.class);
        outState.putString(SAVE_DOC_TYPE, mDocType);
        StateManager.getInstance().setData(SAVE_CREATE_DOC_MIR_ACCEPT, mCreateDocMirAccept);
        StateManager.getInstance().setData(SAVE_CHANGE_PIN_CHECK, changePinCheck);
        outState.putString(SAVE_CARD_NAME, mCardName);
    }

    @Override
    public void setArguments(Object... args) {
        super.setArguments(args);
        // The first argument must be the BaseProduct; a missing or wrongly typed argument throws
        // at this index or cast.
        baseProduct = (BaseProduct) args[0];
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        baseProduct = StateManager.getInstance().getData(SAVE_BASE_PRODUCT, BaseProduct.class);
        mDocType = savedInstanceState.getString(SAVE_DOC_TYPE);
        mCreateDocMirAccept = StateManager.getInstance().getData(SAVE_CREATE_DOC_MIR_ACCEPT, OperationDetailResponse.class);
        changePinCheck = StateManager.getInstance().getData(SAVE_CHANGE_PIN_CHECK, ChangePinCheck.class);
        mCardName = savedInstanceState.getString(SAVE_CARD_NAME);
        // After restoring, the view is drawn again and the PIN check is requested anew, even
        // though a saved result was just restored.
        initView(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start and a restore both end in initView(false), so the PIN check runs on every
        // create.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            initView(false);
        }
    }

    /**
     * With isUpdated true the view is only redrawn; with false the PIN check request is also
     * started.
     */
    private void initView(boolean isUpdated) {
        getMvpView().initView(baseProduct);
        if (!isUpdated) {
            makePinSetCheckRequest();
        }
    }

    @Override
    public void detachView() {
        // Clears every field when the view goes; the Disposable references are set to null here,
        // not disposed.
        baseProduct = null;
        mDocType = null;
        mCreateDocMirAccept = null;
        changePinCheck = null;
        mCardName = null;
        mDisposablePinCheck = null;
        mDisposable = null;
        super.detachView();
    }

    @Override
    public void mainCardClicked() {
        if (baseProduct != null)
            getMvpView().showPriorityScreen(baseProduct);
    }

    @Override
    public void changePinClicked() {
        // Both values may be null; the change-PIN screen receives whatever the last check left.
        getMvpView().showChangePinScreen(baseProduct, changePinCheck);
    }

    @Override
    public void destroyObject() {
        // Only the StateManager entries need removing here, since the Bundle values are not held
        // by this presenter.
        StateManager.getInstance().deleteState(SAVE_BASE_PRODUCT);
        StateManager.getInstance().deleteState(SAVE_CREATE_DOC_MIR_ACCEPT);
        StateManager.getInstance().deleteState(SAVE_CHANGE_PIN_CHECK);
    }


    private void createDoc() {
        getMvpView().startProgressDialog();
        // The controller carries the block-document action code and the view id, so onEvent can
        // route the result to the block screen.
        mDisposable = getDataManager().getRequestManager().createDoc(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(), Action.CREATE_DOC_ACTION, getMvpView().getClassUniqueDeviceId()));
        // Registered with the base presenter and also kept in mDisposable, so onEvent can stop it
        // on failure.
        addDisposable(mDisposable);
    }


    private void makePinSetCheckRequest() {
        getMvpView().startLoading();
        // The request needs both the user profile and the product; the body sends the profile's
        // external id and the card's star number as strings.
        if (getDataManager().getUserProfile() != null && baseProduct != null) {
            ChangePinCheckBody changePinCheckBody = new ChangePinCheckBody(
                    String.valueOf(getDataManager().getUserProfile().getExternalId()),
                    String.valueOf(((Card) baseProduct).getStarCardNumber())
            );
            mDisposablePinCheck = getDataManager().getRequestManager().changePinCheck(changePinCheckBody,
                    new BaseSupportApiRequestDataController(getEventBusController(),
                            Action.PIN_SET_CHECK_ACTION,
                            getMvpView().getClassUniqueDeviceId())
            );
            addDisposable(mDisposablePinCheck);
        } else {
            // Without a profile or product no request is made, and the view gets null check data
            // directly.
            getMvpView().initPinChange(null);
        }
    }

    @Override
    public void updateCard() {
        // Reloads the card by id from the local data source and replaces the product; baseProduct
        // must already be set, because its id is read first.
        baseProduct = getDataManager().getDataSourceManager().getEnableCardById(baseProduct.getId(), false);
        // true redraws the reloaded card without another PIN check.
        initView(true);
    }

    @Override
    public void openRenameCardScreen() {
        if (baseProduct != null) {
            getMvpView().showRenameCardScreen(baseProduct);
        }
    }

    @Override
    public void renameCard(String name) {
        // Stored before the request, so state saved while the rename is pending still holds the
        // name.
        mCardName = name;
        getMvpView().startProgressDialog();
        // Uses action code 122; onEvent closes the progress dialog when the request completes.
        mDisposable = getDataManager().getRequestManager().renameCard(
                String.valueOf(baseProduct.getId()),
                new Alias(mCardName),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.RENAME_CARD_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        // Reuses mDisposable, so a rename started while the block-document request is pending
        // replaces that handle.
        addDisposable(mDisposable);
    }

    @Override
    public void cardBlockClicked() {
        // Blocking first creates a document through the request manager; the block screen opens
        // only when onEvent receives its success.
        createDoc();
    }

}
