/*
 * Declares the two sides of the drawer-menu screen. The View opens screens, either for a tapped
 * item, by default routing, or special ones such as child sign-in, kind mode, push and the credit
 * web page. It also shows the exit dialog and refreshes the drawer, title and notification mark.
 * The Presenter takes the matching events: sign-in and binding results, logout, back presses,
 * deep-link parameters and menu taps.
 */
package com.melrinia.rncbbeta.menu.drawermenu;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.fragment.BaseFragment;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.MenuData;
import com.melrinia.rncbbeta.dataclasses.notification.PushObject;

import java.util.Map;

public interface IDrawerMenuContract {
    //View
    interface View extends IBaseMvpProgressView {
        /**
         * Opens the screen for a tapped drawer item.
         */
        void openScreen(MenuData menuData, Class<? extends BaseFragment> fragmentClass, Bundle bundle);

        /**
         * Opens the screen that the routing picked without a tap (start, sign-in, logout).
         */
        void openDefaultScreen(MenuData menuData, Class<? extends BaseFragment> fragmentClass, Bundle bundle);

        void openChildSignInScreen(Bundle bundle);

        void openAttachChildDeviceMainScreen(Bundle bundle);

        void openKindModeScreen();

        void openPushScreen(PushObject pushObject);

        void openCreditWebViewScreen(String url);

        void openExitConfirmDialog();

        void updateDrawer();

        void setNotificationVisibility(boolean isVisible);

        void setTitle(CharSequence title);

        /**
         * The session ended while the app was away or in the background.
         */
        void unAuthorizedEvent();
    }

    //Presenter
    interface Presenter extends IBaseMvpPresenter<View> {
        void authSuccess();

        void authKindModeSuccess();

        void bindingSuccess(boolean isCloseHeadMenu);

        void backPressed();

        void checkSessionOverEvent();

        void exit();

        void logoutEvent();

        void logoutSuccess();

        void menuCreated();

        void menuItemClick(MenuData menuData);

        void removeSessionData();

        /**
         * Deep-link parameters are passed as string key-value pairs.
         */
        void setDeepLinkParams(Map<String, String> deepLinkParamsMap);

        void unAuthorizedScreen();

        void unBinding();

        void unBindingChild();
    }
}
