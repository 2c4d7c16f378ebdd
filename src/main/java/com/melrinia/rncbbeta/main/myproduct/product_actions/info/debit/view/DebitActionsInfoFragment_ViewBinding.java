/*
 * Binds the fragment's views from its inflated layout and wires both rows' clicks to
 * onViewClicked. The constructor looks up each required view and fails if one is missing or of the
 * wrong type; unbind clears the fragment fields and the listeners and may run only once.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class DebitActionsInfoFragment_ViewBinding implements Unbinder {
  private DebitActionsInfoFragment target;

  private View rlRequisitesView;

  private View rlInfoView;

  @UiThread
  public DebitActionsInfoFragment_ViewBinding(final DebitActionsInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivRequisites = Utils.findRequiredViewAsType(source, R.id.iv_requisites, "field 'ivRequisites'", ImageView.class);
    target.tvRequisites = Utils.findRequiredViewAsType(source, R.id.tv_requisites, "field 'tvRequisites'", TextView.class);
    // rl_requisites serves both as a field and as a click source, so one lookup feeds both;
    // rl_info is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.rl_requisites, "field 'rlRequisites' and method 'onViewClicked'");
    target.rlRequisites = Utils.castView(view, R.id.rl_requisites, "field 'rlRequisites'", RelativeLayout.class);
    rlRequisitesView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onViewClicked'");
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebitActionsInfoFragment target = this.target;
    // A second unbind throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRequisites = null;
    target.tvRequisites = null;
    target.rlRequisites = null;

    rlRequisitesView.setOnClickListener(null);
    rlRequisitesView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
  }
}
