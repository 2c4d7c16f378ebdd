/*
 * Defines the two sides of an MVP screen that lists operations. View is driven by the presenter:
 * it is set up from filter data, shown pages of operations, opens the filter and detail screens,
 * shows a no-filter state and toggles the search menu. Presenter takes the screen's input: status
 * and filter kinds, page loads, filter dates and search text.
 */
package com.melrinia.rncbbeta.main.operation.list;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;

import java.util.ArrayList;
import java.util.Date;

public interface IOperationListContract {

    interface View extends IBaseMvpProgressView{
        void initView(OperationFilterData operationFilterData);
        void setOperationData(ArrayList<Operation> operations, boolean isFirstPart);
        void showOperationFilterScreen(Date fromDate, Date toDate);
        void showOperationDetailScreen(Operation operation);
        void setNoFilter();
        void showSearchMenu();
        void hideSearchMenu();
    }

    /**
     * Presenter is typed on this View through IBaseMvpPresenter, so it is attached only to this
     * screen's view contract.
     */
    interface Presenter extends IBaseMvpPresenter<View>{
        void setOperationStatusKind(int OperationStatusKind);
        void setOperationsFilterKind(int operationsFilterKind, boolean isLoadFromApi);
        void loadOperation(boolean isFirstPart);
        void initOptionMenu(boolean isFilterCorrectExist);
        void openOperationFilterScreen();
        void setOperationFilterData(int accountFilterKind, Date fromDate, Date toDate);
        void searchOperation(String searchText);
    }
}
