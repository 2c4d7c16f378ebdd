package com.melrinia.rncbbeta.main.requestmoney.detail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.requestmoney.RequestMoney;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientContent;

/**
 * Интерфейс взамодействия слоев MVP
 */
public interface IRequestMoneyDetailContract {

  /**
   * Contract for the view side of the request-money detail screen.
   */
  interface View extends IBaseMvpProgressView {

    /**
     * Метод инициализации данных над отображением
     */
    void initView(boolean isInputRequest, RequestMoney mRequestMoney);

    /**
     * <p>Метод, который открывает экран перевода средств</p>
     *
     * @param dataResponse
     * @param amount
     */
    void openClientTransferScreen(TransferClientContent dataResponse, String amount);

    /**
     * Метод открытия экрана авторизации
     */
    void openSignInScreen();

    /**
     * Действие после получения ошибки авторизации
     */
    void showLogoutDialog();

    /**
     * Метод действия после успешного освобожения запроса на перевод
     */
    void rejectRequestMoney();

  }

  /**
   * The presenter loads a request, checks the recipient before a transfer, and can reject the
   * request.
   */
  interface Presenter extends IBaseMvpPresenter<View> {

    /**
     * Слушатель авторизации
     */
    void authSuccess();

    /**
     * Метод проверки данных для перехода на экран перевода средств
     */
    void checkData();

    /**
     * Метод инициализации отображения
     */
    void initView();

    /**
     * Метод загрузки данных для запроса
     *
     * @param requestId
     */
    void loadRequestMoneyDetailData(String requestId);

    /**
     * Метод освобождения запроса на перевод
     */
    void reject();

  }

}
