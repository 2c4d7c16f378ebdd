/*
 * Runs the insurance detail screen. It takes an InsuranceSum and an age count as arguments and
 * shows the sum on create. On confirm it requests the payment provider named by the sum. The
 * answer comes back later on the event bus, matched by this view's unique id and the action code,
 * and on success the view opens the payment screen. sum and provider survive recreation through
 * StateManager, and ages through the bundle.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurancedetail.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceSum;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.bankoffers.insurancedetail.IInsuranceDetailContract;
import com.melrinia.rncbbeta.managers.StateManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class InsuranceDetailPresenter extends BaseEventBusPresenter<IInsuranceDetailContract.View>
        implements IInsuranceDetailContract.Presenter {

    private static final String SUM = "InsuranceDetailPresenter.SUM";
    private static final String PROVIDER = "InsuranceDetailPresenter.PROVIDER";
    private static final String AGES = "InsuranceDetailPresenter.AGES";

    /**
     * Set by setArguments or restoreInstanceState; initView and getProvider read it without a null
     * check.
     */
    private InsuranceSum sum;
    private PaymentProvider provider;
    /**
     * Passed on to openInsurance as given; restoring from a bundle without it yields -1.
     */
    private int ages;

    /**
     * Starts as an empty Disposable rather than null, so onEvent always has a reference to
     * release.
     */
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public InsuranceDetailPresenter() {
    }

    @Override
    public void confirmClicked() {
        getProvider();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A restored bundle refills sum before initView, so after recreation the views are filled
        // from sum here too.
        if (bundle != null) restoreInstanceState(bundle);
        initView();
    }

    private void getProvider() {
        getMvpView().startProgressDialog();

        // 213 is the action code of the insurance provider request
        mDisposable = getDataManager().getRequestManager().getProviderByRecipientName(sum.getProviderName(),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.GET_PROVIDER_BY_RECIPIENT_NAME,
                        getMvpView().getClassUniqueDeviceId()));

        // mDisposable keeps its own reference so onEvent can release the request once its answer
        // arrives.
        addDisposable(mDisposable);
    }

    private void initView() {
        getMvpView().initView(sum);
    }

    @Override
    public void onEvent(Event event) {
        // Other screens share the bus, so only events tagged with this view's id are handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccess = (EventSuccessRequestData) event;
                    if (event.getActionCode() == Action.GET_PROVIDER_BY_RECIPIENT_NAME) {
                        undisposable(mDisposable);

                        // A payload of any other type makes this cast throw ClassCastException.
                        provider = (PaymentProvider) eventSuccess.getData().getValue();

                        // No source product is chosen on this screen, so null goes through; the
                        // amount is the sum's value.
                        getMvpView().openInsurance(provider, null, sum.getValue(), ages);
                        getMvpView().completeProgressDialog();
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFail = (EventFailRequestData) event;
                    if (event.getActionCode() == Action.GET_PROVIDER_BY_RECIPIENT_NAME) {
                        undisposable(mDisposable);

                        // DEFAULT_ERROR shows the message from the error data and REQUEST_ERROR
                        // the throwable; any other kind leaves the progress dialog as it is.
                        switch (eventFail.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(eventFail.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(eventFail.getThrowable());
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    // --------------------------------------------------------------- state manager

    @Override
    public void restoreInstanceState(@NonNull Bundle bundle) {
        // The two objects come from StateManager under the keys saveInstanceState wrote; only ages
        // comes from the bundle.
        sum = StateManager.getInstance().getData(SUM, InsuranceSum.class);
        provider = StateManager.getInstance().getData(PROVIDER, PaymentProvider.class);
        ages = bundle.getInt(AGES, -1);
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // Objects go to the StateManager singleton, and only the int goes into the bundle.
        StateManager.getInstance().setData(SUM, sum);
        StateManager.getInstance().setData(PROVIDER, provider);
        bundle.putInt(AGES, ages);
    }

    @Override
    public void setArguments(Object... args) {
        // args[0] must be an InsuranceSum and args[1] an Integer, in the order getArgs passes
        // them.
        if (args != null) {
            sum = (InsuranceSum) args[0];
            ages = (int) args[1];
        }
    }
}
