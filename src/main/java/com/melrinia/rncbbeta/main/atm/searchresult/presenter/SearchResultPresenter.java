/*
 * Holds the list of search results for the dialog and hands it to the view. The list arrives
 * through setArguments and survives recreation through the saved-state bundle. It is pushed to the
 * view from onCreate.
 */
package com.melrinia.rncbbeta.main.atm.searchresult.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.atm.SearchResultObject;
import com.melrinia.rncbbeta.main.atm.searchresult.ISearchResultContact;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchResultPresenter extends BasePresenter<ISearchResultContact.View> implements ISearchResultContact.Presenter {
    private static final String SAVE_SEARCH_LIST = "SearchResultPresenter.SAVE_SEARCH_LIST";
    /**
     * May be null when no list was passed in or restored, and it then reaches the view as null.
     */
    private ArrayList<SearchResultObject> mSearchList;

    @Inject
    public SearchResultPresenter() {
    }

    private void initView() {
        getMvpView().initView(mSearchList);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // After recreation the list is restored first and then pushed to the view, so the view
        // gets an initView call on that path too.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
            initView();
        } else {
            initView();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mSearchList = savedInstanceState.getParcelableArrayList(SAVE_SEARCH_LIST);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(SAVE_SEARCH_LIST, mSearchList);
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // Only the first argument is read. It is cast to the list type without any check of
            // its element type.
            mSearchList = (ArrayList<SearchResultObject>) args[0];
        }
    }
}
