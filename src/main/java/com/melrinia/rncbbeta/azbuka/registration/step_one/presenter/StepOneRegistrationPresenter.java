/*
 * Loads the registration sessions for one participant, shows them in the step-one view, and
 * resolves which session a clicked date key belongs to. loadSessionList runs the service call on
 * an IO thread and delivers the result on the main thread to loadSessionsSuccess or
 * loadSessionError. The success path goes through ErrorHandler.parseResponse, which calls back
 * either onSuccess or onError. The participant (from setArguments) and the session list live in
 * fields; saveInstanceState copies them to StateManager under two keys, restoreInstanceState reads
 * them back, and destroyObject deletes them. onCreate either restores or loads, never both.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_one.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.azbuka.registration.step_one.IStepOneRegistrationContract;
import com.melrinia.rncbbeta.azbuka.utils.ErrorHandlerAdapter;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestField;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.gson.reflect.TypeToken;
import com.ralrarex.azbuka.api.ApiClient;
import com.ralrarex.azbuka.api.ErrorHandler;
import com.ralrarex.azbuka.api.IAzbukaService;
import com.ralrarex.azbuka.api.callback.IResponseCallback;
import com.ralrarex.azbuka.api.error.ErrorData;
import com.ralrarex.azbuka.api.response.SessionListResponse;
import com.ralrarex.azbuka.dataclasses.Pair;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;
import com.ralrarex.azbuka.dataclasses.Sessions;
import com.ralrarex.azbuka.dataclasses.SessionsDate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

@ConfigPersistent
public class StepOneRegistrationPresenter extends BasePresenter<IStepOneRegistrationContract.View>
        implements IStepOneRegistrationContract.Presenter {

    /**
     * saveInstanceState stores the participant and the session list in StateManager under these
     * keys, and destroyObject deletes them.
     */
    private static final String SAVE_PARTICIPANT_DETAIL_DATA = "StepOneRegistrationPresenter.SAVE_PARTICIPANT_DETAIL_DATA";
    private static final String SAVE_SESSIONS_LIST = "StepOneRegistrationPresenter.SAVE_SESSIONS_LIST";
    private IAzbukaService mAzbukaService;
    /**
     * Holds the sessions shown in the view; each successful load or restore replaces the whole
     * list.
     */
    private List<Sessions> mSessionsList = new ArrayList<>();
    /**
     * Starts empty rather than null, and afterwards holds the subscription of the latest
     * loadSessionList call.
     */
    private Disposable mDisposable = Disposables.empty();
    private Context mContext;
    private ParticipantDetailData mParticipantDetailData;

    @Inject
    public StepOneRegistrationPresenter() {

        // loadSessionList uses this service instance and detachView clears it, so requests need a
        // presenter that has not been detached yet.
        mAzbukaService = ApiClient.newInstance().buildAzbukaService();
    }

    /**
     * Falls back lazily to the application instance in App.mInstance.
     */
    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    @Override
    public void detachView() {
        // All references held here are dropped before the base class detaches the view.
        mDisposable = null;
        mAzbukaService = null;
        mParticipantDetailData = null;
        mSessionsList = null;
        mContext = null;
        super.detachView();
    }

    /**
     * Handles failures on the RxJava error path. The adapter turns the throwable into a
     * RequestDataException when it can; otherwise the view gets the generic default message.
     */
    private void loadSessionError(Throwable e) {
        undisposable(mDisposable);
        RequestDataException errorData = ErrorHandlerAdapter.getInstance().formatError(getContext(), e);
        if (errorData != null) {
            getMvpView().errorLoading(errorData);
        } else {
            getMvpView().errorLoading(FieldConverter.getString(R.string.message_error_default));
        }
    }

    /**
     * Receives every HTTP response, successful or not, and parseResponse decides which callback
     * runs.
     */
    private void loadSessionsSuccess(Response<SessionListResponse> response) {
        ErrorHandler.newInstance().parseResponse(getContext(), response, new IResponseCallback() {
            @Override
            public void onError(ErrorData errorData) {
                // Error type 100006 depends on whether an api_key is stored. With none, the view
                // shows the unauthorized message; with one, loading ends and a logout dialog is
                // offered.
                if (errorData.getErrorType() == 100006) {
                    String key = AppStorage.getStringValue("api_key", App.mInstance);
                    if (key == null || key.isEmpty()) {
                        getMvpView().errorLoading(FieldConverter.getString(R.string.message_support_error_un_authorized));
                    } else {
                        getMvpView().completeLoading();
                        getMvpView().showLogoutDialog();
                    }
                } else {
                    getMvpView().errorLoading(errorData.getErrorMessage());
                }
            }

            @Override
            public void onSuccess(Pair pair, Response response) {
                undisposable(mDisposable);
                SessionListResponse successfulResponse = (SessionListResponse) pair.getValue();
                // The list is copied so later changes to the response object do not affect it; a
                // null list from the server becomes an empty list.
                mSessionsList = successfulResponse.getSessionList() != null ?
                        new ArrayList<>(successfulResponse.getSessionList()) : new ArrayList<>();
                // setData runs before completeLoading, so the list is filled by the time the view
                // makes it visible.
                getMvpView().setData(mSessionsList, mParticipantDetailData);
                getMvpView().completeLoading();
            }
        });
    }

    @Override
    public void destroyObject() {
        // Deletes both saved states. The view calls this from onFinishEvent.
        StateManager.getInstance().deleteState(SAVE_SESSIONS_LIST);
        StateManager.getInstance().deleteState(SAVE_PARTICIPANT_DETAIL_DATA);
    }

    @Override
    public void loadSessionList() {
        // The view enters its loading state before the request starts. The subscription is also
        // registered with the base presenter through addDisposable.
        getMvpView().startLoading();
        mDisposable = mAzbukaService.getSessionList(
                RequestField.getSupportComplexHeader(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadSessionsSuccess, this::loadSessionError);
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the presence of the Bundle matters here: its contents are not read, and restored
        // data comes from StateManager instead of the network.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            loadSessionList();
        }
    }

    @Override
    public void onItemClick(Object obj) {
        // obj is used as a key into each session's date map. The first Sessions whose map has a
        // non-null entry for it supplies the dates and city passed to step two; if none match,
        // nothing happens.
        List<SessionsDate> items = null;
        for (Sessions sessions : mSessionsList) {
            items = sessions.getSessionDate().get(obj);
            if (items != null) {
                getMvpView().showStepTwoRegistrationScreen(items, mParticipantDetailData, sessions.getCity());
                break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Both values come from StateManager, not the Bundle. The TypeToken keeps the list's
        // element type so the entries are rebuilt as Sessions.
        mParticipantDetailData = StateManager.getInstance().getData(
                SAVE_PARTICIPANT_DETAIL_DATA, ParticipantDetailData.class);
        mSessionsList = StateManager.getInstance().getDataList(
                SAVE_SESSIONS_LIST, new TypeToken<ArrayList<Sessions>>() {
                }.getType());
        getMvpView().setData(mSessionsList, mParticipantDetailData);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // outState is not written to; the state goes to StateManager under the class keys.
        StateManager.getInstance().setData(SAVE_PARTICIPANT_DETAIL_DATA, mParticipantDetailData);
        StateManager.getInstance().setData(SAVE_SESSIONS_LIST, mSessionsList);
    }

    @Override
    public void setArguments(Object... args) {
        // Expects the participant as the first argument. An empty args array throws
        // ArrayIndexOutOfBoundsException, and a value of another type throws ClassCastException.
        mParticipantDetailData = (ParticipantDetailData) args[0];
    }
}
