/*
 * Contract for the reference-detail screen: the presenter loads a letter's details, shares it or
 * removes it, and the view shows the prepared share data, opens email sharing, reports share
 * errors, offers a logout dialog or goes back.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.operation.ShareEventObject;

public interface IReferenceDetailContract {

    interface View extends IBaseMvpProgressView{
        void initView(ShareEventObject shareEvent);
        void shareToEmail(ShareEventObject shareEvent);
        void shareError();
        void showLogoutDialog();
        void doBack();
    }

    interface Presenter extends IBaseMvpPresenter<View>{
        void share();
        void getLetterDetails();
        void removeReference();
    }
}
