package com.melrinia.rncbbeta.main.myproduct.card.list;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;

import java.util.ArrayList;

/**
 * Контракт между представлением и логикой экрана списка карт
 */
public interface IMyCardListContract {

    /**
     * Screen side of the card list; the presenter pushes data and navigation calls through this
     * interface only.
     */
    interface View extends IBaseMvpProgressView {

        /**
         * Метод, передающий данные во View для отображения списка продуктов
         *
         * @param cardResponse           ответ с массивом продуктов
         */
        void setCardData(ArrayList<Card> cardResponse);

        /**
         * Метод, вызывающий открытия экрана детальной информации по продукту
         *
         * @param productId Идентификатор продукта
         * @param prodType Данные карты
         */

        void openCardDetailScreen(int productId, Card prodType);

        /**
         * Метод, вызывающий диалоговое окно с подтверждением выхода
         */
        void showLogoutDialog();
    }

    /**
     * Presenter side; itemPosition passed to showCardDetailScreen is an adapter position, so the
     * last position of the list is the footer, not a card.
     */
    interface Presenter extends IBaseMvpPresenter<View> {

        /**
         * Метод, инициализирующий процесс загрузки списка продуктов
         * @param showProgress показать прогресс
         * @param needRefresh  принудительное обновление список
         */
        void loadCard(boolean showProgress, boolean needRefresh);

        /**
         * Метод, вызывающий открытие детального экрана продукта
         *
         * @param itemPosition позиция выбранного продукта
         */
        void showCardDetailScreen(int itemPosition);
    }
}
