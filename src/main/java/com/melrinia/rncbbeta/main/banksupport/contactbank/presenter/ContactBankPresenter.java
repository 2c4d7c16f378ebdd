/*
 * Presenter for the contact-bank screen. Its only work is to ask the attached view to set itself
 * up when the screen is created fresh, and it ignores every event-bus event.
 */
package com.melrinia.rncbbeta.main.banksupport.contactbank.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.banksupport.contactbank.IContactBankContract;

import javax.inject.Inject;

@ConfigPersistent
public class ContactBankPresenter extends BaseEventBusPresenter<IContactBankContract.View> implements IContactBankContract.Presenter {

    @Inject
    public ContactBankPresenter() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Skipped on a restore, when a bundle is passed.
        if (bundle == null) {
            getMvpView().initView();
        }
    }

    @Override
    public void onEvent(Event event) {

    }
}
