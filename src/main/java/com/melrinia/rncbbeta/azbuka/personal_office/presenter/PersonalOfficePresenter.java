/*
 * Presents a personal office screen that lists participants. On first creation it requests the
 * registration status. For status 2 it shows that status with no list; for any other status it
 * goes on to request the participant list. After that, mParticipantList is the shared state: add,
 * edit, delete, session removal and the screen-opening methods all index it by a position that
 * comes from the view, and each change is mirrored to the view. Requests run on the io scheduler
 * and deliver on the main thread, where ErrorHandler.parseResponse splits each response into
 * onError or onSuccess. ParticipantUpdateEvents from the bus are turned into edits or deletes. The
 * status is kept in the Bundle and the list in StateManager across recreation.
 */
package com.melrinia.rncbbeta.azbuka.personal_office.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.azbuka.personal_office.IPersonalOfficeContract;
import com.melrinia.rncbbeta.azbuka.personal_office.event.ParticipantUpdateEvent;
import com.melrinia.rncbbeta.azbuka.utils.ErrorHandlerAdapter;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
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
import com.ralrarex.azbuka.api.response.ParticipantListResponse;
import com.ralrarex.azbuka.api.response.RegStatusResponse;
import com.ralrarex.azbuka.api.response.base.BaseResponse;
import com.ralrarex.azbuka.dataclasses.AddParticipantData;
import com.ralrarex.azbuka.dataclasses.Pair;
import com.ralrarex.azbuka.dataclasses.Participant;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Response;

@ConfigPersistent
public class PersonalOfficePresenter extends BaseEventBusPresenter<IPersonalOfficeContract.View> implements IPersonalOfficeContract.Presenter {
    /**
     * The participant list is saved in StateManager under this key rather than in the Bundle;
     * destroyObject removes that entry again.
     */
    private static final String SAVE_PARTICIPANT_LIST = "PersonalOfficePresenter.SAVE_PARTICIPANT_LIST";
    private static final String SAVE_STATUS = "PersonalOfficePresenter.SAVE_STATUS";
    public static final int MAX_PARTICIPANT_COUNT = 3;
    private IAzbukaService mAzbukaService;
    /**
     * Each request method overwrites this with its newest subscription and also passes it to
     * addDisposable, so it refers only to the latest request.
     */
    private Disposable mDisposable = Disposables.empty();
    private Context mContext;
    /**
     * Null until a participant list arrives or is restored, and null again after detachView or
     * when the server sends no list. Each method that indexes it first checks for null and empty
     * and takes its error or no-op branch otherwise.
     */
    private ArrayList<Participant> mParticipantList;
    /**
     * Set from the status response or from the Bundle, and always handed to the view together with
     * the list through setData.
     */
    private int mStatus;

    @Inject
    public PersonalOfficePresenter() {
        // Built here on construction, and rebuilt in restoreInstanceState when detachView has
        // cleared it.
        mAzbukaService = ApiClient.newInstance().buildAzbukaService();
    }

    /**
     * Transport-level failure of the delete request. It is reported through the progress dialog
     * because deleteParticipant opened one. formatError converts the throwable, and a null result
     * falls back to the default message.
     */
    private void deleteParticipantError(Throwable e) {
        undisposable(mDisposable);
        RequestDataException exception = ErrorHandlerAdapter.getInstance().formatError(getContext(), e);
        if (exception != null)
            getMvpView().errorProgressDialog(exception);
        else
            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_default));
    }

    /**
     * The position is the one captured when the request was sent, not looked up again, so the list
     * must not have shifted in between.
     */
    private void deleteParticipantSuccess(Response<BaseResponse> response, final int position) {
        ErrorHandler.newInstance().parseResponse(getContext(), response, new IResponseCallback() {
            @Override
            public void onError(ErrorData errorData) {
                // Error type 100006 is handled apart from the others: with no stored api_key the
                // user sees the unauthorized message, otherwise the dialog is completed and the
                // logout dialog is shown. Every other type shows the server's message.
                if (errorData.getErrorType() != 100006) {
                    getMvpView().errorProgressDialog(errorData.getErrorMessage());
                } else {
                    String key = AppStorage.getStringValue("api_key", getContext());
                    if (key == null || key.isEmpty()) {
                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                    } else {
                        getMvpView().completeProgressDialog();
                        getMvpView().showLogoutDialog();
                    }
                }
            }

            @Override
            public void onSuccess(Pair objectData, Response rawResponse) {
                getMvpView().completeProgressDialog();
                // Removal is by index and the new size goes to the view. For example, with 3
                // participants, deleting position 1 leaves 2, and deleteItem receives (1, 2).
                if (mParticipantList != null && mParticipantList.size() != 0) {
                    mParticipantList.remove(position);
                    getMvpView().deleteItem(position, mParticipantList.size());
                    getMvpView().showMessage(FieldConverter.getString(R.string.azbuka_participant_delete_success));
                } else {
                    getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
                }
            }
        });
    }

    /**
     * Nothing else assigns mContext, so this always resolves to App.mInstance on first use and
     * reuses it afterwards.
     */
    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    /**
     * Status failures go to errorLoading, not to a dialog, because getRegStatus started the
     * loading indicator.
     */
    private void getStatusError(Throwable e) {
        undisposable(mDisposable);
        RequestDataException exception = ErrorHandlerAdapter.getInstance().formatError(getContext(), e);
        if (exception != null)
            getMvpView().errorLoading(exception);
        else
            getMvpView().errorLoading(FieldConverter.getString(R.string.message_error_default));
    }

    private void getStatusSuccess(Response<RegStatusResponse> response) {
        ErrorHandler.newInstance().parseResponse(getContext(), response, new IResponseCallback() {
            @Override
            public void onError(ErrorData errorData) {
                getMvpView().errorLoading(errorData.getErrorMessage());
            }

            @Override
            public void onSuccess(Pair objectData, Response rawResponse) {
                RegStatusResponse regStatusResponse= (RegStatusResponse) objectData.getValue();
                if (regStatusResponse != null) {
                    mStatus = regStatusResponse.getRegStatusData().getStatus();
                    // With status 2 the loading ends here with a null list and no participant
                    // request. Any other status chains loadParticipant, which leaves the indicator
                    // running until participantSuccess calls completeLoading.
                    if (mStatus == 2) {
                        getMvpView().completeLoading();
                        getMvpView().setData(mStatus, null);
                    } else {
                        loadParticipant();
                    }
                } else {
                    getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
                }
            }
        });
    }

    private void participantError(Throwable e) {
        undisposable(mDisposable);
        RequestDataException exception = ErrorHandlerAdapter.getInstance().formatError(getContext(), e);
        if (exception != null)
            getMvpView().errorLoading(exception);
        else
            getMvpView().errorLoading(FieldConverter.getString(R.string.message_error_default));
    }

    /**
     * Handles the list response, with the same 100006 handling as the delete path but reported
     * through the loading indicator instead of the progress dialog.
     */
    private void participantSuccess(Response<ParticipantListResponse> response) {
        ErrorHandler.newInstance().parseResponse(getContext(), response, new IResponseCallback() {
            @Override
            public void onError(ErrorData errorData) {
                if (errorData.getErrorType() != 100006) {
                    getMvpView().errorLoading(errorData.getErrorMessage());
                } else {
                    String key = AppStorage.getStringValue("api_key", getContext());
                    if (key == null || key.isEmpty()) {
                        getMvpView().errorLoading(FieldConverter.getString(R.string.message_support_error_un_authorized));
                    } else {
                        getMvpView().completeLoading();
                        getMvpView().showLogoutDialog();
                    }
                }
            }

            @Override
            public void onSuccess(Pair objectData, Response rawResponse) {
                ParticipantListResponse participantResponse = (ParticipantListResponse) objectData.getValue();
                if (participantResponse != null) {
                    // The list is copied into an ArrayList owned by this presenter so that later
                    // add, remove and set calls can modify it. A null list from the server stays
                    // null.
                    mParticipantList = participantResponse.getParticipantList() != null ? new ArrayList<>(participantResponse.getParticipantList()) : null;
                    getMvpView().setData(mStatus, mParticipantList);
                } else {
                    getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
                }
                // Runs after both branches, so the loading indicator ends whether or not a list
                // body was present.
                getMvpView().completeLoading();
            }
        });
    }

    private void sessionRemoveError(Throwable e) {
        undisposable(mDisposable);
        RequestDataException exception = ErrorHandlerAdapter.getInstance().formatError(getContext(), e);
        if (exception != null)
            getMvpView().errorProgressDialog(exception);
        else
            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_default));
    }

    /**
     * Unlike editParticipant, the entry here is replaced by the participant the server returns, so
     * the list reflects the server's state after the session is removed.
     */
    private void sessionRemoveSuccess(Response<ParticipantDetailResponse> response, final int position) {
        ErrorHandler.newInstance().parseResponse(getContext(), response, new IResponseCallback() {
            @Override
            public void onError(ErrorData errorData) {
                if (errorData.getErrorType() != 100006) {
                    getMvpView().errorProgressDialog(errorData.getErrorMessage());
                } else {
                    String key = AppStorage.getStringValue("api_key", getContext());
                    if (key == null || key.isEmpty()) {
                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                    } else {
                        getMvpView().completeProgressDialog();
                        getMvpView().showLogoutDialog();
                    }
                }
            }

            @Override
            public void onSuccess(Pair objectData, Response rawResponse) {
                getMvpView().completeProgressDialog();
                ParticipantDetailResponse participantResponse = (ParticipantDetailResponse) objectData.getValue();
                if (participantResponse != null && participantResponse.getParticipant() != null && mParticipantList != null && mParticipantList.size() != 0) {
                    mParticipantList.set(position, participantResponse.getParticipant());
                    getMvpView().updateItem(position, participantResponse.getParticipant());
                    getMvpView().showMessage(FieldConverter.getString(R.string.azbuka_participant_delete_session_success));
                } else {
                    getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
                }
            }
        });
    }

    /**
     * Position and participant travel together so the detail screen can send them back in a
     * ParticipantUpdateEvent that targets the same entry.
     */
    private void showParticipantDetailScreen(int position, Participant participant) {
        ParticipantDetailData participantDetailData = new ParticipantDetailData();
        participantDetailData.setPosition(position);
        participantDetailData.setParticipant(participant);
        getMvpView().showParticipantDetailScreen(participantDetailData);
    }

    @Override
    public void addParticipant(Participant participant, boolean isOpenDetail) {
        if (mParticipantList != null) {
            mParticipantList.add(participant);
            getMvpView().addItem(participant, mParticipantList.size());
            if (isOpenDetail) {
                // The detail screen opens with the position the participant was appended at, so
                // edits from that screen target the new entry.
                showParticipantDetailScreen(mParticipantList.size() - 1, participant);
            }
        }
    }

    @Override
    public void deleteParticipant(int position) {
        // The position must be a valid index into mParticipantList. The entry stays in the list
        // until the server confirms, and deleteParticipantSuccess removes it.
        if (mParticipantList != null && mParticipantList.size() != 0) {
            Participant participant = mParticipantList.get(position);
            if (participant != null) {
                getMvpView().startProgressDialog();
                // The server call takes the header from RequestField and the participant id as a
                // string. The lambda captures position for the success handler.
                mDisposable = mAzbukaService.deleteParticipant(RequestField.getSupportComplexHeader(true), String.valueOf(participant.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> deleteParticipantSuccess(response, position), this::deleteParticipantError);
                addDisposable(mDisposable);
            } else {
                getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
            }
        } else {
            getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
        }
    }

    @Override
    public void destroyObject() {
        // Only the StateManager copy needs explicit removal, because the status lives in the
        // Bundle.
        StateManager.getInstance().deleteState(SAVE_PARTICIPANT_LIST);
    }

    @Override
    public void detachView() {
        // Clearing these means any later call that needs the service or the list fails, or falls
        // into the empty-list branch. A presenter reattached after this gets its service back
        // when its state is restored.
        mDisposable = null;
        // Restored state rebuilds this service if it is null.
        mAzbukaService = null;
        mParticipantList = null;
        super.detachView();
    }

    /**
     * Applies the participant sent back by another screen, with no server call. Reached from
     * onEvent for UPDATE_EVENT.
     */
    @Override
    public void editParticipant(int position, Participant participant) {
        if (mParticipantList != null && mParticipantList.size() != 0) {
            mParticipantList.set(position, participant);
            getMvpView().updateItem(position, participant);
        } else {
            getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
        }
    }

    @Override
    public void getRegStatus() {
        getMvpView().startLoading();
        // Starts the loading indicator that getStatusSuccess or participantSuccess later ends.
        mDisposable = mAzbukaService.getRegStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getStatusSuccess(response), this::getStatusError);
        addDisposable(mDisposable);
    }

    @Override
    public void loadParticipant() {
        // Does not start the loading indicator itself; it relies on the indicator that
        // getRegStatus already started.
        mDisposable = mAzbukaService.getParticipantList(RequestField.getSupportComplexHeader(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> participantSuccess(response), this::participantError);
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A non-null Bundle means recreation, so state comes from storage and no request is made.
        // Otherwise loading starts from the status request.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            getRegStatus();
        }
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getEventType()) {
            case CUSTOM_EVENT: {
                if (event instanceof ParticipantUpdateEvent) {
                    ParticipantUpdateEvent participantUpdateEvent = (ParticipantUpdateEvent) event;
                    ParticipantDetailData participantDetailData = participantUpdateEvent.getParticipantDetailData();
                    // Events without detail data are ignored, since there is no position to act
                    // on.
                    if (participantDetailData != null) {
                        switch (participantUpdateEvent.getStatus()) {
                            case ParticipantUpdateEvent.UPDATE_EVENT: {
                                editParticipant(participantDetailData.getPosition(), participantDetailData.getParticipant());
                                break;
                            }
                            case ParticipantUpdateEvent.DELETE_EVENT: {
                                deleteParticipant(participantDetailData.getPosition());
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void openAddSessionScreen(int position) {
        // Unlike the other open methods, an empty list or a null entry does nothing here instead
        // of showing an error message.
        if (mParticipantList != null && mParticipantList.size() != 0) {
            Participant participant = mParticipantList.get(position);
            if (participant != null) {
                ParticipantDetailData participantDetailData = new ParticipantDetailData();
                participantDetailData.setPosition(position);
                participantDetailData.setParticipant(participant);
                getMvpView().showAddSessionScreen(participantDetailData);
            }
        }
    }

    @Override
    public void openEditParticipantScreen(int position) {
        if (mParticipantList != null && mParticipantList.size() != 0) {
            Participant participant = mParticipantList.get(position);
            if (participant != null) {
                AddParticipantData addParticipantData = new AddParticipantData();
                // Type 1 is passed along with the existing participant and its position, so edits
                // from that screen can be routed back to this position.
                addParticipantData.setType(1);
                addParticipantData.setParticipant(participant);
                addParticipantData.setPosition(position);
                getMvpView().showAddParticipantScreen(addParticipantData);
            } else {
                getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
            }
        } else {
            getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
        }
    }

    @Override
    public void openParticipantDetailScreen(int position) {
        if (mParticipantList != null && mParticipantList.size() != 0) {
            Participant participant = mParticipantList.get(position);
            if (participant != null) {
                showParticipantDetailScreen(position, participant);
            } else {
                getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
            }
        } else {
            getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // detachView nulls the service, so a reattached presenter needs a new one before it can
        // make any request.
        if (mAzbukaService == null) {
            mAzbukaService = ApiClient.newInstance().buildAzbukaService();
        }
        // The list is read from StateManager under the same key saveInstanceState wrote, and the
        // status from the Bundle. Both are pushed to the view without a network call.
        mParticipantList = StateManager.getInstance().getDataList(SAVE_PARTICIPANT_LIST, new TypeToken<ArrayList<Participant>>() {
        }.getType());
        mStatus = savedInstanceState.getInt(SAVE_STATUS);
        getMvpView().setData(mStatus, mParticipantList);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // The pairing must match restoreInstanceState: the list goes to StateManager and the
        // status goes to the Bundle.
        StateManager.getInstance().setDataList(SAVE_PARTICIPANT_LIST, mParticipantList);
        outState.putInt(SAVE_STATUS, mStatus);
    }

    @Override
    public void sessionRemove(int position) {
        if (mParticipantList != null && mParticipantList.size() != 0) {
            Participant participant = mParticipantList.get(position);
            if (participant != null) {
                getMvpView().startProgressDialog();
                // The request identifies the record by the id of the participant's first
                // registered session plus the participant id. The reply carries the updated
                // participant for sessionRemoveSuccess.
                mDisposable = mAzbukaService.deleteRecord(RequestField.getSupportComplexHeader(true), String.valueOf(participant.getRegisteredSession().get(0).getId()), String.valueOf(participant.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> sessionRemoveSuccess(response, position), this::sessionRemoveError);
                addDisposable(mDisposable);
            } else {
                getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
            }
        } else {
            getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
        }
    }
}
