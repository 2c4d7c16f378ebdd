/*
 * This view-scoped subcomponent is created from ConfigPersistentComponent with a ViewModule and
 * combines ViewModule with PresenterModule. It injects six custom block views. Each view passes
 * itself to the matching inject overload, and the bindings it receives can also come from the
 * application graph above.
 */
package com.melrinia.rncbbeta.di.component;

import com.melrinia.rncbbeta.di.module.PresenterModule;
import com.melrinia.rncbbeta.di.module.ViewModule;
import com.melrinia.rncbbeta.di.scope.PerView;
import com.melrinia.rncbbeta.main.block.atm.view.AtmBlockView;
import com.melrinia.rncbbeta.main.block.exhange.view.ExchangeBlockView;
import com.melrinia.rncbbeta.main.block.news.view.NewsBlockView;
import com.melrinia.rncbbeta.main.block.offers.view.OffersBlockView;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.view.FunctionBlockView;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.view.MyProductBlockView;

import dagger.Subcomponent;

@PerView
@Subcomponent(modules = {
        ViewModule.class, PresenterModule.class
})
public interface ViewComponent {
    void inject(ExchangeBlockView exchangeBlockView);
    void inject(NewsBlockView newsBlockView);
    void inject(AtmBlockView atmBlockView);
    void inject(OffersBlockView offersBlockView);
    void inject(FunctionBlockView functionBlockView);
    void inject(MyProductBlockView myProductBlockView);
}
