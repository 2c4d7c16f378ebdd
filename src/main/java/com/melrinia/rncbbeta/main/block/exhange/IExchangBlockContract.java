/*
 * Links the exchange-rate block's view and presenter. The presenter loads the rates and pushes
 * them to the view through initExchangeRate. It also fills and reads the view's SavedState when
 * the view saves or restores itself.
 */
package com.melrinia.rncbbeta.main.block.exhange;

import com.melrinia.rncbbeta.base.block.IBaseMvpBlockPresenter;
import com.melrinia.rncbbeta.base.block.IBaseMvpBlockView;
import com.melrinia.rncbbeta.dataclasses.exchange.Exchange;
import com.melrinia.rncbbeta.main.block.exhange.view.ExchangeBlockView;

public interface IExchangBlockContract {
    interface View extends IBaseMvpBlockView {

        void initExchangeRate(Exchange exchange);

        void openExchangeRateListScreen();
    }

    interface Presenter extends IBaseMvpBlockPresenter<View> {
        void showExchangeRateListScreen();

        void onSaveInstanceState(ExchangeBlockView.SavedState savedState);

        void onRestoreInstanceState(ExchangeBlockView.SavedState savedState);
    }
}
