/*
 * Binds CreditFunctionView's annotated fields to views found under a source view and wires the
 * three tile containers' clicks to onViewClicked. It keeps the target and the three clickable
 * views so that unbind can later null the fields and detach the listeners. A binding is meant to
 * be unbound only once.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail.block;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class CreditFunctionView_ViewBinding implements Unbinder {
  private CreditFunctionView target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View replenishView;

  private View graphView;

  private View actionsView;

  @UiThread
  public CreditFunctionView_ViewBinding(CreditFunctionView target) {
    // Uses the target itself as the lookup root, which fits because CreditFunctionView inflates
    // its layout into itself.
    this(target, target);
  }

  @UiThread
  public CreditFunctionView_ViewBinding(final CreditFunctionView target, View source) {
    this.target = target;

    View view;
    target.ivReplenish = Utils.findRequiredViewAsType(source, R.id.iv_replenish, "field 'ivReplenish'", ImageView.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_replenish, "field 'rlReplenish' and method 'onViewClicked'");
    target.rlReplenish = Utils.castView(view, R.id.rl_replenish, "field 'rlReplenish'", RelativeLayout.class);
    replenishView = view;
    // The debouncing listener suppresses further taps that arrive in quick succession, before
    // forwarding to the shared onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCreditReplenish = Utils.findRequiredViewAsType(source, R.id.ll_credit_replenish, "field 'llCreditReplenish'", LinearLayout.class);
    target.ivGraph = Utils.findRequiredViewAsType(source, R.id.iv_graph, "field 'ivGraph'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_graph, "field 'rlGraph' and method 'onViewClicked'");
    target.rlGraph = Utils.castView(view, R.id.rl_graph, "field 'rlGraph'", RelativeLayout.class);
    graphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCreditGraph = Utils.findRequiredViewAsType(source, R.id.ll_credit_graph, "field 'llCreditGraph'", LinearLayout.class);
    target.ivActions = Utils.findRequiredViewAsType(source, R.id.iv_actions, "field 'ivActions'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_actions, "field 'rlActions' and method 'onViewClicked'");
    target.rlActions = Utils.castView(view, R.id.rl_actions, "field 'rlActions'", RelativeLayout.class);
    actionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCreditActions = Utils.findRequiredViewAsType(source, R.id.ll_credit_actions, "field 'llCreditActions'", LinearLayout.class);
    target.llCreditFunctionContainer = Utils.findRequiredViewAsType(source, R.id.ll_credit_function_container, "field 'llCreditFunctionContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditFunctionView target = this.target;
    // Clearing target first makes unbind one-shot, so a second call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the target's references to its views; calling init or tile methods on the target
    // afterwards would hit null fields.
    target.ivReplenish = null;
    target.rlReplenish = null;
    target.llCreditReplenish = null;
    target.ivGraph = null;
    target.rlGraph = null;
    target.llCreditGraph = null;
    target.ivActions = null;
    target.rlActions = null;
    target.llCreditActions = null;
    target.llCreditFunctionContainer = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // target reachable.
    replenishView.setOnClickListener(null);
    replenishView = null;
    graphView.setOnClickListener(null);
    graphView = null;
    actionsView.setOnClickListener(null);
    actionsView = null;
  }
}
