package com.melrinia.rncbbeta.main.sbp.selectproduct;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;

import java.util.List;

/**
 * Контракт для макета "Выбор способа оплаты".
 */
public interface ISbpSelectProductContract {
    /**
     * Интерфейс View.
     */
    interface View extends IBaseMvpView {
        /**
         * Для установки данных, полученных из презентера.
         *
         * @param cards    Карты.
         * @param accounts Накопительные счета.
         * @param credits  Кредиты.
         */
        void initView(List<Card> cards, List<Account> accounts, List<Credit> credits);

        /**
         * Для установки данных при выборе продукта.
         *
         * @param selectedAccount       Выбранный продукт - накопительный счет.
         * @param selectedCard          Выбранная карта.
         * @param selectedProductStatus Выбранный продукт - кредит.
         */
        void setResult(Account selectedAccount, Card selectedCard, Credit selectedProductStatus);
    }

    /**
     * Интерфейс Presenter.
     */
    interface Presenter extends IBaseMvpPresenter<View> {
        /**
         * Обработчик при выборе продукта.
         *
         * @param account Выбранный продукт - накопительный счет.
         * @param card    Выбранная карта.
         * @param credit  Выбранный продукт - кредит.
         */
        void selectProduct(Account account, Card card, Credit credit);
    }
}
