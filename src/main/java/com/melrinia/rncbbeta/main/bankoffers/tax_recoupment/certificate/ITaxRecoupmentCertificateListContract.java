/*
 * Defines the MVP contract for the tax recoupment certificate list screen. The presenter loads the
 * list and the view receives it through setTaxRecoupmentCertificateList, while a tapped
 * certificate passes from the presenter's open method to the view's detail-screen method.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.bankoffer.TaxRecoupment;

import java.util.ArrayList;

public interface ITaxRecoupmentCertificateListContract {

    interface View extends IBaseMvpProgressView {

        void setTaxRecoupmentCertificateList(ArrayList<TaxRecoupment> taxRecoupmentCertificateList);

        void showTaxRecoupmentCertificateDetailScreen(TaxRecoupment taxRecoupment);
    }

    interface Presenter extends IBaseMvpPresenter<View>{

        void loadTaxRecoupmentCertificateList();

        void openTaxRecoupmentCertificateDetailScreen(TaxRecoupment taxRecoupment);
    }
}
