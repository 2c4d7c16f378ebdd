package com.melrinia.rncbbeta.main.myproduct.card.kindlimits;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;

/**
 * Contract between the kid's card limits screen and its presenter.
 */
public interface IKindCardLimitsContract {

    interface View extends IBaseMvpProgressView {

        /**
         * The second value is the name of the month the limits are shown for.
         */
        void initView(KindCardLimits kindCardLimits, String month);

        void showChangeAmountDialog(String title, String amount, String minAmount, String maxAmount, int limitType);

        void showChangeStatusDialog(String header, String description, int actionType);

        void showLogoutDialog();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void getLimits();

        void setLimits(String cashLimitDay, String retailLimitDay, String cashLimitMonth, String retailLimitMonth);

        void changeLimit(String newLimit, int code);

        void resetLimits();

        void blockedLimits();

        void openChangeAmountDialog(int actionCode);

        void openChangeStatusDialog(int actionCode);

        /**
         * The code is the one the confirmation dialog was opened with.
         */
        void onChangeStatusDialogResult(int actionCode);
    }
}
