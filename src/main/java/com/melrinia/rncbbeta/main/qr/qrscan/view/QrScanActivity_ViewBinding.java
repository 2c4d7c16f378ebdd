/*
 * Connects QrScanActivity's scanner view and camera hint text to the layout. The one-argument
 * constructor searches the window's decor view. unbind nulls both fields and throws if it is
 * called a second time.
 */
package com.melrinia.rncbbeta.main.qr.qrscan.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QrScanActivity_ViewBinding implements Unbinder {
  private QrScanActivity target;

  @UiThread
  public QrScanActivity_ViewBinding(QrScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrScanActivity_ViewBinding(QrScanActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so both
    // activity fields are non-null after construction.
    target.zvQrCode = Utils.findRequiredViewAsType(source, R.id.zv_qr_code, "field 'zvQrCode'",
        ZXingScannerView.class);
    target.tvCameraInit = Utils.findRequiredViewAsType(source, R.id.tv_camera_init,
        "field 'tvCameraInit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zvQrCode = null;
    target.tvCameraInit = null;
  }
}
