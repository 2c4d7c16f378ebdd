/*
 * Defines the two sides of the legal-support certificate list screen: the presenter loads the list
 * and forwards a chosen entry, and the view shows the list and opens the detail screen for that
 * entry.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.bankoffer.LegalSupport;

import java.util.ArrayList;

public interface ILegalSupportCertificateListContract {
    interface View extends IBaseMvpProgressView {
        void setLegalSupportCertificateList(ArrayList<LegalSupport> data);
        void showLegalSupportCertificateDetailScreen(LegalSupport legalSupport);
    }

    interface Presenter extends IBaseMvpPresenter<ILegalSupportCertificateListContract.View> {
        void openLegalSupportCertificateDetailScreen(LegalSupport legalSupport);
        void loadLegalSupportCertificateList();
    }
}
