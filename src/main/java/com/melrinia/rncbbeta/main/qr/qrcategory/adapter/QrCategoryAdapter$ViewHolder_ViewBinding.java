/*
 * Binds a category row holder's three views from the row layout by id, and clears them again on
 * unbind. The constructor looks up each view in the source view and casts it to its declared type.
 * Unbind may run only once, because it nulls the target first and a second call then throws.
 */
package com.melrinia.rncbbeta.main.qr.qrcategory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class QrCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QrCategoryAdapter.ViewHolder target;

  @UiThread
  public QrCategoryAdapter$ViewHolder_ViewBinding(QrCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id, and its message names the field.
    target.rlQrCategoryContainer = Utils.findRequiredViewAsType(source, R.id.rl_qr_category_container, "field 'rlQrCategoryContainer'", RelativeLayout.class);
    target.ivCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon, "field 'ivCategoryIcon'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlQrCategoryContainer = null;
    target.ivCategoryIcon = null;
    target.tvCategoryName = null;
  }
}
