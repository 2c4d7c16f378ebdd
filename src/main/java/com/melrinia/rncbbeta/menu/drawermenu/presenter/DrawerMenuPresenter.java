/*
 * Decides which screen the drawer host shows, from stored flags (user binding, kind mode, demo),
 * whether the data manager holds an access token, and any push object passed in. Drawer clicks map
 * numeric item ids to fragment classes. The chosen item is kept in mSelectedMenuData, which
 * backPressed and repeat clicks consult, and it is saved and restored with the push object across
 * instance state. A logout with a token sends a revoke request; the reply comes back on the event
 * bus, and onEvent finishes it through logoutSuccess. That cancels the session alarm, clears the
 * session and rebuilds the drawer and default screen. Unbinding first wipes stored credentials and
 * then takes the same logout path.
 */
package com.melrinia.rncbbeta.menu.drawermenu.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.MenuData;
import com.melrinia.rncbbeta.dataclasses.notification.PushObject;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.atm.main.view.AtmFragment;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.view.AttachDeviceMainFragment;
import com.melrinia.rncbbeta.main.authorization.signin.view.SignInFragment;
import com.melrinia.rncbbeta.main.banksupport.contactbank.view.ContactBankFragment;
import com.melrinia.rncbbeta.main.bbo.main.view.BboFragment;
import com.melrinia.rncbbeta.main.faq.view.FaqCategoriesFragment;
import com.melrinia.rncbbeta.main.main.authorized.view.AuthorizedFragment;
import com.melrinia.rncbbeta.main.main.unauthorized.view.UnAuthorizedFragment;
import com.melrinia.rncbbeta.main.moneysendnew.main.view.MoneySendNewFragment;
import com.melrinia.rncbbeta.main.myproduct.main.MyProductFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.main.view.MyReferencesFragment;
import com.melrinia.rncbbeta.main.settings.main.view.SettingsFragment;
import com.melrinia.rncbbeta.main.userprofile.main.view.UserProfileFragment;
import com.melrinia.rncbbeta.menu.drawermenu.IDrawerMenuContract;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.securestorage.SecurePreferences;
import com.melrinia.rncbbeta.securestorage.SecureStorageException;
import com.melrinia.rncbbeta.session.AlarmReceiver;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Map;

import javax.inject.Inject;

/**
 * Drawermenu menu bar presenter implementation, responsible for communication between View & Model
 * {@link BaseEventBusPresenter base presenter}
 * <p/>
 */
@ConfigPersistent
public class DrawerMenuPresenter
        extends BaseEventBusPresenter<IDrawerMenuContract.View>
        implements IDrawerMenuContract.Presenter {
    /**
     * Bundle key under which saveInstanceState, restoreInstanceState and onCreate keep the
     * selected drawer item.
     */
    private static final String SAVE_SELECTED_MENU_ITEM = "DrawerMenuPresenter.SELECTED_MENU_ITEM";
    private static final String SAVE_PUSH_OBJECT = "DrawerMenuPresenter.SAVE_PUSH_OBJECT";

    /**
     * Taken from the application singleton at construction; getContext re-reads it if it was still
     * null then.
     */
    private Context mContext = App.mInstance;

    /**
     * Selected drawer item: id 1 is the auth item and id 2 the main item. When it is null,
     * backPressed does nothing and menuItemClick treats any click as a new item.
     */
    private MenuData mSelectedMenuData;
    /**
     * Holds the revoke-token subscription; it starts as an empty disposable so it is never null
     * when onEvent disposes it.
     */
    private Disposable mDisposable = Disposables.empty();
    /**
     * Push payload from setArguments or restored state; while it is set, openInitScreen opens it
     * instead of the default screen.
     */
    private PushObject mPushObject;

    /**
     * Constructor used for injection; DrawerMenuPresenter_Factory also calls it directly.
     */
    @Inject
    public DrawerMenuPresenter() { }

    /**
     * Falls back to the singleton lazily, in case it was not yet set when the field initializer
     * ran.
     */
    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    /**
     * With a token held the bank revokes it first (action 108) and onEvent ends the logout on its
     * answer; the handler binds to the looper of the calling thread, which must have one.
     */
    private void logout() {
        // Logout is run with a delay via handler
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no token there is nothing to revoke, so the logout finishes locally with no
                // request and no progress dialog.
                if(getDataManager().getAccessToken() == null) {
                    logoutSuccess();
                } else {
                    // This dialog is completed or turned into an error in onEvent when the revoke
                    // reply arrives.
                    getMvpView().startProgressDialog();
                    // The controller tags the reply with LOGOUT_ACTION and this view's unique id,
                    // which is how onEvent recognises it.
                    mDisposable = getDataManager().getRequestManager().revokeToken(
                            RequestParams.getRevokeTokenParams(getDataManager().getAccessToken().getAccessToken()),
                            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                    getEventBusController(), Action.LOGOUT_ACTION, getMvpView().getClassUniqueDeviceId()));
                }
            }
        }, 400L);
    }

    /**
     * Launch screen when no push is pending. A bound user without a token gets sign-in, or the
     * child sign-in in kind mode. A bound user with a token gets the kind mode screen or the
     * authorized main. An unbound user gets the unauthorized main.
     */
    private void openDefaultInitScreen() {
        if(AppStorage.getBooleanValue("is_user_binding", getContext())) {
            if(getDataManager().getAccessToken() == null) {
                mSelectedMenuData = new MenuData(1,
                        FieldConverter.getString(R.string.drawer_menu_auth),
                        FieldConverter.getString(R.string.drawer_menu_auth), 0);
                Bundle bundle = new Bundle();
                if(AppStorage.getBooleanValue("is_enable_kind_mode", getContext())) {
                    // The child sign-in is told this is not the first auth, while the regular
                    // sign-in below gets false.
                    bundle.putBoolean("ChildSignInActivity.IS_NO_FIRST_AUTH", true);
                    getMvpView().openChildSignInScreen(bundle);
                } else {
                    bundle.putBoolean("SignInFragment.IS_NO_FIRST_AUTH", false);
                    getMvpView().openDefaultScreen(mSelectedMenuData, SignInFragment.class, bundle);
                }
            } else {
                if (AppStorage.getBooleanValue("is_enable_kind_mode", getContext())) {
                    getMvpView().openKindModeScreen();
                } else {
                    mSelectedMenuData = new MenuData(2,
                            FieldConverter.getString(R.string.drawer_menu_main),
                            FieldConverter.getString(R.string.drawer_menu_main), 0);
                    getMvpView().openDefaultScreen(mSelectedMenuData, AuthorizedFragment.class, null);
                }
            }
        } else {
            // Основное меню
            mSelectedMenuData = new MenuData(2,
                    FieldConverter.getString(R.string.drawer_menu_main),
                    FieldConverter.getString(R.string.drawer_menu_main), 0);

            // Screen is opened with a short delay via handler
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getMvpView().openDefaultScreen(mSelectedMenuData, UnAuthorizedFragment.class, null);
                }
            }, 5L);
        }
    }

    /**
     * Screen after auth or logout. It differs from the launch path for unbound users: without demo
     * they go to device attachment, with demo they go to the unauthorized or authorized main.
     * Example: after unBindingChild, both the binding and kind-mode flags are removed, so
     * isChild=true is the only thing that routes to openAttachChildDeviceMainScreen.
     */
    private void openDefaultScreen(boolean isChild) {
        boolean isUserBinding = AppStorage.getBooleanValue("is_user_binding", getContext());
        // Read once up front; clearing is_demo below does not change this local for the rest of
        // the call.
        boolean isDemo = AppStorage.getBooleanValue("is_demo", getContext());
        if(isUserBinding) {
            if (getDataManager().getAccessToken() == null) {
                mSelectedMenuData = new MenuData(1,
                        FieldConverter.getString(R.string.drawer_menu_auth),
                        FieldConverter.getString(R.string.drawer_menu_auth), 0);

                Bundle bundle = new Bundle();
                if(AppStorage.getBooleanValue("is_enable_kind_mode", getContext())) {
                    bundle.putBoolean("ChildSignInActivity.IS_NO_FIRST_AUTH", true);
                    getMvpView().openChildSignInScreen(bundle);
                } else {
                    bundle.putBoolean("SignInFragment.IS_NO_FIRST_AUTH", false);
                    getMvpView().openDefaultScreen(mSelectedMenuData, SignInFragment.class, bundle);
                }

            } else {
                if (AppStorage.getBooleanValue("is_enable_kind_mode", getContext())) {
                    getMvpView().openKindModeScreen();
                } else {
                    mSelectedMenuData = new MenuData(2,
                            FieldConverter.getString(R.string.drawer_menu_main),
                            FieldConverter.getString(R.string.drawer_menu_main), 0);
                    getMvpView().openDefaultScreen(mSelectedMenuData, AuthorizedFragment.class, null);
                }
            }
        } else {
            if(!isDemo) {
                if(!AppStorage.getBooleanValue("is_enable_kind_mode", getContext()) && !isChild) {
                    mSelectedMenuData = new MenuData(1,
                            FieldConverter.getString(R.string.drawer_menu_auth),
                            FieldConverter.getString(R.string.drawer_menu_auth), 0);
                    getMvpView().openDefaultScreen(mSelectedMenuData, AttachDeviceMainFragment.class, null);
                } else {
                    mSelectedMenuData = new MenuData(1,
                            FieldConverter.getString(R.string.drawer_menu_auth),
                            FieldConverter.getString(R.string.drawer_menu_auth), 0);
                    getMvpView().openAttachChildDeviceMainScreen(null);
                }
            } else {
                if (getDataManager().getAccessToken() == null) {
                    // Clearing demo means the next call, still unbound and now with isDemo false,
                    // lands in the device-attachment branch instead.
                    AppStorage.setBooleanValue("is_demo", false, getContext());
                    mSelectedMenuData = new MenuData(2,
                            FieldConverter.getString(R.string.drawer_menu_main),
                            FieldConverter.getString(R.string.drawer_menu_main), 0);
                    getMvpView().openDefaultScreen(mSelectedMenuData, UnAuthorizedFragment.class, null);
                } else {
                    // Either the stored kind-mode flag or the isChild argument selects the kind
                    // mode screen, even with no binding.
                    if (AppStorage.getBooleanValue("is_enable_kind_mode", getContext()) || isChild) {
                        getMvpView().openKindModeScreen();
                    } else {
                        mSelectedMenuData = new MenuData(2,
                                FieldConverter.getString(R.string.drawer_menu_main),
                                FieldConverter.getString(R.string.drawer_menu_main), 0);
                        getMvpView().openDefaultScreen(mSelectedMenuData, AuthorizedFragment.class, null);
                    }
                }
            }
        }
    }

    private void openInitScreen() {
        // The push object is not cleared here, so later calls keep opening the push screen for as
        // long as it stays set.
        if(mPushObject == null) {
            openDefaultInitScreen();
        } else {
            getMvpView().openPushScreen(mPushObject);
        }
    }

    private void openMainScreen() {
        // The main item (id 2) is marked selected on every branch, including kind mode, so the
        // next back press asks to exit.
        mSelectedMenuData = new MenuData(2,
                FieldConverter.getString(R.string.drawer_menu_main),
                FieldConverter.getString(R.string.drawer_menu_main), 0);

        if(getDataManager().getAccessToken() == null) {
            getMvpView().openDefaultScreen(mSelectedMenuData, UnAuthorizedFragment.class, null);
        } else {
            if (AppStorage.getBooleanValue("is_enable_kind_mode", getContext())) {
                getMvpView().openKindModeScreen();
            } else {
                getMvpView().openDefaultScreen(mSelectedMenuData, AuthorizedFragment.class, null);
            }
        }
    }

    /**
     * isScreenOpen chooses openScreen (navigation from the drawer) over openDefaultScreen
     * (resetting the root screen). With a binding in kind mode, both branches open the child
     * sign-in the same way.
     */
    private void openSignInScreen(MenuData menuData, boolean isScreenOpen) {
        if(AppStorage.getBooleanValue("is_user_binding", getContext())) {
            if (isScreenOpen) {
                Bundle bundle = new Bundle();
                if(AppStorage.getBooleanValue("is_enable_kind_mode", getContext())) {
                    bundle.putBoolean("ChildSignInActivity.IS_NO_FIRST_AUTH", true);
                    getMvpView().openChildSignInScreen(bundle);
                } else {
                    bundle.putBoolean("SignInFragment.IS_NO_FIRST_AUTH", false);
                    getMvpView().openScreen(menuData, SignInFragment.class, bundle);
                }
            } else {
                Bundle bundle = new Bundle();
                if(AppStorage.getBooleanValue("is_enable_kind_mode", getContext())) {
                    bundle.putBoolean("ChildSignInActivity.IS_NO_FIRST_AUTH", true);
                    getMvpView().openChildSignInScreen(bundle);
                } else {
                    bundle.putBoolean("SignInFragment.IS_NO_FIRST_AUTH", false);
                    getMvpView().openDefaultScreen(menuData, SignInFragment.class, bundle);
                }
            }
        } else {
            if (isScreenOpen) {
                if (AppStorage.getBooleanValue("is_enable_kind_mode", getContext())) {
                    // Подключаем новсе устройство
                    getMvpView().openAttachChildDeviceMainScreen(null);
                } else {
                    // Вход в систему с созданием отпечатка/пароля/pin-кода
                    getMvpView().openScreen(menuData, AttachDeviceMainFragment.class, null);
                }
            } else {
                Bundle bundle = new Bundle();
                // Unbound child sign-in is flagged as a first auth (false), unlike the bound case
                // above, which passes true.
                if(AppStorage.getBooleanValue("is_enable_kind_mode", getContext())) {
                    // Вход в систему ребенка с созданием отпечатка/пароля/pin-кода
                    bundle.putBoolean("ChildSignInActivity.IS_NO_FIRST_AUTH", false);
                    getMvpView().openChildSignInScreen(bundle);
                } else {
                    // Вход в систему с созданием отпечатка/пароля/pin-кода
                    bundle.putBoolean("SignInFragment.IS_NO_FIRST_AUTH", false);
                    getMvpView().openDefaultScreen(menuData, SignInFragment.class, bundle);
                }
            }
        }
    }

    @Override
    public void authKindModeSuccess() {
        // An expiry date of 0 sets no session alarm; otherwise the alarm is scheduled at the
        // token's expiry.
        if(getDataManager().getAccessToken() != null &&
                getDataManager().getAccessToken().getExpiresDate() != 0) {
            //Установка будильника сессии
            AlarmReceiver.setAlarm(false, getDataManager().getAccessToken().getExpiresDate());
        }

        getMvpView().openKindModeScreen();
    }

    @Override
    public void authSuccess() {
        if(getDataManager().getAccessToken() != null &&
                getDataManager().getAccessToken().getExpiresDate() != 0) {
            //Установка будильника сессии
            AlarmReceiver.setAlarm(false, getDataManager().getAccessToken().getExpiresDate());
        }

        getMvpView().updateDrawer();

        // Cleared first so openDefaultScreen sets a fresh item. In the kind mode branch it stays
        // null, and backPressed then does nothing.
        mSelectedMenuData = null;
        openDefaultScreen(false);
        // Runs after the screen switch so the notification control reflects the token that is now
        // held.
        menuCreated();
    }

    @Override
    public void backPressed() {
        // A null selection, as after a kind-mode auth, ignores back. Any item other than main
        // returns to main, and main asks to exit.
        if(mSelectedMenuData != null) {
            if(mSelectedMenuData.getId() != 2) {
                openMainScreen();
            } else {
                getMvpView().openExitConfirmDialog();
            }
        }
    }

    @Override
    public void bindingSuccess(boolean isCloseHeadMenu) {
        // Marks the auth item and resets the root to sign-in (isScreenOpen false), not pushing it
        // as a drawer navigation.
        mSelectedMenuData = new MenuData(1,
                FieldConverter.getString(R.string.drawer_menu_auth),
                FieldConverter.getString(R.string.drawer_menu_auth), 0);
        //Пользователь подтвержден - переход к стандартной аутентификации
        openSignInScreen(mSelectedMenuData, false);
    }

    @Override
    public void checkSessionOverEvent() {
        // One-shot flag: it is reset before notifying the view, so repeated checks report one
        // session end only once.
        if(AppStorage.getBooleanValue("is_session_over", getContext())) {
            //Обнуление переменной сессии окончена
            AppStorage.setBooleanValue("is_session_over", false, getContext());
            getMvpView().unAuthorizedEvent();
        }
    }

    @Override
    public void exit() {
        getDataManager().logout();
    }

    @Override
    public void logoutEvent() {
        // Only reacts while the stored flag says the app is not in the foreground.
        if (!AppStorage.getBooleanValue("is_app_in_foreground", getContext())) {
            getMvpView().unAuthorizedEvent();
        }
    }

    @Override
    public void logoutSuccess() {
        //Сброс сигнализации
        AlarmReceiver.cancelAlarm();

        // The data manager logout runs before the drawer and default screen are rebuilt, so those
        // read the post-logout state.
        exit();

        getMvpView().updateDrawer();
        // Обнулить выбранный элемент меню
        mSelectedMenuData = null;
        openDefaultScreen(false);
        menuCreated();
    }

    public void logoutSuccessChild() {
        //Сброс сигнализации
        AlarmReceiver.cancelAlarm();

        exit();

        getMvpView().updateDrawer();
        // Обнулить выбранный элемент меню
        mSelectedMenuData = null;
        // Same sequence as logoutSuccess, except isChild=true steers openDefaultScreen to the
        // child attach or kind-mode branches.
        openDefaultScreen(true);
        menuCreated();
    }

    @Override
    public void menuCreated() {
        // The notification control is shown exactly when an access token is present.
        if(getDataManager().getAccessToken() != null) {
            // Пуш уведомления
            getMvpView().setNotificationVisibility(true);
        } else {
            // Пуш уведомления
            getMvpView().setNotificationVisibility(false);
        }
    }

    @Override
    public void menuItemClick(MenuData menuData) {
        // Ids 9 (web view) and 6 (logout) act on every click and leave the current selection
        // unchanged.
        if(menuData.getId() == 9) {
            getMvpView().openCreditWebViewScreen("https://appweb.bank.example/web/webView/credits");
        } else if(menuData.getId() == 6) {
            logout();
        } else {
            // Re-clicking the current item does nothing. Example: with item 3 selected, clicking 3
            // again is ignored, while clicking 8 stores item 8 and opens AtmFragment. An id with
            // no case below still becomes the selection but opens nothing.
            if(mSelectedMenuData == null || mSelectedMenuData.getId() != menuData.getId()) {
                mSelectedMenuData = menuData;
                // Переключаем меню
                switch (menuData.getId()) {
                    case 1: {
                        // isScreenOpen true, so sign-in or device attachment is pushed as a normal
                        // drawer screen.
                        openSignInScreen(menuData, true);
                        break;
                    }
                    case 2: {
                        // Which main screen opens is decided by whether a token is held at click
                        // time.
                        if (getDataManager().getAccessToken() != null) {
                            getMvpView().openScreen(menuData, AuthorizedFragment.class, null);
                        } else {
                            getMvpView().openScreen(menuData, UnAuthorizedFragment.class, null);
                        }
                        break;
                    }
                    case 4: {
                        getMvpView().openScreen(menuData, ContactBankFragment.class, null);
                        break;
                    }
                    case 5:{
                        getMvpView().openScreen(menuData, SettingsFragment.class, null);
                        break;
                    }
                    case 13: {
                        getMvpView().openScreen(menuData, UserProfileFragment.class, null);
                        break;
                    }
                    case 7: {
                        getMvpView().openScreen(menuData, MoneySendNewFragment.class, null);
                        break;
                    }
                    case 8: {
                        getMvpView().openScreen(menuData, AtmFragment.class, null);
                        break;
                    }
                    case 3: {
                        getMvpView().openScreen(menuData, MyProductFragment.class, null);
                        break;
                    }
                    case 12: {
                        getMvpView().openScreen(menuData, MyReferencesFragment.class, null);
                        break;
                    }
                    case 10: {
                        getMvpView().openScreen(menuData, BboFragment.class, null);
                        break;
                    }
                    case 11: {
                        getMvpView().openScreen(menuData, FaqCategoriesFragment.class, null);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fresh start opens the push or launch screen. A restore with a token keeps the existing
        // screen and only restores the selection and title. A restore without a token starts over,
        // since the session is gone.
        if(savedInstanceState == null) {
            openInitScreen();
        } else {
            if(getDataManager().getAccessToken() == null) {
                openInitScreen();
            } else {
                mSelectedMenuData = savedInstanceState.getParcelable(SAVE_SELECTED_MENU_ITEM);
                getMvpView().setTitle(mSelectedMenuData != null ? mSelectedMenuData.getTitle() : null);
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events carrying another screen's unique id are ignored; only LOGOUT_ACTION replies are
        // handled here.
        if(event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            EventFailRequestData eventFailRequestData = null;
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    switch (event.getActionCode()) {
                        case Action.LOGOUT_ACTION: {
                            // The finished request is disposed before the dialog closes and the
                            // local logout proceeds.
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            logoutSuccess();
                            break;
                        }
                    }
                    break;
                }
                case FAIL_REQUEST: {
                    switch (event.getActionCode()) {
                        case Action.LOGOUT_ACTION: {
                            // On failure the local logout is not run: the session stays and the
                            // dialog shows the error.
                            undisposable(mDisposable);
                            // Cast relies on FAIL_REQUEST events being EventFailRequestData.
                            eventFailRequestData = (EventFailRequestData) event;
                            switch (eventFailRequestData.getErrorKind()) {
                                // DEFAULT_ERROR carries a server message, while REQUEST_ERROR
                                // carries the throwable itself.
                                case DEFAULT_ERROR: {
                                    getMvpView().errorProgressDialog(
                                            eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                }
                                case REQUEST_ERROR: {
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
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
    }

    /**
     * Clears the alarm and the session without changing the screen or drawer, unlike
     * logoutSuccess.
     */
    @Override
    public void removeSessionData() {
        //Сброс сигнализации
        AlarmReceiver.cancelAlarm();

        exit();
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        // The bundle must be non-null; missing keys yield null fields, which means no selection
        // and no pending push.
        mSelectedMenuData = savedInstanceState.getParcelable(SAVE_SELECTED_MENU_ITEM);
        mPushObject = savedInstanceState.getParcelable(SAVE_PUSH_OBJECT);
    }

    @Override
    public void saveInstanceState(Bundle saveInstanceState) {
        saveInstanceState.putParcelable(SAVE_SELECTED_MENU_ITEM, mSelectedMenuData);
        saveInstanceState.putParcelable(SAVE_PUSH_OBJECT, mPushObject);
    }

    @Override
    public void setArguments(Object... params) {
        // A non-null array must have at least one element, and the first must be a PushObject or
        // null.
        if(params != null) {
            mPushObject = (PushObject)params[0];
        }
    }

    @Override
    public void setDeepLinkParams(Map<String, String> deepLinkParamsMap) {
        // Stored on the data manager for later screens to read; this presenter does not use it.
        getDataManager().setDeepLinkParams(deepLinkParamsMap);
    }

    @Override
    public void unAuthorizedScreen() {
        //Сброс Drawer menu
        mSelectedMenuData = new MenuData(2,
                FieldConverter.getString(R.string.drawer_menu_main),
                FieldConverter.getString(R.string.drawer_menu_main), 0);
        getMvpView().openDefaultScreen(mSelectedMenuData, UnAuthorizedFragment.class, null);
    }

    @Override
    public void unBinding() {
        // Removes the binding, credentials, push token and kind-mode flag, so the logout that
        // follows routes as an unbound user.
        AppStorage.removeDataByKey("is_user_binding", getContext());
        AppStorage.removeDataByKey("push_token", getContext());
        AppStorage.removeDataByKey("is_established_finger_print", getContext());
        AppStorage.removeDataByKey("is_hide_balance", getContext());
        AppStorage.removeDataByKey("username", getContext());
        AppStorage.removeDataByKey("password", getContext());
        AppStorage.removeDataByKey("pin_code", getContext());
        AppStorage.removeDataByKey("api_key", getContext());
        AppStorage.removeDataByKey("is_enable_kind_mode", getContext());

        // The two keystore flags are not among the removed keys, so they still report where
        // credentials were saved.
        boolean isUseKeyStore = AppStorage.getBooleanValue("login_data_is_save_in_keystore", getContext()) || AppStorage.getBooleanValue("pin_code_is_save_in_keystore", getContext());
        if(isUseKeyStore) {
            try {
                SecurePreferences.clearAllValues();
            } catch (SecureStorageException ex) {
            }
        }

        // With the binding gone, openDefaultScreen goes to device attachment, or to the
        // unauthorized main in demo mode.
        logoutSuccess();
    }

    @Override
    public void unBindingChild() {
        AppStorage.removeDataByKey("is_user_binding", getContext());
        AppStorage.removeDataByKey("push_token", getContext());
        AppStorage.removeDataByKey("is_established_finger_print", getContext());
        AppStorage.removeDataByKey("is_hide_balance", getContext());
        AppStorage.removeDataByKey("username", getContext());
        AppStorage.removeDataByKey("password", getContext());
        AppStorage.removeDataByKey("pin_code", getContext());
        AppStorage.removeDataByKey("api_key", getContext());
        AppStorage.removeDataByKey("is_enable_kind_mode", getContext());
        // The child variant also drops the stored theme key.
        AppStorage.removeDataByKey("KIND_THEME", getContext());

        boolean isUseKeyStore = AppStorage.getBooleanValue("login_data_is_save_in_keystore", getContext()) || AppStorage.getBooleanValue("pin_code_is_save_in_keystore", getContext());
        if(isUseKeyStore) {
            try {
                SecurePreferences.clearAllValues();
            } catch (SecureStorageException ex) {
            }
        }

        // Kind mode was just removed, so the child logout's isChild=true is what keeps the child
        // attach or kind-mode routing.
        logoutSuccessChild();
    }
}
