/*
 * Connects AtmDetailDialog to its layout: the constructor looks up the list view by id and stores
 * it in rvAtmDetail, and unbind clears that field and the target once.
 */
package com.melrinia.rncbbeta.main.atm.atmdetail.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class AtmDetailDialog_ViewBinding implements Unbinder {
  private AtmDetailDialog target;

  @UiThread
  public AtmDetailDialog_ViewBinding(AtmDetailDialog target, View source) {
    this.target = target;

    target.rvAtmDetail = Utils.findRequiredViewAsType(source, R.id.rv_atm_detail, "field 'rvAtmDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtmDetailDialog target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAtmDetail = null;
  }
}
