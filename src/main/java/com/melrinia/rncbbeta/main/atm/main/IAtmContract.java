/*
 * Defines the contract between the ATM map screen and its presenter. View lists what the presenter
 * can make the screen do: move the camera, show the device location, draw or remove ATM markers,
 * run loaders, show errors and search results, and open the detail, filter and navigator screens.
 * Presenter lists the inputs the screen sends back: text search, location results, filter changes
 * and marker taps. Presenter is typed to this View through the base MVP interfaces.
 */
package com.melrinia.rncbbeta.main.atm.main;

import android.location.Location;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.atm.Atm;
import com.melrinia.rncbbeta.dataclasses.atm.FilterAtm;
import com.melrinia.rncbbeta.dataclasses.atm.MyLocationObject;
import com.melrinia.rncbbeta.dataclasses.atm.SearchResultObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public interface IAtmContract {
    interface View extends IBaseMvpProgressView {
        void searchGeoResult(Point point);

        void initDefaultCameraPosition(Point defaultCameraPosition);

        void initCurrentLocation(MyLocationObject location, boolean isTrackingEnable);

        /**
         * isAtmDetailClicked is false for a plain list load and true for a search-driven load in
         * AtmPresenter.onEvent.
         */
        void setAtmResultList(MyLocationObject location, ArrayList<Atm> mAtmList, boolean isAtmDetailClicked, boolean isShowGreyArea);

        void completeAtmListLoading(boolean isShowProgress);

        void startAtmListLoading(boolean isShowProgress);

        void addMarkerSearchResult(Point point);

        void openDetailMarkerScreen(Atm currentAtm);

        void openNavigatorScreen(MyLocationObject currentLocation, Atm selectedAtm);

        void completeDetectLocation();

        void startDetectLocation();

        /**
         * Receives the attempt number that the presenter was given in getCurrentLocation,
         * unchanged.
         */
        void tryGetLocation(int attemptNumber);

        void openFilterAtmScreen(FilterAtm filterData);

        void searchResultList(ArrayList<SearchResultObject> resultList, List<GeoObjectCollection.Item> listGeo);

        void removeMarker();

        void showErrorView(String errorMessage, boolean isAddPaddingBottom);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void searchAtm(String searchText, VisibleRegion region);

        void detectLocationFinish();

        void getCurrentLocation(boolean timeout, int attempt);

        void getAtmList(Point position);

        void setCurrentLocation(Location lastKnownLocation, boolean isCheckResponseCode);

        void setFilterData(FilterAtm mFilterAtm, Point currentLocation);

        void showFilterAtmScreen();

        void showCurrentLocation();

        void showNavigatorScreen();

        void addMarker(String id, int markerType);

        void initShowAtmLoader(boolean isShowAtmLoader);

        void initGreyArea(boolean isShowGreyArea);

        void noLocationReceived();

        void gpsEvent();

        void showAtmDetailScreen(String markerId);

        void initMarkerClicked(boolean isMarkerClicked);

        /**
         * The position indexes the listGeo list that was passed to View.searchResultList, not the
         * filtered result rows.
         */
        void searchResultPosition(int position, List<GeoObjectCollection.Item> listGeo);

        void addMarkerSearchResult(Point point);

        void clearMarkerItems();

        /**
         * AtmPresenter implements this overload by re-sending the point stored by the one-argument
         * version, which is null if none was stored.
         */
        void addMarkerSearchResult();
    }
}
