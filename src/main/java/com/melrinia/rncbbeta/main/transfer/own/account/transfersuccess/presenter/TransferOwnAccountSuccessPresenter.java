package com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.ITransferOwnAccountSuccessContract;

import javax.inject.Inject;

/**
 * Презентер экрана TransferOwnAccountSuccess на основе BaseEventBusPresenter.
 */
@ConfigPersistent
public class TransferOwnAccountSuccessPresenter extends BaseEventBusPresenter<ITransferOwnAccountSuccessContract.View>
        implements
        ITransferOwnAccountSuccessContract.Presenter {

    /**
     * Используется аннотация @Inject, чтобы Dagger2 сам мог позаботится о зависимостях для этого класса
     */
    @Inject
    public TransferOwnAccountSuccessPresenter() {

    }

    /**
     * Метод отсоединения View от Presenter'а.
     * Вызывает родительский метод
     */
    @Override
    public void detachView() {
        // Only delegates to the parent; the fragment nulls its own presenter reference after this
        // call.
        super.detachView();
    }

    /**
     * Метод вызываемый при создании фрагмента связанного с данным Presenter'ом.
     * Вызывает метод восстанавливающий изменения, сохраненные ранее.
     *
     * @param savedInstanceState - Бандл с состояниями экрана
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null bundle means a first launch, so there is nothing to restore; restoreInstanceState
        // requires a non-null bundle.
        if (savedInstanceState != null) {
            // Currently restores nothing, since restoreInstanceState is empty.
            restoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Обработка событий шины. На данном экране события не обрабатываются.
     */
    @Override
    public void onEvent(Event event) {
    }

    /**
     * Метод для восстановления состояния Presenter'а из Bundle
     *
     * @param savedInstanceState - Bundle с состояниями
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
    }

}
