/*
 * Drives the screen that creates or edits a child money box. It enables saving from validation
 * streams, builds camera, gallery and crop intents for a picture, and sends a create or edit
 * request, optionally with the image as a multipart part. Results come back over the event bus,
 * and onEvent matches them by the view's unique id before turning them into dialogs, logout or
 * navigation. setArguments decides the mode, since a non-null box means edit, and onCreate
 * restores state and fills the view. The box survives recreation in StateManager until
 * destroyObject removes it.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.create.presenter;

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
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.di.qualifier.ApplicationContext;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.ICreateChildDebitContract;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.event.UpdateChildMoneyBoxListEvent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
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

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ConfigPersistent
public class CreateChildDebitPresenter extends BaseEventBusPresenter<ICreateChildDebitContract.View> implements ICreateChildDebitContract.Presenter {
    /**
     * Key for the box in the StateManager singleton; the box is kept there rather than in the
     * Bundle and is deleted in destroyObject.
     */
    private static final String SAVE_MONEY_BOX_DATA = "ChildMoneyBoxEditPresenter.SAVE_MONEY_BOX_DATA";
    /**
     * Bundle key for the amount validity flag, which is the only value written to the Bundle.
     */
    private static final String SAVE_IS_VALID_AMOUNT = "ChildMoneyBoxEditPresenter.SAVE_IS_VALID_AMOUNT";

    /**
     * Assigned by the members injector; used for the content resolver, the external pictures
     * folder and the FileProvider URI.
     */
    @ApplicationContext
    @Inject
    Context applicationContext;
    /**
     * Box being edited; null means that saving creates a new box for account instead.
     */
    private ChildMoneyBox childMoneyBox;
    /**
     * Owner of a new box; set only by setArguments and not written by saveInstanceState.
     */
    private Account account;
    /**
     * Path that onChoosePhoto hands to the view; openCamera sets it with a file: prefix, and
     * setImage sets it from the chosen URI's path.
     */
    private String currentPhotoPath;
    /**
     * Picture chosen in this session; while it is null, edits send no image and creates send a
     * null part.
     */
    private Uri imageUri;
    private Disposable validationDisposable = Disposables.empty();
    /**
     * Save is enabled only when both flags are true: isValidAmount comes from setValidateAmount,
     * and isValidFields comes from the latest combined field streams.
     */
    private boolean isValidAmount = false;
    private boolean isValidFields = false;

    private Observable<Boolean> nameObservable;
    private Observable<Boolean> amountObservable;
    /**
     * Handle of the pending create or edit request, disposed when its result arrives; it starts as
     * an empty disposable rather than null.
     */
    private Disposable disposable = Disposables.empty();

    /**
     * Shared file name: the camera writes it with .jpg in the pictures folder, and the crop screen
     * writes it without an extension in the cache folder.
     */
    public static final String CHILD_MONEY_BOX_IMAGE_FILE_NAME = "child_money_box_image";

    @Inject
    public CreateChildDebitPresenter() {
    }

    /**
     * Falls back lazily to the App instance, which supplies the context for stored preferences and
     * the cache folder used by the crop screen.
     */
    private Context getContext() {
        if (context == null) {
            context = App.mInstance;
        }

        return context;
    }
    private Context context;

    /**
     * Camera output goes to a fixed file name in the app's own pictures folder, so each new photo
     * overwrites the previous one.
     */
    private File getImageFile() {
        return new File(applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator +
                CHILD_MONEY_BOX_IMAGE_FILE_NAME + ".jpg");
    }

    /**
     * combineLatest emits only after both streams have emitted once, then again on each change,
     * and stores their AND in isValidFields. Example: name true, amount true, isValidAmount false
     * keeps the button disabled until setValidateAmount(true).
     */
    @Override
    public void setValidationFields(Observable<Boolean>... observables) {
        if (observables != null) {
            nameObservable = observables[0];
            amountObservable = observables[1];

            validationDisposable = Observable.combineLatest(nameObservable, amountObservable, (first, second) -> first && second)
                    .subscribe((valid) -> {
                        isValidFields = valid;
                        getMvpView().updateSaveButton(valid && isValidAmount);
                    });

            addDisposable(validationDisposable);
        }
    }
    private MultipartBody.Part getProfileAvatarBody(Uri uri) {
        MultipartBody.Part part = null;

        try {
            InputStream inputStream = applicationContext.getContentResolver().openInputStream(uri);

            if (inputStream != null) {
                RequestBody fbody = RequestBody.create(MediaType.parse("image/*"),
                        IOUtils.toByteArray(inputStream));

                part = MultipartBody.Part.createFormData("image", "image.jpg", fbody);
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return part;
    }


    private void initView() {
        getMvpView().initView(childMoneyBox);
    }

    /**
     * Removes the box that saveInstanceState stored, so it is not restored for a later screen.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_MONEY_BOX_DATA);
    }

    /**
     * Clears the field streams and the request handle before the base detach; a new view passes
     * fresh streams through setValidationFields.
     */
    @Override
    public void detachView() {
        disposable = null;
        amountObservable = null;
        nameObservable = null;
        super.detachView();
    }

    /**
     * Hands over the last camera or chosen picture path, which is null if neither openCamera nor
     * setImage has run.
     */
    @Override
    public void onChoosePhoto() {
        getMvpView().showFoto(currentPhotoPath);
    }

    /**
     * Restoring before initView fills the view with the saved box after recreation, or with the
     * box from setArguments on first start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        initView();
    }

    /**
     * Only events whose class unique id equals the view's id are handled, so results of other
     * screens' requests are ignored; each handled action first disposes the pending request.
     */
    @Override
    public void onEvent(Event event) {
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case FAIL_REQUEST:
                    EventFailRequestData failRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.EDIT_MONEY_BOX_ACTION:
                        case Action.CREATE_MONEY_BOX_ACTION:
                            undisposable(disposable);

                            switch (failRequestData.getErrorKind()) {
                                // An unauthorized reply with no stored api_key shows an error
                                // message; when a key is stored, the dialog is closed and the
                                // logout dialog is shown.
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    String apiKey = AppStorage.getStringValue("api_key", getContext());
                                    if (apiKey == null || apiKey.isEmpty()) {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    } else {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showLogoutDialog();
                                    }
                                    break;
                                // Request errors pass the throwable to the dialog, while default
                                // errors pass the server's error message.
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;
                    }
                    break;
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.EDIT_MONEY_BOX_ACTION:
                            undisposable(disposable);
                            // The edited box returned by the server goes to the view; the local
                            // variable shadows the field, which keeps the box sent before the
                            // edit.
                            ChildMoneyBox childMoneyBox = (ChildMoneyBox) successRequestData.getData().getValue();
                            // Only edits post the list update; a successful create opens the
                            // success screen instead.
                            getEventBusController().notifyEvent(new UpdateChildMoneyBoxListEvent());
                            getMvpView().completeProgressDialog();
                            getMvpView().closeEditScreen(childMoneyBox);
                            break;
                        case Action.CREATE_MONEY_BOX_ACTION:
                            undisposable(disposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().openCreateSuccessScreen();
                            break;
                    }
                    break;
            }
        }
    }


    /**
     * A non-null childMoneyBox means edit. An edit uploads a multipart image only when a new
     * picture was chosen, and otherwise sends the plain fields. A create needs account and sends
     * the image part, or null without a picture. Each path logs an analytics event and keeps the
     * request in disposable, whose result reaches onEvent.
     */
    @Override
    public void onSaveMoneyBox(String moneyBoxName, String moneyBoxAmount) {
        getMvpView().startProgressDialog();

        if (childMoneyBox != null) {
            // The box already has a server image and no new one was picked, so only the fields are
            // sent.
            if (!ObjectUtils.isEmpty(childMoneyBox.getImage()) && imageUri == null) {
                AnalyticEvents.getInstance().sendSaveEditChildMoneyBoxEvent("save_edit", "edit_photo_no");
                disposable = getDataManager().getRequestManager().editChildMoneyBox(RequestParams.getEditChildMoneyBoxParams(moneyBoxName, moneyBoxAmount),
                        String.valueOf(childMoneyBox.getId()), true, new BaseSupportApiRequestDataController(getEventBusController(),
                                Action.EDIT_MONEY_BOX_ACTION, getMvpView().getClassUniqueDeviceId()));
            } else if (imageUri != null) {
                AnalyticEvents.getInstance().sendSaveEditChildMoneyBoxEvent("save_edit", "edit_photo_yes");
                MultipartBody.Part body = getProfileAvatarBody(imageUri);
                disposable = getDataManager().getRequestManager().editChildMoneyBox(RequestParams.getEditChildMoneyBoxRequestBodyParams(moneyBoxName, moneyBoxAmount),
                        body, String.valueOf(childMoneyBox.getId()), true, new BaseSupportApiRequestDataController(getEventBusController(),
                                Action.EDIT_MONEY_BOX_ACTION, getMvpView().getClassUniqueDeviceId()));
            } else {
                AnalyticEvents.getInstance().sendSaveEditChildMoneyBoxEvent("save_edit", "edit_photo_no");
                disposable = getDataManager().getRequestManager().editChildMoneyBox(RequestParams.getEditChildMoneyBoxParams(moneyBoxName, moneyBoxAmount),
                        String.valueOf(childMoneyBox.getId()), true, new BaseSupportApiRequestDataController(getEventBusController(),
                                Action.EDIT_MONEY_BOX_ACTION, getMvpView().getClassUniqueDeviceId()));
            }
        } else {
            // If account is also null, no request is sent.
            if (account != null) {
                if (imageUri != null) {
                    AnalyticEvents.getInstance().sendSaveEditChildMoneyBoxEvent("save_new", "edit_photo_yes");
                    MultipartBody.Part body = getProfileAvatarBody(imageUri);
                    disposable = getDataManager().getRequestManager().createChildMoneyBox(RequestParams.getCreateChildMoneyBoxRequestBodyParams(account.getId() + "", moneyBoxName,
                                    moneyBoxAmount), body, new BaseSupportApiRequestDataController(getEventBusController(),
                                    Action.CREATE_MONEY_BOX_ACTION, getMvpView().getClassUniqueDeviceId()));
                } else {
                    AnalyticEvents.getInstance().sendSaveEditChildMoneyBoxEvent("save_new", "edit_photo_no");
                    disposable = getDataManager().getRequestManager().createChildMoneyBox(RequestParams.getCreateChildMoneyBoxRequestBodyParams(account.getId() + "", moneyBoxName,
                            moneyBoxAmount), null, new BaseSupportApiRequestDataController(getEventBusController(),
                            Action.CREATE_MONEY_BOX_ACTION, getMvpView().getClassUniqueDeviceId()));
                }
            }
        }

        addDisposable(disposable);
    }

    /**
     * Builds a capture intent that writes into the fixed pictures file, so each new photo replaces
     * the previous one.
     */
    @Override
    public void openCamera() {
        File photoFile = getImageFile();
        Uri uri;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(applicationContext,
                    FieldConverter.getString(R.string.file_provider_authority),
                    photoFile);
        } else {
            uri = Uri.fromFile(photoFile);
        }

        // Stored in file: URI form so that onChoosePhoto can pass the camera file to the view.
        currentPhotoPath = "file:" + photoFile.getAbsolutePath();

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        getMvpView().showCamera(takePictureIntent, Constants.START_CAMERA_PICK_SCREEN);
    }

    /**
     * Crop output goes to a fixed cache file, so each crop replaces the last one; the parameter
     * shadows the imageUri field, which stays unchanged until setImage runs.
     */
    @Override
    public void openCropScreen(Uri imageUri) {
        getMvpView().showCropScreen(imageUri, Uri.fromFile(new File(getContext().getCacheDir(), CHILD_MONEY_BOX_IMAGE_FILE_NAME)));
    }

    @Override
    public void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);

        String[] mimeTypes = {"image/jpeg", "image/png"};
        photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        getMvpView().showGallery(photoPickerIntent, Constants.START_GALLERY_PICK_SCREEN);
    }

    /**
     * The box comes back from StateManager and the amount flag from the Bundle; isValidFields is
     * not restored and is set again once new field streams emit.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        childMoneyBox = StateManager.getInstance().getData(SAVE_MONEY_BOX_DATA, ChildMoneyBox.class);
        isValidAmount = savedInstanceState.getBoolean(SAVE_IS_VALID_AMOUNT);
    }

    /**
     * Only the amount flag is written to the Bundle, while the box goes to the StateManager
     * singleton under its key.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_MONEY_BOX_DATA, childMoneyBox);
        outState.putBoolean(SAVE_IS_VALID_AMOUNT, isValidAmount);
    }

    /**
     * Expects at least two items: the box to edit, or null for a new box, and then the owning
     * account.
     */
    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            childMoneyBox = (ChildMoneyBox) args[0];
            account = (Account) args[1];
        }
    }

    /**
     * uri must not be null, because its path is read at once for onChoosePhoto.
     */
    @Override
    public void setImage(Uri uri) {
        imageUri = uri;
        currentPhotoPath = uri.getPath();
        getMvpView().fillImage(imageUri);
    }

    @Override
    public void removeProfilePhoto() {
    }

    /**
     * With fields valid, false disables save and true enables it; with fields invalid, the button
     * stays disabled either way.
     */
    @Override
    public void setValidateAmount(boolean validate) {
        this.isValidAmount = validate;
        // The amount flag is combined with the last result of the field streams.
        getMvpView().updateSaveButton(validate && isValidFields);
    }
}
