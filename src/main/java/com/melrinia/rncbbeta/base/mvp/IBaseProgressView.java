/*
 * Contract for showing request progress in two forms: inline loading and a progress dialog. Each
 * error method has overloads that take either a RequestDataException or a plain message. The
 * dialog variants can also take an OK-button callback, optionally with a request code.
 */
package com.melrinia.rncbbeta.base.mvp;

import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

public interface IBaseProgressView extends IBaseView {

    void startLoading();

    void completeLoading();

    void errorLoading(RequestDataException exception);

    void errorLoading(String message);

    void errorProgressDialog(RequestDataException exception);

    void errorProgressDialog(String message);

    void errorProgressDialog(int requestCode, ProgressDialog.OnOkButtonClickCallbackListener onOkButtonClickCallbackListener, String message);

    void errorProgressDialog(int requestCode, ProgressDialog.OnOkButtonClickCallbackListener onOkButtonClickCallbackListener, RequestDataException exception);

    void errorProgressDialog(ProgressDialog.OnOkButtonClickCallbackListener onOkButtonClickCallbackListener, RequestDataException exception);

    void errorProgressDialog(ProgressDialog.OnOkButtonClickCallbackListener onOkButtonClickCallbackListener, String message);

    void completeProgressDialog();

    void startProgressDialog();
}
