/*
 * A ButterKnife binding looks up the dialog's two layout views in the inflated root and assigns
 * them to its fields. unbind clears them again and can run only once per binding.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.product.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectProductForOpenDebitDialog_ViewBinding implements Unbinder {
  private SelectProductForOpenDebitDialog target;

  @UiThread
  public SelectProductForOpenDebitDialog_ViewBinding(SelectProductForOpenDebitDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout mismatch fails at bind time.
    target.rlEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_empty_list, "field 'rlEmptyList'", RelativeLayout.class);
    target.rvSelectProduct = Utils.findRequiredViewAsType(source, R.id.rv_select_product, "field 'rvSelectProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductForOpenDebitDialog target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views; any later use of them throws
    // a NullPointerException.
    target.rlEmptyList = null;
    target.rvSelectProduct = null;
  }
}
