/*
 * Presenter for the child-debit success screen. When the fragment's view is created, onCreate
 * restores any saved state and then initialises the view. onEvent receives bus events and acts
 * only on those tagged with the attached view's unique id, telling success and failure apart by
 * event type.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.success.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.ICreateChildDebitSuccessContract;

import javax.inject.Inject;

@ConfigPersistent
public class CreateChildDebitSuccessPresenter extends BaseEventBusPresenter<ICreateChildDebitSuccessContract.View> implements
		ICreateChildDebitSuccessContract.Presenter {

	@Inject
	public CreateChildDebitSuccessPresenter() {
	}

	@Override
	public void setArguments(Object... args) {

	}

	@Override
	public void detachView() {
		super.detachView();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A null bundle means a fresh start, so restoring is skipped and only the initialisation
		// runs.
		if (savedInstanceState!=null) {
			restoreInstanceState(savedInstanceState);
		}
		initView();
	}

	@Override
	public void destroyObject() {}

	@Override
	public void onEvent(Event event) {

		// Events carrying another screen's id pass through untouched, so requests started
		// elsewhere never affect this screen.
		if (event.getClassUniqueId()==getMvpView().getClassUniqueDeviceId()) {

			switch (event.getEventType()) {

				case SUCCESS_REQUEST:

					// The cast relies on every SUCCESS_REQUEST event being an
					// EventSuccessRequestData; any other type would throw ClassCastException here.
					EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;

					event.getActionCode();
					break;

				case FAIL_REQUEST:

					// The same rule applies to failures, which must arrive as
					// EventFailRequestData.
					EventFailRequestData eventFailRequestData = (EventFailRequestData) event;

					event.getActionCode();
					break;
			}
		}

	}

	private void initView() {

	}

	@Override
	public void saveInstanceState(Bundle outState) {

	}

	@Override
	public void restoreInstanceState(@NonNull Bundle savedInstanceState) {

	}
}
