/*
 * Wires a QrCategoryFragment to the views under a given root. The constructor looks up five views
 * by id and stores them in the fragment's fields, and unbind clears them again. The binding keeps
 * the fragment in its own field, so unbind works once and a second call throws.
 */
package com.melrinia.rncbbeta.main.qr.qrcategory.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class QrCategoryFragment_ViewBinding implements Unbinder {
  private QrCategoryFragment target;

  @UiThread
  public QrCategoryFragment_ViewBinding(QrCategoryFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, so a layout lacking any of these
    // ids fails here instead of leaving a null field for later.
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'")
    ;
    target.rvQrCategory = Utils.findRequiredViewAsType(source, R.id.rv_qr_category,
        "field 'rvQrCategory'", RecyclerView.class);
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty,
        "field 'tvListEmpty'", TextView.class);
    target.rlQrContent = Utils.findRequiredViewAsType(source, R.id.rl_qr_content,
        "field 'rlQrContent'", RelativeLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'",
        ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEmptyList = null;
    target.rvQrCategory = null;
    target.tvListEmpty = null;
    target.rlQrContent = null;
    target.pvLoad = null;
  }
}
