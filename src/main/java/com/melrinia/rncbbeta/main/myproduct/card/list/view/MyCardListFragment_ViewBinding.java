/*
 * Binds MyCardListFragment's view fields to views in its layout: the constructor looks each one up
 * by id in the given root view, and unbind clears them again.
 */
package com.melrinia.rncbbeta.main.myproduct.card.list.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

public class MyCardListFragment_ViewBinding implements Unbinder {
  private MyCardListFragment target;

  @UiThread
  public MyCardListFragment_ViewBinding(MyCardListFragment target, View source) {
    this.target = target;

    // The required lookups fail with an error naming the field when a view is missing, and the
    // typed ones also check the view's class.
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rvCardList'", RecyclerView.class);
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
    target.srlCard = Utils.findRequiredViewAsType(source, R.id.srl_card, "field 'srlCard'", CustomSwipeToRefresh.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardListFragment target = this.target;
    // Unbinding twice throws. The fields are nulled so the fragment does not keep the views, which
    // is why goneSrl checks srlCard for null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEmptyList = null;
    target.rvCardList = null;
    target.tvListEmpty = null;
    target.srlCard = null;
    target.pvLoad = null;
  }
}
