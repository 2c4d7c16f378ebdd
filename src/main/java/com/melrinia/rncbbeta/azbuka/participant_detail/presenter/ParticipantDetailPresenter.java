/*
 * Runs the participant detail screen around one ParticipantDetailData, set through setArguments or
 * restored from StateManager; every action reads the held participant's id. Each network action
 * shows progress, calls the service on an IO thread, handles the result on the main thread and
 * keeps the subscription in mDisposable. Responses pass through ErrorHandler, where a
 * not-authorized error opens the logout dialog only if an api key is stored. Successes update the
 * held data, post a ParticipantUpdateEvent on the event bus and refresh the view. Sharing streams
 * the downloaded PDF into the Downloads folder and gives the view a Uri for an email share.
 */
package com.melrinia.rncbbeta.azbuka.participant_detail.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.azbuka.participant_detail.IParticipantDetailContract;
import com.melrinia.rncbbeta.azbuka.personal_office.event.ParticipantUpdateEvent;
import com.melrinia.rncbbeta.azbuka.utils.ErrorHandlerAdapter;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.dataclasses.operation.ShareEventObject;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestField;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.ralrarex.azbuka.api.ApiClient;
import com.ralrarex.azbuka.api.ErrorHandler;
import com.ralrarex.azbuka.api.IAzbukaService;
import com.ralrarex.azbuka.api.callback.IResponseCallback;
import com.ralrarex.azbuka.api.error.ErrorData;
import com.ralrarex.azbuka.api.response.ParticipantDetailResponse;
import com.ralrarex.azbuka.api.response.base.BaseResponse;
import com.ralrarex.azbuka.dataclasses.AddParticipantData;
import com.ralrarex.azbuka.dataclasses.Pair;
import com.ralrarex.azbuka.dataclasses.Participant;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

@ConfigPersistent
public class ParticipantDetailPresenter extends BaseEventBusPresenter<IParticipantDetailContract.View> implements IParticipantDetailContract.Presenter {

	/**
	 * Key under which saveInstanceState and restoreInstanceState keep the participant data in the
	 * StateManager singleton rather than in the Bundle; destroyObject deletes it.
	 */
	public static final String				SAVE_PARTICIPANT_DATA 	= "ParticipantDetailPresenter.SAVE_PARTICIPANT_DATA";

	/**
	 * Last flag passed to initOptionMenu; initView pushes the participant to the view only while
	 * it is true.
	 */
	private boolean    						isCreateOptionMenu;

	private IAzbukaService 					mAzbukaService;

	private ParticipantDetailData   		mParticipantDetailData;

	private Context 						mContext;

	/**
	 * Subscription of the most recent request; it starts empty so it holds a value before any
	 * request, and each new request overwrites it.
	 */
	private Disposable						mDisposable 			= Disposables.empty();

	@Inject
	public ParticipantDetailPresenter() {
		// Built eagerly here; getAzbukaService rebuilds it after detachView clears it.
		mAzbukaService = ApiClient.newInstance().buildAzbukaService();
	}

	@Override
	public void onEvent(Event event) {

	}

	@Override
	public void destroyObject() {
		// Clears the saved copy so a later screen does not restore this participant.
		StateManager.getInstance().deleteState(SAVE_PARTICIPANT_DATA);
	}

	/**
	 * Drops the service and data on detach; the service is rebuilt on next use, while a later call
	 * that reads the data without a null check fails until it is set again.
	 */
	@Override
	public void detachView() {
		mContext 					= null;
		mDisposable 				= null;
		mAzbukaService 				= null;
		mParticipantDetailData		= null;
		super.detachView();
	}

	@Override
	public void deleteParticipant() {
		// Both the data holder and its participant are required because the request is addressed
		// by the participant id.
		if(mParticipantDetailData != null && mParticipantDetailData.getParticipant() != null) {
			getMvpView().startProgressDialog();
			mDisposable			= getAzbukaService()
					.deleteParticipant(RequestField.getSupportComplexHeader(true), String.valueOf(mParticipantDetailData.getParticipant().getId()))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(response -> deleteParticipantSuccess(response), error -> deleteParticipantError(error));
			addDisposable(mDisposable);
		}
		else {
			// Without a participant no request is made and the progress dialog is never started.
			getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
		}
	}

	private void deleteParticipantError(Throwable error) {
		// The error handlers share one pattern: formatError turns the throwable into a
		// RequestDataException, and when it yields null the generic default message is shown
		// instead.
		undisposable(mDisposable);

		RequestDataException requestException 	= ErrorHandlerAdapter.getInstance().formatError(getContext(), error);
		if(requestException != null) {
			getMvpView().errorProgressDialog(requestException);
		}
		else {
			getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_default));
		}
	}

	private void deleteParticipantSuccess(Response<BaseResponse> response) {
		// ErrorHandler chooses between onError and onSuccess from the response; the callback runs
		// on the main thread because of observeOn.
		ErrorHandler.newInstance().parseResponse(getContext(), response, new IResponseCallback() {
			@Override
			public void onError(ErrorData error) {
				// 100006 - not authorized
				if(error.getErrorType() != 100006) {
					getMvpView().errorProgressDialog(error.getErrorMessage());
				}
				else {
					// In the not-authorized case, a non-empty stored api key closes the progress
					// dialog and opens the logout dialog; with no key an unauthorized message is
					// shown as an error.
					String api_key 							= AppStorage.getStringValue("api_key", getContext());
					if(api_key != null && !api_key.isEmpty()) {
						getMvpView().completeProgressDialog();
						getMvpView().showLogoutDialog();
					}
					else {
						getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
					}
				}
			}

			@Override
			public void onSuccess(Pair data, Response response) {
				getMvpView().completeProgressDialog();

				// Checked again because detachView may have cleared the data while the request
				// ran.
				if(mParticipantDetailData != null && mParticipantDetailData.getParticipant() != null) {

					// The delete path posts code 2, whereas the load, update and session paths
					// post code 1, so listeners can tell them apart.
					getEventBusController().notifyEvent(new ParticipantUpdateEvent(2, mParticipantDetailData));

					getMvpView().showMessage(FieldConverter.getString(R.string.azbuka_participant_delete_success));
					getMvpView().closeParticipantDetailScreen();
				}
				else {
					getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
				}
			}
		});
	}

	private void downloadPdfError(Throwable error) {
		undisposable(mDisposable);

		RequestDataException requestException 	= ErrorHandlerAdapter.getInstance().formatError(getContext(), error);
		if(requestException != null) {
			getMvpView().errorProgressDialog(requestException);
		}
		else {
			getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_default));
		}
	}

	private void downloadPdfSuccess(Response<ResponseBody> response) {
		ResponseBody body								= response.body();
		// The participant is needed for the file name, so a missing body or participant ends in
		// the bad request message without writing anything.
		if(body != null && mParticipantDetailData != null && mParticipantDetailData.getParticipant() != null) {
			ShareEventObject shareEventObject			= writeResponseBodyToDisk(body);
			// A write failure reported by writeResponseBodyToDisk also ends in the bad request
			// message; only a complete file starts the share.
			if(shareEventObject.isComplete()) {
				getMvpView().completeProgressDialog();
				getMvpView().shareToEmail(shareEventObject);
			}
			else {
				getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
			}
		}
		else {
			getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
		}
	}

	@Override
	public void initOptionMenu(boolean isCreateOptionMenu) {
		this.isCreateOptionMenu		= isCreateOptionMenu;
		// Redraws right away in case the data arrived before the menu existed.
		initView();
	}

	private void initView() {
		// Precondition: when the flag is true, mParticipantDetailData must already be set, because
		// its participant is read without a null check.
		if(isCreateOptionMenu) {
			getMvpView().initView(mParticipantDetailData.getParticipant());
		}
	}

	@Override
	public void loadParticipantDetail() {
		if(mParticipantDetailData != null && mParticipantDetailData.getParticipant() != null) {
			// Unlike the other actions, loading uses the inline loading state (startLoading,
			// errorLoading, completeLoading) instead of a progress dialog.
			getMvpView().startLoading();
			mDisposable			= getAzbukaService()
					.getParticipantDetail(RequestField.getSupportComplexHeader(true), String.valueOf(mParticipantDetailData.getParticipant().getId()))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(response -> participantSuccess(response), error -> participantError(error));
			addDisposable(mDisposable);
		}
		else {
			getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
		}
	}

	private void participantError(Throwable error) {
		undisposable(mDisposable);

		RequestDataException requestException 	= ErrorHandlerAdapter.getInstance().formatError(getContext(), error);
		if(requestException != null) {
			getMvpView().errorLoading(requestException);
		}
		else {
			getMvpView().errorLoading(FieldConverter.getString(R.string.message_error_default));
		}
	}

	private void participantSuccess(Response<ParticipantDetailResponse> response) {
		ErrorHandler.newInstance().parseResponse(getContext(), response, new IResponseCallback() {
			@Override
			public void onError(ErrorData error) {
				// 100006 - not authorized
				if(error.getErrorType() != 100006) {
					getMvpView().errorLoading(error.getErrorMessage());
				}
				else {
					String api_key 							= AppStorage.getStringValue("api_key", getContext());
					if(api_key != null && !api_key.isEmpty()) {
						getMvpView().completeLoading();
						getMvpView().showLogoutDialog();
					}
					else {
						getMvpView().errorLoading(FieldConverter.getString(R.string.message_support_error_un_authorized));
					}
				}
			}

			@Override
			public void onSuccess(Pair data, Response response) {
				// The parsed body is carried as the value of the Pair.
				ParticipantDetailResponse participantDetailResponse	= (ParticipantDetailResponse) data.getValue();
				if(participantDetailResponse != null) {
					// Replaces the held participant with the fresh copy, then tells other screens
					// and redraws this one.
					mParticipantDetailData.setParticipant(participantDetailResponse.getParticipant());

					getEventBusController().notifyEvent(new ParticipantUpdateEvent(1, mParticipantDetailData));

					getMvpView().initView(mParticipantDetailData.getParticipant());
				}
				else {
					getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
				}
				// Runs on both branches, so the loading state always ends after a successful
				// parse.
				getMvpView().completeLoading();
			}
		});
	}

	@Override
	public void onCreate(Bundle bundle) {
		// With a bundle the screen is being recreated, so the data comes back from StateManager
		// and the bundle contents are not read; otherwise the arguments set earlier are shown.
		if(bundle != null) {
			restoreInstanceState(bundle);
		}
		else {
			initView();
		}
	}

	@Override
	public void openAddParticipantScreen() {
		if(mParticipantDetailData != null) {
			AddParticipantData addParticipantData		= new AddParticipantData();
			// Type 1 and the stored list position are passed on unchanged; only the data holder is
			// checked, so a null participant is passed through.
			addParticipantData.setType(1);
			addParticipantData.setParticipant(mParticipantDetailData.getParticipant());
			addParticipantData.setPosition(mParticipantDetailData.getPosition());

			getMvpView().showAddParticipantScreen(addParticipantData);
		}
		else {
			getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
		}
	}

	@Override
	public void openQRCodeDialog() {
		if(mParticipantDetailData != null && mParticipantDetailData.getParticipant() != null) {
			// The QR payload is a base value read from the bank.url.qr system property, falling
			// back to a built-in default, with the participant's qr value appended.
			getMvpView().showQRCodeDialog(System.getProperty("bank.url.qr", "https://qr.example/") + mParticipantDetailData.getParticipant().getQr());
		}
		else {
			getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
		}
	}

	@Override
	public void restoreInstanceState(@NonNull Bundle savedState) {
		// Precondition: saveInstanceState must have stored data under the key, since the result is
		// dereferenced directly.
		mParticipantDetailData	= StateManager.getInstance().getData(SAVE_PARTICIPANT_DATA, ParticipantDetailData.class);
		getMvpView().initView(mParticipantDetailData.getParticipant());
	}

	@Override
	public void saveInstanceState(Bundle outState) {
		StateManager.getInstance().setData(SAVE_PARTICIPANT_DATA, mParticipantDetailData);
	}

	@Override
	public void sessionRemove() {
		if(mParticipantDetailData != null && mParticipantDetailData.getParticipant() != null) {
			getMvpView().startProgressDialog();
			mDisposable			= getAzbukaService()
					.deleteRecord(RequestField.getSupportComplexHeader(true),
							String.valueOf(mParticipantDetailData.getParticipant().getRegisteredSession().get(0).getId()),
							String.valueOf(mParticipantDetailData.getParticipant().getId()))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(response -> sessionRemoveSuccess(response), error -> sessionRemoveError(error));
			addDisposable(mDisposable);
		}
		else {
			getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
		}
	}

	private void sessionRemoveError(Throwable error) {
		undisposable(mDisposable);

		RequestDataException requestException 	= ErrorHandlerAdapter.getInstance().formatError(getContext(), error);
		if(requestException != null) {
			getMvpView().errorProgressDialog(requestException);
		}
		else {
			getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_default));
		}
	}

	private void sessionRemoveSuccess(Response<ParticipantDetailResponse> response) {
		ErrorHandler.newInstance().parseResponse(getContext(), response, new IResponseCallback() {
			@Override
			public void onError(ErrorData error) {
				// 100006 - not authorized
				if(error.getErrorType() != 100006) {
					getMvpView().errorProgressDialog(error.getErrorMessage());
				}
				else {
					String api_key 							= AppStorage.getStringValue("api_key", getContext());
					if(api_key != null && !api_key.isEmpty()) {
						getMvpView().completeProgressDialog();
						getMvpView().showLogoutDialog();
					}
					else {
						getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
					}
				}
			}

			@Override
			public void onSuccess(Pair data, Response response) {
				// The dialog is closed before the body is checked, so the fallback branch only
				// shows a message.
				getMvpView().completeProgressDialog();

				ParticipantDetailResponse participantDetailResponse		= (ParticipantDetailResponse) data.getValue();
				if(participantDetailResponse != null && participantDetailResponse.getParticipant() != null
						&& mParticipantDetailData != null && mParticipantDetailData.getParticipant() != null) {
					// updateParticipant redraws the view, stores the participant and posts an
					// update event before the confirmation message appears.
					updateParticipant(participantDetailResponse.getParticipant());
					mParticipantDetailData.setParticipant(participantDetailResponse.getParticipant());

					getEventBusController().notifyEvent(new ParticipantUpdateEvent(1, mParticipantDetailData));

					getMvpView().showMessage(FieldConverter.getString(R.string.azbuka_participant_delete_session_success));
				}
				else {
					getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
				}
			}
		});
	}

	@Override
	public void setArguments(Object... data) {
		if(data != null) {
			// Only the first argument is used, and it must be a ParticipantDetailData; a null
			// array leaves the current data unchanged.
			mParticipantDetailData	= (ParticipantDetailData) data[0];
		}
	}

	@Override
	public void share() {
		if(mParticipantDetailData != null && mParticipantDetailData.getParticipant() != null) {
			getMvpView().startProgressDialog();
			mDisposable					= getAzbukaService()
					.downloadPdf(RequestField.getSupportComplexHeader(true), String.valueOf(mParticipantDetailData.getParticipant().getId()))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(response -> downloadPdfSuccess(response), error -> downloadPdfError(error));
			addDisposable(mDisposable);
		}
		else {
			getMvpView().showMessage(FieldConverter.getString(R.string.message_universal_error));
		}
	}

	private ShareEventObject writeResponseBodyToDisk(ResponseBody body) {
		ShareEventObject shareEventObject		= new ShareEventObject();
		try {
			// For participant id 42 the name becomes Details_of_participant42.pdf;
			// FileOutputStream overwrites an existing file of that name in the public Downloads
			// folder.
			String name_file 				= "Details_of_participant" + String.valueOf(mParticipantDetailData.getParticipant().getId() + ".pdf");
			File file                       = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + name_file);
			InputStream inputStream         = null;
			OutputStream outputStream       = null;
			try {
				// Copies the body in 4096-byte chunks until read returns -1 at the end of the
				// stream.
				byte[] fileReader           = new byte[4096];
				body.contentLength();
				inputStream                 = body.byteStream();
				outputStream                = new FileOutputStream(file);
				while (true) {
					int read                = inputStream.read(fileReader);
					if (read == -1) {
						break;
					}
					outputStream.write(fileReader, 0, read);
				}
				outputStream.flush();

				// Marked complete only after the whole body has been written and flushed.
				shareEventObject.setComplete(true);
				// From Android N on, a content Uri from FileProvider is used, with the authority
				// taken from resources; older versions get a plain file Uri.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					Uri uri						= FileProvider.getUriForFile(getContext(), FieldConverter.getString(R.string.file_provider_authority), file);
					shareEventObject.setUri(uri);
				}
				else {
					shareEventObject.setUri(Uri.fromFile(file));
				}
				return shareEventObject;
			} catch (IOException e) {
				shareEventObject.setComplete(false);
				return shareEventObject;
			} finally {
				// The streams are closed even after the early returns above; if a close throws,
				// that exception replaces the return, and the outer catch reports the result as
				// incomplete.
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			}
		} catch (IOException e) {
			shareEventObject.setComplete(false);
			return shareEventObject;
		}
	}

	private Context getContext() {
		// mContext is only ever set here, from the application instance, so after detachView it is
		// filled again on the next use.
		if(mContext == null) {
			mContext			= App.mInstance;
		}
		return mContext;
	}

	private IAzbukaService getAzbukaService() {
		// Rebuilt lazily because detachView sets the service to null.
		if(mAzbukaService == null) {
			mAzbukaService		= ApiClient.newInstance().buildAzbukaService();
		}
		return mAzbukaService;
	}

	@Override
	public void updateParticipant(Participant participant) {
		if(mParticipantDetailData != null && participant != null) {
			// Does nothing when no data is held or the participant is null; otherwise the view is
			// redrawn before the new participant is stored and announced.
			getMvpView().initView(participant);
			mParticipantDetailData.setParticipant(participant);

			getEventBusController().notifyEvent(new ParticipantUpdateEvent(1, mParticipantDetailData));
		}
	}
}
