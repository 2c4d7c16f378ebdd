/*
 * Defines the contract for the product rename screen. The presenter validates the typed name,
 * sends the rename and decides whether to show the FAQ menu item. The view shows progress, toggles
 * the confirm button, rewrites the name field and navigates back.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.rename;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;

import java.util.ArrayList;

public interface IProductRenameContract {
    interface View extends IBaseMvpProgressView {
        void back();
        void enableBtnConfirm(boolean enable);
        void setName(String name);
        void initView(BaseProduct baseProduct);
        void showFaqPageMenuItem(boolean isVisible);
        void showFaqPageDialog(ArrayList<FaqSlide> slides);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void validateName(String name);
        void btnRenameClicked(String name);
        void initOptionMenu();
        void openFaqPageScreen();
    }
}
