/*
 * Declares the view and presenter contract for the screen that adds, edits or deletes a fine
 * identifier. The presenter sends field validity to updateSaveButton and decides whether the
 * delete menu item is shown. After its requests finish, it drives progress, dialogs and closing
 * through the view.
 */
package com.melrinia.rncbbeta.main.gmp.fine;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.gmp.Identifier;

import io.reactivex.Observable;

public interface IGisGmpFineContract {

    interface View extends IBaseMvpProgressView {

        void initView(Identifier identifier, boolean isAddIdentifier);

        void updateSaveButton(boolean isValid);

        void showDeleteMenuItem(boolean isShow);

        void closeAddIdentifierScreen();

        void showSubscriptionDeleteDialog();

        void showErrorDialog(String errorMessage);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        /**
         * Order matters: the presenter reads the driver licence, sts and name streams as the
         * first, second and third arguments.
         */
        void setValidationFields(Observable<Boolean>... observables);

        void onSaveIdentifier(String document, String name, String type);

        void onDeleteIdentifierClick();

        void onSubscriptionDelete();

        void initOptionMenu();
    }
}
