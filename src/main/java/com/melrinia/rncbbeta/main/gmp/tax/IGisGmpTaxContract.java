/*
 * Defines how the screen for adding or editing a tax identifier and its presenter talk to each
 * other. The presenter receives user actions and the validation streams. It answers through View
 * calls that fill in the INN, flag number errors, switch the save button and the delete menu item,
 * show dialogs and close the screen.
 */
package com.melrinia.rncbbeta.main.gmp.tax;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.gmp.Identifier;

import io.reactivex.Observable;

public interface IGisGmpTaxContract {

    interface View extends IBaseMvpProgressView {
        void initView(Identifier identifier, boolean isAddIdentifier, String userInn);

        void closeAddIdentifierScreen();

        void showSubscriptionDeleteDialog();

        void fillUserInn(String inn);

        void showIdentifierNumberError(boolean isError, String message);

        void updateSaveButton(boolean isAvailable);

        void showDeleteMenuItem(boolean isVisible);

        void showErrorDialog(String message);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void onSaveIdentifier(String identifierNumberValue, String identifierNameValue);

        void onDeleteIdentifierClick();

        void acceptUserInn();

        void validateIdentifierNumber(String identificatorNumber);

        void initOptionMenu();

        void onSubscriptionDelete();

        /**
         * The presenter in this code takes the first two streams in order. It enables saving only
         * while the latest value of each is true.
         */
        void setValidationFields(Observable<Boolean>... fields);
    }
}
