package com.melrinia.rncbbeta.main.update;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.rest.downloader.data.DownloadProgress;

/**
 * Contract between the app update screen and the presenter that drives the download.
 */
public interface IUpdateAppContract {

    interface View extends IBaseMvpProgressView {
        void downloadStart();

        void updateProgress(DownloadProgress progress);

        void downloadComplete(String filePath);

        void downloadError(String errorMessage);

        void showCancelDownLoadDialog();

        void closeScreen();
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void onClickCancel();

        void onClickTryAgain();

        /**
         * Deletes the downloaded file and closes the screen.
         */
        void cancelDownLoad();
    }
}
