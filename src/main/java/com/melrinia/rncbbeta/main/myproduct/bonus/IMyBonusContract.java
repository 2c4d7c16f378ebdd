/*
 * Defines how the bonus screen's presenter and view talk to each other. The presenter loads
 * bonuses, then the current bonus's operations within a date filter, and it handles filter changes
 * and taps on operation rows. The view receives the bonus, the operation list and the filter
 * label. It also gets separate loading, error and swipe-to-refresh signals for the operation list.
 */
package com.melrinia.rncbbeta.main.myproduct.bonus;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.myproduct.bonus.Bonus;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

import java.util.Date;
import java.util.List;

public interface IMyBonusContract {

    interface Presenter extends IBaseMvpPresenter<View> {
        /**
         * When isSilent is true, the view's visible operation loader is not started for this
         * request.
         */
        void requestMyBonusOperation(boolean isSilent);

        void loadBonus(boolean isRefresh, boolean isSilent);

        void setOperationFilterData(int filterType, Date startDate, Date endDate);

        void openExtractDetailScreen(int position);

        void openOperationFilterScreen();

        void setOperationsFilterKind(int filterType, boolean enabled);
    }

    interface View extends IBaseMvpProgressView {
        void setFilterData(String filterDate);

        void setBonusData(Bonus currentBonus);

        void setOperationData(List<Extract> listExtract);

        void startOperationLoading();

        void completeOperationLoading();

        void errorOperationLoading(RequestDataException dataException);

        /**
         * The two overloads let the view show either a raw request failure or server error data.
         */
        void errorOperationLoading(ErrorData errorData);

        void showExtractDetailScreen(Extract currentOperation);

        void showOperationFilterScreen(Date startDate, Date endDate);

        void setOperationFilterData(OperationFilterData operationFilterData);

        void enableSwipeToRefresh(boolean flag);
    }
}
