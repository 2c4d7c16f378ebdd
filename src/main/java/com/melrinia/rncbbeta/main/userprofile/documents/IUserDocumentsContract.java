/*
 * Defines both sides of the user-documents screen. The presenter takes document taps and edited
 * documents, and answers by asking the view to redraw a whole category or to open the detail
 * screen with the same isEdit flag.
 */
package com.melrinia.rncbbeta.main.userprofile.documents;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileCategory;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileDocument;

public interface IUserDocumentsContract {

    interface View extends IBaseMvpProgressView {

        void initView(UserProfileCategory category);

        void showDocumentDetailScreen(UserProfileDocument document, boolean isEdit);
    }

    interface Presenter extends IBaseMvpPresenter<IUserDocumentsContract.View> {

        void openDocumentDetailScreen(UserProfileDocument document, boolean isEdit);

        void updateDocument(UserProfileDocument document);
    }
}
