/*
 * Drives the in-app update screen. It keeps the download URL passed in by the activity and starts
 * the APK download through the shared DownloadFileInstance singleton, both in onCreate and on
 * retry. The download handler's start, progress, complete and error messages are forwarded to the
 * view, but only while a view is attached. The URL survives recreation through saveInstanceState
 * and restoreInstanceState. Detaching cancels the running call, and a confirmed cancel deletes the
 * APK output file before closing the screen.
 */
package com.melrinia.rncbbeta.main.update.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.update.IUpdateAppContract;
import com.melrinia.rncbbeta.rest.downloader.DownloadFileInstance;
import com.melrinia.rncbbeta.rest.downloader.data.DownloadProgress;
import com.melrinia.rncbbeta.utils.FieldConverter;

import javax.inject.Inject;

@ConfigPersistent
public class UpdateAppPresenter extends BasePresenter<IUpdateAppContract.View> implements IUpdateAppContract.Presenter {


    /**
     * Bundle key under which mDownloadUrl is saved and restored.
     */
    public static final String SAVE_DOWNLOAD_APP_URL = "UpdateAppPresenter.SAVE_DOWNLOAD_APP_URL";
    private String mDownloadUrl;

    @Inject
    public UpdateAppPresenter() {
    }


    @Override
    public void detachView() {
        super.detachView();
        // Runs after super.detachView, so any message that still arrives is dropped by the
        // isViewAttached checks in the handler.
        DownloadFileInstance.getInstance().cancelCall();
    }

    @Override
    public void onClickCancel() {
        getMvpView().showCancelDownLoadDialog();
    }

    @Override
    public void onClickTryAgain() {
        downloadFile();
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // Only the first argument is read and it is cast to String; a non-String throws
            // ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
            mDownloadUrl = (String) args[0];
        }
    }

    @Override
    public void cancelDownLoad() {
        // Builds the same apk_name plus ".apk" path that downloadFile writes to, so the deleted
        // file is the download target.
        DownloadFileInstance.getInstance().deleteOutFile(DownloadFileInstance
                .getInstance().getOutFile(FieldConverter.getString(R.string.apk_name), ".apk"));
        getMvpView().closeScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // Restores the URL before downloadFile runs, so a recreated screen restarts the
            // download with the saved URL.
            restoreInstanceState(savedInstanceState);
        }

        downloadFile();
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The fallback keeps the value set by setArguments when the key is absent.
        mDownloadUrl = savedInstanceState.getString(SAVE_DOWNLOAD_APP_URL, mDownloadUrl);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(SAVE_DOWNLOAD_APP_URL, mDownloadUrl);
    }

    private void downloadFile() {
        // A Handler built without a Looper binds to the calling thread's looper, so messages are
        // handled on the thread that called onCreate or onClickTryAgain.
        DownloadFileInstance.getInstance().downloadFile(mDownloadUrl, FieldConverter.getString(R.string.apk_name), ".apk", new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 0 - start, 1 - progress, 2 - complete, 3 - error
                switch (msg.what) {
                    case 0:
                        // The download can outlive the view, so each case checks attachment before
                        // calling it.
                        if (isViewAttached()) {
                            getMvpView().downloadStart();
                        }
                        break;
                    case 1: {
                        // The type of msg.obj depends on msg.what: DownloadProgress for 1, and
                        // String for 2 (file path) and 3 (error text).
                        DownloadProgress progress = (DownloadProgress) msg.obj;
                        if (isViewAttached()) {
                            getMvpView().updateProgress(progress);
                        }
                        break;
                    }
                    case 2: {
                        String filePath = (String) msg.obj;
                        if (isViewAttached()) {
                            getMvpView().downloadComplete(filePath);
                        }
                        break;
                    }
                    case 3: {
                        String errorMessage = (String) msg.obj;
                        if (isViewAttached()) {
                            getMvpView().downloadError(errorMessage);
                        }
                        break;
                    }
                }
            }
        }, null, false);
    }
}
