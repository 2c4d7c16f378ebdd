/*
 * Contract between the search result list view and its presenter: the presenter pushes the result
 * list to the view through initView.
 */
package com.melrinia.rncbbeta.main.atm.searchresult;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.atm.SearchResultObject;

import java.util.ArrayList;

public interface ISearchResultContact {

    interface View extends IBaseMvpView {
        void initView(ArrayList<SearchResultObject> mSearchResultAtmResponse);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

    }
}
