/*
 * Drives the money box edit screen: it holds the box being edited, tracks whether the name and
 * amount fields are valid, lets the user pick or shoot a photo, and sends edit or delete requests.
 * Requests report back through the event bus. onEvent matches the screen's unique id and the
 * action code, then updates the view and posts UpdateMoneyBoxListEvent on success. setArguments or
 * restoreInstanceState must supply the box before onCreate, because onCreate passes it to the view
 * and save and delete do nothing while it is null. The box survives recreation through
 * StateManager, and the amount flag through the Bundle.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.edit.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.di.qualifier.ApplicationContext;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.IChildMoneyBoxEditContract;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.event.UpdateMoneyBoxListEvent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.android.gms.common.util.IOUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ConfigPersistent
public class ChildMoneyBoxEditPresenter extends BaseEventBusPresenter<IChildMoneyBoxEditContract.View> implements IChildMoneyBoxEditContract.Presenter {

	/**
	 * Key under which the box is kept in StateManager rather than in the Bundle. destroyObject
	 * removes it.
	 */
	private static final String SAVE_MONEY_BOX_DATA = "ChildMoneyBoxEditPresenter.SAVE_MONEY_BOX_DATA";
	/**
	 * Base name shared by the camera output file, which adds .jpg, and by the crop output in the
	 * cache directory, which has no extension.
	 */
	public static final String CHILD_MONEY_BOX_IMAGE_FILE_NAME = "child_money_box_image";
	private static final String SAVE_IS_VALID_AMOUNT = "ChildMoneyBoxEditPresenter.SAVE_IS_VALID_AMOUNT";
	@Inject
	@ApplicationContext
	Context appContext;
	/**
	 * Set by setValidateAmount and saved across recreation. It starts false, so the save button
	 * stays disabled until the view reports a valid amount.
	 */
	private boolean isValidAmount;
	/**
	 * Last combined result of the name and amount streams. It is not saved, so after recreation it
	 * is false until the streams emit again.
	 */
	private boolean isValidFields;
	/**
	 * Null until setImage runs. onSaveMoneyBox uses it to choose between the plain edit request
	 * and the multipart upload.
	 */
	private Uri imageUri;
	private Context context;
	/**
	 * Set by openCamera to the target file path with a file: prefix, and handed to the view by
	 * onChooseFoto. It is null before the camera has been opened.
	 */
	private String currentPhotoPath;
	private ChildMoneyBox childMoneyBox;

	private Observable<Boolean> nameObservable;
	private Observable<Boolean> amountObservable;
	private Disposable validationDisposable = Disposables.empty();
	private Disposable disposable = Disposables.empty();

	@Inject
	public ChildMoneyBoxEditPresenter() {
		isValidAmount = false;
	}

	/**
	 * Создание RequestBody из данных
	 *
	 * @param data - данные
	 * @return RequestBody
	 */
	private RequestBody createPartFromString(String data) {

		// Each text field is sent as its own form-data part, keyed in the map that onSaveMoneyBox
		// builds.
		return RequestBody.create(MediaType.parse("multipart/form-data"), data);
	}

    /**
     * Получить контекст
     *
     * @return Context
     */
    private Context getContext() {
        // Filled lazily from the application instance, so later calls reuse the same context.
        if (context == null) {
            context = App.mInstance;
        }
        return context;
    }

    /**
     * Получить папку и файл фотографии
     *
     * @return
     */
    private File getImageFile() {

        // The path is fixed, so each new camera shot overwrites the previous one in the app's
        // external pictures directory.
        return new File(appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + CHILD_MONEY_BOX_IMAGE_FILE_NAME + ".jpg");
    }

    /**
     * Получение объекта MultipartBody из фотографии
     *
     * @param imageUri - imageUri
     * @return MultipartBody.Part
     */
    private MultipartBody.Part getProfileAvatarBody(Uri imageUri) {

        InputStream inputStream;
        try {
            // Reads the whole image into memory and wraps it as a part named image.jpg. Returns
            // null when the resolver gives no stream or reading fails with an IOException.
            inputStream = appContext.getContentResolver().openInputStream(imageUri);
            if (inputStream != null) {
                MultipartBody.Part part = MultipartBody.Part.createFormData("image", "image.jpg", RequestBody.create(MediaType.parse("image/*"), IOUtils.toByteArray(inputStream)));
                inputStream.close();
                return part;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Инициализация экрана
     */
    private void initView() {
        getMvpView().initView(childMoneyBox);
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_MONEY_BOX_DATA);
    }

    @Override
    public void detachView() {
        // Clears the request handle and the edited box before the base class detaches the view.
        // Save and delete then do nothing until a box is supplied again.
        disposable = null;
        childMoneyBox = null;
        super.detachView();
    }

    @Override
    public void onChildMoneyBoxDelete() {
        if (childMoneyBox != null) {
            AnalyticEvents.getInstance().sendDeleteMoneyBoxEvent();
            getMvpView().startProgressDialog();
            // The result arrives later as an event carrying DELETE_MONEY_BOX_ACTION and this
            // screen's unique id. The handle is also registered with addDisposable.
            disposable = getDataManager().getRequestManager().deleteMoneyBoxListChild(false, String.valueOf(childMoneyBox.getId()), new BaseSupportApiRequestDataController(getEventBusController(), Action.DELETE_MONEY_BOX_ACTION, getMvpView().getClassUniqueDeviceId()));
            addDisposable(disposable);
        }
    }

    @Override
    public void onChooseFoto() {
        getMvpView().showFoto(currentPhotoPath);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        initView();
    }

    @Override
    public void onDeleteMoneyBoxClick() {
        getMvpView().showDeleteMoneySendDialog();
    }

    @Override
    public void onEvent(Event event) {
        // Only events tagged with this screen's id are handled; all others pass through untouched.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {

            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData success = (EventSuccessRequestData) event;

                    switch (event.getActionCode()) {
                        // редактирование копилки
                        case Action.EDIT_MONEY_BOX_ACTION:
                            undisposable(disposable);

                            // The server's copy of the edited box is taken from the success data
                            // and handed to the view when the screen closes.
                            ChildMoneyBox editChildMoneyBox = (ChildMoneyBox) success.getData().getValue();
                            // Posted before the screen closes, so subscribers to
                            // UpdateMoneyBoxListEvent learn of the change.
                            getEventBusController().notifyEvent(new UpdateMoneyBoxListEvent());
                            getMvpView().completeProgressDialog();
                            getMvpView().closeEditScreen(editChildMoneyBox);
                            break;
                        // удаление копилки
                        case Action.DELETE_MONEY_BOX_ACTION:
                            undisposable(disposable);
                            getEventBusController().notifyEvent(new UpdateMoneyBoxListEvent());
                            getMvpView().completeProgressDialog();
                            getMvpView().successMoneyBoxDelete();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData fail = (EventFailRequestData) event;

                    switch (event.getActionCode()) {
                        case Action.EDIT_MONEY_BOX_ACTION:
                        case Action.DELETE_MONEY_BOX_ACTION:
                            undisposable(disposable);

                            // Error kinds not listed here leave the progress dialog as it is.
                            switch (fail.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(fail.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(fail.getThrowable());
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    // With no stored api_key, the user sees the unauthorized
                                    // message. With a key present, the progress dialog is
                                    // completed and a logout dialog is offered instead.
                                    String key = AppStorage.getStringValue("api_key", getContext());
                                    if ((key == null) || (key.isEmpty())) {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    } else {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showLogoutDialog();
                                    }
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void onSaveMoneyBox(String name, String targetSum) {
        if (childMoneyBox != null) {
            getMvpView().startProgressDialog();

            // The photo branch sends these parts together with the image. The other branch builds
            // its parameters from RequestParams.
            HashMap<String, RequestBody> requestBodyMap = new HashMap<>();
            requestBodyMap.put("deposit_id", createPartFromString(String.valueOf(childMoneyBox.getDepositId())));
            requestBodyMap.put("target_sum", createPartFromString(targetSum));
            requestBodyMap.put("name", createPartFromString(name));

            if (imageUri == null) {
                AnalyticEvents.getInstance().sendSaveEditMoneyBoxEvent("edit_photo_no");
                disposable = getDataManager().getRequestManager().editChildMoneyBox(RequestParams.getEditChildMoneyBoxParams(name, targetSum), String.valueOf(childMoneyBox.getId()), false, new BaseSupportApiRequestDataController(getEventBusController(), Action.EDIT_MONEY_BOX_ACTION, getMvpView().getClassUniqueDeviceId()));
            } else {
                AnalyticEvents.getInstance().sendSaveEditMoneyBoxEvent("edit_photo_yes");
                MultipartBody.Part image = getProfileAvatarBody(imageUri);
                disposable = getDataManager().getRequestManager().editChildMoneyBox(requestBodyMap, image, String.valueOf(childMoneyBox.getId()), false, new BaseSupportApiRequestDataController(getEventBusController(), Action.EDIT_MONEY_BOX_ACTION, getMvpView().getClassUniqueDeviceId()));
            }
            addDisposable(disposable);
        }
    }

    @Override
    public void openCamera() {
        File photoFile = getImageFile();

        // From Android N on, the camera app must receive a content URI from the FileProvider.
        // Older versions get a plain file URI.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(appContext, FieldConverter.getString(R.string.file_provider_authority), photoFile) : Uri.fromFile(photoFile);

        currentPhotoPath = "file:" + photoFile.getAbsolutePath();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        getMvpView().showCamera(cameraIntent, Constants.START_CAMERA_PICK_SCREEN);
    }

    @Override
    public void openCropScreen(Uri imageUri) {
        // The cropped result is written to the cache directory under the fixed base name,
        // replacing any earlier crop.
        getMvpView().showCropScreen(imageUri, Uri.fromFile(new File(getContext().getCacheDir(), CHILD_MONEY_BOX_IMAGE_FILE_NAME)));
    }

    @Override
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        String[] mimeTypes = {"image/jpeg", "image/png"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        getMvpView().showGallery(intent, Constants.START_GALLERY_PICK_SCREEN);
    }

    @Override
    public void removeProfilePhoto() {

    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedState) {
        // The box comes from StateManager, not the Bundle. It is present only if saveInstanceState
        // stored it and destroyObject has not removed it since.
        childMoneyBox = StateManager.getInstance().getData(SAVE_MONEY_BOX_DATA, ChildMoneyBox.class);
        isValidAmount = savedState.getBoolean(SAVE_IS_VALID_AMOUNT);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_MONEY_BOX_DATA, childMoneyBox);
        outState.putBoolean(SAVE_IS_VALID_AMOUNT, isValidAmount);
    }

    @Override
    public void setArguments(Object... params) {
        if (params != null) {
            // Only the first parameter is read, and it must be a ChildMoneyBox. A null array
            // leaves the current box unchanged.
            childMoneyBox = (ChildMoneyBox) params[0];
        }
    }

    @Override
    public void setImage(Uri imageUri) {
        this.imageUri = imageUri;
        getMvpView().fillImage(this.imageUri);
    }

    @Override
    public void setValidateAmount(boolean isValidAmount) {
        this.isValidAmount = isValidAmount;
        // The amount flag is combined with the last result of the field streams.
        getMvpView().updateSaveButton(this.isValidAmount && isValidFields);
    }

    @Override
    public void setValidationFields(Observable<Boolean>... observables) {
        if (observables != null) {
            nameObservable = observables[0];
            amountObservable = observables[1];

            // combineLatest emits only after both streams have produced a value, then again on
            // every change of either one. Here the save button reflects name and amount validity
            // without the isValidAmount flag.
            validationDisposable = Observable.combineLatest(nameObservable, amountObservable, (isValidName, amountValid) -> isValidName && amountValid).subscribe(aBoolean -> {
                isValidFields = aBoolean;
                getMvpView().updateSaveButton(aBoolean);
            });
            addDisposable(validationDisposable);
        }
    }
}
