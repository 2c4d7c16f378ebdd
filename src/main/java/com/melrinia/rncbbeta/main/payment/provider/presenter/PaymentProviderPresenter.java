/*
 * Drives the payment provider list. It takes a category, a source product, a sum and a template
 * flag as arguments, requests the providers for that category and hands the result to the view.
 * The request goes through the data manager, and its outcome arrives later as an event on the
 * event bus, matched to this screen by the view's class unique id. When the screen is recreated,
 * the category, the list and the source product are kept in StateManager and the template flag in
 * the Bundle; destroyObject removes the StateManager entries. A tapped row position is turned back
 * into a provider and passed to the view together with the stored arguments.
 */
package com.melrinia.rncbbeta.main.payment.provider.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.engineering.AppInfo;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentCategory;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.payment.provider.IPaymentProviderContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class PaymentProviderPresenter extends BaseEventBusPresenter<IPaymentProviderContract.View> implements IPaymentProviderContract.Presenter {
    /**
     * Keys for the StateManager entries (the first three) and for the Bundle (the last one).
     */
    private static final String SAVE_CATEGORY = "PaymentProviderPresenter.SAVE_CATEGORY";
    private static final String SAVE_PAYMENT_PROVIDER_LIST = "PaymentProviderPresenter.SAVE_PAYMENT_PROVIDER_LIST";
    private static final String SAVE_SOURCE_PRODUCT = "PaymentProviderPresenter.SAVE_SOURCE_PRODUCT";
    private static final String CREATE_TEMPLATE_MODE = "PaymentProviderPresenter.CREATE_TEMPLATE_MODE";

    private PaymentCategory mCategory;
    private List<PaymentProvider> mPaymentProviderList;
    private BaseProduct mSourceProduct;
    /**
     * The amount passed on unchanged to the payment screen.
     */
    private int sum;
    private boolean isCreateTemplateMode;

    /**
     * Holds the current provider request. It starts as an empty disposable before any request is
     * made.
     */
    private Disposable mDisposable=Disposables.empty();

    @Inject
    public PaymentProviderPresenter() { }

    @Override
    public void destroyObject() {
        // Removes the three StateManager entries. The template flag is kept in the Bundle and
        // needs no cleanup here.
        StateManager.getInstance().deleteState(SAVE_CATEGORY);
        StateManager.getInstance().deleteState(SAVE_PAYMENT_PROVIDER_LIST);
        StateManager.getInstance().deleteState(SAVE_SOURCE_PRODUCT);
    }

    @Override
    public void detachView() {
        // The request handle and the screen data are dropped before the base class detaches the
        // view.
        mDisposable = null;
        mCategory = null;
        mPaymentProviderList = null;
        mSourceProduct = null;
        super.detachView();
    }

    // Загрузка доступных платежных провайдеров
    @Override
    public void loadPaymentProviders() {
        // Needs mCategory, set by setArguments or restoreInstanceState, and an attached view.
        // startLoading runs first, so the view shows progress until onEvent completes the loading
        // or reports an error.
        getMvpView().startLoading();
        AppInfo appInfo = getDataManager().getDataSourceManager().getAppInfo();
        // isCardPayment stays false when app info exists and says to roll back p2p. Otherwise it
        // is true only for the pcard category, in any letter case, with either no source product
        // or a Card as the source. Example: no app info, a null source product and the category
        // PCARD give true; the same case with a non-Card product gives false.
        boolean isCardPayment = false;
        if (appInfo != null) {
            if (!getDataManager().getDataSourceManager().getAppInfo().isRollbackP2p()) {
                isCardPayment = ( (mSourceProduct == null || mSourceProduct instanceof Card) && mCategory.getCategoryName().equalsIgnoreCase("pcard") );
            }
        } else {
            isCardPayment = ( (mSourceProduct == null || mSourceProduct instanceof Card) && mCategory.getCategoryName().equalsIgnoreCase("pcard") );
        }
        // The request controller is given the event bus, the action code and this view's class
        // unique id, and the result is read later in onEvent, not here.
        mDisposable = getDataManager().getPaymentProviderList(mCategory.getCategoryName(),
                isCardPayment,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.GET_PAYMENT_PROVIDER_ACTION, getMvpView().getClassUniqueDeviceId()));
        // Kept in mDisposable so that onEvent can pass it to undisposable, and also handed to
        // addDisposable.
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On restore, the saved list is shown again; a request is sent only if no list was saved,
        // which StateManager gives back as an empty list.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
            if (mPaymentProviderList == null || mPaymentProviderList.isEmpty()) {
                loadPaymentProviders();
            }
        } else {
            loadPaymentProviders();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events for other screens are ignored; only events that carry this view's class unique id
        // are handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    EventSuccessRequestData paymentProviderEvent = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_PAYMENT_PROVIDER_ACTION: {
                            // The request handle is released on success and on failure alike,
                            // before the view is updated.
                            undisposable(mDisposable);
                            // The event's data is cast to the provider list without a check. It
                            // becomes the list that openPaymentScreen indexes and that
                            // saveInstanceState stores.
                            mPaymentProviderList = (List<PaymentProvider>) paymentProviderEvent.getData().getValue();
                            getMvpView().completeLoading();
                            getMvpView().setPaymentProviderData(mPaymentProviderList);
                        }
                        break;
                    }
                }
                break;
                case FAIL_REQUEST: {
                    EventFailRequestData paymentProviderEvent = (EventFailRequestData) event;
                    switch (event.getActionCode())  {
                        case Action.GET_PAYMENT_PROVIDER_ACTION:  {
                            undisposable(mDisposable);
                            // A default error shows the message from the error data, and a request
                            // error passes on the throwable. Unauthorized and logout errors stop
                            // the progress before handing over to the view. Any other error kind
                            // leaves the view as it is.
                            switch (paymentProviderEvent.getErrorKind())    {
                                case DEFAULT_ERROR: {
                                    getMvpView().errorLoading((paymentProviderEvent.getErrorData()).getErrorMessage());
                                }
                                break;
                                case REQUEST_ERROR: {
                                    getMvpView().errorLoading(paymentProviderEvent.getThrowable());
                                }
                                break;
                                case UNAUTHORIZED_ERROR: {
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                }
                                break;
                                case LOGOUT_ERROR: {
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // The order is fixed: category, source product, sum as an Integer, and template flag
            // as a Boolean. The casts fail on any other types, and a null array leaves all the
            // fields unchanged.
            mCategory = (PaymentCategory) args[0];
            mSourceProduct = (BaseProduct) args[1];
            sum = (int) args[2];
            isCreateTemplateMode = (boolean) args[3];
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads what saveInstanceState stored and shows the list at once, before onCreate decides
        // whether to load it again.
        mCategory = StateManager.getInstance().getData(SAVE_CATEGORY, PaymentCategory.class);
        mPaymentProviderList = ((List<PaymentProvider>) StateManager.getInstance().<PaymentProvider>getDataList(SAVE_PAYMENT_PROVIDER_LIST, new TypeToken<ArrayList<PaymentProvider>>() {}.getType()));
        mSourceProduct = StateManager.getInstance().getData(SAVE_SOURCE_PRODUCT, BaseProduct.class);
        // A missing flag reads as false.
        isCreateTemplateMode = savedInstanceState.getBoolean(CREATE_TEMPLATE_MODE);
        getMvpView().setPaymentProviderData(mPaymentProviderList);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_CATEGORY, mCategory);
        StateManager.getInstance().setDataList(SAVE_PAYMENT_PROVIDER_LIST, mPaymentProviderList);
        // Saved with BaseProduct as the given type, which matches the class used when it is read
        // back.
        StateManager.getInstance().setData(SAVE_SOURCE_PRODUCT, mSourceProduct, BaseProduct.class);
        outState.putBoolean(CREATE_TEMPLATE_MODE, isCreateTemplateMode);
    }

    @Override
    public void openPaymentScreen(int itemPosition) {
        // itemPosition comes from the adapter and indexes the same list the view was given. A null
        // entry at that position opens nothing.
        PaymentProvider currentProvider = mPaymentProviderList.get(itemPosition);
        if (currentProvider != null) {
            getMvpView().showPaymentScreen(currentProvider, mSourceProduct, sum, isCreateTemplateMode);
        }
    }
}
