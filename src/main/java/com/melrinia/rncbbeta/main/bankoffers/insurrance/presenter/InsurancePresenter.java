/*
 * Fetches the insurance age list when the user asks to calculate and passes it to the view.
 * btnCalculateClicked opens a progress dialog and fires a request whose result comes back later as
 * an event on the event bus. onEvent picks out the reply meant for this view, stores the ages and
 * opens the calculation screen, or shows the error. The list survives recreation through the
 * StateManager singleton, not through the Bundle.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurrance.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceAge;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.bankoffers.insurrance.IInsuranceContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.InsuranceResponce;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class InsurancePresenter extends BaseEventBusPresenter<IInsuranceContract.View>
        implements IInsuranceContract.Presenter {

    /**
     * Key under which the age list is kept in StateManager.
     */
    private static final String AGES = "InsurancePresenter.AGES";

    /**
     * Last list received; null until a request succeeds or state is restored.
     */
    private ArrayList<InsuranceAge> ages;

    private Disposable mDisposable = Disposables.empty();

    @Inject
    public InsurancePresenter() {

    }

    @Override
    public void btnCalculateClicked() {
        getInsurance();
    }

    private void getInsurance() {
        // The dialog is opened first so that the success and failure branches in onEvent have a
        // dialog to complete or turn into an error.
        getMvpView().startProgressDialog();
        // The controller carries the event bus, the action code and this view's unique id; onEvent
        // matches the reply on the last two.
        mDisposable = getDataManager().getRequestManager().getInsurance(new BaseSupportApiRequestDataController(getEventBusController(), Action.GET_INSURANCE, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Other screens share the bus, so an event not tagged with this view's id is ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_INSURANCE:
                            // The request has finished, so its subscription is released before the
                            // result is handled.
                            undisposable(mDisposable);

                            ages = ((InsuranceResponce) successRequestData.getData().getValue()).getAges();
                            getMvpView().openInsuranceCalculateScreen(ages);

                            getMvpView().completeProgressDialog();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData failRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_INSURANCE:
                            undisposable(mDisposable);
                            // DEFAULT_ERROR carries a message from the error data; REQUEST_ERROR
                            // carries the thrown exception instead.
                            switch (failRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle bundle) {
        // The Bundle is not read; the list comes from StateManager by key, and the TypeToken
        // supplies the full ArrayList<InsuranceAge> type, which a class literal cannot express.
        ages = StateManager.getInstance().getDataList(AGES, new TypeToken<ArrayList<InsuranceAge>>() {}.getType());
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        StateManager.getInstance().setDataList(AGES, ages);
    }
}
