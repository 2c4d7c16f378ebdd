/*
 * Declares the MVP contract for the screen that lists reference types. The Presenter fetches data
 * and starts navigation, and the View shows the results.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.letters.Reference;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;

import java.util.ArrayList;
import java.util.List;

public interface IMyReferencesContract {

    /**
     * Each of these methods takes no arguments and returns nothing, so any data it loads reaches
     * the screen only through the View methods.
     */
    interface Presenter extends IBaseMvpPresenter<View> {

        void getReferencesTypes();

        void openOrderedReferencesScreen();

        void openOrderReferenceScreen();

        void initOptionMenu();

        void openFaqPageScreen();

    }

    interface View extends IBaseMvpProgressView {

        void showOrderedReferencesScreen(List<Reference> availableReferenceTypes);

        /**
         * Gets the reference list together with the selected product and a credit product.
         */
        void showOrderReferenceScreen(List<Reference> referenceList, BaseProduct selectedProduct, Credit creditProduct);

        void showFaqPageMenuItem(boolean isVisible);

        /**
         * Takes an ArrayList, not a List, so the caller must build that exact type.
         */
        void showFaqPageDialog(ArrayList<FaqSlide> slides);

    }
}
