package com.melrinia.rncbbeta.main.moneysendnew.success.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveCardObject;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.moneysendnew.success.IMoneySendSuccessNewContract;

import javax.inject.Inject;

/**
 * Shows the success screen and opens the save-card flow with the card data passed in as arguments.
 */
@ConfigPersistent
public class MoneySendSuccessNewPresenter extends BaseEventBusPresenter<IMoneySendSuccessNewContract.View>
        implements IMoneySendSuccessNewContract.Presenter {

    private static final String SAVE_CARD_OBJECT_DATA = "MoneySendSuccessNewPresenter.SAVE_CARD_OBJECT_DATA";
    /**
     * This key has a different prefix from the other one, but that does not matter, since it is
     * only used inside this presenter's bundle.
     */
    private static final String SAVE_IS_SAVE_SENDER = "MoneySendConfirmNewPresenter.SAVE_IS_SAVE_SENDER";
    private SaveCardObject saveCardObject;
    private boolean isSaveSender;

    @Inject
    public MoneySendSuccessNewPresenter() {
    }

    /**
     * Аналог Activity.onCreate()
     * В этом методе можно осуществлять взаимодействие с Вью
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The row is shown only when both the flag is set and card data exists.
        // On a restore, the saved state is read first and then applied to the view.
        if (savedInstanceState != null) restoreInstanceState(savedInstanceState);
        getMvpView().initView(isSaveSender && saveCardObject != null);
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public void onSaveCard() {
        // The argument can be null if no card data was passed in.
        getMvpView().showSaveCardScreen(
                saveCardObject);
    }

    /**
     * Восстановление состояния в соответствии с бандлом savedInstanceState
     *
     * @param savedInstanceState bundle с сохраненным состоянием
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        isSaveSender = savedInstanceState.getBoolean(SAVE_IS_SAVE_SENDER);
        saveCardObject = savedInstanceState.getParcelable(SAVE_CARD_OBJECT_DATA);
    }

    /**
     * Сохранение состояния в бандл savedInstanceState
     *
     * @param savedInstanceState bundle для сохранения состояния
     */
    @Override
    public void saveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBoolean(SAVE_IS_SAVE_SENDER, isSaveSender);
        savedInstanceState.putParcelable(SAVE_CARD_OBJECT_DATA, saveCardObject);
    }

    /**
     * The order is fixed: args[0] is a SaveCardObject or null, and args[1] is a Boolean. A shorter
     * array throws an index error, and a null args[1] throws on unboxing.
     */
    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            saveCardObject = ((SaveCardObject) args[0]);
            isSaveSender = (boolean) args[1];
        }
    }
}
