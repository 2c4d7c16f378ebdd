package com.melrinia.rncbbeta.main.kindmode.payment.confirm;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;

public interface IChildPaymentConfirmContract
{
	interface View extends IBaseMvpProgressView
	{

		//Инициалзация вью (title, имя оператора и сумма платежа)
		void initView(PhoneOperator phoneOperator, Double amount);

		//Успешное погашение
		void showSuccessScreen();

		/**
		 * Shown when a request fails with an unauthorized error, after the progress dialog is
		 * closed.
		 */
		void showLogoutDialog();

	}

	interface Presenter extends IBaseMvpPresenter<View>
	{

		//Загрузка данных о платежке
		void loadPaymentProvider();

	}

}
