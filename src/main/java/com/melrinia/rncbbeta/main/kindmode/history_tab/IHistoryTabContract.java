/*
 * Contract for the child card history tab. The presenter loads the card's statement, opens a date
 * filter, applies it and reloads. The view shows the loading state, the statement list and the
 * current time, reports errors in two forms, and can show a logout dialog.
 */
package com.melrinia.rncbbeta.main.kindmode.history_tab;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.kind_mode.ChildStatementData;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

import java.util.Date;
import java.util.List;

public interface IHistoryTabContract {

    public interface Presenter extends IBaseMvpPresenter<View> {
        void loadCardOperationHistory();
        void openOperationFilterScreen();
        /**
         * Replaces the filter kind and date range, then starts a new load.
         */
        void setOperationFilterData(int typeFilter, Date startDate, Date endDate);
    }

    public interface View extends IBaseMvpView {
        void startOperationLoading(String filterDate);
        void completeOperationLoading();
        void showOperationFilterScreen(Date minDate, Date maxDate, Date batchDate);
        void setOperationData(List<ChildStatementData> operationList);
        void setCurrentTime(Date currentDate);
        /**
         * Request errors arrive as an exception, and other failures arrive as error data.
         */
        void errorOperationLoading(RequestDataException throwable);
        void errorOperationLoading(ErrorData errorData);
        void showLogoutDialog();
    }

}
