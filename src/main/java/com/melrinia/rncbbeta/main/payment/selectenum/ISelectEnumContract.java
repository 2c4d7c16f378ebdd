/*
 * Defines the view and presenter pair for picking one item from a list: the presenter pushes the
 * list through initData and, after enumSelectItem(position), hands the chosen item to setResult.
 */
package com.melrinia.rncbbeta.main.payment.selectenum;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.payment.EnumItems;

import java.util.ArrayList;

public interface ISelectEnumContract {
    interface View extends IBaseMvpProgressView {
        void setResult(EnumItems data);
        void initData(ArrayList<EnumItems> testResultList);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void enumSelectItem(int position);
    }
}
