/*
 * Finds the required scroll view and indicator of a PageCreditsFragment by id and stores them in
 * its psvCredit and ciCard fields; unbind sets them back to null.
 */
package com.melrinia.rncbbeta.main.maincreen.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;

public class PageCreditsFragment_ViewBinding implements Unbinder {
  private PageCreditsFragment target;

  @UiThread
  public PageCreditsFragment_ViewBinding(PageCreditsFragment target, View source) {
    this.target = target;

    target.psvCredit = Utils.findRequiredViewAsType(source, R.id.psv_product, "field 'psvCredit'", PageScrollView.class);
    target.ciCard = Utils.findRequiredViewAsType(source, R.id.ci_product, "field 'ciCard'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageCreditsFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psvCredit = null;
    target.ciCard = null;
  }
}
