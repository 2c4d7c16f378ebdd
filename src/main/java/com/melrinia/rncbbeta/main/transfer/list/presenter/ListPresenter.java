/*
 * Supplies the selection list for one screen and decides which picked row becomes the result.
 * setArguments must run before onCreate, because onCreate uses the stored selection type to choose
 * the data source on a fresh start. After a restore, onCreate instead reloads the list saved in
 * the bundle rather than asking the data manager again.
 */
package com.melrinia.rncbbeta.main.transfer.list.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.dataclasses.transfer.SelectionType;
import com.melrinia.rncbbeta.main.transfer.list.IListContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

public class ListPresenter extends BaseEventBusPresenter<IListContract.View> implements IListContract.Presenter {

    private Disposable mDisposable = Disposables.empty();

    public static final String SELECTION_DATA_LIST = "ListAdapter.SELECTION_DATA_LIST";

    private ArrayList<SelectionType> mSelectionTypeDataList;
    /**
     * Selection type code set by setArguments; it stays 0 if no arguments were given.
     */
    private int mSelectionType;

    @Inject
    public ListPresenter() {

    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        // After a restore the list is read back from the bundle and pushed to the view here.
        if (saveInstanceState != null) {
            restoreInstanceState(saveInstanceState);
            getMvpView().initData(mSelectionTypeDataList);
        } else {
            initView();
        }
    }

    @Override
    public void onEvent(Event event) {

    }

    private void initView() {
        // Only codes 2, 4 and 3 load data; for any other code the list stays null, and the view
        // receives null, which the adapter shows as zero rows.
        switch (mSelectionType) {
            case 2:
                mSelectionTypeDataList = new ArrayList<>();
                mSelectionTypeDataList = getDataManager().getSenderStatus();
                break;

            case 4:
                mSelectionTypeDataList = new ArrayList<>();
                mSelectionTypeDataList = getDataManager().getIdentifierValue();
                break;

            case 3:
                mSelectionTypeDataList = new ArrayList<>();
                // Code 3 joins two lists in order, tax-payment bases first and customs-payment
                // bases after them.
                mSelectionTypeDataList.addAll(getDataManager().getBasisOfTaxPayment());
                mSelectionTypeDataList.addAll(getDataManager().getBasisOfCustomsPayment());
                break;
        }
        getMvpView().initData(mSelectionTypeDataList);
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // The first argument must be an Integer, as the cast unboxes it; a null array leaves
            // the type unchanged.
            mSelectionType = (int) args[0];
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(SELECTION_DATA_LIST, mSelectionTypeDataList);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedState) {
        mSelectionTypeDataList = savedState.getParcelableArrayList(SELECTION_DATA_LIST);
    }

    @Override
    public void itemSelected(SelectionType selectionType) {
        // Type 1 marks an item row; header rows, type 0, are ignored, so tapping them returns
        // nothing.
        if (selectionType.getType() == 1)
            getMvpView().setResult(selectionType);
    }
}
