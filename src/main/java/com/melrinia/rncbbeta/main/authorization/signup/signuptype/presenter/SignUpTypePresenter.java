/*
 * Loads the list of sign-up types for the view and turns a chosen position into the type to open.
 * onCreate either starts a request, whose result arrives later through onEvent on the event bus,
 * or restores the list that saveInstanceState put in StateManager. onEvent handles only events
 * carrying the view's class id and ACTION_CODE; it filters out the PHONE type and hands the list
 * to the view. The list is shared by onEvent, openSignUpStep1Screen and the save and restore
 * methods. detachView clears it, and destroyObject deletes the saved copy.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signuptype.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.auth.SignUpType;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.authorization.signup.signuptype.ISignUpTypeContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class SignUpTypePresenter extends BaseEventBusPresenter<ISignUpTypeContract.View> implements ISignUpTypeContract.Presenter {
    /**
     * Key under which the list is kept in StateManager between saveInstanceState and
     * restoreInstanceState; destroyObject removes it.
     */
    private static final String SAVE_SIGN_UP_LIST = "SignUpTypePresenter.SAVE_SIGN_UP_LIST";
    /**
     * Tag sent with the request and compared in onEvent, so replies to other requests on the same
     * bus are ignored.
     */
    private static final int ACTION_CODE = 177;

    /**
     * The filtered types in the order the view shows them; openSignUpStep1Screen indexes into this
     * list.
     */
    private ArrayList<SignUpType> mSignUpTypeList = new ArrayList<>();

    /**
     * Kept so that onEvent can dispose the request once its reply, success or failure, arrives.
     */
    private Disposable mDisposable;

    @Inject
    public SignUpTypePresenter() {

    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_SIGN_UP_LIST);
    }

    @Override
    public void detachView() {
        mSignUpTypeList = null;
        super.detachView();
    }

    @Override
    public void loadSignUpType() {
        // Progress starts here and is ended in onEvent by completeLoading or errorLoading.
        getMvpView().startLoading();
        // The controller carries the action code and the view's class id; both come back on the
        // event and let onEvent recognise the reply.
        mDisposable = getDataManager().getRequestManager().getSignUpTypeList(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(), ACTION_CODE, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null bundle means a first start, so the list is fetched. Otherwise the saved list is
        // shown without a new request.
        if (savedInstanceState == null) {
            loadSignUpType();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onEvent(Event event) {
        int classUniqueId = event.getClassUniqueId();
        // Events for other screens sharing the bus are skipped by comparing class ids.
        if (classUniqueId == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    if (event.getActionCode() == ACTION_CODE) {
                        undisposable(mDisposable);
                        // The payload is cast to a list of SignUpType and copied into a new
                        // ArrayList before filtering.
                        ArrayList<SignUpType> typeList = new ArrayList<>((List<SignUpType>) successRequestData.getData().getValue());
                        // Because the filter uses equalsIgnoreCase, "phone" or "Phone" is dropped
                        // as well. For example, a reply with EMAIL and PHONE leaves one entry for
                        // the view.
                        getMvpView().completeLoading();
                        // Регистрация по типу PHONE исключается из списка
                        mSignUpTypeList = (ArrayList<SignUpType>) Stream.ofNullable(typeList).filter(type -> !type.getType().equalsIgnoreCase("PHONE")).toList();
                        getMvpView().showSignUpType(mSignUpTypeList);
                    }
                    break;
                }
                case FAIL_REQUEST: {
                    EventFailRequestData failRequestData = (EventFailRequestData) event;
                    if (event.getActionCode() == ACTION_CODE) {
                        undisposable(mDisposable);
                        // The error kinds end the progress differently: the first two report the
                        // error through errorLoading, while the last two complete loading and then
                        // call unAuthorized or logout.
                        switch (failRequestData.getErrorKind()) {
                            case DEFAULT_ERROR: {
                                getMvpView().errorLoading(failRequestData.getErrorData().getErrorMessage());
                                break;
                            }
                            case REQUEST_ERROR: {
                                getMvpView().errorLoading(failRequestData.getThrowable());
                                break;
                            }
                            case UNAUTHORIZED_ERROR: {
                                getMvpView().completeLoading();
                                getMvpView().unAuthorized();
                                break;
                            }
                            case LOGOUT_ERROR: {
                                getMvpView().completeLoading();
                                getMvpView().logout();
                                break;
                            }
                        }
                    }
                    break;
                }

            }
        }
    }

    @Override
    public void openSignUpStep1Screen(int position) {
        // position must be an index into this filtered list; get throws for an index at or beyond
        // its size.
        if (mSignUpTypeList != null && mSignUpTypeList.size() != 0) {
            SignUpType signUpType = mSignUpTypeList.get(position);
            if (signUpType != null) {
                getMvpView().showSignUpStep1Screen(signUpType);
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson can rebuild the
        // stored list as SignUpType objects.
        mSignUpTypeList = StateManager.getInstance().getDataList(SAVE_SIGN_UP_LIST,
                new TypeToken<ArrayList<SignUpType>>() {
                }.getType());
        getMvpView().showSignUpType(mSignUpTypeList);
    }

    @Override
    public void saveInstanceState(Bundle savedInstanceState) {
        // The list is stored in StateManager, not in the bundle; restoreInstanceState reads it
        // back under the same key.
        StateManager.getInstance().setDataList(SAVE_SIGN_UP_LIST, mSignUpTypeList);
    }
}
