/*
 * Drives the second registration step. It receives the session dates and the participant through
 * setArguments, hands them to the view in onCreate, and books a chosen session through
 * IAzbukaService. saveInstanceState and restoreInstanceState keep both values in StateManager
 * under fixed keys, and destroyObject removes those entries. A booking opens a progress dialog,
 * runs the request on the IO scheduler and finishes on the main thread with a congratulations
 * screen, a logout dialog or an error on the dialog. detachView drops all five fields before the
 * base class detaches the view.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_two.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.azbuka.registration.step_two.IStepTwoRegistrationContract;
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
import com.ralrarex.azbuka.api.response.ParticipantDetailResponse;
import com.ralrarex.azbuka.dataclasses.AddRecordDataObject;
import com.ralrarex.azbuka.dataclasses.Pair;
import com.ralrarex.azbuka.dataclasses.Participant;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;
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
public class StepTwoRegistrationPresenter extends BasePresenter<IStepTwoRegistrationContract.View> implements IStepTwoRegistrationContract.Presenter
{
    /**
     * Keys for the two StateManager entries. The Bundle passed to save and restore is never
     * written or read; onCreate only checks whether it is null.
     */
    private static final String SAVE_SESSIONS_DATES             = "StepTwoRegistrationPresenter.SAVE_SESSIONS_DATES";
    private static final String SAVE_PARTICIPANT_DETAIL_DATA    = "StepTwoRegistrationPresenter.SAVE_PARTICIPANT_DETAIL_DATA";

    private ParticipantDetailData    mParticipantDetailData;
    private List<SessionsDate>       mSessionsDates;
    private Context                  mContext;
    private IAzbukaService           mAzbukaService;
    /**
     * Starts as an empty disposable, so it is not null before the first booking.
     */
    private Disposable               mDisposable    = Disposables.empty();

    @Inject
    public StepTwoRegistrationPresenter()
    {
        // The service is built here rather than injected; detachView clears it, and addRecord
        // builds it again when needed.
        mAzbukaService = ApiClient.newInstance().buildAzbukaService();
    }

    /**
     * Falls back to the application instance on first use, and again after detachView has cleared
     * the cached context.
     */
    private Context                         getContext()
    {
        if (mContext == null)
        {
            mContext = App.mInstance;
        }

        return mContext;
    }

    @Override
    public void                             addRecord(long pSessionsId)
    {

        AddRecordDataObject addRecordDataObject = new AddRecordDataObject();
        List<Long> childrenIds = new ArrayList<>();

        // The list holds only the current participant's id, so one booking covers one child.
        // setArguments or a restore must have set mParticipantDetailData before this runs.
        childrenIds.add(mParticipantDetailData.getParticipant().getId());

        addRecordDataObject.setSessionId(pSessionsId);
        addRecordDataObject.setChildrenIds(childrenIds);

        // The dialog opens before the request; each outcome below closes it through complete or
        // error.
        getMvpView().startProgressDialog();

        if (mAzbukaService == null)
        {
            mAzbukaService = ApiClient.newInstance().buildAzbukaService();
        }

        // Network work runs on the IO scheduler and results arrive on the main thread, where the
        // view can be updated.
        mDisposable = mAzbukaService.addRecord(RequestField.getSupportComplexHeader(true), addRecordDataObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> addRecordSuccess(response), error -> addRecordError(error));

        // The request is kept in mDisposable and also registered with the base presenter, so
        // addRecordError can dispose this same request.
        addDisposable(mDisposable);
    }

    private void                            addRecordSuccess(Response<ParticipantDetailResponse> pResponse)
    {
        // A response that arrives is still checked by ErrorHandler, which passes either a payload
        // to onSuccess or an ErrorData to onError.
        ErrorHandler.newInstance().parseResponse(getContext(), pResponse, new IResponseCallback()
        {
            @Override
            public void onSuccess(Pair pPair, Response pResponse)
            {
                Participant participant = ((ParticipantDetailResponse) pPair.getValue()).getParticipant();

                // Builds a new detail object: the participant comes from the server's reply, and
                // the list position is copied from the one being registered.
                ParticipantDetailData participantDetailData = new ParticipantDetailData();
                participantDetailData.setPosition(mParticipantDetailData.getPosition());
                participantDetailData.setParticipant(participant);

                getMvpView().completeProgressDialog();
                getMvpView().showCongratulationsScreen(participantDetailData);
            }

            @Override
            public void onError(ErrorData pErrorData)
            {
                // 100006: unauthorized
                if (pErrorData.getErrorType() != 100006)
                {
                    getMvpView().errorProgressDialog(pErrorData.getErrorMessage());
                }
                else
                {
                    // In the unauthorized case, a non-empty stored api_key closes the dialog and
                    // shows the logout prompt. A null or empty key leaves an unauthorized error on
                    // the dialog.
                    String token = AppStorage.getStringValue("api_key", App.mInstance);
                    if (token != null && !token.isEmpty())
                    {
                        getMvpView().completeProgressDialog();
                        getMvpView().showLogoutDialog();
                    }
                    else
                    {
                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                    }
                }
            }
        });
    }

    private void                            addRecordError(Throwable pError)
    {
        // Failures of the request itself arrive here rather than as parsed responses; the
        // subscription is disposed before the error is formatted.
        undisposable(mDisposable);

        RequestDataException exception = ErrorHandlerAdapter.getInstance().formatError(getContext(), pError);

        // formatError can return null; the default error text is shown in that case.
        if (exception != null)
        {
            getMvpView().errorProgressDialog(exception);
        }
        else
        {
            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_default));
        }
    }

    @Override
    public void                             destroyObject()
    {
        StateManager.getInstance().deleteState(SAVE_PARTICIPANT_DETAIL_DATA);
        StateManager.getInstance().deleteState(SAVE_SESSIONS_DATES);
    }

    @Override
    public void                         detachView()
    {
        // After this, setArguments or restoreInstanceState has to run again before addRecord,
        // which reads the participant.
        mDisposable     = null;
        mAzbukaService  = null;
        mSessionsDates  = null;
        mParticipantDetailData  = null;
        mContext        = null;
        super.detachView();
    }

    @Override
    public void                             onCreate(Bundle pDataBundle)
    {
        // A non-null bundle means the screen is being recreated, so the data comes from
        // StateManager; otherwise the view gets the values from setArguments.
        if (pDataBundle != null)
        {
            restoreInstanceState(pDataBundle);
        }
        else
        {
            getMvpView().setData(mSessionsDates, mParticipantDetailData);
        }
    }

    @Override
    public void                             restoreInstanceState(@NonNull Bundle pDataBundle)
    {
        mParticipantDetailData = StateManager.getInstance().getData(SAVE_PARTICIPANT_DETAIL_DATA, ParticipantDetailData.class);
        // The Gson TypeToken carries the ArrayList<SessionsDate> element type that erasure would
        // otherwise lose.
        mSessionsDates = StateManager.getInstance().getDataList(SAVE_SESSIONS_DATES, new TypeToken<ArrayList<SessionsDate>>() { }.getType());

        getMvpView().setData(mSessionsDates, mParticipantDetailData);
    }

    @Override
    public void                             saveInstanceState(Bundle pOutBundle)
    {
        StateManager.getInstance().setData(SAVE_PARTICIPANT_DETAIL_DATA, mParticipantDetailData);
        StateManager.getInstance().setData(SAVE_SESSIONS_DATES, mSessionsDates);
    }

    @Override
    public void                             setArguments(Object... pObjects)
    {
        // Expects the session list at index 0 and the participant at index 1; arguments of another
        // type make the casts throw ClassCastException.
        if (pObjects != null)
        {
            mSessionsDates = (List<SessionsDate>) pObjects[0];
            mParticipantDetailData  = (ParticipantDetailData) pObjects[1];
        }
    }
}
