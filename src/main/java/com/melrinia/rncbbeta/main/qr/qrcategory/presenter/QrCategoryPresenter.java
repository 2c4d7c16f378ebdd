/*
 * Loads the QR category list and hands it to the view. loadQrCodeMenuRecipient shows progress and
 * starts the barcode provider request, whose outcome arrives later as an event. onEvent acts only
 * on events that carry this view's unique id and the provider action code. On success it reads the
 * list from the app data manager, not from the event. On restore the same stored list is read
 * without a new request, and row taps are resolved by index into that list.
 */
package com.melrinia.rncbbeta.main.qr.qrcategory.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.qr.QrCategory;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.qr.qrcategory.IQrCategoryContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class QrCategoryPresenter extends BaseEventBusPresenter<IQrCategoryContract.View> implements IQrCategoryContract.Presenter {

    /**
     * Handle of the running provider request; it starts as an empty disposable so it has a value
     * before the first load.
     */
    private Disposable mDisposable = Disposables.empty();

    /**
     * The same list instance that is passed to the view, so adapter positions index into it
     * directly.
     */
    private ArrayList<QrCategory> mQrCategoryList;

    @Inject
    public QrCategoryPresenter() {

    }

    @Override
    public void destroyObject() {
        // Clears the barcode provider list held by the data source manager; the fragment calls
        // this from onFinishEvent.
        getDataManager().getDataSourceManager().clearBarcodeProviderListValue();
    }

    @Override
    public void detachView() {
        // Both fields are reset, so after a later attach there is no list until a load or a
        // restore fills it again.
        mDisposable = null;
        mQrCategoryList = null;
        super.detachView();
    }

    @Override
    public void loadQrCodeMenuRecipient() {
        getMvpView().startLoading();
        // The controller carries the action code and the view's unique id, the same two values
        // onEvent matches incoming events against.
        mDisposable = getDataManager().getBarcodeProviderList(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.GET_BARCODE_PROVIDER_ACTION, getMvpView().getClassUniqueDeviceId()));
        // Also registers the request with the base presenter's disposables.
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so the list is fetched; otherwise the list already
        // stored in the app data manager is shown again.
        if (savedInstanceState == null) {
            loadQrCodeMenuRecipient();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events meant for other screens carry a different unique id and are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_BARCODE_PROVIDER_ACTION:
                            undisposable(mDisposable);
                            // The list comes from the app data manager, so the request must have
                            // stored it there before this success event arrives.
                            mQrCategoryList = getDataManager().getAppDataManager().getQrCategoryList();
                            getMvpView().completeLoading();
                            getMvpView().setQrCodeMenuData(mQrCategoryList);
                            break;
                    }
                    break;
                }

                case FAIL_REQUEST: {
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_BARCODE_PROVIDER_ACTION:
                            undisposable(mDisposable);
                            // DEFAULT_ERROR shows the server's message and REQUEST_ERROR shows the
                            // throwable as a failed load. The two auth kinds end loading normally,
                            // then hand off to the unauthorized or logout handling.
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                            }
                            break;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void openQrScanScreen(int position) {
        // position is an adapter position, so it is valid only while mQrCategoryList is the list
        // the adapter currently shows.
        QrCategory qrCategory = mQrCategoryList.get(position);
        if (qrCategory != null) {
            getMvpView().showQrScanScreen(qrCategory);
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mQrCategoryList = getDataManager().getAppDataManager().getQrCategoryList();
        getMvpView().setQrCodeMenuData(mQrCategoryList);
    }

}
