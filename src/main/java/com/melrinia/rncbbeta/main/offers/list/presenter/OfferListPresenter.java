/*
 * Drives the offer list screen by requesting offers through the data manager's request manager,
 * then picking up the reply from the event bus, filtered by the view's unique id, and pushing the
 * list or an error to the view. setArguments must run before onCreate, because mId and isOnlyMy
 * decide whether onCreate loads the list or sends the view straight to one offer. The list
 * survives recreation through StateManager under SAVE_OFFER_LIST, while the only-my flag goes into
 * the Bundle. Item clicks and item loads each send a CRM feedback request for the offer at that
 * position when an access token is present.
 */
package com.melrinia.rncbbeta.main.offers.list.presenter;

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
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.offers.list.IOfferListContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Реализация presenter
 */

@ConfigPersistent
public class OfferListPresenter extends BaseEventBusPresenter<IOfferListContract.View>
        implements IOfferListContract.Presenter {

    /**
     * The list is stored in StateManager under this key, not in the Bundle; save and restore must
     * use the same key.
     */
    private static final String SAVE_OFFER_LIST = "OfferListPresenter.SAVE_OFFER_LIST";
    private static final String SAVE_IS_ONLY_MY = "OfferListPresenter.SAVE_IS_ONLY_MY";

    /**
     * Holds the latest request subscription; both loadOffers and setCrmFeedback overwrite it, and
     * the offers reply handler passes it to undisposable.
     */
    private Disposable mDisposable = Disposables.empty();
    private ArrayList<Offer> mOfferList = new ArrayList<>();
    /**
     * Offer id from the arguments; 0 means no offer was preselected, so onCreate loads the list.
     */
    private long mId;
    /**
     * With a token present, true makes the request send "true" as the second offer parameter
     * instead of null.
     */
    private boolean isOnlyMy;


    @Inject
    public OfferListPresenter() {
    }

    @Override
    public void detachView() {
        mDisposable = null;
        mOfferList = null;
        super.detachView();
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The list is read back with a Gson TypeToken so that the generic element type
        // ArrayList<Offer> is kept; the Bundle supplies only the boolean.
        mOfferList = StateManager.getInstance().getDataList(SAVE_OFFER_LIST,
                new TypeToken<ArrayList<Offer>>() {
                }.getType());
        isOnlyMy = savedInstanceState.getBoolean(SAVE_IS_ONLY_MY);
        // The restored list is shown without a new request, so recreation does not reload the
        // offers.
        getMvpView().setOfferData(mOfferList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state takes precedence: when a Bundle is present, neither loadOffers nor the
        // detail redirect runs.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            // With mId 0 the list is loaded; any other id, for example 42, goes to
            // showOfferDetailScreen(42), which in the fragment opens that offer and finishes the
            // activity.
            if (mId == 0) {
                loadOffers();
            } else {
                getMvpView().showOfferDetailScreen(mId);
            }
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setDataList(SAVE_OFFER_LIST, mOfferList);
        outState.putBoolean(SAVE_IS_ONLY_MY, isOnlyMy);
    }

    @Override
    public void loadOffers() {
        // There are three request variants: token with only-my gives getOffers(true, ("true",
        // "true")), token alone gives getOffers(true, ("true", null)), and no token gives
        // getOffers(false, (null, null)). All three tag the reply with GET_OFFERS_ACTION and the
        // view's unique id.
        getMvpView().startLoading();
        if (getDataManager().getAccessToken() != null) {
            if (isOnlyMy) {
                mDisposable = getDataManager().getRequestManager().getOffers(true,
                                                                             RequestParams
                                                                  .getOfferParams("true", "true"),
                                                                             new BaseSupportApiRequestDataController(getEventBusController(),
                                                                                                                     Action.GET_OFFERS_ACTION,
                                                                                                                     getMvpView()
                                                                                                                             .getClassUniqueDeviceId()));
            } else {
                mDisposable = getDataManager().getRequestManager().getOffers(true,
                                                                             RequestParams
                                                                  .getOfferParams("true", null),
                                                                             new BaseSupportApiRequestDataController(getEventBusController(),
                                                                                                                     Action.GET_OFFERS_ACTION,
                                                                                                                     getMvpView()
                                                                                                                             .getClassUniqueDeviceId()));
            }
        } else {
            mDisposable = getDataManager().getRequestManager().getOffers(false,
                                                                         RequestParams
                                                                  .getOfferParams(null, null),
                                                                         new BaseSupportApiRequestDataController(getEventBusController(),
                                                                                                                 Action.GET_OFFERS_ACTION,
                                                                                                                 getMvpView()
                                                                                                                         .getClassUniqueDeviceId()));
        }
        // The subscription is also handed to the base presenter's addDisposable, alongside the
        // reference kept in mDisposable.
        addDisposable(mDisposable);
    }

    @Override
    public void onEvent(Event event) {
        // Events arrive on a shared bus; only those tagged with this view's id are handled, so
        // replies meant for other screens are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {

                case SUCCESS_REQUEST:
                    switch (event.getActionCode()) {
                        case Action.GET_OFFERS_ACTION:
                            undisposable(mDisposable);
                            // The success payload for GET_OFFERS_ACTION is cast unchecked to
                            // ArrayList<Offer>. Replies for SET_CRM_FEEDBACK_ACTION match no inner
                            // case and change nothing.
                            mOfferList = (ArrayList<Offer>)
                                    ((EventSuccessRequestData) event).getData()
                                                                                       .getValue();
                            getMvpView().completeLoading();
                            getMvpView().setOfferData(mOfferList);
                            break;
                    }
                    break;

                case FAIL_REQUEST:
                    switch (event.getActionCode()) {
                        case Action.GET_OFFERS_ACTION: {
                            undisposable(mDisposable);
                            EventFailRequestData eventFailRequestData
                                    = ((EventFailRequestData) event);
                            // Error kinds not listed below make no call on the view.
                            switch (eventFailRequestData.getErrorKind()) {
                                // A request error passes the exception itself, while DEFAULT_ERROR
                                // passes the server's message text.
                                case REQUEST_ERROR:
                                    getMvpView()
                                            .errorLoading(
                                                    eventFailRequestData.getThrowable());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData
                                                                      .getErrorData()
                                                                      .getErrorMessage());
                                    break;
                                // An unauthorized error in the general list shows the unauthorized
                                // message; the "only my" list may offer logout instead.
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    if (isOnlyMy) {
                                        // Here the choice is made from the stored "api_key" value
                                        // in AppStorage, not from
                                        // getDataManager().getAccessToken().
                                        String accessToken = AppStorage
                                                .getStringValue("api_key",
                                                                App.mInstance);
                                        // A null or empty stored key shows the unauthorized
                                        // message; otherwise loading ends and the logout dialog is
                                        // shown.
                                        if (accessToken == null || accessToken.isEmpty()) {
                                            getMvpView()
                                                    .errorLoading(FieldConverter.getString(
                                                            R.string.message_support_error_un_authorized));
                                        } else {
                                            getMvpView().completeLoading();
                                            getMvpView().showLogoutDialog();
                                        }
                                    } else {
                                        getMvpView()
                                                .errorLoading(FieldConverter.getString(
                                                        R.string.message_support_error_un_authorized));
                                    }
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
    public void sendLoadedOfferItemAction(int position) {
        // Items that have been displayed report feedback item "2"; clicks report "1".
        setCrmFeedback("2", position);
    }

    @Override
    public void setArguments(Object... args) {
        // Expects args[0] to be a long id and args[1] a boolean, in the order
        // OfferListFragment.getArgs passes them; null args leave the defaults 0 and false.
        if (args != null) {
            mId = (long) args[0];
            isOnlyMy = (boolean) args[1];
        }
    }

    // Открытие страницы предложения по клику на предлож.
    @Override
    public void showOfferDetailScreen(int position) {
        // The position comes from the adapter and indexes mOfferList, the same list that was last
        // handed to setOfferData.
        Offer offer = mOfferList.get(position);
        if (offer != null) {
            setCrmFeedback("1", position);
            // The feedback request is sent before the offer is opened by its id, and both happen
            // only for a non-null entry.
            getMvpView().openOfferDetailScreen(offer.getId());
        }
    }

    /**
     * Being authorized here means only that the data manager holds a non-null access token.
     */
    private boolean isAuthorized() {
        return getDataManager().getAccessToken() != null;
    }

    /**
     * Does nothing unless the user is authorized, the list is non-empty and the offer has a CRM
     * id; when it does send, the feedback subscription replaces mDisposable.
     */
    private void setCrmFeedback(String item, int position) {
        if (isAuthorized()) {
            if (mOfferList != null && !mOfferList.isEmpty()) {
                Offer offer = mOfferList.get(position);
                if (offer != null && offer.getCrmId() != null) {
                    mDisposable = getDataManager().getRequestManager().setCrmFeedback(
                            RequestParams.getSetCrmFeedbackParams(offer.getCrmId(), item),
                            new BaseSupportApiRequestDataController(getEventBusController(),
                                                                    Action.SET_CRM_FEEDBACK_ACTION,
                                                                    getMvpView()
                                                                            .getClassUniqueDeviceId()));
                    addDisposable(mDisposable);
                }
            }
        }
    }

}
