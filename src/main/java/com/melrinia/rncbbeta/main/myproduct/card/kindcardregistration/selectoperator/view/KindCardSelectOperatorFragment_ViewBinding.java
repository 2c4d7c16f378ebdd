/*
 * Looks up the fragment's list and progress views by id, assigns them to its fields and clears
 * them on unbind; each binding can be unbound only once.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class KindCardSelectOperatorFragment_ViewBinding implements Unbinder {
  private KindCardSelectOperatorFragment target;

  @UiThread
  public KindCardSelectOperatorFragment_ViewBinding(KindCardSelectOperatorFragment target,
      View source) {
    this.target = target;

    // Throws when either id is missing from source or the view has another type, so the layout
    // must provide both.
    target.rvOperatorList = Utils.findRequiredViewAsType(source, R.id.rv_operator_list, "field 'rvOperatorList'", RecyclerView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KindCardSelectOperatorFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOperatorList = null;
    target.pvLoad = null;
  }
}
