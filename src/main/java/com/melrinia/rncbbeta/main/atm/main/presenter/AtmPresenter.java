/*
 * Drives the ATM map screen. It places the camera, runs location detection through the view,
 * requests ATM lists from the data manager and runs map text search through MapKit. List-request
 * progress comes back as event-bus events, and onEvent applies only those tagged with the view's
 * unique id to loaders, markers and errors. State that must survive recreation is split: flags and
 * the attempt counter go into the Bundle, while lists, filter, location and selected ATM go into
 * the StateManager singleton under the same keys. isMarkerClicked lets a marker tap open one
 * detail screen until a new list request, search or finished request sets it again. A marker's
 * index in mMarkerList is used to pick the ATM at the same index in mAtmList.
 */
package com.melrinia.rncbbeta.main.atm.main.presenter;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.atm.Atm;
import com.melrinia.rncbbeta.dataclasses.atm.FilterAtm;
import com.melrinia.rncbbeta.dataclasses.atm.MarkerObject;
import com.melrinia.rncbbeta.dataclasses.atm.MyLocationObject;
import com.melrinia.rncbbeta.dataclasses.atm.SearchResultObject;
import com.melrinia.rncbbeta.main.atm.main.IAtmContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.mapkit.map.VisibleRegionUtils;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchFactory;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchManagerType;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.Session;
import com.yandex.runtime.Error;
import com.yandex.runtime.network.NetworkError;
import com.yandex.runtime.network.RemoteError;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AtmPresenter extends BaseEventBusPresenter<IAtmContract.View> implements IAtmContract.Presenter, Session.SearchListener {
    private static final String SAVE_IS_SEARCH = "AtmPresenter.SAVE_IS_SEARCH";
    private static final String SAVE_IS_MARKER_CLICKED ="AtmPresenter.SAVE_IS_MARKER_CLICKED";
    private static final String SAVE_SELECTED_ATM = "AtmPresenter.SAVE_SELECTED_ATM";
    private static final String SAVE_IS_SHOW_GREY_AREA = "AtmPresenter.SAVE_IS_SHOW_GREY_AREA";
    private static final String SAVE_IS_SHOW_LOADER = "AtmPresenter.SAVE_IS_SHOW_LOADER";
    private static final String SAVE_FILTER_ATM = "AtmPresenter.SAVE_FILTER_ATM";
    private static final String SAVE_IS_START_DETECT_LOCATION = "AtmPresenter.SAVE_IS_START_DETECT_LOCATION";
    private static final String SAVE_CURRENT_LOCATION = "AtmPresenter.SAVE_CURRENT_LOCATION";
    private static final String SAVE_ATM_LIST = "AtmPresenter.SAVE_ATM_LIST";
    private static final String SAVE_LOCATION_ATTEMPT_COUNT = "AtmPresenter.SAVE_LOCATION_ATTEMPT_COUNT";
    private static final String SAVE_MARKER_LIST = "AtmPresenter.SAVE_MARKER_LIST";
    /**
     * Sentinel returned by getPosition when no marker id matches.
     */
    public static final int NO_LOCATION_RECIVED = -1;
    private static final int LOCATION_ATTEMPT_COUNT = 5;
    private boolean isShowGreyArea;
    /**
     * Last point passed to addMarkerSearchResult(Point), re-sent by the no-argument overload.
     */
    private Point searchGeoResultMarker = null;
    private boolean isMarkerClicked;
    private boolean isSearch;
    /**
     * Set from the first argument in setArguments; when true, getAtmList forces an ATM-only
     * filter.
     */
    private boolean isChildMode = false;
    /**
     * True from getCurrentLocation until detectLocationFinish; gpsEvent reads it to avoid starting
     * a second detection.
     */
    private boolean isStartDetectGpsLocation;
    private boolean isShowAtmLoader;
    private int mLocationReceivedAttempt;
    private Atm mSelectedAtm;
    private MyLocationObject mCurrentLocation;
    private Context mContext;
    /**
     * Handle of the most recent ATM list request, replaced on every getAtmList call that sends
     * one.
     */
    private Disposable mDisposable;
    private FilterAtm mFilterAtm;
    private ArrayList<Atm> mAtmList;
    /**
     * Marker records in the order addMarker received them; positions must line up with mAtmList
     * for showAtmDetailScreen.
     */
    private ArrayList<MarkerObject> mMarkerList;

    @Inject
    public AtmPresenter() {
        // Starts with an empty disposable and a default filter so getAtmList and
        // showFilterAtmScreen have values before any state is restored.
        mContext = App.mInstance;
        mDisposable = Disposables.empty();
        mFilterAtm = new FilterAtm();
    }

    private Context getContext() {
        // detachView nulls mContext, so the application instance is re-read on demand.
        if (mContext == null) mContext = App.mInstance;
        return mContext;
    }

    /**
     * Linear, case-insensitive search by overlay id. For markers with ids "a" and "b", the id "B"
     * gives 1; an unknown id or an empty or null list gives -1.
     */
    private int getPosition(String id) {
        int pos = NO_LOCATION_RECIVED;
        if (mMarkerList != null && mMarkerList.size() != 0) {
            for (int i = 0; i < mMarkerList.size(); i++) {
                if (mMarkerList.get(i).getOverlayItemId().equalsIgnoreCase(id)) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both paths end in initView. The restore path sets the fields first, so a recreated
        // screen also repositions the camera and restarts location detection.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            initView();
        }
    }

    /**
     * Fallback camera point used when no usable stored location exists.
     */
    private void initDefaultCameraPosition() {
        Point position;
        position = new Point(44.929019, 34.073008);
        getMvpView().initDefaultCameraPosition(position);
    }

    private void initView() {
        // The stored JSON is read as an Atm only for its latitude and longitude strings. For
        // example, "45.0" and "34.1" give Point(45.0, 34.1). A missing or empty value on either
        // side falls back to the default position.
        String locationJson = AppStorage.getStringValue("latest_known_location", getContext());
        if (locationJson != null && !locationJson.isEmpty()) {
            Atm atm = (new Gson()).fromJson(AppStorage.getStringValue("latest_known_location", getContext()), Atm.class);
            if (atm != null) {
                if (atm.getLatitude() != null && !atm.getLatitude().isEmpty() && atm.getLongitude() != null && !atm.getLongitude().isEmpty()) {
                    Point position;
                    position = new Point(Double.parseDouble(atm.getLatitude()), Double.parseDouble(atm.getLongitude()));
                    getMvpView().initDefaultCameraPosition(position);
                } else {
                    initDefaultCameraPosition();
                }
            } else {
                initDefaultCameraPosition();
            }
        } else {
            initDefaultCameraPosition();
        }
        // Always starts detection with the progress message shown and attempt 0, after the camera
        // has been set.
        getCurrentLocation(true, 0);
    }

    @Override
    public void destroyObject() {
        // Only the five StateManager entries are removed here; the Bundle flags go away with the
        // Bundle itself.
        StateManager.getInstance().deleteState(SAVE_ATM_LIST);
        StateManager.getInstance().deleteState(SAVE_FILTER_ATM);
        StateManager.getInstance().deleteState(SAVE_SELECTED_ATM);
        StateManager.getInstance().deleteState(SAVE_MARKER_LIST);
        StateManager.getInstance().deleteState(SAVE_CURRENT_LOCATION);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Every key written here is read back in restoreInstanceState. Object values go through
        // StateManager rather than the Bundle.
        outState.putInt(SAVE_LOCATION_ATTEMPT_COUNT, mLocationReceivedAttempt);
        StateManager.getInstance().setDataList(SAVE_ATM_LIST, mAtmList);
        StateManager.getInstance().setDataList(SAVE_MARKER_LIST, mMarkerList);
        StateManager.getInstance().setData(SAVE_CURRENT_LOCATION, mCurrentLocation);
        outState.putBoolean(SAVE_IS_START_DETECT_LOCATION, isStartDetectGpsLocation);
        StateManager.getInstance().setData(SAVE_FILTER_ATM, mFilterAtm);
        outState.putBoolean(SAVE_IS_SHOW_LOADER, isShowAtmLoader);
        StateManager.getInstance().setData(SAVE_SELECTED_ATM, mSelectedAtm);
        outState.putBoolean(SAVE_IS_SHOW_GREY_AREA, isShowGreyArea);
        outState.putBoolean(SAVE_IS_MARKER_CLICKED, isMarkerClicked);
        outState.putBoolean(SAVE_IS_SEARCH, isSearch);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mLocationReceivedAttempt = savedInstanceState.getInt(SAVE_LOCATION_ATTEMPT_COUNT);
        mAtmList = StateManager.getInstance().getDataList(SAVE_ATM_LIST, new TypeToken<ArrayList<Atm>>() {
        }.getType());
        mMarkerList = StateManager.getInstance().getDataList(SAVE_MARKER_LIST, new TypeToken<ArrayList<MarkerObject>>() {
        }.getType());
        mCurrentLocation = StateManager.getInstance().getData(SAVE_CURRENT_LOCATION, MyLocationObject.class);
        isStartDetectGpsLocation = savedInstanceState.getBoolean(SAVE_IS_START_DETECT_LOCATION);
        mFilterAtm = StateManager.getInstance().getData(SAVE_FILTER_ATM, FilterAtm.class);
        isShowAtmLoader = savedInstanceState.getBoolean(SAVE_IS_SHOW_LOADER);
        mSelectedAtm = StateManager.getInstance().getData(SAVE_SELECTED_ATM, Atm.class);
        isShowGreyArea = savedInstanceState.getBoolean(SAVE_IS_SHOW_GREY_AREA);
        isMarkerClicked = savedInstanceState.getBoolean(SAVE_IS_MARKER_CLICKED);
        isSearch = savedInstanceState.getBoolean(SAVE_IS_SEARCH);
        initView();
    }

    @Override
    public void detachView() {
        // Methods that need the filter later recreate it as a default (getAtmList,
        // showFilterAtmScreen). The lists and the location stay null until they are reloaded or
        // restored.
        mContext = null;
        mDisposable = null;
        mFilterAtm = null;
        mAtmList = null;
        mMarkerList = null;
        mSelectedAtm = null;
        mCurrentLocation = null;
        super.detachView();
    }

    @Override
    public void setArguments(Object... args) {
        // Expects args[0] to be a Boolean. An empty array throws ArrayIndexOutOfBoundsException,
        // and a null first argument throws NullPointerException on unboxing.
        isChildMode = (boolean) args[0];
    }

    /**
     * Получение списка банкоматов
     *
     * @param cameraPositionLocation позиция камеры
     */
    @Override
    public void getAtmList(Point cameraPositionLocation) {
        // Sets the marker-tap gate again, so the first tap after a reload opens a detail screen.
        initMarkerClicked(true);
        // Ends any loader left over before deciding on a request; the START_REQUEST event for the
        // new request shows it again.
        getMvpView().completeAtmListLoading(isShowAtmLoader);
        if (mFilterAtm == null) {
            mFilterAtm = new FilterAtm();
        }
        // With every kind switched off, the markers are removed and no request is sent. This check
        // runs before the kid/child override below, so that override never turns an all-off filter
        // back on.
        if (!mFilterAtm.isAtmOn() && !mFilterAtm.isBranchOn() && !mFilterAtm.isTerminalOn()) {
            getMvpView().removeMarker();
        } else {
            // In kid mode or child mode the stored filter itself is rewritten to ATM-only. The
            // filter screen therefore later shows these forced values.
            if (AppStorage.getBooleanValue("is_enable_kind_mode", getContext()) || isChildMode) {
                mFilterAtm.setAtmOn(true);
                mFilterAtm.setBranchOn(false);
                mFilterAtm.setTerminalOn(false);
            }
            // The previous handle is passed to undisposable before mDisposable is overwritten, so
            // the older request's handle is not simply dropped.
            undisposable(mDisposable);
            // The request uses the device location, which may still be null before detection
            // finishes, the camera point copied into a new Point, and the filter. Its events carry
            // GET_ATM_LIST_ACTION and this view's id, which onEvent checks.
            mDisposable = getDataManager().getAtmList(RequestParams.getAtmListParams(mCurrentLocation,
                    new Point(cameraPositionLocation.getLatitude(), cameraPositionLocation.getLongitude()), mFilterAtm),
                    new BaseSupportApiRequestDataController(getEventBusController(), Action.GET_ATM_LIST_ACTION, getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        }
    }

    /**
     * Получение текущей геопозиции
     *
     * @param isShowMessage отображать ли сообщение
     * @param attempt       количество попыток по сбору данных
     */
    @Override
    public void getCurrentLocation(boolean isShowMessage, int attempt) {
        // isShowMessage only controls the progress message; detection itself is always delegated
        // to the view. Detection ends when setCurrentLocation or noLocationReceived calls
        // detectLocationFinish.
        if (isShowMessage) {
            getMvpView().startDetectLocation();
        }
        if (!isStartDetectGpsLocation) {
            isStartDetectGpsLocation = true;
        }
        getMvpView().tryGetLocation(attempt);
    }

    /**
     * Гео позиция определена
     *
     * @param lastKnownLocation последняя позиция
     */
    @Override
    public void setCurrentLocation(Location lastKnownLocation, boolean isCheckResponseCode) {
        // Only latitude and longitude are kept. detectLocationFinish runs first, so the progress
        // state is cleared before the view moves to the location.
        mCurrentLocation = new MyLocationObject(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
        detectLocationFinish();
        getMvpView().initCurrentLocation(mCurrentLocation, isCheckResponseCode);
    }

    /**
     * Геопозиция не определена
     */
    @Override
    public void noLocationReceived() {
        detectLocationFinish();
        // Ends detection the same way as a success, then shows an error without extra bottom
        // padding.
        getMvpView().showErrorView(FieldConverter.getString(R.string.atm_no_detect_location), false);
    }

    /**
     * Событие изменения статуса геопозиции
     */
    @Override
    public void gpsEvent() {
        // Starts a fresh detection only when no location is known and none is running, so repeated
        // status events do not stack attempts.
        if (mCurrentLocation == null && !isStartDetectGpsLocation) {
            getCurrentLocation(true, 0);
        }
    }

    /**
     * Показать детальную(подробную) информацию по маркеру
     *
     * @param id идентификатор маркера
     */
    @Override
    public void showAtmDetailScreen(String id) {
        // Opens detail only when both lists are non-empty, the id is found and taps are enabled.
        // The gate is cleared before opening, so further taps do nothing until it is set again.
        // mSelectedAtm is updated even when the gate blocks the opening.
        if (mMarkerList != null && mMarkerList.size() != 0) {
            if (mAtmList != null && mAtmList.size() != 0) {
                int pos = getPosition(id);
                if (pos != NO_LOCATION_RECIVED) {
                    mSelectedAtm = mAtmList.get(pos);
                    if (mSelectedAtm != null && isMarkerClicked) {
                        isMarkerClicked = false;
                        getMvpView().openDetailMarkerScreen(mSelectedAtm);
                    }
                }
            }
        }
    }

    @Override
    public void detectLocationFinish() {
        getMvpView().completeDetectLocation();
        isStartDetectGpsLocation = false;
    }

    @Override
    public void showCurrentLocation() {
        // Does nothing before the first location fix; otherwise it re-centres with tracking off.
        if (mCurrentLocation != null) {
            getMvpView().initCurrentLocation(mCurrentLocation, false);
        }
    }

    @Override
    public void showFilterAtmScreen() {
        if (mFilterAtm == null) {
            mFilterAtm = new FilterAtm();
        }
        getMvpView().openFilterAtmScreen(mFilterAtm);
    }

    /**
     * Установить фильт АТМ
     *
     * @param filter фильтр АТМ
     */
    @Override
    public void setFilterData(FilterAtm filter, Point currentLocation) {
        // A null filter is stored as null and nothing else happens; getAtmList later replaces it
        // with a default.
        mFilterAtm = filter;
        if (mFilterAtm != null) {
            if (!mFilterAtm.isAtmOn() && !mFilterAtm.isBranchOn() && !mFilterAtm.isTerminalOn()) {
                getMvpView().removeMarker();
            } else {
                getAtmList(currentLocation);
            }
        }
    }

    @Override
    public void showNavigatorScreen() {
        // Either argument may be null if no location was found or no ATM was selected.
        getMvpView().openNavigatorScreen(mCurrentLocation, mSelectedAtm);
    }

    /**
     * Добавлить маркер на карту
     *
     * @param id         идентификатор маркера
     * @param typeMarker тип маркера
     */
    @Override
    public void addMarker(String id, int typeMarker) {
        if (mMarkerList == null) {
            mMarkerList = new ArrayList<>();
        }
        // Duplicate ids are appended again, and getPosition returns the first match.
        mMarkerList.add(new MarkerObject(id, typeMarker));
    }

    /**
     * Маркер по результату поиска
     *
     * @param position позиция
     */
    @Override
    public void addMarkerSearchResult(Point position) {
        searchGeoResultMarker = position;
        getMvpView().addMarkerSearchResult(position);
    }

    /**
     * Очистить список маркеров на карте
     */
    @Override
    public void clearMarkerItems() {
        if (mMarkerList != null) {
            mMarkerList.clear();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Ignores events from other screens that share the bus, comparing the event's class id
        // with this view's id.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) {
            return;
        }

        switch (event.getEventType()) {
            case START_REQUEST:
                switch (event.getActionCode()) {
                    case Action.GET_ATM_LIST_ACTION:
                    case Action.GET_SEARCH_ATM_LIST_ACTION:
                        getMvpView().startAtmListLoading(isShowAtmLoader);
                        break;
                }
                break;
            case SUCCESS_REQUEST:
                EventSuccessRequestData eventResult = (EventSuccessRequestData) event;
                switch (event.getActionCode()) {
                    case Action.GET_ATM_LIST_ACTION:
                        undisposable(mDisposable);
                        // The event payload is cast unchecked; it must be an ArrayList of Atm for
                        // this action. A null or empty list clears the markers instead of drawing
                        // them.
                        mAtmList = (ArrayList<Atm>) eventResult.getData().getValue();
                        getMvpView().completeAtmListLoading(isShowAtmLoader);
                        if (mAtmList != null && mAtmList.size() != 0) {
                            getMvpView().setAtmResultList(mCurrentLocation, mAtmList, false, isShowGreyArea);
                        } else {
                            getMvpView().removeMarker();
                        }
                        break;
                    case Action.GET_SEARCH_ATM_LIST_ACTION:
                        undisposable(mDisposable);
                        mAtmList = (ArrayList<Atm>) eventResult.getData().getValue();
                        getMvpView().completeAtmListLoading(isShowAtmLoader);
                        if (mAtmList != null && mAtmList.size() != 0) {
                            // Same as a plain list load, except the view is told the list came
                            // from a search.
                            getMvpView().setAtmResultList(mCurrentLocation, mAtmList, true, isShowGreyArea);
                        } else {
                            getMvpView().removeMarker();
                        }
                        break;
                }
                break;
            case FAIL_REQUEST:
                EventFailRequestData eventResultFail = (EventFailRequestData) event;
                switch (event.getActionCode()) {
                    // A failed plain list load only closes the loader and shows no message.
                    case Action.GET_ATM_LIST_ACTION:
                        undisposable(mDisposable);
                        switch (eventResultFail.getErrorKind()) {
                            case REQUEST_ERROR:
                                getMvpView().completeAtmListLoading(isShowAtmLoader);
                                break;
                            case DEFAULT_ERROR:
                                getMvpView().completeAtmListLoading(isShowAtmLoader);
                                break;
                        }
                        break;
                    case Action.GET_SEARCH_ATM_LIST_ACTION:
                        undisposable(mDisposable);
                        switch (eventResultFail.getErrorKind()) {
                            case REQUEST_ERROR:
                                getMvpView().completeAtmListLoading(isShowAtmLoader);
                                // A request error shows a fixed message, while a default error
                                // shows the server's own message.
                                getMvpView().showErrorView(FieldConverter.getString(R.string.atm_data_not_available), false);
                                break;
                            case DEFAULT_ERROR:
                                getMvpView().completeAtmListLoading(isShowAtmLoader);
                                getMvpView().showErrorView(eventResultFail.getErrorData().getErrorMessage(), false);
                                break;
                        }
                        break;
                }
                break;
            case FINISH_REQUEST:
                switch (event.getActionCode()) {
                    case Action.GET_ATM_LIST_ACTION:
                    case Action.GET_SEARCH_ATM_LIST_ACTION:
                        // Every finished list or search request sets the tap gate again, whether
                        // it succeeded or failed.
                        initMarkerClicked(true);
                        break;
                }
                break;
        }
    }

    @Override
    public void onSearchResponse(@NonNull Response response) {
        // Empties the marker records before new results arrive. Only items with both a name and a
        // description become result rows, but the full child list is passed on for
        // searchResultPosition.
        clearMarkerItems();
        ArrayList<SearchResultObject> resultList = new ArrayList<>();
        for (int i = 0; i < response.getCollection().getChildren().size(); i++) {
            if (response.getCollection().getChildren().get(i).getObj().getName() != null && response.getCollection().getChildren().get(i).getObj().getDescriptionText() != null) {
                resultList.add(new SearchResultObject(response.getCollection().getChildren().get(i).getObj().getName(), response.getCollection().getChildren().get(i).getObj().getDescriptionText()));
            }
        }
        getMvpView().searchResultList(resultList, response.getCollection().getChildren());
    }

    @Override
    public void onSearchError(@NonNull Error error) {
        // Chooses the message by error subtype, using the generic text when the error is neither a
        // RemoteError nor a NetworkError, and shows it as a short toast.
        String errorMessage = FieldConverter.getString(R.string.atm_unknown_error_message);
        if (error instanceof RemoteError) {
            errorMessage = FieldConverter.getString(R.string.atm_remote_error_message);
        } else if (error instanceof NetworkError) {
            errorMessage = FieldConverter.getString(R.string.atm_network_error_message);
        }
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initShowAtmLoader(boolean isShow) {
        isShowAtmLoader = isShow;
    }

    @Override
    public void initGreyArea(boolean isShow) {
        isShowGreyArea = isShow;
    }

    @Override
    public void initMarkerClicked(boolean isMarkerClicked) {
        this.isMarkerClicked = isMarkerClicked;
    }

    @Override
    public void searchResultPosition(int pos, List<GeoObjectCollection.Item> listGeo) {
        // pos must be a valid index into listGeo; the item's first geometry supplies the point.
        getMvpView().searchGeoResult(listGeo.get(pos).getObj().getGeometry().get(0).getPoint());
    }

    private SearchManager searchManager;
    private Session searchSession;

    @Override
    public void searchAtm(String search, VisibleRegion region) {
        // Creates a new COMBINED search manager on each call. Results come back to
        // onSearchResponse or onSearchError because this presenter is passed as the listener.
        searchManager = SearchFactory.getInstance().createSearchManager(SearchManagerType.COMBINED);
        isSearch = true;
        initMarkerClicked(true);
        getMvpView().completeAtmListLoading(isShowAtmLoader);
        // The search is limited to the polygon of the visible map region, and the session is held
        // in a field.
        searchSession = searchManager.submit(
                search,
                VisibleRegionUtils.toPolygon(region),
                new SearchOptions(),
                this);
    }

    @Override
    public void addMarkerSearchResult() {
        // Re-sends the last stored search point, which is null if addMarkerSearchResult(Point) was
        // never called.
        getMvpView().addMarkerSearchResult(searchGeoResultMarker);
    }
}
