/*
 * Defines the MVP pair for the selection-list screen: the presenter pushes a list of SelectionType
 * rows to the view and, once a row is accepted, asks the view to return it as the result.
 */
package com.melrinia.rncbbeta.main.transfer.list;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.transfer.SelectionType;

import java.util.ArrayList;

public interface IListContract {

    interface View extends IBaseMvpProgressView {
        void initData(ArrayList<SelectionType> list);
        void setResult(SelectionType selectionType);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void itemSelected(SelectionType selectionType);
    }
}
