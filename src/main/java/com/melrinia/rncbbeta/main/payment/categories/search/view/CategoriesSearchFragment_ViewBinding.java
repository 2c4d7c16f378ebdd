/*
 * Binds the four view fields of CategoriesSearchFragment to views found by id in the given root,
 * and clears them on unbind. The constructor fails if a required id is missing or has the wrong
 * type. unbind may run only once. It drops the target reference first, so a second call throws
 * IllegalStateException. It then nulls each field, so the fragment no longer holds the views.
 */
package com.melrinia.rncbbeta.main.payment.categories.search.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSearchView;
import com.melrinia.rncbbeta.view.ProgressView;

public class CategoriesSearchFragment_ViewBinding implements Unbinder {
  private CategoriesSearchFragment target;

  @UiThread
  public CategoriesSearchFragment_ViewBinding(CategoriesSearchFragment target, View source) {
    this.target = target;

    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", CustomSearchView.class);
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svSearch = null;
    target.rvCategories = null;
    target.vEmptyList = null;
    target.pvLoad = null;
  }
}
