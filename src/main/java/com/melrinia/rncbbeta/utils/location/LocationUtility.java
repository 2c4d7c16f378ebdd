package com.melrinia.rncbbeta.utils.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melrinia.rncbbeta.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;

public class LocationUtility extends LocationCallback {

    // DEBUG
    private static final String TAG = "LocationUtility";

    // OTHER
    private final WeakReference<Activity> weakActivity;
	Context mContext;

	// LOC REQ
	LocationRequest mLocationRequest;

	// LOC CLIENT
	FusedLocationProviderClient mLocationClient;
	LocationCallback mLocationCallback;
	boolean mHasReceivedLocationUpdates;
	boolean mIsReceivingUpdates;

	// REQUEST CODES
	public static class RequestCodes {
		public static final int CURRENT_LOCATION_ONE_TIME = 0;
		public static final int CURRENT_LOCATION_UPDATES = 1;
		public static final int LAST_KNOWN_LOCATION = 2;
		public static final int SMART_LOCATION = 3; // first attempts to get last known, if null that is returned it will do a call to current location
	}

	// CONSTRUCTOR
	public LocationUtility(Activity activity) {

		// save weak instance of activity to use in checkDeviceSettings
	    weakActivity = new WeakReference<>( activity );

		// application context
    	this.mContext = activity.getApplicationContext();

    	// initialize the location services client
        mLocationClient = LocationServices.getFusedLocationProviderClient(this.mContext);

        // no location updates have been received yet
        mHasReceivedLocationUpdates = false;

        // we're not receiving location updates at the moment
        mIsReceivingUpdates = false;

        // initialize the location request object
        mLocationRequest = new LocationRequest();

        // default to balanced power accuracy with an interval of 30 sec and a min of 10 sec
        setLocationRequestParams(30000L * 1, 10000L * 1, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
	}

	// CHECK DEVICE SETTINGS
	public void checkDeviceSettings(SettingsCallback callback) {

		// access the weak instance of the context
        Activity activity = weakActivity.get();

		// returns on null referenced activity or last one gets destroyed
		if ((activity == null) || activity.isFinishing() || activity.isDestroyed()) { return; }

		// get the base location object
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(mLocationRequest);

		LocationSettingsRequest mLocationSettingsRequest = builder.build();

		// establish an instance of the SettingsClient class
		SettingsClient client = LocationServices.getSettingsClient(this.mContext);

		// establish a task and attempt to get the current location settings
		Task<LocationSettingsResponse> task = client.checkLocationSettings(mLocationSettingsRequest);

		// attach the listeners for failure and success
		task.addOnSuccessListener(activity, (LocationSettingsResponse locationSettingsResponse) -> {
			if (callback != null) {
				// send back the responses from the success callback
				callback.locationSettingsEnabled(true, null);
			}
		});

		// attach the listeners for failure and success
		task.addOnFailureListener(activity, (Exception exception) -> {
			if (callback != null) {
				// send back the error from the failure callback
				callback.locationSettingsEnabled(false, exception);
			}
		});
	}

	// Get the Current Device Location ONE TIME ONLY
	@SuppressLint("MissingPermission")
	public void getCurrentLocationOneTime(LocationRequestCallback callback) {

		// incase someone errors and tries calling this we want to make sure we don't mess up
		// our current updates
		if (mIsReceivingUpdates) {
			callback.onFailedRequest(mContext.getString(R.string.deviceLocationUtil_requests_currently_active)); return;
		}

		// set up the local callback to handle the request
		mLocationCallback = new LocationCallback() {
			// this would be if the request returns successfully
			@Override
			public void onLocationResult(@NonNull LocationResult locationResult) {

				mHasReceivedLocationUpdates = true;
				mIsReceivingUpdates = true;

				if (locationResult != null) {
					// we give back the location to the caller of this function
					callback.onLocationResult(locationResult.getLastLocation());
				} else {
					// if somehow it returns a null reference
					callback.onFailedRequest(mContext.getString(R.string.deviceLocationUtil_request_returned_null));
				}

				// cleanup location requests that are no longer needed
				stopLocationUpdates();
			}
        };

		// attempt to get an updates location
        mLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null )
				.addOnCompleteListener(new OnCompleteListener<Void>() {
					@Override
					public void onComplete(@NonNull Task<Void> task) {
						// updates the status
						mIsReceivingUpdates = true;
						// remove any removable location requests if registration failed
						if (!task.isSuccessful()) {
							removeLocationUpdatesClient();
						}
						// pass the complete state back
						callback.onCompleteTask();
					}
				});

	}

	// Get the Location Updates as they occur
	@SuppressLint("MissingPermission")
	public void getCurrentLocationUpdates(LocationRequestCallback callback) {

		// incase someone errors and tries calling this we want to make sure we don't mess up
		// our current updates
		if (mIsReceivingUpdates) {
			callback.onFailedRequest(mContext.getString(R.string.deviceLocationUtil_requests_currently_active)); return;
		}

		// set up the local callback to handle the request
		mLocationCallback = new LocationCallback() {
			// this would be if the request returns successfully
			@Override
			public void onLocationResult(@NonNull LocationResult locationResult) {

				mHasReceivedLocationUpdates = true;
				mIsReceivingUpdates = true;

				if (locationResult != null) {
					// we give back the location to the caller of this function
					callback.onLocationResult(locationResult.getLastLocation());
				} else {
					// if somehow it returns a null reference
					callback.onFailedRequest(mContext.getString(R.string.deviceLocationUtil_request_returned_null));
				}

			}
		};

		// attempt to get an updated location
		mLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null )
				.addOnCompleteListener(new OnCompleteListener<Void>() {
					@Override
					public void onComplete(@NonNull Task<Void> task) {
						// only act once the task has completed successfully
						if (task.isComplete() && task.isSuccessful()) {

							// updates the status
							mIsReceivingUpdates = true;

							// pass the complete state back
							callback.onCompleteTask();

						} else {

							// remove any removable location requests
							removeLocationUpdatesClient();

						}

					}
				});

	}

	// Get the Last Known Location
	@SuppressLint("MissingPermission")
	public void getLastKnownLocation(LocationRequestCallback callback) {

		// terminate any location request currently running
		removeLocationUpdatesClient();

        // access the weak instance of the context
        Activity activity = weakActivity.get();

		// returns on null referenced activity or last one gets destroyed
		if ((activity == null) || activity.isFinishing() || activity.isDestroyed()) { return; }

		// get the last known location
		mLocationClient.getLastLocation()
				// if the last location is not null we pass it back, if not we report a failure
				.addOnSuccessListener(activity, new OnSuccessListener<Location>() {
					@Override
					public void onSuccess(Location location) {
						if (location != null) {
							callback.onLocationResult(location);
						} else {
							callback.onFailedRequest(mContext.getString(R.string.deviceLocationUtil_request_returned_null));
						}
					}
				})
				// currently, we will just send back a failure callback to the caller
				.addOnFailureListener(activity, new OnFailureListener() {
					@Override
					public void onFailure(@NonNull Exception e) {
						callback.onFailedRequest(mContext.getString(R.string.deviceLocationUtil_request_returned_null));
					}
				});
	}

	// Get the most up to date location ready
	@SuppressLint("MissingPermission")
	public void getSmartLocation(LocationRequestCallback callback) {

        // access the weak instance of the context
        Activity activity = weakActivity.get();

		// returns on null referenced activity or last one gets destroyed
		if ((activity == null) || activity.isFinishing() || activity.isDestroyed()) { return; }

		// get the last known location
		mLocationClient.getLastLocation()
				// if the last location is not null we pass it back, if not we do another
				// location request
				.addOnSuccessListener(activity, new OnSuccessListener<Location>() {
					@Override
					public void onSuccess(Location location) {
						if (location != null) {
							// return the location if we're already cached/stored to hit
							callback.onLocationResult(location);
						} else {
							// we don't have a location cached so let's get one

							// set up the local callback to handle the request
							mLocationCallback = new LocationCallback() {
								// this would be if the request returns successfully
								@Override
								public void onLocationResult(@NonNull LocationResult locationResult) {

									mHasReceivedLocationUpdates = true;
									mIsReceivingUpdates = true;

									if (locationResult != null) {
										// we give back the location to the caller of this function
										callback.onLocationResult(locationResult.getLastLocation());
										// cleanup location requests that are no longer needed
										stopLocationUpdates();
									} else {
										// if somehow it returns a null reference
										callback.onFailedRequest(mContext.getString(R.string.deviceLocationUtil_request_returned_null));
										stopLocationUpdates();
									}

								}
							};

							// attempt to get an updates location
							mLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null )
									.addOnCompleteListener(new OnCompleteListener<Void>() {
										@Override
										public void onComplete(@NonNull Task<Void> task) {
											// only act once the task has completed successfully
											if (task.isComplete() && task.isSuccessful()) {

												// updates the status
												mIsReceivingUpdates = true;

												// pass the complete state back
												callback.onCompleteTask();

											} else {

												// remove any removable location requests
												removeLocationUpdatesClient();

											}

										}
									});

						}
					}
				})
				// currently, we will just send back a failure callback to the caller
				.addOnFailureListener(activity, new OnFailureListener() {
					@Override
					public void onFailure(@NonNull Exception e) {
						callback.onFailedRequest(mContext.getString(R.string.deviceLocationUtil_request_returned_null));
					}
				});

	}

	// have we ever received location updates?
	public boolean hasEverReceivedLocationUpdates() {
		return mHasReceivedLocationUpdates;
	}

	// check the play services availability

	public boolean isGooglePlayServicesAvailable(Context context)
	{
		if( context == null )
		{
			return false;
		}
		return (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS);
	}

	// are we currently receiving updates a device function?
	public boolean isReceivingLocationUpdates() {
		return mIsReceivingUpdates;
	}

	// permission; runtime check only needed on 6.0 and higher
	public boolean permissionIsGranted() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
		} else {
			return true;
		}
	}

	// be sure that everything from currently active updates is retired
	public void removeLocationUpdatesClient(){
		if (mLocationCallback != null) {
			mLocationClient.removeLocationUpdates(mLocationCallback);
			mIsReceivingUpdates = false;
		}
	}

	// resumes location updates if disabled with new or previous settings
	@SuppressLint("MissingPermission")
	public void resumeLocationUpdates(LocationCallback locationCallback){

		if (mLocationCallback != null && !mIsReceivingUpdates) {
			mLocationCallback = locationCallback;
			// attempt to get an updates location
			mLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null );
			mIsReceivingUpdates = true;
		}

	}
	
	/**
	 * Set location request parameters
	 * @param interval In milliseconds
	 * @param fastestInterval In milliseconds
	 * @param priority Accuracy of request
	 */
	public void setLocationRequestParams(long interval, long fastestInterval, int priority) {
		if (mLocationRequest == null) { mLocationRequest = new LocationRequest(); }
		mLocationRequest.setInterval(interval);
		mLocationRequest.setFastestInterval(fastestInterval);
		mLocationRequest.setPriority(priority);
	}

	// destroy any active location requests
	public void stopLocationUpdates(){
		if (mLocationCallback != null && mIsReceivingUpdates) {
			mLocationClient.removeLocationUpdates(mLocationCallback);
			mIsReceivingUpdates = false;
		}
	}

}
