/*
 * Connects ExtractCardAnalyticsFragment's view fields to the views in its inflated layout, and
 * later disconnects them. The constructor looks up each of the five ids in source and assigns the
 * matching field. unbind clears the same fields, so the fragment holds no view references once its
 * views are gone.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.analytics.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class ExtractCardAnalyticsFragment_ViewBinding implements Unbinder {
  private ExtractCardAnalyticsFragment target;

  @UiThread
  public ExtractCardAnalyticsFragment_ViewBinding(ExtractCardAnalyticsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.rlEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyList'", RelativeLayout.class);
    target.rvExtractAnalyticsList = Utils.findRequiredViewAsType(source, R.id.rv_extract_analytics_list, "field 'rvExtractAnalyticsList'", RecyclerView.class);
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
    target.rlExtractCardAnalyticsContent = Utils.findRequiredViewAsType(source, R.id.rl_extract_card_analytics_content, "field 'rlExtractCardAnalyticsContent'", RelativeLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCardAnalyticsFragment target = this.target;
    // A second unbind fails fast because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEmptyList = null;
    target.rvExtractAnalyticsList = null;
    target.tvListEmpty = null;
    target.rlExtractCardAnalyticsContent = null;
    target.pvLoad = null;
  }
}
