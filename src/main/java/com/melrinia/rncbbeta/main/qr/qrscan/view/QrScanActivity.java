/*
 * Runs the camera scanning screen and hands its outcome back to the screen that started it. The
 * ZXing view feeds each decoded Result to the presenter, which answers through one of the
 * set...Result callbacks. Each callback packs a QrScanResult with a numeric result type under the
 * key result_qr_scan, sets Constants.RESULT_QR_SCAN_SCREEN as the result code and finishes. The
 * camera starts in onResume and stops in onPause. The presenter is created on demand and attached
 * to this activity before use, then detached and dropped in releasePresenter.
 */
package com.melrinia.rncbbeta.main.qr.qrscan.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseMvpActivity;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentTypeContent;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;
import com.melrinia.rncbbeta.di.component.ActivityComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.main.qr.qrscan.IQrScanContract;
import com.melrinia.rncbbeta.main.qr.qrscan.presenter.QrScanPresenter;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.view.ProgressView;
import com.google.zxing.Result;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QrScanActivity extends BaseMvpActivity implements IQrScanContract.View, ZXingScannerView.ResultHandler {

    /**
     * Intent extra keys read in getExtras: a Parcelable category, and a flag for whether linear
     * barcodes are accepted.
     */
    public static final String QR_CATEGORY = "QrScanActivity.QR_CATEGORY";
    public static final String IS_ALLOW_LINEAR_BARCODE = "QrScanActivity.IS_ALLOW_LINEAR_BARCODE";
    @Inject
    IQrScanContract.Presenter mPresenter;
    @BindView(R.id.zv_qr_code)
    ZXingScannerView zvQrCode;
    @BindView(R.id.tv_camera_init)
    TextView tvCameraInit;

    /**
     * Builds a presenter directly when injection has not filled mPresenter, and re-attaches this
     * view whenever it is detached. A call after releasePresenter therefore gets a new presenter
     * that is already attached.
     */
    private IQrScanContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new QrScanPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    private void getExtras() {

        // Without extras the presenter gets no arguments at all. When extras exist but lack
        // QR_CATEGORY it receives null, and a missing flag reads as false.
        if (getIntent().getExtras() != null) {
            getPresenter().setArguments(getIntent().getExtras().getParcelable(QR_CATEGORY),
                    getIntent().getExtras().getBoolean(IS_ALLOW_LINEAR_BARCODE));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_scan;
    }

    @Override
    protected void initViews() {
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void releasePresenter() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    public void handleResult(Result rawResult) {
        // Decoding happens inside the ZXing view; this method only forwards the Result to the
        // presenter.
        getPresenter().handleScanResult(rawResult);
    }

    @Override
    public void onBackPressed() {
        getPresenter().destroyObject();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getExtras();
        // The camera hint is shown only on a fresh start, not when recreated from saved state;
        // onResume hides it again once the camera is started.
        if (savedInstanceState == null && tvCameraInit.getVisibility() == android.view.View.GONE) {
            tvCameraInit.setVisibility(android.view.View.VISIBLE);
        }

        zvQrCode.setLaserEnabled(true);
        zvQrCode.setLaserColor(ContextCompat.getColor(this, R.color.colorPrimary));
        zvQrCode.setBorderColor(ContextCompat.getColor(this, R.color.colorPrimary));
        zvQrCode.setMaskColor(ContextCompat.getColor(this, R.color.black30));
        // Registers this activity so that decoded results reach handleResult.
        zvQrCode.setResultHandler(this);

        getPresenter().onCreate(savedInstanceState);

    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released whenever the screen leaves the foreground and is restarted in
        // onResume.
        zvQrCode.stopCamera();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        getPresenter().restoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        zvQrCode.startCamera();
        if (tvCameraInit.getVisibility() == android.view.View.VISIBLE) {
            tvCameraInit.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Presenter state is written into outState before super saves the rest, and
        // onRestoreInstanceState reads it back.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setErrorScanResult() {
        Intent data = new Intent();
        QrScanResult qrScanResult = new QrScanResult();
        // Type 0 marks a failed scan; only the type is set on the result.
        qrScanResult.setResultType(0);
        data.putExtra("result_qr_scan", qrScanResult);
        setResult(Constants.RESULT_QR_SCAN_SCREEN, data);
        finish();
    }

    @Override
    public void setOneDQrResult(String code) {
        Intent data = new Intent();
        QrScanResult qrScanResult = new QrScanResult();
        qrScanResult.setResultType(4);
        qrScanResult.setOneDScanResult(code);
        data.putExtra("result_qr_scan", qrScanResult);
        setResult(Constants.RESULT_QR_SCAN_SCREEN, data);
        finish();
    }

    @Override
    public void setPaymentProviderResult(PaymentTypeContent result) {
        Intent data = new Intent();
        QrScanResult qrScanResult = new QrScanResult();
        qrScanResult.setResultType(5);
        qrScanResult.setPaymentTypeContent(result);
        data.putExtra("result_qr_scan", qrScanResult);
        setResult(Constants.RESULT_QR_SCAN_SCREEN, data);
        finish();
    }

    @Override
    public void setRubleTransferResult(RubleTypeContent result) {
        Intent data = new Intent();
        QrScanResult qrScanResult = new QrScanResult();

        // The type comes from the operation content. IS_CHARGE equal to "1" gives 3; otherwise a
        // non-empty RCPTINN gives 7; otherwise 8. For example, IS_CHARGE "0" with RCPTINN set
        // gives 7. Neither result nor its operation content may be null, since both are
        // dereferenced here.
        if (!ObjectUtils.isEmpty(result.getOperationContent().getIS_CHARGE())
                && result.getOperationContent().getIS_CHARGE().equals("1")) {
            qrScanResult.setResultType(3);
        } else if (!ObjectUtils.isEmpty(result.getOperationContent().getRCPTINN())) {
            qrScanResult.setResultType(7);
        } else {
            qrScanResult.setResultType(8);
        }
        qrScanResult.setRubleTypeContent(result);
        data.putExtra("result_qr_scan", qrScanResult);
        setResult(Constants.RESULT_QR_SCAN_SCREEN, data);
        finish();
    }

    @Override
    public void setTwoDQrResult(PaymentTypeContent result) {
        Log.i("2d", "2d");
        Intent data = new Intent();
        QrScanResult qrScanResult = new QrScanResult();
        qrScanResult.setResultType(6);
        qrScanResult.setPaymentTypeContent(result);
        data.putExtra("result_qr_scan", qrScanResult);
        setResult(Constants.RESULT_QR_SCAN_SCREEN, data);
        finish();
    }

    @Override
    public void setUinScanResult(String rawResult, int UINType) {
        Intent data = new Intent();
        QrScanResult qrScanResult = new QrScanResult();
        // UINType 1 maps to result type 1; any other value, such as 0 or 3, maps to 2.
        qrScanResult.setResultType(UINType == 1 ? 1 : 2);
        qrScanResult.setUin(rawResult);
        data.putExtra("result_qr_scan", qrScanResult);
        setResult(Constants.RESULT_QR_SCAN_SCREEN, data);
        finish();
    }

    @Override
    public void showErrorDialog(String message) {
        ErrorDialog dialog = ErrorDialog.newInstance(message);
        // Either variant dismisses the dialog and then returns the error result, so closing the
        // dialog always ends the screen with type 0.
        dialog.setOnResultListener(variant -> {

            if (variant == -1) {
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
            setErrorScanResult();
        });
        dialog.show(getSupportFragmentManager(), "ErrorDialog.TAG");
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
