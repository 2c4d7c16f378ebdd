/*
 * Searches payment providers for a query and hands the outcome to the view. search shows loading,
 * then replaces any running request with a new one tagged with SEARCH_PAYMENT_PROVIDER_ACTION and
 * the view's unique id. The answer comes back through the event bus into onEvent. A success either
 * wraps the providers in one section or shows the empty state, and a failure is routed by its
 * error kind. The source product and template flag come from setArguments and are passed on
 * unchanged when a provider is opened.
 */
package com.melrinia.rncbbeta.main.payment.categories.search.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.adapter.PaymentCategoriesSections;
import com.melrinia.rncbbeta.main.payment.categories.search.ICategoriesSearchContract;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class CategoriesSearchPresenter extends BaseEventBusPresenter<ICategoriesSearchContract.View> implements ICategoriesSearchContract.Presenter {
    /**
     * The source product and template flag hold whatever setArguments last received, and stay null
     * and false until it is called.
     */
    private BaseProduct mSourceProduct;
    private List<PaymentProvider> searchableProviders;
    private List<PaymentCategoriesSections> providerSections;
    private boolean isCreateTemplateMode;

    /**
     * Starts non-null, so undisposable is never handed null, even before the first search.
     */
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public CategoriesSearchPresenter() {
    }

    @Override
    public void destroyObject() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }

        initView();
    }

    private void initView() {

    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void saveInstanceState(Bundle outState) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(Event pEvent) {
        // Events from other screens share the bus. Only those tagged with this view's unique id
        // are handled, which is the same id passed when search built the request.
        if (pEvent.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (pEvent.getEventType()) {
                case SUCCESS_REQUEST:
                    final EventSuccessRequestData dataSearchSuccess = (EventSuccessRequestData) pEvent;
                    if (pEvent.getActionCode() == Action.SEARCH_PAYMENT_PROVIDER_ACTION) {
                        // The response ends the request, so undisposable is called on it before
                        // the result is applied.
                        undisposable(mDisposable);
                        // The payload is cast without a type check, hence the suppressed warning
                        // on onEvent; the list is copied into a new ArrayList.
                        searchableProviders = new ArrayList<>((List<PaymentProvider>) dataSearchSuccess.getData().getValue());
                        if (!ObjectUtils.isEmpty(searchableProviders)) {
                            // All results go into a single section built with a null first
                            // argument, so three matches give one section of three providers.
                            providerSections = Collections.singletonList(new PaymentCategoriesSections(null, searchableProviders));
                            getMvpView().initProviders(providerSections);
                            getMvpView().completeLoading();
                        } else {
                            // An empty result skips completeLoading here, because the view's
                            // showEmpty ends the progress itself.
                            getMvpView().showEmpty();
                        }
                    }
                    break;

                case FAIL_REQUEST:
                    // Обработка ошибок запросов данных
                    final EventFailRequestData dataSearchFail = (EventFailRequestData) pEvent;

                    if (pEvent.getActionCode() == Action.SEARCH_PAYMENT_PROVIDER_ACTION) {
                        undisposable(mDisposable);
                        // DEFAULT_ERROR shows the message from the error data and REQUEST_ERROR
                        // passes the throwable. Logout and unauthorized first end the progress and
                        // then hand over to the view. Any other kind leaves the view untouched.
                        switch (dataSearchFail.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorLoading(dataSearchFail.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorLoading(dataSearchFail.getThrowable());
                                break;
                            case LOGOUT_ERROR:
                                getMvpView().completeLoading();
                                getMvpView().logout();
                                break;
                            case UNAUTHORIZED_ERROR:
                                getMvpView().completeLoading();
                                getMvpView().unAuthorized();
                                break;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void openPaymentScreen(PaymentProvider searchableProvider) {
        // Forwards the stored source product and template flag with the clicked provider, without
        // checking either.
        getMvpView().showPaymentScreen(searchableProvider, mSourceProduct, isCreateTemplateMode);
    }

    @Override
    public void search(String query) {

        getMvpView().startLoading();

        // A new search disposes the earlier request before replacing mDisposable, so an earlier
        // response with the same code is not delivered.
        undisposable(mDisposable);
        mDisposable = getDataManager().searchPaymentProvider(query, new BaseMelriniaRequestDataController(
                getDataManager().getAppDataManager(),
                getEventBusController(),
                Action.SEARCH_PAYMENT_PROVIDER_ACTION,
                getMvpView().getClassUniqueDeviceId()));

        addDisposable(mDisposable);
    }

    @Override
    public void setArguments(Object... arguments) {
        // Expects at least two elements, a BaseProduct (which may be null) and a boolean. A
        // shorter array throws, a null second element fails when unboxed, and a null array leaves
        // both fields as they were.
        if (arguments != null) {
            mSourceProduct = (BaseProduct) arguments[0];
            isCreateTemplateMode = (boolean) arguments[1];
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
