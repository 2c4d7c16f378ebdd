/*
 * Connects the fields of ReadyReferencesAdapter.ViewHolder to the views of one row and disconnects
 * them again. The constructor looks up each id in the row's root view, checks its type and assigns
 * the matching field; unbind sets the same six fields back to null.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ReadyReferencesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadyReferencesAdapter.ViewHolder target;

  @UiThread
  public ReadyReferencesAdapter$ViewHolder_ViewBinding(ReadyReferencesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException, naming the field in the message,
    // when the id is missing from the row or the view has a different type.
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderDescription = Utils.findRequiredViewAsType(source, R.id.tv_order_description, "field 'tvOrderDescription'", TextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.tvReferenceStatus = Utils.findRequiredViewAsType(source, R.id.tv_reference_status, "field 'tvReferenceStatus'", TextView.class);
    target.tvIsExpired = Utils.findRequiredViewAsType(source, R.id.tv_is_expired, "field 'tvIsExpired'", TextView.class);
    // vDivider is looked up without a type check because the field is declared as a plain View.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadyReferencesAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderName = null;
    target.tvOrderDescription = null;
    target.ivNew = null;
    target.tvReferenceStatus = null;
    target.tvIsExpired = null;
    target.vDivider = null;
  }
}
