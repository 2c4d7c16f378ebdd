/*
 * Loads the client's favourite payment providers for the list screen and turns a tapped position
 * into the provider to pay. onCreate shows the saved list when one was restored; otherwise it
 * starts the request with action code 174. The reply returns through the event bus to onEvent,
 * which keeps only events for this view's unique id and that code. On success the list is stored
 * and pushed to the view. On failure the error kind chooses between an error view, a logout prompt
 * and an unauthorized message. The list is saved to and restored from the bundle, so a recreated
 * screen skips the request.
 */
package com.melrinia.rncbbeta.main.favoriteprovider.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.favoriteprovider.IFavoriteProviderListContract;
import com.melrinia.rncbbeta.rest.response.FavoriteProviderResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the client's favourite providers from the support API (action 174) and opens the payment
 * of the one tapped.
 */
@ConfigPersistent
public class FavoriteProviderListPresenter extends BaseEventBusPresenter<IFavoriteProviderListContract.View>
        implements IFavoriteProviderListContract.Presenter {

    private static final String SAVE_PROVIDER_LIST = "FavoriteProviderListPresenter.SAVE_PROVIDER_LIST";

    private Disposable mDisposable = Disposables.empty();
    /**
     * Null means not loaded yet, while an empty list means loaded with no providers, so onCreate
     * does not request an empty result again.
     */
    private ArrayList<PaymentProvider> mPaymentProviderList;

    @Inject
    public FavoriteProviderListPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        if (mPaymentProviderList != null) {
            // The first argument is null because this screen takes no sections.
            getMvpView().setPaymentProviderData(null, mPaymentProviderList);
        } else {
            loadFavoriteProviderList();
        }
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        mPaymentProviderList = savedInstanceState.getParcelableArrayList(SAVE_PROVIDER_LIST);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Stores null when nothing has loaded; a restore then yields null, so onCreate requests
        // the list again.
        outState.putParcelableArrayList(SAVE_PROVIDER_LIST, mPaymentProviderList);
    }

    @Override
    public void detachView() {
        mDisposable = null;
        super.detachView();
    }

    @Override
    public void loadFavoriteProviderList() {
        // The view enters its loading state before the request starts, so the list and the empty
        // text are hidden while waiting.
        getMvpView().startLoading();
        mDisposable = getDataManager().getRequestManager().getFavoriteProviderList(
                new BaseSupportApiRequestDataController(getEventBusController(), 174, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void openPaymentScreen(int position) {
        // Bounds check: a tap that comes before loading or with a stale position does nothing. For
        // example, position 3 with three providers is ignored.
        if (mPaymentProviderList != null && position >= 0 && position < mPaymentProviderList.size()) {
            getMvpView().showPaymentScreen(mPaymentProviderList.get(position));
        }
    }

    @Override
    public void onEvent(Event event) {
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId() && event.getActionCode() == 174) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    undisposable(mDisposable);
                    Object value = ((EventSuccessRequestData) event).getData().getValue();
                    // A value of another type, or a response whose provider list is null, becomes
                    // an empty list, which the view shows as the empty state.
                    List<PaymentProvider> providers = value instanceof FavoriteProviderResponse
                            ? ((FavoriteProviderResponse) value).getPaymentProviderList() : null;
                    // Copied into a new ArrayList, which is what saveInstanceState needs to store
                    // it.
                    mPaymentProviderList = providers != null ? new ArrayList<>(providers) : new ArrayList<>();
                    getMvpView().completeLoading();
                    getMvpView().setPaymentProviderData(null, mPaymentProviderList);
                    break;
                case FAIL_REQUEST:
                    undisposable(mDisposable);
                    EventFailRequestData errorEvent = (EventFailRequestData) event;
                    switch (errorEvent.getErrorKind()) {
                        case REQUEST_ERROR:
                            getMvpView().errorLoading(errorEvent.getThrowable());
                            break;
                        case SUPPORT_UNAUTHORIZED_ERROR:
                            // With an api key the session is over: offer to log out; without one
                            // the device is not bound yet.
                            String token = AppStorage.getStringValue("api_key", App.mInstance);
                            // A null key and an empty key both count as having no api key.
                            if (token != null && !token.isEmpty()) {
                                // Ends the loading state before prompting, so the progress view
                                // does not stay up behind the dialog.
                                getMvpView().completeLoading();
                                getMvpView().showLogoutDialog();
                            } else {
                                getMvpView().errorLoading(FieldConverter.getString(R.string.message_support_error_un_authorized));
                            }
                            break;
                        default:
                            // Every other error kind, DEFAULT_ERROR among them, shows the error
                            // message that came with the reply.
                            getMvpView().errorLoading(errorEvent.getErrorData().getErrorMessage());
                            break;
                    }
                    break;
            }
        }
    }
}
