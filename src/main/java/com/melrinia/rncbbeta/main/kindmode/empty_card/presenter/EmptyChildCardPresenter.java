/*
 * Presenter for the empty child card screen. It keeps no data of its own and only passes the
 * request to open the ATM screen back to its attached view.
 */
package com.melrinia.rncbbeta.main.kindmode.empty_card.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.empty_card.IEmptyChildCardContract;

import javax.inject.Inject;

@ConfigPersistent
public class EmptyChildCardPresenter extends BasePresenter<IEmptyChildCardContract.View>
        implements IEmptyChildCardContract.Presenter {

    @Inject
    public EmptyChildCardPresenter() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is restored only when the screen is being recreated, because a fresh start has
        // nothing saved.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void openAtmScreen() {
        getMvpView().showAtmScreen();
    }
}
