/*
 * Declares the contract for the screen that views and edits one profile document. The view shows
 * the document, input errors, save-button state, progress and dialogs, while the presenter
 * validates input, creates or removes the document's subscription and shares it.
 */
package com.melrinia.rncbbeta.main.userprofile.documentdetail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileDocument;

public interface IDocumentDetailContract {

    interface View extends IBaseMvpProgressView {

        void initView(UserProfileDocument userProfileDocument, boolean isEdit);
        void doBack(UserProfileDocument userProfileDocument);
        void showInputError(boolean isError, String errorMessage);
        /**
         * The presenter enables it only when the STS input is 12 characters long and the name is
         * valid.
         */
        void updateSaveButton(Boolean enabled);
        void shareToEmail(String title, String text);
        void showSubscriptionDeleteDialog();
        void showLogoutDialog();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void validateIdentifierNumber(String value);

        void createSubscription(String inputNumber, String inputName);

        void removeSubscription();

        void onDeleteClick();

        boolean isShowDeleteBtn();

        void setIsNameValid(boolean isValid);

        void validateSts(String input);

        void share();
    }
}
