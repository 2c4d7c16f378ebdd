/*
 * Binds the scroll view and indicator of a PageCardsFragment by id in the constructor, failing if
 * either is missing, and unbind sets both fields back to null. unbind works once; after the target
 * is cleared, a second call throws IllegalStateException.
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

public class PageCardsFragment_ViewBinding implements Unbinder {
  private PageCardsFragment target;

  @UiThread
  public PageCardsFragment_ViewBinding(PageCardsFragment target, View source) {
    this.target = target;

    target.psvCard = Utils.findRequiredViewAsType(source, R.id.psv_product, "field 'psvCard'", PageScrollView.class);
    target.ciCard = Utils.findRequiredViewAsType(source, R.id.ci_product, "field 'ciCard'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so its fields can still be cleared after this.target
    // is set to null.
    PageCardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psvCard = null;
    target.ciCard = null;
  }
}
