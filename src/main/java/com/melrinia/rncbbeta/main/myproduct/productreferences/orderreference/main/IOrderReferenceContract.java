/*
 * Defines the contract between the reference-ordering screen and its presenter: the presenter
 * fetches reference types and handles a selected reference, and the view renders the list and
 * opens a detail screen.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.letters.Reference;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;

import java.util.List;

public interface IOrderReferenceContract {

    interface Presenter extends IBaseMvpPresenter<View> {
        void getReferencesTypes();

        void openReferenceDetailScreen(Reference reference);
    }

    interface View extends IBaseMvpProgressView {

        void initView(List<Reference> references, BaseProduct baseProduct, Credit credit);

        /**
         * type is the product code the presenter derived from the shown card, account or credit,
         * for example "CARD_DEBIT".
         */
        void showReferenceDetailScreen(BaseProduct baseProduct, Reference reference,
                                       Credit credit, String type);
    }
}
