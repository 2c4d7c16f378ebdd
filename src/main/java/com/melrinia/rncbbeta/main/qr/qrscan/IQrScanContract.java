/*
 * Defines the QR scan screen's presenter and view pair. The presenter receives a decoded scan
 * Result through handleScanResult. The view has one callback per outcome: payment content, ruble
 * transfer content, a UIN, a linear code or an error, plus a dialog and a toast for messages.
 */
package com.melrinia.rncbbeta.main.qr.qrscan;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentTypeContent;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;
import com.google.zxing.Result;

public interface IQrScanContract {

  interface View extends IBaseMvpProgressView {

    void setTwoDQrResult(PaymentTypeContent result);

    void setUinScanResult(String rawResult, int UINType);

    void setOneDQrResult(String code);

    void setErrorScanResult();

    void setRubleTransferResult(RubleTypeContent result);

    void setPaymentProviderResult(PaymentTypeContent result);

    void showErrorDialog(String message);

    void showToast(String message);
  }

  interface Presenter extends IBaseMvpPresenter<View> {

    void handleScanResult(Result rawResult);
  }

}
