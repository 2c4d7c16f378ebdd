package com.melrinia.rncbbeta.main.settings.blocksettings;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.block.Block;

import java.util.ArrayList;

/**
 * Интерфейс MVP паттерна для работы со списком блокируемых вкладок
 */

public interface IBlockSettingsContract {
    /**
     * The presenter calls startLoading, completeLoading and errorLoading while the list loads, and
     * the progress-dialog methods while a single item is being saved.
     */
    interface View extends IBaseMvpProgressView {
        /**
         * Функция отображает подключаемые вкладки
         * @param blockList - список
         */
        void initBlockData(ArrayList<Block> blockList);
        /**
         * Функция обработки измения состояния вкладки (удалить/добавить)
         * @param position - позиция
         * @param isOn - признак добавления
         */
        void updateBlockStatus(int position, boolean isOn);

    }
    /**
     * The view is attached through IBaseMvpPresenter, and both methods assume it is still attached
     * when their results arrive.
     */
    interface Presenter extends IBaseMvpPresenter<View>{
        /**
         * Функция загрузки списка подключаемых вкладок
         */
        void loadBlockList();
        /**
         * Функция обработки процесса изменения состояния вкладки пользователем
         */
        void updateBlockStatus(final int position, final boolean isOn);
    }
}
