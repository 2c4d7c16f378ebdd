/*
 * Sends the open-account click straight to a fixed bank web address, with no request and no
 * progress dialog.
 */
package com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.presenter;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.IOpenAccountBankOfferContract;
import com.melrinia.rncbbeta.rest.Urls;

import javax.inject.Inject;

/**
 * Презентер "Открыть счёт"
 */
public class OpenAccountBankOfferPresenter extends BaseEventBusPresenter<IOpenAccountBankOfferContract.View>
        implements IOpenAccountBankOfferContract.Presenter {

    @Inject
    public OpenAccountBankOfferPresenter() {
    }

    @Override
    public void openAccountClick() {
        // The address comes from the Urls constants, so this screen never talks to the server.
        getMvpView().openWebPage(Urls.OPEN_ACCOUNT_BANK_OFFER_URL);
    }

    /**
     * No request is started, so no bus events need handling.
     */
    @Override
    public void onEvent(Event event) {

    }
}
