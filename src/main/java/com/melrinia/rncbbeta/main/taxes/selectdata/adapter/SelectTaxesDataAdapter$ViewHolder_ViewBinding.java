/*
 * Connects one row holder of the taxes adapter to its inflated row: the constructor finds the
 * title text view and the select container and stores them in the holder's package-visible fields,
 * and unbind sets those fields to null again.
 */
package com.melrinia.rncbbeta.main.taxes.selectdata.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectTaxesDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectTaxesDataAdapter.ViewHolder target;

  @UiThread
  public SelectTaxesDataAdapter$ViewHolder_ViewBinding(SelectTaxesDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSelectContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_container, "field 'llSelectContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTaxesDataAdapter.ViewHolder target = this.target;
    // The cleared target reference marks the binding as used up, so a second unbind call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSelectContainer = null;
  }
}
