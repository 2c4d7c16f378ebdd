/*
 * Declares the MVP contract for the bills screen: the view shows a subscription against a server
 * time and shows FAQ slides or a menu item, while the presenter fetches server time, prepares the
 * menu and opens FAQ.
 */
package com.melrinia.rncbbeta.main.gmp.bills;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;

import java.util.ArrayList;
import java.util.Calendar;

public interface IBillsContract {

	interface View extends IBaseMvpProgressView{

		void initView(GmpSubscription subscription, Calendar serverTime);

        void showFaqPageDialog(ArrayList<FaqSlide> faqSlides);

		void showFaqPageMenuItem(boolean showState);
	}

	interface Presenter extends IBaseMvpPresenter<View>{

		void getServerTime();
		void initOptionMenu();
		void openFaqPageScreen();
	}

}
