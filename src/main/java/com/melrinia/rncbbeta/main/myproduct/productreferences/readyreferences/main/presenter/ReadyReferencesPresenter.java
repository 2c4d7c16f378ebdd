/*
 * Loads the ready reference letters through a chain of three requests whose results all come back
 * through onEvent: first the server time, then the ids of removed references, then the letters of
 * the last six months. Each success handler starts the next request on the shared disposable
 * field, so the steps run one after another. The letters handler drops removed ids, keeps letters
 * with attachments whose subject holds either Cyrillic stem, trims each subject, copies fields
 * from the matching Reference given to setArguments, and marks expired letters before handing the
 * list to the view. Lists survive recreation in StateManager and the date window survives in the
 * Bundle. A separate FAQ request runs on its own disposable.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.letters.Letter;
import com.melrinia.rncbbeta.dataclasses.letters.Reference;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.IReadyReferencesContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.rest.response.RemovedReferencesResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class ReadyReferencesPresenter extends BaseEventBusPresenter<IReadyReferencesContract.View>
        implements IReadyReferencesContract.Presenter {

    /**
     * Holds the letters currently shown; it is replaced on each letters response and saved under
     * SAVE_LETTERS.
     */
    private List<Letter> letters = Arrays.asList();
    /**
     * Filled by setArguments or restored state. The letters handler loops over it, so it must be
     * set before letters arrive.
     */
    private List<Reference> references;

    /**
     * Shared by the three chained requests, each step reassigning it. It starts as an empty
     * disposable rather than null.
     */
    private Disposable disposable = Disposables.empty();
    /**
     * Kept in a separate field, so the FAQ request and the letters chain never overwrite each
     * other's disposable.
     */
    private Disposable faqPageDisposable = Disposables.empty();

    /**
     * The reference moment for both the request window and the expiry check. It holds server time
     * after that request succeeds, and device time after it fails.
     */
    private Calendar currentDate = Calendar.getInstance();
    /**
     * Start and end of the letters request window, six months apart; both are kept in the Bundle
     * across recreation.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Ids of removed references, compared with each letter id as a string, ignoring case.
     */
    private List<String> ids = Arrays.asList();

    /**
     * Keys for the three lists stored in StateManager and for the two dates stored in the Bundle.
     */
    private static final String SAVE_REFERENCES = "ReadyReferencesPresenter.SAVE_REFERENCES";
    private static final String SAVE_LETTERS = "ReadyReferencesPresenter.SAVE_LETTERS";
    private static final String SAVE_IDS = "ReadyReferencesPresenter.SAVE_IDS";
    private static final String SAVE_DATE_START = "ReadyReferencesPresenter.SAVE_DATE_START";
    private static final String SAVE_DATE_END = "ReadyReferencesPresenter.SAVE_DATE_END";

    @Inject
    public ReadyReferencesPresenter() {
    }

    /**
     * Removes from allLetters, in place, every letter whose id as a string equals one of ids
     * ignoring case, and returns the same list. Matches are collected first and removed
     * afterwards, because removing from allLetters inside its own for-each would throw
     * ConcurrentModificationException. The list must therefore be mutable. For example, letters 7,
     * 8 and 9 with ids ["8"] leave 7 and 9.
     */
    private List<Letter> filterRemovedReferences(List<Letter> allLetters) {
        List<Letter> removedReferences = new ArrayList<>();
        for (Letter letter : allLetters) {
            for (String id : ids) {
                if (String.valueOf(letter.getId()).equalsIgnoreCase(id)) {
                    removedReferences.add(letter);
                }
            }
        }
        for (Letter removed : removedReferences) {
            allLetters.remove(removed);
        }
        return allLetters;
    }

    /**
     * Drops the data and the disposable reference before the base class detaches the view.
     * onCreate creates currentDate, letters and ids again, while references and the dates stay
     * null until setArguments, restored state or the server time branch fills them.
     */
    @Override
    public void detachView() {
        letters = null;
        references = null;
        currentDate = null;
        startDate = null;
        endDate = null;
        ids = null;
        disposable = null;
        super.detachView();
    }

    /**
     * Deletes only the three lists kept in StateManager; the dates live in the Bundle and need no
     * cleanup here.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_REFERENCES);
        StateManager.getInstance().deleteState(SAVE_LETTERS);
        StateManager.getInstance().deleteState(SAVE_IDS);
    }

    /**
     * Resets the working state, restores lists and dates when the screen is recreated, sends the
     * analytics event and starts the chain with getServerTime. Nothing in this method passes
     * restored letters to the view; the list shown comes from the new chain.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentDate = Calendar.getInstance();
        letters = new ArrayList<>();
        ids = new ArrayList<>();
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        AnalyticEvents.getInstance().sendOrderedReferencesEvent();
        getServerTime();
    }

    /**
     * Expects args[0] to be a JSON array of Reference objects and parses it with Gson. A null args
     * array leaves references unchanged, and an empty array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            String referencesFromJson = (String) args[0];
            references = new Gson().fromJson(referencesFromJson, new TypeToken<ArrayList<Reference>>() {
            }.getType());
        }
    }

    /**
     * Reads the lists from StateManager under the keys that saveInstanceState used, and reads the
     * dates from the Bundle as Serializable values.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle state) {
        references = StateManager.getInstance().getDataList(SAVE_REFERENCES, new TypeToken<ArrayList<Reference>>() {
        }.getType());
        letters = StateManager.getInstance().getDataList(SAVE_LETTERS, new TypeToken<ArrayList<Letter>>() {
        }.getType());
        ids = StateManager.getInstance().getDataList(SAVE_IDS, new TypeToken<ArrayList<String>>() {
        }.getType());
        startDate = (Date) state.getSerializable(SAVE_DATE_START);
        endDate = (Date) state.getSerializable(SAVE_DATE_END);
    }

    /**
     * Lists go to StateManager rather than the Bundle, while the two Date values go into the
     * Bundle because Date is Serializable.
     */
    @Override
    public void saveInstanceState(Bundle state) {
        StateManager.getInstance().setDataList(SAVE_REFERENCES, references);
        StateManager.getInstance().setDataList(SAVE_LETTERS, letters);
        StateManager.getInstance().setDataList(SAVE_IDS, ids);
        state.putSerializable(SAVE_DATE_START, startDate);
        state.putSerializable(SAVE_DATE_END, endDate);
    }

    /**
     * The FAQ item is shown only when app info exists and its tag list contains the same tag that
     * openFaqPageScreen requests; without app info the item is hidden.
     */
    @Override
    public void initOptionMenu() {
        if (getDataManager().getAppInfo() != null) {
            boolean faqPageExist =
                    getDataManager().getAppInfo().isContainsTagInTagList("user_inquiries_ordered");
            getMvpView().showFaqPageMenuItem(faqPageExist);
        } else {
            getMvpView().showFaqPageMenuItem(false);
        }
    }

    //----------------------------------------------- Request ------------------------------------------------------------

    @Override
    public void getServerTime() {
        // Starts the chain. The reply reaches onEvent as GET_SERVER_TIME, tagged with this view's
        // unique id.
        getMvpView().startLoading();
        undisposable(disposable);
        disposable = getDataManager().getRequestManager().getCurrentServerTime(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(),
                Action.GET_SERVER_TIME,
                getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }

    @Override
    public void openFaqPageScreen() {
        // The progress dialog is closed in onEvent: it is completed on success, with or without
        // slides, and replaced by an error for the handled error kinds.
        getMvpView().startProgressDialog();
        faqPageDisposable = getDataManager().getRequestManager().getFaqPage("user_inquiries_ordered",
                new BaseSupportApiRequestDataController(getEventBusController(),
                        Action.GET_FAQ_PAGE,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(faqPageDisposable);
    }

    //------------------------------------------------ EventBus ----------------------------------------------------------

    @Override
    public void onEvent(Event event) {
        // Only events carrying this view's unique id are handled, so responses meant for other
        // screens on the same bus are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // current server time
                        case Action.GET_SERVER_TIME:
                            undisposable(disposable);
                            // The value is the server time in milliseconds. The window ends at
                            // that moment and starts six calendar months earlier; Calendar clamps
                            // the day, so a time on the 31st whose target month has 30 days starts
                            // on the 30th.
                            long currentTime = (Long) eventSuccessRequestData.getData().getValue();
                            currentDate.setTimeInMillis(currentTime);
                            endDate = currentDate.getTime();
                            currentDate.add(Calendar.MONTH, -6);
                            startDate = currentDate.getTime();
                            // Resetting currentDate to server time makes the expiry check below
                            // compare against now rather than against the shifted start.
                            currentDate.setTimeInMillis(currentTime);
                            getRemovedLetters();
                            break;
                        // removed references
                        case Action.GET_REMOVED_REFERENCES:
                            undisposable(disposable);
                            RemovedReferencesResponse removedReferencesResponse
                                    = (RemovedReferencesResponse) eventSuccessRequestData.getData().getValue();
                            // The ids are stored before the letters request because
                            // filterRemovedReferences reads them when the letters arrive.
                            ids = removedReferencesResponse.getIds();
                            getLetters();
                            break;
                        // letters
                        case Action.GET_LETTERS_ACTION:
                            undisposable(disposable);
                            // The cast relies on the GET_LETTERS_ACTION reply holding a List of
                            // Letter, which filterRemovedReferences then edits in place.
                            List<Letter> allLetters = (List<Letter>) eventSuccessRequestData.getData().getValue();
                            //Убираем из полученных писем удаленные
                            allLetters = filterRemovedReferences(allLetters);
                            // Empties the old list object before the field is pointed at the new
                            // list built by toList.
                            letters.clear();
                            // A letter is kept when its lowercased subject contains either
                            // Cyrillic stem and it has at least one attachment, so its content and
                            // subject must be non-null. LetterSubjectTrimmer then copies the
                            // subject into fullName and cuts 16 characters from the trimmed
                            // subject, so a 20-character subject keeps 4.
                            letters = Stream.ofNullable(allLetters)
                                    .filter(el -> el.getContent().getSubjLetter().toLowerCase().contains("справк") ||
                                            el.getContent().getSubjLetter().toLowerCase().contains("выписк"))
                                    .filter(el -> el.getAttachmentsCount() > 0)
                                    .map(LetterSubjectTrimmer.instance)
                                    .toList();
                            // For each letter, every Reference whose lowercased name contains the
                            // lowercased trimmed subject copies its order period, shelf life and
                            // provider fields into the letter, so when several match, the last one
                            // in references wins. Expiry is dateDoc plus shelfLife days: with a
                            // shelf life of 30, a document 40 days older than currentDate is
                            // expired, while one 10 days old is not.
                            Stream.ofNullable(letters).forEach(el -> {
                                Calendar expiredTime = Calendar.getInstance();
                                for (Reference f : references) {
                                    //Ищем одноименные справки и выписки
                                    if (f.getName().toLowerCase().contains(el.getContent().getSubjLetter().toLowerCase())) {
                                        //Если нашли заполняем обрезанную модель ДТО (Letter) доп.данными о Справке (Выписке)
                                        el.getContent().setOrderPeriod(f.getOrderPeriod());
                                        el.getContent().setShelfLife(f.getShelfLife());
                                        el.getContent().setWhereProvided(f.getWhereProvided());
                                        //Суммируем срок хранения и дату запроса письма
                                        //и определяем просроченно письмо или нет
                                        expiredTime.setTime(DateTimeUtils.formatDate(el.getContent().getDateDoc()));
                                        // A shelf life that is missing or not an integer leaves
                                        // countDays at 0, and 0 keeps the letter marked as not
                                        // expired.
                                        int countDays = 0;
                                        try {
                                            countDays = Integer.valueOf(el.getContent().getShelfLife());
                                        } catch (Exception e) {
                                        }
                                        expiredTime.add(Calendar.DAY_OF_MONTH, countDays);
                                        if (countDays == 0) {
                                            el.getContent().setExpired(false);
                                        } else {
                                            // before is strict, so an expiry exactly equal to
                                            // currentDate still counts as not expired.
                                            el.getContent().setExpired(expiredTime.getTime().before(currentDate.getTime()));
                                        }
                                    }
                                }
                            });
                            // On the success path, the view receives the filtered list and loading
                            // ends here.
                            getMvpView().initView(letters);
                            getMvpView().completeLoading();
                            break;
                        // FAQ page
                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            FaqPageResponse faqPageResponse =
                                    (FaqPageResponse) eventSuccessRequestData.getData().getValue();
                            // The dialog is shown only for a non-empty slide list, but the
                            // progress dialog is completed either way.
                            if (faqPageResponse.getSlides() != null && !faqPageResponse.getSlides().isEmpty()) {
                                getMvpView().showFaqPageDialog(faqPageResponse.getSlides());
                            }
                            getMvpView().completeProgressDialog();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_SERVER_TIME:
                            undisposable(disposable);
                            // If the server time fails, the device clock is used to build the
                            // six-month window for the letters request.
                            currentDate = Calendar.getInstance();
                            endDate = currentDate.getTime();
                            currentDate.add(Calendar.MONTH, -6);
                            startDate = currentDate.getTime();
                            // currentDate is taken fresh from the device clock so the expiry check
                            // uses now rather than the shifted start.
                            currentDate = Calendar.getInstance();
                            getRemovedLetters();
                            break;
                        case Action.GET_REMOVED_REFERENCES:
                            undisposable(disposable);
                            // DEFAULT_ERROR shows the message from the error data and
                            // REQUEST_ERROR passes the throwable to the view; any other kind
                            // produces no view call.
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getThrowable());
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    // With a stored non-empty api_key, loading ends and the logout
                                    // dialog is offered; without one, the unauthorized message is
                                    // shown as a loading error.
                                    String token = AppStorage.getStringValue("api_key", App.mInstance);
                                    if (token != null && !token.isEmpty()) {
                                        getMvpView().completeLoading();
                                        getMvpView().showLogoutDialog();
                                    } else {
                                        getMvpView().errorLoading(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    }
                                    break;
                            }
                            break;
                        case Action.GET_LETTERS_ACTION:
                            undisposable(disposable);
                            // The analytics error event is sent for every letters failure, before
                            // the error kind is checked.
                            AnalyticEvents.getInstance().sendOrderedReferenceErrorEvent();
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getThrowable());
                                    break;
                                // The unauthorized and logout kinds end loading first and then
                                // hand control to the view's own unauthorized or logout handling.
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
                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                // The support-unauthorized and default kinds both show the message
                                // from the error data in the progress dialog.
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Requests letters between startDate and endDate, both formatted as ddMMyyyy, so the server
     * time branch or restored state must set them first. The reply reaches onEvent as
     * GET_LETTERS_ACTION.
     */
    private void getLetters() {
        undisposable(disposable);
        disposable = getDataManager().getRequestManager()
                .getLetters(RequestParams.getLettersParam(DateTimeUtils.formatWithPattern(startDate,
                        "ddMMyyyy"),
                        DateTimeUtils.formatWithPattern(endDate,
                                "ddMMyyyy")),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.GET_LETTERS_ACTION,
                                getMvpView().getClassUniqueDeviceId()));

        addDisposable(disposable);
    }

    /**
     * Asks for removed reference ids through BaseSupportApiRequestDataController, unlike the
     * server time and letters requests. The reply reaches onEvent as GET_REMOVED_REFERENCES.
     */
    private void getRemovedLetters() {
        undisposable(disposable);
        disposable = getDataManager().getRequestManager().getRemovedReferences(new BaseSupportApiRequestDataController(getEventBusController(),
                Action.GET_REMOVED_REFERENCES,
                getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }
}
