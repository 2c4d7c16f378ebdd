package com.melrinia.rncbbeta.main.myproduct.moneybox.edit;

import android.content.Intent;
import android.net.Uri;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;

import io.reactivex.Observable;

/**
 * Contract between the money box edit screen and its presenter.
 */
public interface IChildMoneyBoxEditContract {

	/**
	 * Presenter side of the contract; setValidationFields reads exactly two observables, name
	 * first and then amount.
	 */
	interface Presenter extends IBaseMvpPresenter<View> {

        /**
         * Удаление копилки
         */
        void onDeleteMoneyBoxClick();

		/**
		 * Выбор фотографии
		 */
		void onChooseFoto();

		/**
		 * Открыть кимеру
		 */
		void openCamera();

		/**
		 * Открыть галлерею
		 */
		void openGallery();

		/**
		 * Установить изображение
		 * @param imageUri
		 */
		void setImage(Uri imageUri);

		/**
		 * Убрать фотографию профиля
		 */
		void removeProfilePhoto();

        /**
         * Сохранение копилки
         * @param name
         * @param targetSum
         */
        void onSaveMoneyBox(String name, String targetSum);


		/**
		 * Удаление созданной копилки
		 */
		void onChildMoneyBoxDelete();

		/**
		 * Открыть экран вырезки изображения
		 * @param imageUri
		 */
		void openCropScreen(Uri imageUri);
		/**
		 * Установка полей для валидации
		 * 1 - имя
		 * 2 - сумма
		 * @param observables - поля на валидацию
		 */
		void setValidationFields(Observable<Boolean>... observables);

		/**
		 * Установить признак валидности суммы
		 * @param isValidAmount
		 */
		void setValidateAmount(boolean isValidAmount);
	}

	/**
	 * Screen side of the contract; progress dialog calls come from IBaseMvpProgressView.
	 */
	interface View extends IBaseMvpProgressView {

		/**
		 * Инициализация экрана
		 */
		void initView(ChildMoneyBox moneyBox);

		/**
		 * Заполнить поле выбранной картинкой
		 * @param imageUri
		 */
		void fillImage(Uri imageUri);

        /**
         * Показать диалоговое окно удаления
         */
        void showDeleteMoneySendDialog();


        /**
         * Закрыть экран редактирования
         */
        void closeEditScreen(ChildMoneyBox moneyBox);

		/**
		 * Успешное удаление
		 */
		void successMoneyBoxDelete();

		/**
		 * Открыть камеру
		 */
		void showCamera(Intent cameraIntent, int requestCameraCode);

		/**
		 * Открыть галлерею
		 */
		void showGallery(Intent imageIntent, int requestImageCode);

        /**
         * Сделать фотографию
         */
        void showFoto(String currentPhotoPath);

		/**
		 * Показать диалог выхода
		 */
		void showLogoutDialog();

		/**
		 * Обновление состояния кнопки сохранения согласно валидации полей
		 * @param enableSaveButton
		 */
		void updateSaveButton(boolean enableSaveButton);

		/**
		 * Показать экран вырезки изображения
		 * @param sourceUri
		 * @param destinationUri
		 */
		void showCropScreen(Uri sourceUri, Uri destinationUri);
	}

}
