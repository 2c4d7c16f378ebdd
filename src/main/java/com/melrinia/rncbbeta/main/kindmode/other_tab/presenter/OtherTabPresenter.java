/*
 * Presenter for the other tab that keeps the card passed as its first argument and, in onCreate,
 * hands it to the attached view. Navigation requests go straight back to the view. setArguments
 * has to be called before onCreate, or the view receives a null card.
 */
package com.melrinia.rncbbeta.main.kindmode.other_tab.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.other_tab.IOtherTabContract;

import javax.inject.Inject;

@ConfigPersistent
public class OtherTabPresenter extends BasePresenter<IOtherTabContract.View> implements IOtherTabContract.Presenter{

    private Card card;

    @Inject
    public OtherTabPresenter() {
    }


    @Override
    public void setArguments(Object... args) {
        // Only the first argument is read, and a non-null value that is not a Card makes the cast
        // throw ClassCastException.
        this.card = ((Card) args[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }

        // Runs whether or not a saved state was restored, so the view is filled again each time it
        // is recreated.
        initView();
    }

    private void initView() {
        getMvpView().initView(card);
    }

    @Override
    public void openAtmScreen() {
        getMvpView().showAtmScreen();
    }

    @Override
    public void openThemesScreen() {
        getMvpView().showThemesScreen();
    }
}
