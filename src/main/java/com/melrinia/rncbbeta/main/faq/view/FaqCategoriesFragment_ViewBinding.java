/*
 * Assigns the FAQ fragment's five view fields from views found by id in the inflated layout, and
 * unbind sets them back to null.
 */
package com.melrinia.rncbbeta.main.faq.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class FaqCategoriesFragment_ViewBinding implements Unbinder {
  private FaqCategoriesFragment target;

  @UiThread
  public FaqCategoriesFragment_ViewBinding(FaqCategoriesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the message names
    // the field. vEmptyList only has to exist and gets no type check.
    target.rlFaqContent = Utils.findRequiredViewAsType(source, R.id.rl_faq_content, "field 'rlFaqContent'", RelativeLayout.class);
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_fragment_faq_categories, "field 'rvCategories'", RecyclerView.class);
    target.rvFoundQuestions = Utils.findRequiredViewAsType(source, R.id.rv_fragment_faq_found_questions, "field 'rvFoundQuestions'", RecyclerView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqCategoriesFragment target = this.target;
    // A second unbind throws. The target reference is cleared first, so the binding no longer
    // holds the fragment, and nulling the fields drops the fragment's hold on the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFaqContent = null;
    target.rvCategories = null;
    target.rvFoundQuestions = null;
    target.pvLoad = null;
    target.vEmptyList = null;
  }
}
