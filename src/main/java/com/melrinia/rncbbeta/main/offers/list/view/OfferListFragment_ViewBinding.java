/*
 * Butter Knife binding for OfferListFragment: the constructor looks up four views in the given
 * root by id and assigns them to the fragment's @BindView fields, and unbind nulls those fields
 * again. The findRequired calls throw when a view is missing or has the wrong type, naming the
 * field in the message.
 */
package com.melrinia.rncbbeta.main.offers.list.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class OfferListFragment_ViewBinding implements Unbinder {
  private OfferListFragment target;

  @UiThread
  public OfferListFragment_ViewBinding(OfferListFragment target, View source) {
    this.target = target;

    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
    target.rvOfferList = Utils.findRequiredViewAsType(source, R.id.rv_offer_list, "field 'rvOfferList'", RecyclerView.class);
    target.rlOfferContent = Utils.findRequiredViewAsType(source, R.id.rl_offer_content, "field 'rlOfferContent'", RelativeLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferListFragment target = this.target;
    // The first call clears target, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEmptyList = null;
    target.rvOfferList = null;
    target.rlOfferContent = null;
    target.pvLoad = null;
  }
}
