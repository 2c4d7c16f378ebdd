/*
 * Drives the credit-product list screen. On first creation it requests the credit list through the
 * data manager; on restore it reads the list back from the data source manager with no request.
 * Replies arrive later as bus events, and only those tagged with this view's unique id and the
 * credit action update the view. An UpdateProductEvent from elsewhere forces a reload. The
 * presenter keeps the last list so that a tapped position can be mapped to a credit, and it builds
 * the web-view address from the user profile. Every method that calls getMvpView needs a view to
 * be attached first.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.list.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.credit.list.IMyCreditListContract;
import com.melrinia.rncbbeta.main.myproduct.event.UpdateProductEvent;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * "Реализация MVP-контракта для обеспечения бизнес-логики Списка credit-продуктов на уровне Презентера".
 */
@ConfigPersistent
public class MyCreditListPresenter extends BaseEventBusPresenter<IMyCreditListContract.View> implements IMyCreditListContract.Presenter {

    /**
     * Ключ для сохранения Списка credit-продуктов.
     */
    private static final String SAVE_CREDIT_LIST = "MyCreditListPresenter.SAVE_CREDIT_LIST";

    /**
     * Текущий запрос.
     */
    private Disposable mDisposable = Disposables.empty();

    /**
     * Список credit-продуктов.
     */
    private ArrayList<Credit> mCreditList;

    @Inject
    public MyCreditListPresenter() {
    }

    /**
     * Drops the request handle and the cached list before the base detach, so a later attach does
     * not see the old list; the handle was also registered through addDisposable in loadCredit.
     */
    @Override
    public void detachView() {
        mDisposable = null;
        mCreditList = null;
        super.detachView();
    }

    /**
     * isRefresh is passed straight to the data manager, and isSilent skips the loading indicator
     * (the fragment's swipe refresh passes true because its own spinner already shows). The
     * request controller carries GET_MY_CREDIT_ACTION and the view's unique id, which onEvent
     * matches to pick out the reply.
     */
    @Override
    public void loadCredit(boolean isRefresh, boolean isSilent) {
        if (!isSilent) getMvpView().startLoading();// Ожидание окончания загрузки
        mDisposable = getDataManager().getCreditList(
                isRefresh,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.GET_MY_CREDIT_ACTION, getMvpView().getClassUniqueDeviceId())
        );
        // The handle is tracked through addDisposable as well as in mDisposable, which onEvent
        // releases with undisposable once a success or failure arrives.
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A saved state means the list is taken from the data source manager without a network
        // call; otherwise a first, non-forced load runs with the indicator shown.
        if (savedInstanceState != null) {
            this.restoreInstanceState(savedInstanceState);
        } else {
            loadCredit(false, false);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events carrying this view's id are replies to its own requests. Any other event goes to
        // the custom-event branch, where only an UpdateProductEvent has an effect, a forced reload
        // with the indicator.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    if (event.getActionCode() == Action.GET_MY_CREDIT_ACTION) {
                        undisposable(mDisposable);
                        EventSuccessRequestData data = (EventSuccessRequestData) event;
                        // The cast assumes the success payload for GET_MY_CREDIT_ACTION is a
                        // List<Credit>, which is copied into a new ArrayList. completeLoading runs
                        // before setCreditData, so the list container is visible again when the
                        // data lands.
                        mCreditList = new ArrayList<Credit>((List<Credit>) data.getData().getValue());
                        getMvpView().completeLoading();
                        getMvpView().setCreditData(mCreditList);
                    }
                    break;
                case FAIL_REQUEST:
                    if (event.getActionCode() == Action.GET_MY_CREDIT_ACTION) {
                        undisposable(mDisposable);
                        EventFailRequestData data = (EventFailRequestData) event;
                        // DEFAULT_ERROR shows the server message and REQUEST_ERROR shows the
                        // exception. UNAUTHORIZED_ERROR and LOGOUT_ERROR first finish loading and
                        // then hand the session outcome to the view.
                        switch (data.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorLoading(data.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorLoading(data.getThrowable());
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
                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (event.getEventType()) {
                case CUSTOM_EVENT:
                    // Обработка кастомных эвентов
                    if (event instanceof UpdateProductEvent) {
                        loadCredit(true, false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The Bundle itself is not read here; the list comes from the data source manager and is
        // pushed to the view at once.
        mCreditList = getDataManager().getDataSourceManager().getCreditList();
        getMvpView().setCreditData(mCreditList);
    }

    @Override
    public void showCreditDetailScreen(int position) {
        // A missing or empty list means a tap arrived before any data was loaded or after
        // detachView cleared it, so a forced reload runs instead of navigation.
        if (mCreditList == null || mCreditList.size() == 0) {// Вызвана детальная информация по продукту, но список пуст
            loadCredit(true, false);
        } else {// Вызвана детальная информация по существующему продукту
            // position must be a valid index into mCreditList; ArrayList.get throws otherwise.
            Credit credit = mCreditList.get(position);
            if (credit != null) {
                getMvpView().openCreditDetailScreen(position, credit);
            }
        }
    }

    @Override
    public void showCreditWebViewScreen() {
        // Without a profile the view is told the session is unauthorized and no address is built.
        if (getDataManager().getUserProfile() != null) {
            UserProfile userProfile = getDataManager().getUserProfile();
            // Each part defaults to "" so that a null profile field is not concatenated as the
            // text "null".
            String lastName = "";
            String firstName = "";
            String middleName = "";
            String mobilePhone = "";
            String birthDay = "";
            String email = "";
            if (userProfile.getLastName() != null) {
                lastName = userProfile.getLastName();
            }
            if (userProfile.getFirstName() != null) {
                firstName = userProfile.getFirstName();
            }
            if (userProfile.getMiddleName() != null) {
                middleName = userProfile.getMiddleName();
            }
            if (userProfile.getPhoneMobile() != null) {
                mobilePhone = userProfile.getPhoneMobile();
            }
            if (userProfile.getBirthday() != null) {
                birthDay = userProfile.getBirthday();
            }
            if (userProfile.getEmail() != null) {
                email = userProfile.getEmail();
            }
            String lastFirstName = lastName + " ";
            String firstFirstName = firstName + " ";
            // The parts are joined with single spaces. For example, last "A", first "B" and middle
            // "" give "A B " with a trailing space.
            String fio = lastFirstName + firstFirstName + middleName;
            String mobilePhoneRefactor = Utils.refactorPhoneNumber(mobilePhone);
            String birthDayRefactor = "";
            // The birthday is reformatted to dd.MM.yyyy; if the formatter returns null, the
            // parameter stays empty.
            if (DateTimeUtils.formatWithPattern(birthDay, "dd.MM.yyyy") != null) {
                birthDayRefactor = DateTimeUtils.formatWithPattern(birthDay, "dd.MM.yyyy");
            }
            // String.format inserts the four values into the query string exactly as they are.
            getMvpView().openCreditWebViewScreen(String.format("https://appweb.bank.example/web/webView/credits?FIO=%s&MOBIL_PHONE=%s&BIRTH_DATE=%s&EMAIL=%s", fio, mobilePhoneRefactor, birthDayRefactor, email));
        } else {
            getMvpView().unAuthorized();
        }
    }
}
