/*
 * Binds a row holder's title text and container layout from its row view, and clears both fields
 * again on unbind.
 */
package com.melrinia.rncbbeta.main.payment.selectenum.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectEnumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectEnumAdapter.ViewHolder target;

  @UiThread
  public SelectEnumAdapter$ViewHolder_ViewBinding(SelectEnumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing from the row or the view is not the
    // stated type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSelectContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_container, "field 'llSelectContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEnumAdapter.ViewHolder target = this.target;
    // Target is nulled before the fields are cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSelectContainer = null;
  }
}
