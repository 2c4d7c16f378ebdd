package com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;
import com.melrinia.rncbbeta.dataclasses.transfer.SelectionType;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;
import com.melrinia.rncbbeta.view.transferfield.BaseField;

import java.util.ArrayList;

/**
 * Контракт между View и Presenter для экрана бюджетного перевода в рублях.
 */
public interface IBudgetTransferContract {

    /**
     * Обязанности View экрана.
     */
    interface View extends IBaseMvpProgressView {

        /**
         * Метод показа данных регулярного платежа.
         *
         * @param doc   - данные для инициализации полей
         */
        void showRegularPaymentData(RegularPaymentData doc);

        /**
         * Переход на экран подтверждения сохраненного документа.
         */
        void openConfirmScreen(SaveRurTransferDocumentResponse response, boolean isRequired);

        /**
         * Перейти на экран регулярных платежей.
         *
         * @param document - регулярный платеж
         */
        void openRegularPaymentScreen(RegularPaymentData document);

        /**
         * Метод показа дополнительной информации по БИК'у
         */
        void showBicExtraInfo(String result, String oldField);

        /**
         * Проверяем правильность введенных значений.
         *
         * @return возвращаем результат проверки
         */
        boolean checkAmount(BaseProduct selectedProduct, boolean checkZeroAmount, boolean showErrorMessage);

        /**
         * Метод инициализации данных счета с которого производится перевод.
         *
         * @param resource - данные счета
         */
        void initProductData(BaseProduct resource);

        /**
         * Метод инициализации полей бюджетного перевода
         */
        void initBudgetTransferField();

        /**
         * Метод инициализации динамических полей
         */
        void initDinamicField(boolean isEditable);

        /**
         * Метод получения полей для сохранения состояния
         * @return - возвращаем ArrayList полей для сохранения
         */
        ArrayList<Prop> getAllSaveStateFields();

        /**
         * Метод отображения выбранного элемента.
         *
         * @param selectedItem - выбранный элемент (счет дебета, получателя, сумма перевода)
         */
        void showSelectedItem(SelectionType selectedItem);

        /**
         * Метод инициализации экрана
         */
        void initView(boolean isEdit, boolean isImportOperation, String documentState);

        /**
         * Метод изменения состояния кнопки "Продолжить"
         */
        void changeStateButton(boolean state);

        /**
         * Метод получения суммы из view
         */

        String getAmount();

        /**
         * Метод установки данных для поля суммы
         */
        void setAmount(String amount);

        /**
         * Метод отображения ошибки поля суммы
         */
        void errorAmount(boolean hasError, String errorMessage);

        /**
         * Метод получения дополнительного поля
         *
         * @param key - ключ требуемого поля
         * @return - BaseField - данные запрашиваемого поля
         */
        BaseField getBaseOtherFieldByKey(int key);

        /**
         * Метод получения статического поля
         *
         * @param key - ключ требуемого поля
         * @return - BaseField - данные запрашиваемого поля
         */
        BaseField getBaseStaticFieldByKey(int key);

        /**
         * Метод получения динамического поля
         *
         * @param key - ключ требуемого поля
         * @return - BaseField - данные запрашиваемого поля
         */
        BaseField getBaseDinamicFieldByKey(int key);

        /**
         * Метод показа сообщения с ошибкой отсутствия выбора счета списания для перевода
         */
        void showProductEmptyError(boolean show);

        /**
         * Метод, открывающий экран выбора счета списания для перевода
         */
        void showSelectProductView(BaseProduct product);

        /**
         * Метод завершения перевода
         */
        void transferSuccess();
    }

    /**
     * Обязанности Presenter'а экрана.
     */
    interface Presenter extends IBaseMvpPresenter<View> {

        /**
         * Проверяем правильность введенных значений.
         *
         * @return возвращаем результат проверки
         */
        boolean checkAmount(boolean showErrorMessage);

        /**
         * Метод удаления всех полей
         */
        void removeAllFields();

        /**
         * Метод удаления динамических полей
         */
        void removeDinamicFields();

        /**
         * Метод удаления дополнительных полей
         */
        void removeOtherFields();

        /**
         * Метод установки данных регулярного платежа
         *
         * @param regularData - данные платежа
         */
        void setRegularPaymentData(RegularPaymentData regularData);

        /**
         * Метод запроса дополнительной информации по БИК'у
         */
        void getBicExtraInfo(String bic);

        /**
         * Метод установки результата сканирования QR-кода
         *
         * @param qrResult - результат сканирования QR
         */
        void setQrScanResult(QrScanResult qrResult);

        /**
         * Метод проверки дополнительных полей.
         *
         * @return возвращаем результат проверки
         */
        boolean checkOtherField();

        /**
         * Метод получения значения поля по ключу.
         *
         * @param key - ключ поля
         * @return - строковое значение поля
         */
        String getValueByKey(String key);

        /**
         * Метод добавления статического поля
         * @param mKey - ключ поля
         * @param position - позиция поля
         */
        void addStaticField(String mKey, int position);

        /**
         * Метод добавления динамического поля
         * @param mKey - ключ поля
         * @param position - позиция поля
         */
        void addDinamicField(String mKey, int position);

        /**
         * Метод добавления дополнительного поля
         * @param mKey - ключ поля
         * @param index - позиция поля
         */
        void addOtherField(String mKey, int index);

        /**
         * Метод получения значения поля для сохранения состояния
         * @param stateToSave - ключ поля
         * @return - возвращаем значение требуемого для сохранения поля
         */
        String getSaveInstanceStateValue(String stateToSave);

        /**
         * Метод сохранения выбранного элемента
         *
         * @param selectedItem - выбранный элемент (счет дебета, получателя, сумма перевода)
         */
        void setSelectedItem(SelectionType selectedItem);

        /**
         * Метод получения значений
         */
        void getValues();

        /**
         * Метод сохранения нового выбранного счета
         *
         * @param product - выбраный счет
         */
        void setSelectedProduct(BaseProduct product);

        /**
         * Метод перехода на экран выбора счета для списания для перевода
         */
        void openSelectProductView();

        /**
         * Метод перехода на экран ввода данных по регулярному платежу
         */
        void showRegularPaymentScreen();

        /**
         * Метод обновления обязательности полей.
         */
        void updateRequiredField(boolean isRequired);

        /**
         * Метод заполнения полей бюджетного перевода
         */
        void fillBudgetTransferField();
    }
}
