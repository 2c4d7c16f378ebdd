/*
 * Drives the add/edit participant screen: it holds the AddParticipantData given through
 * setArguments or restored from StateManager, sends either an edit or an add request through the
 * Azbuka service, and reports the result back to the view. Each request runs on the io scheduler
 * and is observed on the main thread, where the success and error handlers close the progress
 * dialog and hand the updated data to setResult. A separate combineLatest stream over the view's
 * validation observables turns the submit button on and off. On a fresh start setArguments must
 * come before onCreate, since onCreate passes mAddParticipantData straight to initView.
 */
package com.melrinia.rncbbeta.azbuka.participant_add.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.azbuka.participant_add.IAddParticipantContract;
import com.melrinia.rncbbeta.azbuka.utils.ErrorHandlerAdapter;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestField;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.ralrarex.azbuka.api.ApiClient;
import com.ralrarex.azbuka.api.ErrorHandler;
import com.ralrarex.azbuka.api.IAzbukaService;
import com.ralrarex.azbuka.api.RequestParams;
import com.ralrarex.azbuka.api.callback.IResponseCallback;
import com.ralrarex.azbuka.api.error.ErrorData;
import com.ralrarex.azbuka.api.response.ParticipantDetailResponse;
import com.ralrarex.azbuka.api.response.ParticipantListResponse;
import com.ralrarex.azbuka.dataclasses.AddParticipantData;
import com.ralrarex.azbuka.dataclasses.Pair;
import com.ralrarex.azbuka.dataclasses.Participant;
import com.ralrarex.azbuka.dataclasses.ParticipantData;
import com.ralrarex.azbuka.dataclasses.ParticipantDataObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

@ConfigPersistent
public class AddParticipantPresenter
        extends BasePresenter<IAddParticipantContract.View>
        implements IAddParticipantContract.Presenter {


    /**
     * Key under which saveInstanceState stores mAddParticipantData in StateManager,
     * restoreInstanceState reads it back, and destroyObject deletes it.
     */
    public static final String SAVE_ADD_PARTICIPANT_DATA = "AddParticipantPresenter.SAVE_ADD_PARTICIPANT_DATA";

    /**
     * Filled lazily by getContext from App.mInstance and cleared by detachView.
     */
    private Context mContext;

    /**
     * Both start as empty disposables, so they are never null before the first subscription; each
     * real subscription is also passed to addDisposable.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();

    private IAzbukaService mAzbukaService;

    /**
     * Mode and subject of the screen: its type picks edit (1) or add, and its participant supplies
     * the id for edits and is replaced by the server's copy on success.
     */
    private AddParticipantData mAddParticipantData;

    private Observable<Boolean> genderObservable;
    private Observable<Boolean> fullNameObservable;
    private Observable<Boolean> ageObservable;
    private Observable<Boolean> emailObservable;
    private Observable<Boolean> phoneObservable;

    @Inject
    public AddParticipantPresenter() {
        // The service is built here once per presenter; detachView clears it, so addParticipant
        // builds it again when it is missing.
        mAzbukaService = ApiClient.newInstance().buildAzbukaService();
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////  PRIVATE METHODS  ///////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    private void editParticipantSuccess(Response<ParticipantDetailResponse> response) {
        // ErrorHandler parses the response and reports through this callback: onSuccess gets the
        // parsed body wrapped in a Pair, onError gets the error data.
        ErrorHandler.newInstance()
                .parseResponse(getContext(), response, new IResponseCallback() {
                    @Override
                    public void onSuccess(Pair resultData, Response response) {
                        // The dialog is completed before the body is checked, so a null body or
                        // participant ends with a plain message instead of an open dialog.
                        getMvpView().completeProgressDialog();
                        ParticipantDetailResponse detailResponse = (ParticipantDetailResponse) resultData.getValue();
                        if (detailResponse != null) {
                            Participant participant = detailResponse.getParticipant();
                            if (participant != null) {
                                // Writes the server's participant back into the shared data so
                                // setResult returns the edited version.
                                mAddParticipantData.setParticipant(participant);
                                getMvpView().setResult(mAddParticipantData);
                            } else {
                                getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
                            }
                        } else {
                            getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
                        }
                    }

                    @Override
                    public void onError(ErrorData errorData) {
                        // 100006: request was not authorized
                        if (errorData.getErrorType() != 100006) {
                            getMvpView().errorProgressDialog(errorData.getErrorMessage());
                        } else {
                            // Authorization errors split on the stored api_key value: with a
                            // non-empty one the dialog closes and a logout dialog is offered; with
                            // none or an empty one the dialog ends with the unauthorized support
                            // message.
                            String key = AppStorage.getStringValue("api_key", getContext());
                            if (key != null && !key.isEmpty()) {
                                getMvpView().completeProgressDialog();
                                getMvpView().showLogoutDialog();
                            } else {
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                            }
                        }
                    }
                });
    }

    /**
     * Handles failures raised by the Rx stream itself: it disposes the request, then shows the
     * formatted error, or the default message when ErrorHandlerAdapter returns null.
     */
    private void editParticipantError(Throwable throwable) {
        undisposable(mDisposable);

        RequestDataException errorData =
                ErrorHandlerAdapter.getInstance()
                        .formatError(getContext(), throwable);

        if (errorData != null) {
            getMvpView().errorProgressDialog(errorData);
        } else {
            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_default));
        }
    }

    /**
     * Falls back to the application instance when nothing is cached; because detachView clears the
     * cache, the next call fetches it again.
     */
    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    /**
     * Same flow as editParticipantSuccess but for the add request, whose response carries a list;
     * its first element is taken as the created participant.
     */
    private void addParticipantSuccess(Response<ParticipantListResponse> response) {
        ErrorHandler.newInstance()
                .parseResponse(getContext(), response, new IResponseCallback() {
                    @Override
                    public void onSuccess(Pair resultData, Response response) {
                        getMvpView().completeProgressDialog();
                        ParticipantListResponse participantListResponse = (ParticipantListResponse) resultData.getValue();
                        if (participantListResponse != null) {
                            Participant participant = participantListResponse.getParticipantList().get(0);
                            if (participant != null) {
                                mAddParticipantData.setParticipant(participant);
                                getMvpView().setResult(mAddParticipantData);
                            } else {
                                getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
                            }
                        } else {
                            getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
                        }
                    }

                    @Override
                    public void onError(ErrorData errorData) {
                        // 100006: request was not authorized
                        if (errorData.getErrorType() != 100006) {
                            getMvpView().errorProgressDialog(errorData.getErrorMessage());
                        } else {
                            String key = AppStorage.getStringValue("api_key", getContext());
                            if (key != null && !key.isEmpty()) {
                                getMvpView().completeProgressDialog();
                                getMvpView().showLogoutDialog();
                            } else {
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                            }
                        }
                    }
                });
    }

    /**
     * Mirrors editParticipantError for the add request.
     */
    private void addParticipantError(Throwable throwable) {
        undisposable(mDisposable);

        RequestDataException errorData =
                ErrorHandlerAdapter.getInstance()
                        .formatError(getContext(), throwable);

        if (errorData != null) {
            getMvpView().errorProgressDialog(errorData);
        } else {
            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_default));
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////   PUBLIC METHODS   ///////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void addParticipant(String fullName, int age, String email, String phone, int gender) {
        // With no data set, or with gender 0, only the universal error message is shown and no
        // request is sent. Example: gender 2 with type 1 sends editParticipant with the current
        // participant's id, and gender 2 with type 0 sends addParticipant.
        if (mAddParticipantData != null) {
            if (gender != 0) {
                // The dialog opens before the request, and the success and error handlers close
                // it.
                getMvpView().startProgressDialog();
                // Rebuilds the service after detachView has cleared it.
                if (mAzbukaService == null) {
                    mAzbukaService = ApiClient.newInstance().buildAzbukaService();
                }
                // Type 1 edits the existing participant by id, so getParticipant must be non-null
                // here; any other type creates a new participant.
                if (mAddParticipantData.getType() == 1) {
                    mDisposable = mAzbukaService
                            .editParticipant(
                                    RequestField.getSupportComplexHeader(true),
                                    String.valueOf(mAddParticipantData.getParticipant().getId()),
                                    RequestParams.getEditParticipantParams(age, fullName, gender, email, phone)
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    response -> editParticipantSuccess(response),
                                    error -> editParticipantError(error)
                            );
                    addDisposable(mDisposable);
                } else {
                    // The add body wraps a one-element list of ParticipantData; null or empty
                    // strings and age 0 are left unset rather than sent, while gender is always
                    // set.
                    ParticipantDataObject participantDataObject = new ParticipantDataObject();
                    ParticipantData participantData = new ParticipantData();
                    if (fullName != null && !fullName.isEmpty()) {
                        participantData.setFullName(fullName);
                    }
                    if (fullName != null && !fullName.isEmpty()) {
                        participantData.setFullName(fullName);
                    }
                    if (age != 0) {
                        participantData.setAge(age);
                    }
                    if (email != null && !email.isEmpty()) {
                        participantData.setEmail(email);
                    }
                    if (phone != null && !phone.isEmpty()) {
                        participantData.setContactPhone(phone);
                    }
                    participantData.setGender(gender);
                    List<ParticipantData> participantDataList = new ArrayList<>();
                    participantDataList.add(participantData);
                    participantDataObject.setParticipantData(participantDataList);
                    // Replaces mDisposable, so the error handlers dispose only the latest request.
                    mDisposable = mAzbukaService
                            .addParticipant(
                                    RequestField.getSupportComplexHeader(true),
                                    participantDataObject
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    response -> addParticipantSuccess(response),
                                    error -> addParticipantError(error)
                            );
                    addDisposable(mDisposable);
                }
            } else {
                getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
            }
        } else {
            getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
        }
    }

    /**
     * Removes the entry that saveInstanceState wrote under SAVE_ADD_PARTICIPANT_DATA.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance()
                .deleteState(SAVE_ADD_PARTICIPANT_DATA);
    }

    @Override
    public void detachView() {
        // Drops the context, service, subscriptions and validation streams before the base detach;
        // addParticipant and getContext rebuild the service and context when they are needed
        // again.
        mContext = null;
        mDisposable = null;
        mValidationDisposable = null;
        mAzbukaService = null;
        genderObservable = null;
        fullNameObservable = null;
        ageObservable = null;
        emailObservable = null;
        phoneObservable = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedState) {
        // On recreation the data comes from StateManager; on a fresh start it must already have
        // been set through setArguments.
        if (savedState != null) {
            restoreInstanceState(savedState);
        } else {
            getMvpView().initView(mAddParticipantData);
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedState) {
        // Reads back what saveInstanceState stored under the same key; the Bundle itself is not
        // read.
        mAddParticipantData = StateManager.getInstance()
                .getData(SAVE_ADD_PARTICIPANT_DATA, AddParticipantData.class);

        getMvpView().initView(mAddParticipantData);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // The data goes to StateManager, and outState is left untouched.
        StateManager.getInstance()
                .setData(SAVE_ADD_PARTICIPANT_DATA, mAddParticipantData);
    }

    @Override
    public void setArguments(Object... objects) {
        // Only the first argument is read, and it must be an AddParticipantData.
        if (objects != null) {
            mAddParticipantData = (AddParticipantData) objects[0];
        }
    }

    @Override
    public void setValidationFields(Observable<Boolean>... validationFields) {
        // Expects the streams in the order gender, full name, age, email, at least four of them.
        if (validationFields != null) {
            genderObservable = validationFields[0];
            fullNameObservable = validationFields[1];
            ageObservable = validationFields[2];
            emailObservable = validationFields[3];
            // combineLatest emits only after each of the four streams has emitted once, then again
            // on every change, and the button is enabled only when all four are true. Example:
            // true, true, false, true gives false, so the button stays disabled.
            mValidationDisposable = Observable.combineLatest(genderObservable, fullNameObservable, ageObservable, emailObservable,
                    (genderValid, fullNameValid, ageValid, emailValid)
                            -> genderValid & fullNameValid & ageValid & emailValid)
                    .subscribe(validResult
                            -> getMvpView().updateEnableButton(validResult));
            addDisposable(mValidationDisposable);
        }
    }
}
