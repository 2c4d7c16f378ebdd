/*
 * Defines the contract between a screen showing payment requisites with a QR code and its
 * presenter. The presenter's initView drives loading and answers through the view's initView and
 * initQrCode. Its share answers through shareToEmail or shareError.
 */
package com.melrinia.rncbbeta.main.myproduct.requsites;

import android.graphics.Bitmap;
import android.net.Uri;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;

public interface IProductRequisitesContract {

    interface View extends IBaseMvpProgressView {

        /**
         * paymentTarget may be null; the presenter in this document passes it only for card
         * products.
         */
        void initView(BaseProduct baseProduct, String paymentTarget, UserProfile userProfile, Credit credit);

        void initQrCode(Bitmap bitmap);

        void shareToEmail(String shareText, Uri uri);

        void shareError();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void initView();

        void share();
    }
}
