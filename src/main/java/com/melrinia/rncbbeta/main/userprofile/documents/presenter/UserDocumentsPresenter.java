/*
 * Keeps the document category shown on the user-documents screen, hands it to the view, and merges
 * documents coming back from the detail screen into it. The category arrives through setArguments,
 * survives recreation through the StateManager singleton rather than the Bundle, and is removed
 * from there by destroyObject. updateDocument replaces, appends or deletes entries in the
 * category's own list and then redraws the whole category.
 */
package com.melrinia.rncbbeta.main.userprofile.documents.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileCategory;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileDocument;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.userprofile.documents.IUserDocumentsContract;
import com.melrinia.rncbbeta.managers.StateManager;

import javax.inject.Inject;

@ConfigPersistent
public class UserDocumentsPresenter extends BaseEventBusPresenter<IUserDocumentsContract.View>
        implements IUserDocumentsContract.Presenter {

    /**
     * Key under which the category is kept in StateManager between save and restore.
     */
    private final static String SAVE_CATEGORY = "UserDocumentsPresenter.SAVE_CATEGORY";

    private UserProfileCategory category;

    @Inject
    public UserDocumentsPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On restore, initView runs twice, once inside restoreInstanceState and once here; without
        // saved state it shows the category given by setArguments.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        getMvpView().initView(category);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle restoreState) {
        category = StateManager.getInstance().getData(SAVE_CATEGORY, UserProfileCategory.class);
        getMvpView().initView(category);
    }

    /**
     * The Bundle is left untouched; the category is stored only in StateManager.
     */
    @Override
    public void saveInstanceState(Bundle saveState) {
        StateManager.getInstance().setData(SAVE_CATEGORY, category);
    }

    @Override
    public void onEvent(Event event) {
        // Events carrying a class id other than this view's are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (eventSuccessRequestData.getActionCode()) {

                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;

                    switch (eventFailRequestData.getActionCode()) {

                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setArguments(Object... args) {
        // Only the first argument is read and cast to UserProfileCategory; a null array leaves the
        // current category as it was.
        if (args != null) {
            category = (UserProfileCategory) args[0];
        }
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_CATEGORY);
    }

    @Override
    public void detachView() {
        category = null;
        super.detachView();
    }

    /**
     * A deleted document is matched by identifier id, put into that slot and then removed through
     * list.remove with the same object, so the list shrinks by one; entries without an identifier
     * are skipped, and no match changes nothing. Otherwise an entry with the same id is replaced,
     * and so is any identifier-less entry of the same type, the loop going on after such a type
     * match. Example: list [A id 7, B no id type 3], incoming C id 9 type 3: A's id differs, B
     * matches by type, giving [A, C]; an incoming id 8 of type 4 matches nothing and is appended.
     */
    @Override
    public void updateDocument(UserProfileDocument updatedDocument) {
        if (updatedDocument.isDeleted()) {
            boolean isExist = false;
            for (int i = 0; i < category.getDocuments().size(); i++) {
                if (category.getDocuments().get(i).getIdentifier() != null
                        && category.getDocuments().get(i).getIdentifier().getId().equals(updatedDocument.getIdentifier().getId())) {
                    category.getDocuments().set(i, updatedDocument);
                    isExist = true;
                    break;
                }
            }
            if (isExist) {
                category.getDocuments().remove(updatedDocument);
            }
        } else {
            if (!category.getDocuments().isEmpty()) {
                boolean isExist = false;
                for (int i = 0; i < category.getDocuments().size(); i++) {
                    UserProfileDocument document = category.getDocuments().get(i);
                    if (document.getIdentifier() != null) {
                        if (document.getIdentifier().getId().equals(updatedDocument.getIdentifier().getId())) {
                            category.getDocuments().set(i, updatedDocument);
                            isExist = true;
                            break;
                        }
                    } else if (document.getType() == updatedDocument.getType()) {
                        category.getDocuments().set(i, updatedDocument);
                        isExist = true;
                    }
                }
                if (!isExist) {
                    category.getDocuments().add(updatedDocument);
                }
            } else {
                category.getDocuments().add(updatedDocument);
            }
        }
        getMvpView().initView(category);
    }

    @Override
    public void openDocumentDetailScreen(UserProfileDocument document, boolean isEdit) {
        getMvpView().showDocumentDetailScreen(document, isEdit);
    }
}
