/*
 * Loads the user's push subscriptions and sends a change to one of them. Each request is started
 * through the data manager's request manager with a controller tagged by an action code and the
 * view's unique id; the reply arrives later as an event, which onEvent matches by that id and
 * action code. The presenter keeps the loaded Push, the last changed PushSettings and the Firebase
 * token between calls. savePushSettings must set the last two before the request goes out, because
 * onEvent stores the token on success and uses the PushSettings to turn the switch back on
 * failure. The objects survive recreation in StateManager, and the token survives in the Bundle.
 */
package com.melrinia.rncbbeta.main.settings.notification.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.settings.Push;
import com.melrinia.rncbbeta.dataclasses.settings.PushSettings;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.settings.notification.INotificationSettingsContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.PhoneDataUtils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

/**
 * Имплементация презентера для за вьюхи.
 */
@ConfigPersistent
public class NotificationSettingsPresenter extends BaseEventBusPresenter<INotificationSettingsContract.View> implements INotificationSettingsContract.Presenter {

    /**
     * Ключ для сохранения состояния класса.
     */
    private static final String SAVE_PUSH_SETTINGS = "NotificationSettingsPresenter.SAVE_PUSH_SETTINGS";
    /**
     * Ключ для сохранения состояния класса.
     */
    private static final String SAVE_PUSH_SETTINGS_OBJECT = "NotificationSettingsPresenter.v";
    /**
     * Ключ для сохранения состояния.
     */
    private static final String SAVE_TOKEN = "NotificationSettingsPresenter.SAVE_TOKEN";
    /**
     * Контекст приложения.
     */
    private Context mContext = App.mInstance;
    /**
     * Подписка на текущий запрос.
     */
    private Disposable mDisposable = Disposables.empty();
    /**
     * Структура с данными всех подписок.
     */
    private Push mPushSettings;
    /**
     * Структура с измененной настройкой.
     */
    private PushSettings mPushSettingsObject;
    /**
     * Токен.
     */
    private String mToken;


    /**
     * Конструктор, для инъекций завистимостей.
     */
    @Inject
    public NotificationSettingsPresenter() {
        //Empty default constructor
    }

    /**
     * @return Возвращает контекст.
     */
    private Context getContext() {
        // The field is set to null in detachView, so the application instance is read again when
        // needed.
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    /**
     * Отсылает запрос на сервис.
     */
    private void savePushSettingsRequest(final String token, final PushSettings pushSettings) {
        // The progress dialog is closed in onEvent by completeProgressDialog or
        // errorProgressDialog.
        getMvpView().startProgressDialog();
        // Each flag is sent as 1 or 0: main on and news off become 1 and 0. The controller carries
        // SUBSCRIBE_PUSH_ACTION and the view id, and onEvent uses both to route the reply.
        mDisposable = getDataManager().getRequestManager().subscribePush(
                RequestParams.getSubscribePushParams(token,
                        pushSettings.isMainOn() ? 1 : 0,
                        pushSettings.isNewsOn() ? 1 : 0,
                        pushSettings.isProductOn() ? 1 : 0,
                        pushSettings.isCourseOn() ? 1 : 0,
                        PhoneDataUtils.getPhoneData().getModelDevice(),
                        3), new BaseSupportApiRequestDataController(getEventBusController(), Action.SUBSCRIBE_PUSH_ACTION, getMvpView().getClassUniqueDeviceId()));
        // The subscription is handed to addDisposable and is also kept in mDisposable, which
        // onEvent passes to undisposable when the reply arrives.
        addDisposable(mDisposable);
    }

    @Override
    public void destroyObject() {
        // Only the StateManager entries are removed. The token lives in the Bundle and is dropped
        // along with it.
        StateManager.getInstance().deleteState(SAVE_PUSH_SETTINGS);
        StateManager.getInstance().deleteState(SAVE_PUSH_SETTINGS_OBJECT);
    }

    @Override
    public void detachView() {
        // Clears the state of this screen before the base detach. Unless restoreInstanceState
        // fills it again, a later attach starts empty.
        this.mDisposable = null;
        this.mPushSettings = null;
        this.mToken = null;
        this.mPushSettingsObject = null;
        this.mContext = null;
        super.detachView();
    }

    @Override
    public void getPushSettings() {
        // startLoading is paired with completeLoading or errorLoading in onEvent.
        getMvpView().startLoading();
        mDisposable = getDataManager().getRequestManager().getPushSettings(new BaseSupportApiRequestDataController(getEventBusController(), Action.GET_PUSH_SETTINGS_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A non-null bundle means the screen is being recreated, so the stored data is reused and
        // nothing is fetched again.
        if (bundle != null) {
            restoreInstanceState(bundle);
        } else {
            getPushSettings();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events from the bus may belong to other screens, so only events carrying this view's id
        // are handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                switch (event.getActionCode()) {
                case Action.GET_PUSH_SETTINGS_ACTION:
                    undisposable(mDisposable);
                    // The payload for this action is cast to Push and kept so it can be saved with
                    // the instance state.
                    mPushSettings = (Push) eventSuccessRequestData.getData().getValue();
                    getMvpView().completeLoading();
                    getMvpView().initView(mPushSettings);
                    break;
                case Action.SUBSCRIBE_PUSH_ACTION:
                    undisposable(mDisposable);
                    // The token is stored under "push_token" only after the server has accepted
                    // the subscription.
                    AppStorage.setStringValue("push_token", mToken, getContext());
                    getMvpView().completeProgressDialog();
                    break;
                }
                break;
            case FAIL_REQUEST:
                EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                switch (event.getActionCode()) {
                case Action.GET_PUSH_SETTINGS_ACTION:
                    undisposable(mDisposable);
                    switch (eventFailRequestData.getErrorKind()) {
                    case DEFAULT_ERROR:
                        getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                        break;
                    case REQUEST_ERROR:
                        getMvpView().errorLoading(eventFailRequestData.getThrowable());
                        break;
                    case SUPPORT_UNAUTHORIZED_ERROR:
                        // A stored, non-empty api key means the user is logged in, so a logout
                        // dialog is offered. With a null or empty key, only the unauthorized
                        // message is shown.
                        String apiToken = AppStorage.getStringValue("api_key", getContext());
                        if (apiToken != null && !apiToken.isEmpty()) {
                            getMvpView().completeLoading();
                            getMvpView().showLogoutDialog();
                        } else {
                            getMvpView().errorLoading(FieldConverter.getString(R.string.message_support_error_un_authorized));
                        }
                        break;
                    default:
                        break;
                    }
                    break;
                case Action.SUBSCRIBE_PUSH_ACTION:
                    undisposable(mDisposable);
                    switch (eventFailRequestData.getErrorKind()) {
                    case DEFAULT_ERROR:
                        // clearPushToken also turns the tapped switch back through cancelPushOn.
                        clearPushToken();
                        getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                        break;
                    case REQUEST_ERROR:
                        clearPushToken();
                        getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                        break;
                    case SUPPORT_UNAUTHORIZED_ERROR:
                        // Same rule as for loading, but the progress dialog is closed instead of
                        // the loading view.
                        String apiToken = AppStorage.getStringValue("api_key", getContext());
                        if (apiToken != null && !apiToken.isEmpty()) {
                            getMvpView().completeProgressDialog();
                            getMvpView().showLogoutDialog();
                        } else {
                            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                        }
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
        mPushSettings = StateManager.getInstance().getData(SAVE_PUSH_SETTINGS, Push.class);
        mPushSettingsObject = StateManager.getInstance().getData(SAVE_PUSH_SETTINGS_OBJECT, PushSettings.class);
        // The token comes from the Bundle, while the two objects come from StateManager.
        mToken = bundle.getString(SAVE_TOKEN);
        // If no Push was stored, null is passed, and the view then leaves its switches as they
        // are.
        getMvpView().initView(mPushSettings);
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // The objects are kept in StateManager under the class keys. The token is a plain String,
        // so it goes into the Bundle.
        StateManager.getInstance().setData(SAVE_PUSH_SETTINGS, mPushSettings);
        StateManager.getInstance().setData(SAVE_PUSH_SETTINGS_OBJECT, mPushSettingsObject);
        bundle.putString(SAVE_TOKEN, mToken);
    }

    /**
     * Удаляет сохраненный токен.
     */
    private void clearPushToken() {
        // Removes the stored token. It then turns the switch back using mPushSettingsObject, so
        // that field must already hold the latest change.
        AppStorage.removeDataByKey("push_token", App.mInstance);
        getMvpView().cancelPushOn(mPushSettingsObject);
    }

    @Override
    public void savePushSettings(PushSettings pushSettings) {
        // Stored before any branch, because clearPushToken and the failure handling in onEvent
        // both read it.
        mPushSettingsObject = pushSettings;
        if (getMvpView().isGoogleServiceAvailable()) {
            // Firebase may not have issued a token yet. A null or empty token skips the request
            // and turns the switch back.
            mToken = FirebaseInstanceId.getInstance().getToken();
            if (mToken != null && !mToken.isEmpty()) {
                savePushSettingsRequest(mToken, mPushSettingsObject);
            } else {
                clearPushToken();
            }
        } else {
            // Without Play services no token can be obtained, so the switch is turned back first
            // and then the error dialog is shown.
            clearPushToken();
            getMvpView().showGooglePlayServicesErrorDialog();
        }
    }
}
