/*
 * Defines the contract between the main profile screen's view and its presenter. The View side
 * lists what the presenter can ask the screen to show: profile data, the avatar, dialogs, pickers,
 * the crop screen, the FAQ and the screens for documents and security. The Presenter side lists
 * the user actions and requests the screen forwards: choosing, sending or removing an avatar,
 * opening the category and security screens, the FAQ and options menu, and ending the session.
 */
package com.melrinia.rncbbeta.main.userprofile.main;

import android.content.Intent;
import android.net.Uri;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileCategory;

import java.util.ArrayList;

public interface IUserProfileContract {

    interface View extends IBaseMvpProgressView {

        void initView(UserProfile userProfile, String profileImagePath);

        void showLogoutDialog();

        void showChooseImageDialog();

        void showProfileImage(String profileImagePath);

        void removeProfileImage(String profileImagePath);

        /**
         * The intent and request code are meant for starting the picker for a result, so the
         * chosen image comes back with that code.
         */
        void showGallery(Intent intent, int requestCode);

        void showCamera(Intent intent, int requestCode);

        /**
         * Takes the source image and the destination for the cropped result as separate URIs.
         */
        void showCropScreen(Uri imageUri, Uri dstUri);

        /**
         * Receives the category the documents screen should list.
         */
        void showDocumentsScreen(UserProfileCategory category);

        void showErrorDialog();

        void showFaqPageMenuItem(boolean show);

        void showFaqPageDialog(ArrayList<FaqSlide> slides);

        void showSecurityScreen();

    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void openChooseImageDialog();

        void openGallery();

        void openCamera();

        void sendProfileAvatar(Uri uri);

        /**
         * Receives the image to crop.
         */
        void openCropScreen(Uri imageUri);

        void openDocumentsScreen();

        void initOptionMenu();

        void openFaqPageScreen();

        void getUserProfileSupport();

        void removeProfilePhoto();

        void openSecurityScreen();

        void openAddressesScreen();

        void openTransportScreen();

        void openBiometricsScreen();

        /**
         * Asks the bank to revoke the access token held, as the session ends.
         */
        void revokeToken();
    }

}
