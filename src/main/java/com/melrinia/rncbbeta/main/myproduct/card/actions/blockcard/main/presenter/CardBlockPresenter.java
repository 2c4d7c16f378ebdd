/*
 * Drives the card-block screen. It holds the card, the block document and the reason, saves a
 * block document when the user asks, then requests a one-time code and opens the confirmation
 * screen. Each request goes through the data manager's request manager with a controller that
 * carries an action code and the view's unique id. Results come back as events to onEvent, which
 * ignores other ids and dispatches by action code. A successful save stores the returned
 * Confirmation and chains getOtp, and OTP success opens the confirm screen. Card and document
 * survive recreation through StateManager, and the reason through the Bundle.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.cardblock.CardBlockContent;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.cardblock.SaveDocBody;
import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.ICardBlockContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.rest.response.SaveDocResponce;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class CardBlockPresenter extends BaseEventBusPresenter<ICardBlockContract.View> implements ICardBlockContract.Presenter {

    /**
     * Bundle key for the reason; the two keys below are StateManager keys, not Bundle keys.
     */
    private static final String SAVE_REASON = "CardBlockPresenter.SAVE_REASON";
    private static final String SAVE_CARD_DATA = "CardBlockPresenter.SAVE_CARD_DATA";
    private static final String SAVE_CARD_BLOCK_CONTENT_DATA = "CardBlockPresenter.SAVE_CARD_BLOCK_CONTENT_DATA";

    /**
     * Set only by validateReason, once the input is non-empty and does not start with a space; it
     * is sent in the saved document and passed to the confirm screen.
     */
    private String mReason;

    private Card mCard;
    /**
     * Block document whose date and number go into SaveDocBody; set by setArguments or restored
     * from StateManager.
     */
    private CardBlockContent doc;
    /**
     * Filled from the save response and read by getOtp for its id, so it must be set before getOtp
     * runs.
     */
    private Confirmation mConfirmation;

    /**
     * Starts as an empty Disposable rather than null; holds whichever of the save or OTP request
     * was started last, since both assign it.
     */
    private Disposable mDisposable = Disposables.empty();
    /**
     * Kept apart so FAQ results dispose only the FAQ request, not a pending save or OTP request.
     */
    private Disposable faqPageDisposable = Disposables.empty();

    @Inject
    public CardBlockPresenter() {
        // don't remove constructor
    }

    /**
     * Method requests an OTP for the saved block document
     */
    private void getOtp() {
        // The confirmation id is sent as text; the controller tags the result with the OTP action
        // code and this view's id so onEvent can route it.
        mDisposable = getDataManager()
                .getRequestManager()
                .saveDocOtp(String.valueOf(mConfirmation.getId()), new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.SAVE_DOC_OTP_ACTION,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(mDisposable);
    }

    @Override
    public void btnBlockClicked() {
        saveDoc();
    }

    private void initView() {
        getMvpView().initCard(mCard, mReason);
    }

    /**
     * The progress dialog started here stays open through the chained OTP request and is closed
     * only by onEvent, on OTP success or on an error.
     */
    private void saveDoc() {
        getMvpView().startProgressDialog();
        // Needs mCard, doc and mReason already set; the document's date and number, five card
        // fields and the reason are copied into SaveDocBody.
        mDisposable = getDataManager()
                .getRequestManager()
                .saveDoc(
                        new SaveDocBody(
                                doc.getDATE_DOC(),
                                doc.getNUM_DOC(),
                                mCard.getNumber(),
                                mCard.getType(),
                                mCard.getCurrencyCode(),
                                mCard.getBankName(),
                                mCard.getBankBic(),
                                mReason
                        ),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(), Action.SAVE_DOC_ACTION, getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(mDisposable);
    }

    @Override
    public void destroyObject() {
        // Only the StateManager entries are deleted here; the reason lives in the Bundle.
        StateManager.getInstance().deleteState(SAVE_CARD_DATA);
        StateManager.getInstance().deleteState(SAVE_CARD_BLOCK_CONTENT_DATA);
    }

    @Override
    public void detachView() {
        // All state is dropped on detach, so a presenter reattached without onCreate or
        // setArguments has no card, document or reason.
        mDisposable = null;
        faqPageDisposable = null;
        mCard = null;
        mReason = null;
        doc = null;
        mConfirmation = null;
        super.detachView();
    }

    @Override
    public void initOptionMenu() {
        // Without app info the FAQ item stays hidden; with it, visibility follows whether the tag
        // list has card_action_block, the same tag openFaqPageScreen requests.
        if (getDataManager().getAppInfo() != null) {
            boolean containsTag = getDataManager().getAppInfo().isContainsTagInTagList("card_action_block");
            getMvpView().showFaqPageMenuItem(containsTag);
        } else {
            getMvpView().showFaqPageMenuItem(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A non-null state means recreation, so the card and document come from StateManager
        // instead of setArguments; both branches end by showing the card and reason.
        if (savedInstanceState != null)
            restoreInstanceState(savedInstanceState);
        else
            initView();
    }

    // Action codes: 208 - save document, 209 - request OTP, 260 - FAQ page
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onEvent(Event event) {
        // Events whose id differs from this view's id are ignored, so results of other screens'
        // requests never reach the switch.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData dataEvent = (EventSuccessRequestData) event;
                    // Disposes the save/OTP handle on every success, including FAQ success.
                    undisposable(mDisposable);
                    switch (event.getActionCode()) {
                        case Action.SAVE_DOC_ACTION:
                            SaveDocResponce saveDocResponce = (SaveDocResponce) dataEvent.getData().getValue();
                            mConfirmation = saveDocResponce.getConfirmation();
                            // Chains the OTP request without closing the progress dialog, so one
                            // dialog covers both steps.
                            getOtp();
                            break;
                        case Action.SAVE_DOC_OTP_ACTION:
                            getMvpView().openConfirmScreen(mReason, Utils.getMiddleMaskedPan(mCard.getNumber()), mConfirmation);
                            getMvpView().completeProgressDialog();
                            break;
                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            FaqPageResponse faqPageResponse = ((FaqPageResponse) dataEvent.getData().getValue());
                            // Missing or empty slides show no dialog, but the progress dialog
                            // still completes.
                            if (faqPageResponse.getSlides() != null && !faqPageResponse.getSlides().isEmpty()) {
                                getMvpView().showFaqPageDialog(faqPageResponse.getSlides());
                            }
                            getMvpView().completeProgressDialog();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    undisposable(mDisposable);
                    EventFailRequestData failRequestData = (EventFailRequestData) event;
                    // An OTP failure that carries no error data is treated like success and still
                    // opens the confirm screen with the Confirmation from the save.
                    if (event.getActionCode() == Action.SAVE_DOC_OTP_ACTION && failRequestData.getErrorData() == null) {
                        getMvpView().openConfirmScreen(mReason, Utils.getMiddleMaskedPan(mCard.getNumber()), mConfirmation);
                        getMvpView().completeProgressDialog();
                    } else {
                        switch (event.getActionCode()) {
                            case Action.SAVE_DOC_ACTION:
                                undisposable(mDisposable);
                                // Unauthorized and logout close the dialog before handing off to
                                // the view; default and request errors end the dialog with a
                                // message or a throwable instead.
                                switch (failRequestData.getErrorKind()) {
                                    case UNAUTHORIZED_ERROR:
                                        getMvpView().completeProgressDialog();
                                        getMvpView().unAuthorized();
                                        break;
                                    case LOGOUT_ERROR:
                                        getMvpView().completeProgressDialog();
                                        getMvpView().logout();
                                        break;
                                    case DEFAULT_ERROR:
                                        getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                        break;
                                    case REQUEST_ERROR:
                                        getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                        break;
                                }
                                break;
                            case Action.SAVE_DOC_OTP_ACTION:
                                undisposable(mDisposable);
                                // Handled the same way as save failures; only reached when error
                                // data is present, because the OTP failure without error data was
                                // taken by the branch above.
                                switch (failRequestData.getErrorKind()) {
                                    case UNAUTHORIZED_ERROR:
                                        getMvpView().completeProgressDialog();
                                        getMvpView().unAuthorized();
                                        break;
                                    case LOGOUT_ERROR:
                                        getMvpView().completeProgressDialog();
                                        getMvpView().logout();
                                        break;
                                    case DEFAULT_ERROR:
                                        getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                        break;
                                    case REQUEST_ERROR:
                                        getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                        break;
                                }
                                break;
                            case Action.GET_FAQ_PAGE:
                                undisposable(faqPageDisposable);
                                // Only default, request and support-unauthorized errors make a
                                // view call here; any other kind leaves the switch without one.
                                switch (failRequestData.getErrorKind()) {
                                    // An unauthorized FAQ request closes the progress dialog with
                                    // the support's unauthorized message.
                                    case DEFAULT_ERROR:
                                        getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                        break;
                                    case REQUEST_ERROR:
                                        getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                        break;
                                    case SUPPORT_UNAUTHORIZED_ERROR:
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                        break;
                                }
                                break;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void openFaqPageScreen() {
        getMvpView().startProgressDialog();
        // Uses the support API controller, which takes no app data manager, and the same
        // card_action_block tag that initOptionMenu checks.
        faqPageDisposable = getDataManager()
                .getRequestManager()
                .getFaqPage(
                        "card_action_block",
                        new BaseSupportApiRequestDataController(
                                getEventBusController(), Action.GET_FAQ_PAGE, getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(faqPageDisposable);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle state) {
        // Reads the entries saveInstanceState stored under the same keys; the reason comes from
        // the Bundle.
        mCard = StateManager.getInstance().getData(SAVE_CARD_DATA, Card.class);
        doc = StateManager.getInstance().getData(SAVE_CARD_BLOCK_CONTENT_DATA, CardBlockContent.class);
        mReason = state.getString(SAVE_REASON);
        initView();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(SAVE_REASON, mReason);
        // Card and document go to StateManager rather than the Bundle; destroyObject removes them.
        StateManager.getInstance().setData(SAVE_CARD_DATA, mCard);
        StateManager.getInstance().setData(SAVE_CARD_BLOCK_CONTENT_DATA, doc);
    }

    @Override
    public void setArguments(Object... args) {
        // Expects a Card at index 0 and a CardBlockContent at index 1; a null array leaves both
        // unchanged, and other types throw ClassCastException.
        if (args != null) {
            this.mCard = (Card) args[0];
            this.doc = (CardBlockContent) args[1];
        }
    }

    @Override
    public void validateReason(String reason) {
        // Example: "abc" is stored and enables the button; " abc" is not stored, and the trimmed
        // "abc" is pushed back through setReason with the button left as it was; "" disables the
        // button but keeps the previous mReason.
        if (reason.length() > 0) {
            if (!reason.startsWith(" ")) {
                mReason = reason;
                getMvpView().enableBtnConfirm(true);
            } else {
                getMvpView().setReason(reason.trim());
            }
        } else {
            getMvpView().enableBtnConfirm(false);
        }
    }
}
