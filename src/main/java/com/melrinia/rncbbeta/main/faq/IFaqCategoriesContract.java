/*
 * Defines the FAQ categories screen as a view and presenter pair. The view shows categories,
 * toggles a search item and opens a question's slides. The presenter receives the load request,
 * question clicks, menu creation and search text changes.
 */
package com.melrinia.rncbbeta.main.faq;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.faq.FaqBaseClass;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;

import java.util.ArrayList;

public interface IFaqCategoriesContract {

    interface View extends IBaseMvpProgressView {
        void initCategories(ArrayList<FaqBaseClass> faqCategories, boolean needInit);
        void searchItemVisibility(boolean visible);
        void openQuestionDetail(ArrayList<FaqSlide> item);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void getFaqCategories();

        void questionClicked(ArrayList<FaqSlide> item);

        void menuCreated();

        void searchTextChanged(String newText);
    }

}
