package com.melrinia.rncbbeta.main.kindmode.history_tab.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.kindmode.carddetail.block.ExtractChildCardView;

/**
 * Looks up the fragment's four views in the source view by id and expected type, then stores them
 * in the fragment's fields. unbind nulls those fields and forgets the target, so a second unbind
 * throws IllegalStateException.
 */
public class HistoryTabFragment_ViewBinding implements Unbinder {
  private HistoryTabFragment target;

  @UiThread
  public HistoryTabFragment_ViewBinding(HistoryTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has the wrong type. The quoted field
    // name goes into that error message.
    target.vExtractCardView = Utils.findRequiredViewAsType(source, R.id.v_extract_child_card_view, "field 'vExtractCardView'", ExtractChildCardView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", RelativeLayout.class);
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTabFragment target = this.target;
    // target is cleared on the first unbind, and that is what makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vExtractCardView = null;
    target.llHistory = null;
    target.flHeader = null;
    target.nsvContent = null;
  }
}
