/*
 * Binds the fragment's five view fields to views found by id under the given root view, and clears
 * them again in unbind. The constructor runs on the UI thread once the layout exists; each lookup
 * fails if the id is missing or the view has a different type. unbind works once; a second call
 * throws because target has already been cleared.
 */
package com.melrinia.rncbbeta.main.templates.template.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

public class TemplatesListFragment_ViewBinding implements Unbinder {
  private TemplatesListFragment target;

  @UiThread
  public TemplatesListFragment_ViewBinding(TemplatesListFragment target, View source) {
    this.target = target;

    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", com.melrinia.rncbbeta.view.ProgressView.class);
    target.mRvTemplatesList = Utils.findRequiredViewAsType(source, R.id.rv_templates_list, "field 'mRvTemplatesList'", RecyclerView.class);
    target.mSrlTemplates = Utils.findRequiredViewAsType(source, R.id.srl_templates, "field 'mSrlTemplates'", CustomSwipeToRefresh.class);
    target.mRlEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_empty_list, "field 'mRlEmptyList'", RelativeLayout.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btn_fragment_templates_list_create, "field 'btnCreate'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplatesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    // Once these are null, the fragment's posted spinner-stop callback finds mSrlTemplates null
    // and skips its work.
    target.pvLoad = null;
    target.mRvTemplatesList = null;
    target.mSrlTemplates = null;
    target.mRlEmptyList = null;
    target.btnCreate = null;
  }
}
