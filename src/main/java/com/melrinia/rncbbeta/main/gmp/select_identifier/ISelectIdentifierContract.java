package com.melrinia.rncbbeta.main.gmp.select_identifier;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;

/**
 * Choice of the kind of GIS GMP identifier to subscribe to: a document for fines or an INN for
 * taxes.
 */
public interface ISelectIdentifierContract {
    interface View extends IBaseMvpView {
        void showFineIdentifierScreen();
        void showTaxIdentifierScreen();
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void selectFineIdentifier();
        void selectTaxIdentifier();
    }
}
