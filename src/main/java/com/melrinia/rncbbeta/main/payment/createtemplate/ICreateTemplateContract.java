/*
 * Defines the MVP contract for saving a document as a named template: the presenter starts the
 * save, and the view reports success or error.
 */
package com.melrinia.rncbbeta.main.payment.createtemplate;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface ICreateTemplateContract {

    interface View extends IBaseMvpProgressView {

        void paymentSuccess ();

        void createTemplateError ();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void createTemplate(String templateName);
    }
}
