/*
 * Contract for the child money box detail screen. The presenter takes the money box, loads the
 * account's operation history, applies filter date ranges and opens the edit and filter screens.
 * The view receives the money box, the current time, operation data with its account, loading
 * start and end signals, and errors.
 */
package com.melrinia.rncbbeta.main.kindmode.debitdetail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

import java.util.ArrayList;
import java.util.Date;

public interface IChildDebitDetailContract {
	interface View extends IBaseMvpProgressView {

		void initView(ChildMoneyBox childMoneyBox);

		void setCurrentTime(Date currentTime);

		void showChildDebitEditScreen(ChildMoneyBox childMoneyBox);

		/**
		 * The filter screen is opened with the current interval bounds and the current date.
		 */
		void showOperationFilterScreen(Date fromDateInterval, Date toDateInterval, Date currentDate);
		void startOperationLoading(String accountNumber);
		void completeOperationLoading();
		void setOperationData(ArrayList<Extract> extracts, Account account);
		/**
		 * There are two error overloads: one takes a request exception, the other takes error
		 * data.
		 */
		void errorOperationLoading(RequestDataException exception);
		void errorOperationLoading(ErrorData errorData);


	}

	interface Presenter extends IBaseMvpPresenter<View> {

		void loadAccountOperationHistory();

		void setChildMoneyBox(ChildMoneyBox moneyBox);
		void openChildDebitEditScreen();

		void openOperationFilterScreen();

		/**
		 * typeDateRange is passed together with the explicit from and to dates of the chosen
		 * interval.
		 */
		void setOperationFilterData(int typeDateRange, Date fromDateInterval, Date toDateInterval);

	}

}
