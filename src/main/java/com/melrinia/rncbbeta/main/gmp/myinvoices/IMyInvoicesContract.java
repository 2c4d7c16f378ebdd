/*
 * Pairs a view and a presenter for a screen built from two lists of subscriptions. The view
 * exposes loading start and completion, two error forms (one taking a request exception, one
 * taking error data), and hooks for the FAQ dialog and its menu item. The presenter's list,
 * delete, menu and FAQ calls are the entry points that report back through them.
 */
package com.melrinia.rncbbeta.main.gmp.myinvoices;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

import java.util.ArrayList;
import java.util.List;

public interface IMyInvoicesContract {

    interface View extends IBaseMvpProgressView {
        void initView(List<GmpSubscription> subscriptions, List<GmpSubscription> otherSubscriptions);
        void startLoading();
        void completeLoading();
        void errorLoading(RequestDataException rde);
        void errorLoading(ErrorData errorData);

        void showFaqPageDialog(ArrayList<FaqSlide> faqSlides);

        void showFaqPageMenuItem(boolean show);
    }

    interface Presenter extends IBaseMvpPresenter<IMyInvoicesContract.View> {
        void getSubscriptionsList();
        void deleteSubscription(GmpSubscription deleteSubscription);

        void initOptionMenu();

        void openFaqPageScreen();
    }
}
