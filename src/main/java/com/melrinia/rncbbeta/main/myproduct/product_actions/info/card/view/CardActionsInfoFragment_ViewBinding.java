/*
 * Binds the twelve widgets of the card actions layout to the fragment's fields and routes clicks
 * on the four row layouts to onViewClicked. The constructor looks up each view by id and fails
 * with the quoted field description if a view is missing or of the wrong type. It keeps the four
 * clickable rows so their listeners can be removed later. unbind clears every field and listener
 * once; a second call throws.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.view;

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

public class CardActionsInfoFragment_ViewBinding implements Unbinder {
  private CardActionsInfoFragment target;

  /**
   * Row views kept only so unbind can detach their click listeners.
   */
  private View rlRequisitesView;

  private View rlAnalysisView;

  private View rlTermsView;

  private View rlInfoView;

  @UiThread
  public CardActionsInfoFragment_ViewBinding(final CardActionsInfoFragment target, View source) {
    this.target = target;

    View view;
    target.ivRequisites = Utils.findRequiredViewAsType(source, R.id.iv_requisites, "field 'ivRequisites'", ImageView.class);
    target.tvRequisites = Utils.findRequiredViewAsType(source, R.id.tv_requisites, "field 'tvRequisites'", TextView.class);
    // The shared local holds the row so it can be cast to RelativeLayout for the field and still
    // receive the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_requisites, "field 'rlRequisites' and method 'onViewClicked'");
    target.rlRequisites = Utils.castView(view, R.id.rl_requisites, "field 'rlRequisites'", RelativeLayout.class);
    rlRequisitesView = view;
    // DebouncingOnClickListener lets through only the first of clicks that arrive together, so a
    // quick double tap on a row does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAnalysis = Utils.findRequiredViewAsType(source, R.id.iv_analysis, "field 'ivAnalysis'", ImageView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_analysis, "field 'rlAnalysis' and method 'onViewClicked'");
    target.rlAnalysis = Utils.castView(view, R.id.rl_analysis, "field 'rlAnalysis'", RelativeLayout.class);
    rlAnalysisView = view;
    // Same pattern as the requisites row; all four rows share one onViewClicked handler, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTerms = Utils.findRequiredViewAsType(source, R.id.iv_terms, "field 'ivTerms'", ImageView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_terms, "field 'rlTerms' and method 'onViewClicked'");
    target.rlTerms = Utils.castView(view, R.id.rl_terms, "field 'rlTerms'", RelativeLayout.class);
    rlTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardActionsInfoFragment target = this.target;
    // The target reference doubles as the bound flag and is cleared first, so a repeated call
    // stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRequisites = null;
    target.tvRequisites = null;
    target.rlRequisites = null;
    target.ivAnalysis = null;
    target.tvAnalysis = null;
    target.rlAnalysis = null;
    target.ivTerms = null;
    target.tvTerms = null;
    target.rlTerms = null;
    target.ivInfo = null;
    target.tvInfo = null;
    target.rlInfo = null;

    // Removing the listeners from the kept rows stops the detached views from calling into the
    // fragment.
    rlRequisitesView.setOnClickListener(null);
    rlRequisitesView = null;
    rlAnalysisView.setOnClickListener(null);
    rlAnalysisView = null;
    rlTermsView.setOnClickListener(null);
    rlTermsView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
  }
}
