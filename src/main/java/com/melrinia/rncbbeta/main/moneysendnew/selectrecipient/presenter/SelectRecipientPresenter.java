/*
 * Drives the recipient-card picker: it asks the request manager for the user's saved recipient
 * cards and for deletions, then learns the results through the event bus. Each request carries a
 * controller tagged with an action code and the view's unique id. `onEvent` drops events carrying
 * any other id and routes the rest by action code to the success or failure handler. `mPosition`
 * ties a row click to the later delete confirmation and to removing that row once the server
 * answers. The sender flag and bank list must be set through `setArguments` or
 * `restoreInstanceState` before the list response arrives, because `initData` passes them straight
 * to the view.
 */
package com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.presenter;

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
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewBanks;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SavedCard;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.ISelectRecipientContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.MoneySendNewFormPaymentResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class SelectRecipientPresenter extends BaseEventBusPresenter<ISelectRecipientContract.View> implements
        ISelectRecipientContract.Presenter {
    /**
     * The bank list is stored in `StateManager` under this key instead of the Bundle, while the
     * sender flag (next key) goes into the Bundle itself.
     */
    private static final String SAVE_BANKS_DATA_LIST = "SelectRecipientPresenter.SAVE_BANKS_DATA_LIST";
    private static final String SAVE_IS_SENDER_CARD = "SelectRecipientPresenter.SAVE_IS_SENDER_CARD";

    /**
     * Both the list and delete requests assign to this one field, so a newer request replaces the
     * reference; the success and failure handlers dispose whatever it holds.
     */
    private Disposable mDisposable = Disposables.empty();

    private boolean isSenderCard;
    private Context mContext;
    private ArrayList<MoneySendNewBanks> moneySendNewBanksArrayList;
    private List<SavedCard> savedCardList = new ArrayList<>();
    /**
     * Row index from the last click, set before the delete dialog opens and read again when the
     * delete response arrives, so the same row is removed.
     */
    private int mPosition;

    @Inject
    public SelectRecipientPresenter() {

    }

    /**
     * Lazily falls back to the application instance; it is used only to read the stored `api_key`
     * in the failure handler.
     */
    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }


    @Override
    public void deleteRecipientRequest() {
        // Uses the position stored by `recipientDeleteClicked`; the card id fills the first
        // request parameter, which the list request leaves null.
        SavedCard card = savedCardList.get(mPosition);

        getMvpView().startProgressDialog();
        // 238: delete recipient card action code
        mDisposable = getDataManager().getRequestManager().deleteRecipient(
                RequestParams.getMoneySendCarListParams(
                        card.getId(),
                        String.valueOf(getDataManager().getUserProfile().getExternalId()),
                        null,
                        null
                ), new BaseSupportApiRequestDataController(
                        getEventBusController(),
                        Action.MONEY_SEND_DELETE_RECIPIENT,
                        getMvpView().getClassUniqueDeviceId()
                ));

        addDisposable(mDisposable);
    }

    @Override
    public void destroyObject() {
        // Clears the `StateManager` entry so the bank list does not outlive the screen; the sender
        // flag lives in the Bundle and needs no cleanup.
        StateManager.getInstance().deleteState(SAVE_BANKS_DATA_LIST);
    }

    @Override
    public void detachView() {
        mDisposable = null;
        moneySendNewBanksArrayList = null;
        savedCardList = null;
        super.detachView();
    }

    @Override
    public void makeRecipientListRequest() {
        getMvpView().startLoading();

        // 237: recipient card list action code
        mDisposable = getDataManager().getRequestManager().getRecipientList(
                RequestParams.getMoneySendCarListParams(
                        null,
                        String.valueOf(getDataManager().getUserProfile().getExternalId()),
                        null,
                        null
                ), new BaseSupportApiRequestDataController(getEventBusController(),
                        Action.MONEY_SEND_GET_RECIPIENT_LIST,
                        getMvpView().getClassUniqueDeviceId()
                )
        );

        addDisposable(mDisposable);
    }

    /**
     * The bundle is non-null only when the screen is recreated, restoring the flag and banks;
     * saved cards are not persisted, so the list is requested every time.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (bundle != null) {
            restoreInstanceState(bundle);
        }
        makeRecipientListRequest();
    }

    @Override
    public void onEvent(Event event) {
        // Only events tagged with this view's id are handled, and only the fail and success types;
        // everything else is ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case FAIL_REQUEST:
                    onGetFailRequestEvent((EventFailRequestData) event);
                    break;
                case SUCCESS_REQUEST:
                    onGetSuccessRequestEvent((EventSuccessRequestData) event);
                    break;
            }
        }
    }


    @Override
    public void recipientDeleteClicked(int position) {
        mPosition = position;
        getMvpView().showRecipientDeleteDialog();
    }

    @Override
    public void recipientItemClicked(int position) {
        // The chosen card and sender flag go back to the view, which finishes its activity with
        // them as the result.
        mPosition = position;
        getMvpView().setResult(savedCardList.get(mPosition), isSenderCard);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle bundle) {
        isSenderCard = bundle.getBoolean(SAVE_IS_SENDER_CARD);
        // The anonymous `TypeToken` subclass captures the full generic type so the stored data is
        // read back as `ArrayList<MoneySendNewBanks>`.
        moneySendNewBanksArrayList = StateManager.getInstance().getDataList(SAVE_BANKS_DATA_LIST,
                new TypeToken<ArrayList<MoneySendNewBanks>>() {}.getType());
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        bundle.putBoolean(SAVE_IS_SENDER_CARD, isSenderCard);
        StateManager.getInstance().setDataList(SAVE_BANKS_DATA_LIST, moneySendNewBanksArrayList);
    }

    @Override
    public void setArguments(Object... objects) {
        if (objects != null) {
            isSenderCard = (boolean) objects[0];
            moneySendNewBanksArrayList = (ArrayList<MoneySendNewBanks>) objects[1];
        }
    }


    /**
     * List failures are shown through the loading state and delete failures through the progress
     * dialog. On the unauthorized kind, a non-empty stored `api_key` closes the loading and offers
     * logout. Without a stored key, an unauthorized message is shown instead. Error kinds not
     * listed produce no view call.
     */
    private void onGetFailRequestEvent(EventFailRequestData event) {
        switch (event.getActionCode()) {
            case Action.MONEY_SEND_GET_RECIPIENT_LIST:
                undisposable(mDisposable);
                switch (event.getErrorKind()) {
                    case DEFAULT_ERROR:
                        getMvpView().errorLoading(event.getErrorData().getErrorMessage());
                        break;
                    case REQUEST_ERROR:
                        getMvpView().errorLoading(event.getThrowable());
                        break;
                    case SUPPORT_UNAUTHORIZED_ERROR:

                        String token = AppStorage.getStringValue("api_key", getContext());
                        if (token != null && !token.isEmpty()) {
                            getMvpView().completeLoading();
                            getMvpView().showLogoutDialog();
                        } else {
                            getMvpView().errorLoading(FieldConverter.getString(R.string.message_support_error_un_authorized));
                        }

                        break;
                }
                break;
            case Action.MONEY_SEND_DELETE_RECIPIENT:
                undisposable(mDisposable);
                switch (event.getErrorKind()) {
                    case DEFAULT_ERROR:
                        getMvpView().errorProgressDialog(event.getErrorData().getErrorMessage());
                        break;
                    case REQUEST_ERROR:
                        getMvpView().errorProgressDialog(event.getThrowable());
                        break;
                    case SUPPORT_UNAUTHORIZED_ERROR:

                        String token = AppStorage.getStringValue("api_key", getContext());
                        if (token != null && !token.isEmpty()) {
                            getMvpView().completeProgressDialog();
                            getMvpView().showLogoutDialog();
                        } else {
                            getMvpView().errorProgressDialog(FieldConverter.getString(
                                    R.string.message_support_error_un_authorized));
                        }

                        break;
                }
                break;
        }
    }


    private void onGetSuccessRequestEvent(EventSuccessRequestData event) {
        switch (event.getActionCode()) {
            case Action.MONEY_SEND_GET_RECIPIENT_LIST:
                undisposable(mDisposable);

                MoneySendNewFormPaymentResponse response = (MoneySendNewFormPaymentResponse) event.getData().getValue();
                // Each level of the nested response is checked; if any is missing, `initData(null,
                // null)` is called and the fragment shows its empty state.
                if (response != null && response.getData() != null && response.getData().getSoapenvBody() != null
                        && response.getData().getSoapenvBody().getGetCardListResponse() != null
                        && response.getData().getSoapenvBody().getGetCardListResponse().getBody() != null
                        && response.getData().getSoapenvBody().getGetCardListResponse().getBody().getSavedCards() != null) {
                    // This list replaces the previous one, and later click positions index into
                    // it.
                    savedCardList = response.getData().getSoapenvBody().getGetCardListResponse().getBody()
                            .getSavedCards().getSavedCardList();

                    getMvpView().initData(moneySendNewBanksArrayList, savedCardList);
                } else {
                    getMvpView().initData(null, null);
                }

                getMvpView().completeLoading();
                break;
            case Action.MONEY_SEND_DELETE_RECIPIENT:
                undisposable(mDisposable);

                getMvpView().completeProgressDialog();
                // Removes the row at the stored `mPosition` from the list on screen.
                getMvpView().deleteTemplate(mPosition);
                break;
        }
    }

}
