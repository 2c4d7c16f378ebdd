/*
 * Shows ATMs, payment terminals and branches as placemarks on a MapKit map, and lets the user
 * search, filter, find their own position and open details or a route; the fragment is the view
 * side of an MVP pair. Camera moves drive loading: at zoom 14 or more the presenter is asked for
 * ATMs around the camera target, and below it a grey overlay replaces the markers. The presenter
 * calls back into methods such as setAtmResultList, searchGeoResult and initCurrentLocation, which
 * all draw into the one MapObjectCollection created in onViewCreated. Location goes through
 * LocationUtility in steps (Play services, permission, device settings), with network location
 * updates as a fallback that onPause and onStop remove. MapKit and search are initialized in
 * onCreate, before onStart starts the map view.
 */
package com.melrinia.rncbbeta.main.atm.main.view;

import android.Manifest;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.dataclasses.atm.Atm;
import com.melrinia.rncbbeta.dataclasses.atm.FilterAtm;
import com.melrinia.rncbbeta.dataclasses.atm.MyLocationObject;
import com.melrinia.rncbbeta.dataclasses.atm.SearchResultObject;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.location.CustomLocationListener;
import com.melrinia.rncbbeta.location.CustomMvpLocationFragment;
import com.melrinia.rncbbeta.main.atm.atmdetail.view.AtmDetailDialog;
import com.melrinia.rncbbeta.main.atm.dialog.GpsDialog;
import com.melrinia.rncbbeta.main.atm.filteratm.view.FilterAtmActivity;
import com.melrinia.rncbbeta.main.atm.main.IAtmContract;
import com.melrinia.rncbbeta.main.atm.main.presenter.AtmPresenter;
import com.melrinia.rncbbeta.main.atm.searchresult.view.SearchResultDialog;
import com.melrinia.rncbbeta.permissions.Permission;
import com.melrinia.rncbbeta.permissions.PermissionListener;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.gps.GpsOnEvent;
import com.melrinia.rncbbeta.utils.location.LocationRequestCallback;
import com.melrinia.rncbbeta.utils.location.LocationUtility;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;
import com.google.android.gms.common.api.ResolvableApiException;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.logo.Alignment;
import com.yandex.mapkit.logo.HorizontalAlignment;
import com.yandex.mapkit.logo.VerticalAlignment;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.internal.PlacemarkMapObjectBinding;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.mapkit.search.SearchFactory;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements both the presenter contract's view callbacks and CustomLocationListener, so location
 * results reach the presenter either from the base location fragment or from tryGetLocation here.
 */
public class AtmFragment extends CustomMvpLocationFragment implements IAtmContract.View, CustomLocationListener {

    /**
     * Argument key whose boolean getArgs forwards to the presenter; onCreateOptionsMenu reads it
     * again to decide whether the filter item may be shown.
     */
    public static final String CHILD_MODE = "AtmFragment.CHILD_MODE";

    /**
     * Zoom threshold shared by the camera listener and searchClick: below 14 the grey overlay is
     * shown and nothing loads, at 14 or more ATMs are fetched.
     */
    private static final int SEARCH_ZOOM_VALUE = 14;
    /**
     * Marks a location request as started by the user's tap; only this code makes
     * onShowGpsEnableDialog show a dialog and makes onLocationReceived ask for centering.
     */
    private static final int GET_LOCATION_ACTION_CODE = 100;
    /**
     * Request code for the settings-resolution screen launched in tryGetLocation; onActivityResult
     * stops location updates when that screen returns anything but RESULT_OK.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1000;

    @BindView(R.id.cl_atm)
    CoordinatorLayout clAtm;

    @BindView(R.id.mapview)
    MapView map;

    @BindView(R.id.iv_get_location)
    ImageView ivGetLocation;

    @BindView(R.id.pb_load_atm)
    ProgressBar pbLoadAtm;

    @BindView(R.id.pb_location_progress)
    ProgressBar pbLocationProgress;

    @BindView(R.id.rl_get_location)
    RelativeLayout rlGetLocation;

    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;

    private SearchView searchView;
    private MenuItem filterItem;
    private MenuItem searchItem;

    /**
     * The single collection that holds every placemark (ATMs, search result, current position);
     * removeMarker clears it all at once, so anything that must survive a clear has to be re-added
     * through the presenter.
     */
    private MapObjectCollection mapObjects;
    private LocationManager locationManager;
    private LocationUtility locationUtility;
    /**
     * Runs on every camera callback because the finished flag is not checked, so a drag can
     * request ATMs many times; for example zoom 13.5 shows the overlay, while zoom 15 hides it and
     * loads around the target point.
     */
    private CameraListener mCameraListener =  (map, position, source, finished) -> {
        if(map.getCameraPosition().getZoom() < SEARCH_ZOOM_VALUE){
            showGreyOverlay(true);
        } else {
            showGreyOverlay(false);
            getPresenter().getAtmList(new Point(position.getTarget().getLatitude(), position.getTarget().getLongitude()));
        }
    };

    private TSnackbar mSnackbar;

    @Inject
    IAtmContract.Presenter presenter;

    /**
     * Only forwards the flag when an arguments bundle exists; a bundle without CHILD_MODE yields
     * false.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getBoolean(CHILD_MODE));
        }
    }

    /**
     * Passes true and GET_LOCATION_ACTION_CODE so the presenter treats this as a request from the
     * user that should center the map.
     */
    private View.OnClickListener onGetLocationListener = view -> {
        getPresenter().getCurrentLocation(true, GET_LOCATION_ACTION_CODE);
    };

    /**
     * Every presenter access goes through here: it creates an AtmPresenter when injection left the
     * field null or tearDown cleared it, and reattaches this view if it is detached.
     */
    final IAtmContract.Presenter getPresenter() {
        if(presenter == null){
            presenter = new AtmPresenter();
        }
        if(!presenter.isViewAttached()){
            presenter.attachView(this);
        }
        return presenter;
    }

    private void hideSnackbar() {
        if (mSnackbar != null && mSnackbar.isShown())
            mSnackbar.dismiss();
    }

    /**
     * Entering search removes the camera listener so moving to results neither loads by area nor
     * greys the map; leaving search re-adds it and sets the overlay from the current zoom right
     * away, since the listener only fires on the next move.
     */
    private void searchClick(boolean isSearch, String query) {
        if (isSearch) {
            map.getMap().removeCameraListener(mCameraListener);
            showGreyOverlay(false);
            getPresenter().searchAtm(query, map.getMap().getVisibleRegion());
        } else {
            map.getMap().addCameraListener(mCameraListener);
            if(map.getMap().getCameraPosition().getZoom() < SEARCH_ZOOM_VALUE) {
                showGreyOverlay(true);
            } else {
                showGreyOverlay(false);
            }
        }
    }

    private void setListeners() {
        rlGetLocation.setOnClickListener(onGetLocationListener);
    }

    /**
     * Frames all given placemarks by taking the min and max latitude and longitude as a bounding
     * box; for markers at (55.70, 37.50) and (55.80, 37.60) the box runs from (55.70, 37.50) to
     * (55.80, 37.60). A null or empty list leaves the camera alone.
     */
    private void setZoomSpan(ArrayList<PlacemarkMapObject> marker) {
        if(marker != null && marker.size() != 0) {
            double maxLat = Double.MIN_VALUE;
            double maxLon = Double.MIN_VALUE;
            double minLat = Double.MAX_VALUE;
            double minLon = Double.MAX_VALUE;

            for (int i = 0; i < marker.size(); i++) {
                Point point = marker.get(i).getGeometry();

                double lat = point.getLatitude();
                double lon = point.getLongitude();

                maxLat = Math.max(lat, maxLat);
                minLat = Math.min(minLat, lat);

                maxLon = Math.max(maxLon, lon);
                minLon = Math.min(minLon, lon);
            }

            CameraPosition cameraPosition = map.getMap().cameraPosition(new BoundingBox(new Point(minLat, minLon), new Point(maxLat, maxLon)));
            map.getMap().move(cameraPosition);
        }
    }

    /**
     * Can be reached from camera callbacks after the fragment is detached, so it returns early
     * unless the fragment is added.
     */
    private void showGreyOverlay(boolean isShow) {
        if(!isAdded()) {
            return;
        }

        // Acts only on a real visibility change, so repeated callbacks at the same zoom don't
        // clear the markers again; when showing, markers are removed before the overlay appears.
        if(isShow) {
            if(rlBackground.getVisibility() == View.GONE) {
                removeMarker();
                getPresenter().initGreyArea(true);
                rlBackground.setVisibility(View.VISIBLE);
            }
        } else {
            if(rlBackground.getVisibility() == View.VISIBLE) {
                getPresenter().initGreyArea(false);
                rlBackground.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Subscribes only when fine location permission is granted; the network provider reports at
     * most every 10 s or 10 m, and each report restarts tryGetLocation through gpsListener.
     */
    private void subscribeLocationUpdates(){
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000, 10, gpsListener);
        }
    }

    /**
     * Removes the fallback updates and tells the presenter that detection ended; it runs on pause,
     * on stop, when the settings screen is declined, and after a location is obtained.
     */
    final void unsubscribeLocation(){
        locationManager.removeUpdates(gpsListener);
        getPresenter().detectLocationFinish();
    }

    /**
     * Both a new fix and a provider turning on rerun the whole tryGetLocation chain with code 0,
     * which is not the user-tap code.
     */
    private LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            tryGetLocation(0);
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) { }

        @Override
        public void onProviderEnabled(String s) {
            tryGetLocation(0);
        }

        @Override
        public void onProviderDisabled(String s) { }
    };

    /**
     * Builds the same "lat|lon" key that setAtmResultList registers through addMarker, so the
     * presenter can find the tapped ATM; returning true consumes the tap.
     */
    private MapObjectTapListener mapObjectTapListener = (mapObject, point) -> {
        Log.i("Marker clicked", "MarkerClicked");
        getPresenter().showAtmDetailScreen(((PlacemarkMapObjectBinding)mapObject).getGeometry().getLatitude()+"|"+((PlacemarkMapObjectBinding)mapObject).getGeometry().getLongitude());
        return true;
    };

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_atm_and_branches;
    }

    /**
     * Returning null means the base class shows no progress view; this screen uses pbLoadAtm and
     * pbLocationProgress instead.
     */
    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void setUp() {
        if(!getPresenter().isViewAttached()){
            presenter.attachView(this);
        }
    }

    /**
     * Detaches and clears the field, so the next getPresenter call builds a new AtmPresenter
     * rather than reusing the injected one.
     */
    @Override
    protected void tearDown() {
        if(presenter != null){
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * Adds the red search-result placemark to the shared collection; a null point adds nothing.
     */
    @Override
    public void addMarkerSearchResult(Point point){
        if(point != null) {
            PlacemarkMapObject placemarkMapObject = mapObjects.addPlacemark(point);
            placemarkMapObject.setOpacity(1);
            placemarkMapObject.setIcon(ImageProvider.fromResource(resolveContext(), R.drawable.ic_marker_red));
        }
    }

    /**
     * Posted to the UI thread because the caller may run elsewhere; the isAdded check sits inside
     * the runnable because the fragment can detach before it runs, and the loader hides only once
     * allUploaded is true.
     */
    @Override
    public void completeAtmListLoading(boolean allUploaded) {
        if(getBaseActivity() != null) {
            getBaseActivity().runOnUiThread(() -> {
                if(isAdded()) {
                    if (allUploaded) {
                        getPresenter().initShowAtmLoader(false);
                        if (pbLoadAtm.getVisibility() == View.VISIBLE) {
                            pbLoadAtm.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Restores the click listener that startDetectLocation removed and swaps the spinner back for
     * the location icon.
     */
    @Override
    public void completeDetectLocation(){
        if(isAdded()){
            rlGetLocation.setOnClickListener(onGetLocationListener);
            pbLocationProgress.setVisibility(View.GONE);
            ivGetLocation.setVisibility(View.VISIBLE);
            Log.i("Detect success", "Detect success");
        }
    }

    @Override
    public String getFragmentTag() {
        return AtmFragment.class.getName();
    }

    /**
     * Picks the icon in priority order: a non-empty nested ATM list gives the grouped balloon,
     * then terminal == 1, then atm == 1, and otherwise branch; an entry with both terminal and atm
     * set to 1 gets the terminal icon.
     */
    public int getMarkerIcon(Atm atm) {
        if (atm.getAtmList() != null && atm.getAtmList().size() != 0) {
            return R.drawable.ic_more_baloon;
        } else if (atm.getTerminal() == 1) {
            return R.drawable.ic_terminal_baloon;
        } else if (atm.getAtm() == 1) {
            return R.drawable.ic_atm_baloon;
        } else {
            return R.drawable.ic_branch_baloon;
        }
    }

    /**
     * Needs mapObjects, which exists only after onViewCreated; until then the call does nothing.
     */
    @Override
    public void initCurrentLocation(MyLocationObject myLocationObject, boolean needCenter) {
        if(myLocationObject != null && mapObjects != null) {
            PlacemarkMapObject placemarkMapObject = mapObjects.addPlacemark(new Point(myLocationObject.getLat(), myLocationObject.getLon()));
            placemarkMapObject.setOpacity(1);
            placemarkMapObject.setIcon(ImageProvider.fromResource(resolveContext(), R.drawable.ic_my_geo));
            if(needCenter) {
                initDefaultCameraPosition(new Point(myLocationObject.getLat(), myLocationObject.getLon()));
            }
        }
    }

    /**
     * Moves to zoom 15 with a one-second linear animation; when the move ends, an AtmActivity host
     * gets onBackPressed(true), pairing with the onBackPressed(false) call made in onCreate.
     */
    @Override
    public void initDefaultCameraPosition(Point point) {
        map.getMap().move(new CameraPosition(point, 15f, 0.0f, 0.0f), new Animation(Animation.Type.LINEAR, 1), isFinished -> {
            if(getBaseActivity() instanceof AtmActivity) {
                ((AtmActivity)getBaseActivity()).onBackPressed(true);
            }
        });
    }

    @Override
    public void noLocationReceived(int requestCode) {
        getPresenter().noLocationReceived();
    }

    /**
     * A declined settings screen stops the fallback updates; a filter result is handed to the
     * presenter with the current camera target, so the reload happens around what the user is
     * looking at.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                if (resultCode != Activity.RESULT_OK)
                    unsubscribeLocation();
                break;
            case Constants.START_ATM_FILTER_ACTIVITY:
                // 10023 is the result code sent back by the filter screen
                if (resultCode == Constants.RESULT_ATM_FILTER_ACTIVITY && data != null && data.getExtras() != null) {
                    getPresenter().setFilterData(data.getExtras().getParcelable("atm_filter_content"), new Point(
                            map.getMap().getCameraPosition().getTarget().getLatitude(),
                            map.getMap().getCameraPosition().getTarget().getLongitude()));
                }
                break;
        }
    }

    /**
     * getArgs runs before the options menu is built, MapKit receives its key and is initialized
     * before the map view starts, and locationManager is set here because onPause and onStop use
     * it in unsubscribeLocation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        getArgs();
        if(getBaseActivity() instanceof AtmActivity) {
            ((AtmActivity)getBaseActivity()).onBackPressed(false);
        }
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY");
        MapKitFactory.initialize(resolveContext());
        SearchFactory.initialize(resolveContext());
        locationManager = (LocationManager) getBaseActivity().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Builds the toolbar menu and wires search and filter visibility.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.atm_menu, menu);

        // isChild is false only when the kind-mode setting is on and the fragment is not in child
        // mode; for example, kind mode on with no arguments gives false and hides the filter,
        // while kind mode off gives true.
        boolean isChild = !(AppStorage.getBooleanValue("is_enable_kind_mode", getContext())
                && (getArguments() == null || !getArguments().getBoolean(CHILD_MODE)));

        filterItem = menu.findItem(R.id.action_filter);
        searchItem = menu.findItem(R.id.action_search);
        MenuItem itemChat = menu.findItem(R.id.action_email);
        MenuItem itemNotification = menu.findItem(R.id.action_notification);
        if(itemChat != null && itemNotification != null){
            itemChat.setVisible(false);
            itemNotification.setVisible(false);
        }

        if (!isChild) {
            filterItem.setVisible(false);
        }

        SearchManager searchManager = (SearchManager) getBaseActivity().getSystemService(Context.SEARCH_SERVICE);

        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getBaseActivity().getComponentName()));
        }

        // On submit the keyboard is hidden and a search runs; returning false leaves the
        // SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Utils.hideKeyboard(getBaseActivity());
                searchClick(true, query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // Expanding search hides the filter, and collapsing shows it again only when isChild
        // allows, then leaves search mode.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                filterItem.setVisible(false);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                if (isChild)
                    filterItem.setVisible(true);
                searchClick(false, null);
                return true;
            }
        });

        // The close button clears both the text field and the query before collapsing, so a
        // reopened search starts empty; the collapse also fires onMenuItemActionCollapse above.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(view -> {
            if (isChild)
                filterItem.setVisible(true);
            ((EditText) searchView.findViewById(R.id.search_src_text)).setText("");
            searchView.setQuery("", false);
            searchView.onActionViewCollapsed();
            searchItem.collapseActionView();

            searchClick(false, null);
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Lets the presenter release its objects when the finish event arrives.
     */
    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    /**
     * Denied permission, a disabled provider or a Play services error all just end detection so
     * the location button's spinner stops.
     */
    @Override
    public void onLocationPermissionDenied(int requestCode) {
        getPresenter().detectLocationFinish();
    }

    /**
     * After permission is granted or a provider is enabled, detection restarts without centering
     * and with code 0.
     */
    @Override
    public void onLocationPermissionGranted(int requestCode) {
        getPresenter().getCurrentLocation(false, 0);
    }

    @Override
    public void onLocationProviderDisabled(int requestCode) {
        getPresenter().detectLocationFinish();
    }

    @Override
    public void onLocationProviderEnabled(int requestCode) {
        getPresenter().getCurrentLocation(false, 0);
    }

    /**
     * Centers only when the request came from the location button's code.
     */
    @Override
    public void onLocationReceived(Location location, int requestCode) {
        getPresenter().setCurrentLocation(location, requestCode == GET_LOCATION_ACTION_CODE);
    }

    /**
     * EventBus delivers GpsOnEvent only while this fragment is registered, which is between
     * onResume and onPause.
     */
    @Subscribe
    public void onMessageEvent(GpsOnEvent event) {
        getPresenter().gpsEvent();
    }

    /**
     * Only the filter item is handled here; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            Utils.hideKeyboard(getBaseActivity());
            getPresenter().showFilterAtmScreen();
        } else
            return super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        unsubscribeLocation();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before super saves the fragment's own
        // state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * A dialog appears only for a user-initiated request: OK opens location settings, anything
     * else ends detection, and requests with other codes end detection at once.
     */
    @Override
    public void onShowGpsEnableDialog(int requestCode) {
        if(requestCode == GET_LOCATION_ACTION_CODE) {
            GpsDialog gpsDialog = GpsDialog.newInstance();
            gpsDialog.setOnResultListener(result -> {
                if(result == Activity.RESULT_OK){
                    gpsDialog.dismiss();
                    openLocationSettings();
                } else {
                    gpsDialog.dismiss();
                    getPresenter().detectLocationFinish();
                }
            });
            gpsDialog.show(getActivity().getSupportFragmentManager(), "GpsDialog.TAG");
        } else {
            getPresenter().detectLocationFinish();
        }
    }

    /**
     * The map view and MapKit are started together here and stopped together in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        map.onStart();
        MapKitFactory.getInstance().onStart();
    }

    @Override
    public void onStartLocationDetect(int requestCode) { }

    @Override
    public void onStop() {
        super.onStop();
        unsubscribeLocation();
        map.onStop();
        MapKitFactory.getInstance().onStop();
    }

    /**
     * The marker collection and the camera listener are set up before presenter.onCreate, because
     * the presenter may call back at once to draw markers or move the camera.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        locationUtility = new LocationUtility(getActivity());
        mapObjects = map.getMap().getMapObjects().addCollection();

        map.getMap().addCameraListener(mCameraListener);

        map.getMap().getLogo().setAlignment(new Alignment(HorizontalAlignment.LEFT, VerticalAlignment.BOTTOM));

        getPresenter().onCreate(savedInstanceState);
    }

    /**
     * Shows the ATM details; the route button goes through the presenter, which calls back into
     * openNavigatorScreen. The phone action only opens the dialer, and closing the dialog
     * re-enables marker clicks through initMarkerClicked(true).
     */
    @Override
    public void openDetailMarkerScreen(final Atm atm) {
        AtmDetailDialog atmDetailDialog = AtmDetailDialog.newInstance(atm);
        atmDetailDialog.setOnOpenNavigatorListener(new AtmDetailDialog.OnOpenNavigatorListener() {
            @Override
            public void openNavigator() {
                getPresenter().showNavigatorScreen();
            }

            @Override
            public void callPhone(String phone) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
                startActivity(callIntent);
            }

            @Override
            public void destroyView() {
                getPresenter().initMarkerClicked(true);
            }
        });
        atmDetailDialog.show(getBaseActivity().getSupportFragmentManager(), "AtmDetailDialog.TAG");
    }

    /**
     * Starts the filter screen with the current filter under START_ATM_FILTER_ACTIVITY, so its
     * result comes back to onActivityResult.
     */
    @Override
    public void openFilterAtmScreen(FilterAtm filterAtm) {
        Bundle filterBundle = new Bundle();
        filterBundle.putParcelable("FilterAtmActivity.FILTER_ATM", filterAtm);
        getScreenCreator().startActivity(this,
                getBaseActivity(),
                FilterAtmActivity.class,
                filterBundle,
                Constants.START_ATM_FILTER_ACTIVITY);
    }

    /**
     * Checks whether an installed app handles the route-building action; if one does, it passes
     * the destination and, when known, the start coordinates as extras. Otherwise it opens a web
     * map route, from the current position to the ATM, or to the ATM alone when no position is
     * known.
     */
    @Override
    public void openNavigatorScreen(MyLocationObject currentLocation, Atm atm) {
        String uri;

        Intent intent = new Intent("ru.yandex.yandexmaps.action.BUILD_ROUTE_ON_MAP");
        intent.setPackage("ru.yandex.yandexmaps");
        List<ResolveInfo> activities = getBaseActivity().getPackageManager().queryIntentActivities(intent, 0);
        boolean isIntentSafe = activities != null && activities.size() != 0;

        if (isIntentSafe) {
            if(currentLocation != null) {
                intent.putExtra("lat_from", currentLocation.getLat());
                intent.putExtra("lon_from", currentLocation.getLon());
            }
            intent.putExtra("lat_to", atm.getLatitude());
            intent.putExtra("lon_to", atm.getLongitude());
            startActivity(intent);

        } else {
            if(currentLocation != null) {
                uri = "http://maps.yandex.ru?rtext=" + currentLocation.getLat() + "," + currentLocation.getLon() + "~" + atm.getLatitude() + "," + atm.getLongitude() + "&rtt=mt";
                startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
            } else {
                uri = "http://maps.yandex.ru?rtext=" + atm.getLatitude() + "," + atm.getLongitude();
                startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
            }
        }
    }

    /**
     * Clears every placemark and the presenter's marker keys, then has the presenter redraw the
     * current position, so only that marker survives a clear.
     */
    @Override
    public void removeMarker() {
        Log.i("Remove marker list", "Remove marker list");
        if(mapObjects != null) {
            mapObjects.clear();
            getPresenter().clearMarkerItems();
            getPresenter().showCurrentLocation();
        }
    }

    /**
     * Loads ATMs around the found point and frames a box 0.005 degrees either side of it; a point
     * at (55.75, 37.62) gives a box from (55.745, 37.615) to (55.755, 37.625). The search marker
     * is added last so it sits on the cleared and refilled collection.
     */
    @Override
    public void searchGeoResult(Point point) {

        getPresenter().getAtmList(point);

        double lat = point.getLatitude();
        double lon = point.getLongitude();

        BoundingBox boundingBox = new BoundingBox(new Point(lat - 0.005, lon - 0.005), new Point(lat + 0.005, lon + 0.005));

        CameraPosition cameraPosition = map.getMap().cameraPosition(boundingBox);
        map.getMap().move(cameraPosition);

        getPresenter().addMarkerSearchResult(point);
    }

    /**
     * The chosen index goes back to the presenter with the geo results; collapsing the search item
     * fires onMenuItemActionCollapse, which re-adds the camera listener.
     */
    @Override
    public void searchResultList(ArrayList<SearchResultObject> resultObject, List<GeoObjectCollection.Item> geoObjectCollection) {
        SearchResultDialog searchResultDialog = SearchResultDialog.newInstance(resultObject);
        searchResultDialog.show(getBaseActivity().getSupportFragmentManager(), "SearchResultDialog.TAG");
        searchResultDialog.setListener(index -> {
            getPresenter().searchResultPosition(index, geoObjectCollection);
            searchResultDialog.dismiss();
        });

        searchItem.collapseActionView();
    }

    /**
     * Clears the map (which redraws the current position), has the presenter re-add any search
     * marker, and draws ATMs only when hasMarkers is false.
     */
    @Override
    public void setAtmResultList(MyLocationObject currentLocation, ArrayList<Atm> atmList, boolean needsInitialCameraPosition, boolean hasMarkers){
        removeMarker();

        getPresenter().addMarkerSearchResult();

        if(mapObjects != null && !hasMarkers){
            ArrayList<PlacemarkMapObject> placemarkMapObject = new ArrayList<>();

            if(atmList != null && atmList.size() != 0) {
                for (int i = 0; i < atmList.size(); i++) {
                    // Entries with a missing or empty coordinate are skipped; the rest must parse
                    // as doubles.
                    if (atmList.get(i).getLatitude() != null && !atmList.get(i).getLatitude().isEmpty()
                            && atmList.get(i).getLongitude() != null && !atmList.get(i).getLongitude().isEmpty()) {
                        PlacemarkMapObject mapObject = mapObjects.addPlacemark(
                                new Point(Double.parseDouble(atmList.get(i).getLatitude()),
                                        Double.parseDouble(atmList.get(i).getLongitude())));
                        mapObject.setOpacity(1);
                        mapObject.setIcon(ImageProvider.fromResource(resolveContext(), getMarkerIcon(atmList.get(i))));
                        mapObject.addTapListener(mapObjectTapListener);

                        // The key uses index i in the full list, so skipped entries leave gaps in
                        // the indexes the presenter receives.
                        getPresenter().addMarker(mapObject.getGeometry().getLatitude() + "|" + mapObject.getGeometry().getLongitude(), i);
                        placemarkMapObject.add(mapObject);
                    }
                }
            }
            if(needsInitialCameraPosition) {
                // Framing is delayed 300 ms on a main-thread Handler and uses only the placemarks
                // actually added.
                new Handler().postDelayed(() -> setZoomSpan(placemarkMapObject), 300);
            }
        }
    }

    /**
     * Builds a new top snackbar each time; while the ATM loader is visible, its top margin is set
     * to 16 pixels (setMargins takes pixels) so it is offset from the loader.
     */
    @Override
    public void showErrorView(String message, boolean actionRetry) {
        mSnackbar = null;
        mSnackbar = TSnackbar.make(clAtm, message, 0);
        View listView = mSnackbar.getView();
        if(pbLoadAtm.getVisibility() == View.VISIBLE) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) listView.getLayoutParams();
            lp.setMargins(lp.leftMargin, 16, lp.rightMargin, lp.bottomMargin);
        }

        if (actionRetry) {
            mSnackbar.setAction(FieldConverter.getString(R.string.retry), view -> {

            });
        }
        listView.setBackgroundColor(FieldConverter.getColor(R.color.black));
        TextView snackbarTextView = listView.findViewById(R.id.snackbar_text);
        snackbarTextView.setTextColor(FieldConverter.getColor(R.color.white));

        mSnackbar.show();

    }

    @Override
    public void showGooglePlayServiceError(int requestCode) {
        getPresenter().detectLocationFinish();
    }

    /**
     * Mirrors completeAtmListLoading: posted to the UI thread, and the loader shows only while not
     * all ATMs are uploaded.
     */
    @Override
    public void startAtmListLoading(boolean allUploaded) {
        getBaseActivity().runOnUiThread(() -> {
                    if (isAdded()) {
                        if (!allUploaded) {
                            getPresenter().initShowAtmLoader(true);
                            if (pbLoadAtm.getVisibility() == View.GONE) {
                                pbLoadAtm.setVisibility(View.VISIBLE);
                            }
                        }
                    }
        });
    }

    /**
     * Removes the location button's click listener while the spinner shows, so taps can't start
     * another detection until completeDetectLocation restores it.
     */
    @Override
    public void startDetectLocation() {
        if(isAdded()) {
            rlGetLocation.setOnClickListener(null);
            ivGetLocation.setVisibility(View.GONE);
            pbLocationProgress.setVisibility(View.VISIBLE);
            Log.i("Start success", "Start success");
        }
    }

    /**
     * Tries in order: Play services present, then permission, then device location settings, then
     * a smart location fix. Without Play services it reports that no location was received, and if
     * permission is granted from the prompt, detection restarts with centering.
     */
    @Override
    public void tryGetLocation(int requestCode) {
        if(locationUtility.isGooglePlayServicesAvailable(resolveContext())){
            if(locationUtility.permissionIsGranted()) {
                locationUtility.checkDeviceSettings((isSuccess, exception) -> {
                    if(isSuccess) {
                        locationUtility.getSmartLocation(new LocationRequestCallback() {
                            @Override
                            public void onCompleteTask() {
                                getPresenter().detectLocationFinish();
                            }

                            @Override
                            public void onFailedRequest(String message) {
                                getPresenter().noLocationReceived();
                            }

                            @Override
                            public void onLocationResult(Location location) {
                                // A fix is treated as user-requested, so the map centers, and the
                                // fallback network updates are removed.
                                getPresenter().setCurrentLocation(location, true);
                                unsubscribeLocation();
                            }
                        });
                    } else {
                        if (exception instanceof ResolvableApiException) {
                            try {
                                // Network updates are subscribed before the settings resolution
                                // screen opens, so a fix can still arrive; that screen's result is
                                // handled under REQUEST_CHECK_SETTINGS in onActivityResult.
                                subscribeLocationUpdates();
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                startIntentSenderForResult(resolvable.getResolution().getIntentSender(), REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null);
                            } catch (IntentSender.SendIntentException sendEx) {
                                sendEx.printStackTrace();
                            }
                        } else {
                            getPresenter().detectLocationFinish();
                        }
                    }
                });
            } else {
                Permission.with(getActivity()).setPermissions(Manifest.permission.ACCESS_FINE_LOCATION).setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        getPresenter().detectLocationFinish();
                    }

                    @Override
                    public void onPermissionGranted() {
                        getPresenter().getCurrentLocation(true, 0);
                    }
                }).check();
            }
        } else {
            getPresenter().noLocationReceived();
        }
    }

    @Override
    protected void onRetry2() { }
}
