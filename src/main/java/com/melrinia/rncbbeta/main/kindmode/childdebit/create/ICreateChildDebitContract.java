/*
 * Defines the two sides of the screen that creates or edits a child money box. The View shows
 * progress, the photo, and the camera, gallery and crop screens. It also toggles the save button
 * and handles logout, closing after an edit, or success after a create. The Presenter takes photo,
 * validation and save actions and answers only through these View calls.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.create;

import android.content.Intent;
import android.net.Uri;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;

import io.reactivex.Observable;

public interface ICreateChildDebitContract {
    /**
     * Progress and error dialogs come from the base progress view, which the presenter uses around
     * every save request.
     */
    interface View extends IBaseMvpProgressView {
        void showFoto(String path);
        void fillImage(Uri uri);
        void showCropScreen(Uri inputUri, Uri outputUri);
        void initView(ChildMoneyBox moneyBox);
        void showCamera(Intent intent, int requestCode);
        void showGallery(Intent intent, int requestCode);
        void updateSaveButton(boolean enable);
        void showLogoutDialog();
        void closeEditScreen(ChildMoneyBox createdBox);
        void openCreateSuccessScreen();
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void onChoosePhoto();
        void onSaveMoneyBox(String moneyBoxName, String moneyBoxAmount);
        /**
         * The implementation reads only the first two observables, name validity first and amount
         * validity second, so callers must pass at least those two in that order.
         */
        void setValidationFields(Observable<Boolean>... observables);
        void openCamera();
        void openGallery();
        void setValidateAmount(boolean validateAmount);
        void openCropScreen(Uri uri);
        void setImage(Uri uri);
        void removeProfilePhoto();
    }
}
